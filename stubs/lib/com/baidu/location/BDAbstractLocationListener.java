// Stand-in for the location SDK's BDAbstractLocationListener: receives the readings of a
// LocationClient it is registered with.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
