/*
 * Checks the activity's necessary permissions afresh on every call and asks only for those not yet
 * granted. After the answer, it turns the missing set into one of three codes.
 */
package com.weltevik.pinbobo.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks an activity's runtime permissions with request code 10000. After the answer,
 * getShouldShowRequestPermissionsCode tells the base classes what to do: 10001 = some are still
 * missing and may be asked again, 1002 = some are missing and the system won't ask again,
 * 0 = all granted.
 */
public class PermissionManager {
    public static final int REQUEST_CODE = 10000;
    public static final int CODE_ASK_AGAIN = 10001;
    public static final int CODE_DENIED = 1002;
    public static final int CODE_GRANTED = 0;
    private final Activity activity;
    /**
     * Starts empty, so until setNecessaryPermissions is called nothing counts as missing and the
     * code is CODE_GRANTED.
     */
    private String[] necessaryPermissions = new String[0];

    private PermissionManager(Activity activity) {
        this.activity = activity;
    }

    public static PermissionManager with(Activity activity) {
        return new PermissionManager(activity);
    }

    public void setNecessaryPermissions(String[] permissions) {
        this.necessaryPermissions = permissions;
    }

    public boolean isLackPermission() {
        return !getLackPermissions().isEmpty();
    }

    public void requestPermissions() {
        // Only the missing permissions go into the request, and the result comes back to the
        // activity under REQUEST_CODE.
        List<String> lack = getLackPermissions();
        ActivityCompat.requestPermissions(activity, lack.toArray(new String[0]), REQUEST_CODE);
    }

    public int getShouldShowRequestPermissionsCode() {
        List<String> lack = getLackPermissions();
        if (lack.isEmpty()) {
            return CODE_GRANTED;
        }
        for (String permission : lack) {
            // The rationale flag is true for a permission the user denied but may still be asked
            // about, and one such permission is enough for CODE_ASK_AGAIN. After a request, a
            // false flag for every missing permission means the system will not show its dialog
            // again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return CODE_ASK_AGAIN;
            }
        }
        return CODE_DENIED;
    }

    private List<String> getLackPermissions() {
        List<String> lack = new ArrayList<>();
        for (String permission : necessaryPermissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                lack.add(permission);
            }
        }
        return lack;
    }
}
