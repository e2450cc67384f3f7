/*
 * The Allow button goes straight on when both permissions are already held, or else asks the
 * system for both. The answer comes back to onRequestPermissionsResult, which checks the live
 * permission state rather than grantResults before it opens SetupActivity.
 */
package com.elrolix.hide.vault.photolock.activityes

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

import com.elrolix.hide.vault.photolock.R
import com.elrolix.hide.vault.photolock.utils.Constant

/**
 * Asks for the camera and storage permissions SetupActivity needs, then reopens SetupActivity.
 */
class AskActivity : AppCompatActivity() {
    private val permissions =
        arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_permission)
        findViewById<View>(R.id.btnAllow).setOnClickListener {
            if (allGranted()) openSetup()
            else ActivityCompat.requestPermissions(this, permissions, Constant.REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS)
        }
    }

    private fun allGranted() = permissions.all {
        ActivityCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
    }

    private fun openSetup() {
        startActivity(Intent(this, SetupActivity::class.java))
        // finish keeps this screen out of the back stack, so back from SetupActivity does not
        // return here.
        finish()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // On any denial this screen stays open, so the user can tap Allow again.
        if (requestCode == Constant.REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS && allGranted()) openSetup()
    }
}
