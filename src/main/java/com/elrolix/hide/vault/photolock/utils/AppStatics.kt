/*
 * Provides activity extensions for runtime permissions: one reports whether a permission is
 * granted, the other whether to show a rationale.
 */
package com.elrolix.hide.vault.photolock.utils

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.app.ActivityCompat

class AppStatics {

    companion object {

        fun Activity.isPermissionCheck(permissionString: String): Boolean {
            // Below API 23, permissions are granted at install time, so this check always passes.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return true
            }
            return ActivityCompat.checkSelfPermission(
                this,
                permissionString
            ) == PackageManager.PERMISSION_GRANTED
        }

        fun Activity.isPermissionRationale(permissionString: String): Boolean {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    permissionString
                )
            }
            // Below API 23, this still returns true, so callers treat a rationale as wanted.
            return true
        }

    }
}
