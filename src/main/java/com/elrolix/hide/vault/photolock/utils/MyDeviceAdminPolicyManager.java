package com.elrolix.hide.vault.photolock.utils;

import android.app.admin.DevicePolicyManager;
import android.content.Context;

/**
 * Holds the device policy service for the settings screen; no admin receiver exists, so nothing
 * is activated through it.
 */
public class MyDeviceAdminPolicyManager {
    private final DevicePolicyManager devicePolicyManager;

    public MyDeviceAdminPolicyManager(Context context) {
        devicePolicyManager = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
    }
}
