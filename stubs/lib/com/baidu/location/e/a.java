// Stand-in for a class of the location SDK's package com.baidu.location.e that the app's own f
// reads: g is the network type the device reports. This device reports no network type (0).
package com.baidu.location.e;

class a {
    static int g;
}
