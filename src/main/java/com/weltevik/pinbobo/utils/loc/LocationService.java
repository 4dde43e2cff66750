/*
 * Wraps one LocationClient per instance for registering listeners and starting or stopping
 * updates; the option lives in a static field, so setLocationOption affects every instance started
 * afterwards.
 */
package com.weltevik.pinbobo.utils.loc;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * Wraps a LocationClient. The option given to setLocationOption is handed to the client when
 * the service starts.
 */
public class LocationService {
    /**
     * Shared by all instances; while it is null, start leaves the client's option untouched.
     */
    private static LocationClientOption option;
    private final LocationClient client;

    public LocationService(Context context) {
        client = new LocationClient(context);
    }

    /**
     * Returns a fresh option on each call; it is not stored, so it only takes effect once passed
     * to setLocationOption.
     */
    public LocationClientOption getDefaultLocationClientOption() {
        return new LocationClientOption();
    }

    public static void setLocationOption(LocationClientOption locationOption) {
        option = locationOption;
    }

    public void registerListener(BDAbstractLocationListener listener) {
        client.registerLocationListener(listener);
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        client.unRegisterLocationListener(listener);
    }

    public void start() {
        if (option != null) {
            client.setLocOption(option);
        }
        client.start();
    }

    public void stop() {
        client.stop();
    }
}
