// Stand-in for the customer-service chat SDK (not available here): init reports success with a
// client id made on this device.
package com.meiqia.meiqiasdk.util;

import android.content.Context;

import com.meiqia.core.callback.OnInitCallback;

import java.util.UUID;

public class MQConfig {

    public static void init(Context context, String appKey, OnInitCallback callback) {
        callback.onSuccess(UUID.randomUUID().toString());
    }
}
