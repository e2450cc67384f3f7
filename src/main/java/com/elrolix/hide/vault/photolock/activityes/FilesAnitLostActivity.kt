/*
 * Runs a Google Drive backup screen. Tapping the backup text starts a Google sign-in through
 * GoogleDriveUtils, and the result callback turns the signed-in account into a Drive client. That
 * client is stored in the static GoogleDriveUtils.mDriveServiceHelper before createFolder is
 * called, so the steps must keep that order. A tinted back arrow in the toolbar acts like the back
 * key.
 */
package com.elrolix.hide.vault.photolock.activityes

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat

import com.elrolix.hide.vault.photolock.R
import com.elrolix.hide.vault.photolock.databinding.ActivityFileAntiLostBinding
import com.elrolix.hide.vault.photolock.utils.Constant
import com.elrolix.hide.vault.photolock.utils.GoogleDriveServiceHelper
import com.elrolix.hide.vault.photolock.utils.GoogleDriveUtils
import com.elrolix.hide.vault.photolock.utils.PreferenceHelper
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.DriveScopes

class FilesAnitLostActivity : AppCompatActivity() {
    lateinit var binding: ActivityFileAntiLostBinding
    /**
     * Lazy, so GoogleDriveUtils is built on first use, which is the backup click, after the
     * activity exists.
     */
    private val driveUtils by lazy { GoogleDriveUtils(this) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFileAntiLostBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.incToolbar.toolbar)
        binding.incToolbar.tvToolbarTitle.setText("File-Anti Lost")
        val actionBar: ActionBar? = supportActionBar
        if (actionBar != null) {
            // The !! throws if the drawable resource cannot be loaded.
            val upArrow: Drawable = AppCompatResources.getDrawable(
                applicationContext,
                R.drawable.ic_arrow_back
            )!!
            // Wrapping lets setTint work on older API levels.
            val wrapDrawable = DrawableCompat.wrap(upArrow)
            DrawableCompat.setTint(wrapDrawable, resources.getColor(R.color.icon_tint))
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeAsUpIndicator(wrapDrawable)
            actionBar.setDisplayShowTitleEnabled(true)
            actionBar.setTitle(R.string.tital_setting)
        }
        // Sign-in finishes in onActivityResult, which matches
        // GoogleDriveUtils.REQUEST_ACCOUNT_PICKER.
        binding.tvBackup.setOnClickListener { driveUtils.googleLogIn() }
    }

    /**
     * The sign-in result builds the Drive client (its root URL from the system property
     * drive.rootUrl when set), makes the root folder, then starts the photo backup.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and a cancelled picker, where resultCode is not RESULT_OK, stop
        // here.
        if (requestCode != GoogleDriveUtils.REQUEST_ACCOUNT_PICKER || resultCode != RESULT_OK) return
        // Only a successful task is handled; a failed one runs no code here.
        GoogleSignIn.getSignedInAccountFromIntent(data).addOnSuccessListener { account ->
            val credential = GoogleAccountCredential.usingOAuth2(this, listOf(DriveScopes.DRIVE_FILE))
                .setSelectedAccount(account.account)
            val drive = Drive.Builder(NetHttpTransport(), GsonFactory.getDefaultInstance(), credential)
                .setRootUrl(System.getProperty("drive.rootUrl", Drive.DEFAULT_ROOT_URL))
                .setApplicationName(getString(R.string.app_name))
                .build()
            // This is a shared static field, so a second sign-in replaces the helper for every
            // user of it.
            GoogleDriveUtils.mDriveServiceHelper = GoogleDriveServiceHelper(drive)
            // The flag and service start run only after createFolder calls back.
            driveUtils.createFolder {
                PreferenceHelper.setBooleanValue(this, PreferenceHelper.prf_chk_photos_rs, true)
                Constant.startService(this)
            }
        }
    }

    /**
     * Returning false for other items lets the framework keep handling them.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return false
    }
}
