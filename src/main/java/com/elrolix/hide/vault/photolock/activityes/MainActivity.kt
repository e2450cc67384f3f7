/*
 * Shows VideoVaultFragment for the folder passed in the "parentDir" extra. It forwards activity
 * results to every fragment and lets the current fragment consume back presses. An interstitial
 * always loads, and a banner shows only when INTENT_KEY_FILE_SIZE is above 0.
 */
package com.elrolix.hide.vault.photolock.activityes

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.ads.google.AppManage
import com.elrolix.hide.vault.photolock.R
import com.elrolix.hide.vault.photolock.fragments.VideoVaultFragment
import com.elrolix.hide.vault.photolock.interfaces.IOnBackPressed

class MainActivity : AppCompatActivity() {
    companion object{
        const val REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 124
        /**
         * A static flag shared with HomeActivity, set by the interstitial callbacks in both.
         */
        var isRandom = false
    }
    var fragmentManager: FragmentManager? = null
    var parentDir: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppManage.getInstance(this)!!.loadInterstitialAd(this, 1, object :
            AppManage.MyCallback {
            override fun callbackCall() {
                isRandom = true
            }
        })
        setContentView(R.layout.activity_main)
        parentDir = intent.getStringExtra("parentDir")
        // A missing extra gives 0, which hides the banner below.
        val intentKeyFileSize: Int = intent.getIntExtra("INTENT_KEY_FILE_SIZE", 0)
        Init()
        val adFrame: FrameLayout = findViewById(R.id.frmAdView)
        if (intentKeyFileSize > 0) {
            AppManage.getInstance(this)!!.loadBannerAd(adFrame)
        } else {
            adFrame.visibility = View.GONE
        }
    }

    fun Init() {
        replaceFragment(VideoVaultFragment())
    }

    /**
     * Each fragment gets the folder path as its "parentDir" argument, and no back stack entry is
     * added.
     */
    fun replaceFragment(destFragment: Fragment) {
        fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager!!.beginTransaction()
        val args = Bundle()
        args.putString("parentDir", parentDir)
        destFragment.arguments = args
        fragmentTransaction.replace(R.id.fragmentContent1, destFragment)
        fragmentTransaction.commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every attached fragment receives every result, so each one must check requestCode
        // itself.
        supportFragmentManager.fragments
            .forEach { fragment: Fragment ->
                fragment.onActivityResult(
                    requestCode,
                    resultCode,
                    data
                )
            }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Only the first permission is checked, and an empty result
            // array, as from a cancelled request, is ignored.
            REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS -> if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The fragment is recreated once the permission is granted, so it starts with the
                // new access.
                Init()
            }
            else -> return
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return false
    }

    /**
     * If the fragment implements IOnBackPressed and returns true, it has handled back. Otherwise,
     * including when no fragment is present, the activity returns RESULT_OK and finishes.
     */
    override fun onBackPressed() {
        val fragmentById: Fragment? =
            supportFragmentManager.findFragmentById(R.id.fragmentContent1)
        if (!(fragmentById is IOnBackPressed && fragmentById.onBackPressedEvent())
        ) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
