// Stand-in for the location SDK's LocationClient, a location device. On start it reads its
// position from the Java system properties location.latitude and location.longitude, and its
// address from location.city, location.district and location.street; without latitude and
// longitude it reads no position (type TypeServerError). The reading is handed to the registered
// listeners on the main thread, unless the client is stopped first.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option;
    private boolean started;

    /** The device needs nothing from the context. */
    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        started = true;
        BDLocation location = read();
        handler.post(() -> {
            if (started) {
                for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    private static BDLocation read() {
        String latitude = System.getProperty("location.latitude");
        String longitude = System.getProperty("location.longitude");
        if (latitude == null || longitude == null) {
            return new BDLocation(BDLocation.TypeServerError, 0, 0, null, null, null);
        }
        return new BDLocation(BDLocation.TypeFix, Double.parseDouble(latitude), Double.parseDouble(longitude),
                System.getProperty("location.city"), System.getProperty("location.district"),
                System.getProperty("location.street"));
    }
}
