/*
 * Runs the main screen, with a navigation drawer that swaps VaultFragment and NoteListFragment
 * into frmContainer and opens other screens. When the network is up it loads an interstitial and a
 * native ad, and the ad callback sets the static MainActivity.isRandom flag. Back first closes the
 * drawer. Otherwise it finishes, or it shows a rating dialog until the "isRateUS" preference is
 * set. A successful ScannerActivity result, request code 120, runs Init again.
 */
package com.elrolix.hide.vault.photolock.activityes

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment

import com.ads.google.AppManage
import com.ads.google.AppSplashActivity
import com.google.android.material.navigation.NavigationView
import com.elrolix.hide.vault.photolock.R
import com.elrolix.hide.vault.photolock.browser.PrivateBrowser
import com.elrolix.hide.vault.photolock.databinding.ActivityHomeBinding
import com.elrolix.hide.vault.photolock.fragments.NoteListFragment
import com.elrolix.hide.vault.photolock.fragments.VaultFragment
import com.elrolix.hide.vault.photolock.rating.BaseRatingBar
import com.elrolix.hide.vault.photolock.rating.RotationRatingBar
import com.elrolix.hide.vault.photolock.utils.Constant
import com.elrolix.hide.vault.photolock.utils.FileUtil
import com.elrolix.hide.vault.photolock.utils.PreferenceHelper

class HomeActivity : AppSplashActivity(), NavigationView.OnNavigationItemSelectedListener {

    lateinit var binding: ActivityHomeBinding
    /**
     * Set in onCreate before Init, which reads preferences through it.
     */
    lateinit var mContext: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mContext = this@HomeActivity
        // Runs before any fragment is added.
        FileUtil.createImageDir()
        if (isNetworkAvailable()) {
            AppManage.getInstance(this)!!.loadInterstitialAd(this, 1, object :
                AppManage.MyCallback {
                override fun callbackCall() {
                    MainActivity.isRandom = true
                }
            })
            AppManage.getInstance(this)!!.showNativeAd(binding.contentMain.frameAdsContainer, false)
        }
        // Init is called here and again after a recovery result, so each call adds another drawer
        // listener and replaces the current fragment.
        Init()
    }

    private fun Init() {
        val toggle =
            ActionBarDrawerToggle(
                this,
                binding.drawerLayout,
                binding.toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close
            )
        binding.drawerLayout.addDrawerListener(toggle)
        setToolbarData(true)
        updateFragment(VaultFragment())
        onMenuItemClcik()
        binding.drawerLayout.closeDrawer(GravityCompat.START)
    }

    private fun onMenuItemClcik() {
        // The default of 1 shows the recovery entry while the preference is unset.
        if (PreferenceHelper.getIntValue(mContext, Constant.admob_show_recovery, 1) == 1) {
            binding.linMenuRecovery.setVisibility(View.VISIBLE)
        } else {
            binding.linMenuRecovery.setVisibility(View.GONE)
        }
        // The drawer is open when an entry is tapped, so updateFragment's toggle closes it.
        binding.linMenuVault.setOnClickListener {
            updateFragment(VaultFragment())
        }
        binding.linMenuNotes.setOnClickListener {
            updateFragment(NoteListFragment())
        }
        binding.linMenuPrivacy.setOnClickListener {
            startActivity(Intent(this@HomeActivity, PrivacyPolicyActivity::class.java))
            openCloseDrower()
        }
        binding.linMenuRecovery.setOnClickListener {
            // The code 120 must match the check in onActivityResult.
            startActivityForResult(
                Intent(this@HomeActivity, ScannerActivity::class.java),
                120
            )
            openCloseDrower()
        }
        binding.linMenuAbout.setOnClickListener {
            openCloseDrower()
            startActivity(Intent(this@HomeActivity, AboutUsActivity::class.java))
        }
        binding.linMenuBrowser.setOnClickListener {
            openCloseDrower()
            startActivity(Intent(this@HomeActivity, PrivateBrowser::class.java))
        }
        binding.linMenuSetting.setOnClickListener {
            openCloseDrower()
            startActivity(Intent(this@HomeActivity, SettingActivity::class.java))
        }
        binding.linMenuIntruder.setOnClickListener {
            openCloseDrower()
            startActivity(Intent(this@HomeActivity, BreakInActivity::class.java))
        }
        binding.linMenuRecycler.setOnClickListener {
            openCloseDrower()
            startActivity(Intent(this@HomeActivity, RecycleBinActivity::class.java))
        }
    }


    /**
     * Each switch adds a back stack entry. onBackPressed here never calls super, so the back key
     * does not pop these entries.
     */
    fun updateFragment(fragmnent: Fragment) {
        val manager = supportFragmentManager
        val ft = manager.beginTransaction()
        ft.replace(R.id.frmContainer, fragmnent).addToBackStack(null)
        ft.commit()
        openCloseDrower()
    }

    /**
     * This toggles the drawer rather than only closing it, so callers get the opposite of the
     * current state.
     */
    fun openCloseDrower() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            binding.drawerLayout.openDrawer(GravityCompat.START)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 120) {
            Init()
        }
    }

    /**
     * Once the user has rated or sent feedback, "isRateUS" is true and back exits straight away.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            if (PreferenceHelper.getBooleanValue(mContext, "isRateUS", false)) {
                finish()
            } else {
                showRateUsDialog()
            }
        }
    }

    /**
     * Holds the last value from the rating bar and is reset each time the dialog opens, so a fresh
     * dialog starts at 0.
     */
    var rating_count = 0f
    fun showRateUsDialog() {
        rating_count = 0f
        val dialog = Dialog(this)
        // A transparent window lets the layout's own background shape show.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_rate_us)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        val btnNotNow: TextView = dialog.findViewById(R.id.btn_not_now)
        val btnRate: TextView = dialog.findViewById(R.id.btn_rate)
        val btnLater: ImageView = dialog.findViewById(R.id.btn_later)
        val ratingBar = dialog.findViewById<RotationRatingBar>(R.id.rotationratingbar_main)
        ratingBar.setOnRatingChangeListener(
            BaseRatingBar.OnRatingChangeListener { bar, rating, fromUser ->
                rating_count = rating
            })
        // Not now and the close icon both finish the activity without setting "isRateUS", so the
        // dialog appears again on the next exit.
        btnNotNow.setOnClickListener {
            dialog.dismiss()
            finish()
        }
        btnLater.setOnClickListener {
            dialog.dismiss()
            finish()
        }
        btnRate.setOnClickListener {
            // A 4 or 5 opens the store page and a rating from 1 to 3 opens email. 0, or a value
            // between 3 and 4 such as 3.5, falls through to the toast and leaves the dialog open.
            if (rating_count >= 4) {
                PreferenceHelper.setBooleanValue(mContext, "isRateUS", true)
                val appPackageName: String = packageName
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                startActivity(intent)
                dialog.dismiss()
            } else if (rating_count <= 3 && rating_count > 0) {
                PreferenceHelper.setBooleanValue(mContext, "isRateUS", true)
                // ACTION_SENDTO with a mailto URI limits the chooser to email apps. The address is
                // URI-encoded, and the subject is the app name.
                val intent = Intent(
                    Intent.ACTION_SENDTO,
                    Uri.parse("mailto:" + Uri.encode(resources.getString(R.string.feedback_email)))
                ).apply {
                    putExtra(
                        Intent.EXTRA_SUBJECT,
                        resources.getString(R.string.in_app_name)
                    )

                }

                // If no email app exists, the exception is swallowed, and the dialog still closes
                // with "isRateUS" already set.
                try {

                    startActivity(
                        Intent.createChooser(
                            intent,
                            getString(R.string.feedback_email)
                        )
                    )

                } catch (e: ActivityNotFoundException) {

                }
                dialog.dismiss()
            } else {
                Toast.makeText(this, getString(R.string.error_of_rating), Toast.LENGTH_SHORT).show()
            }
        }
        // Showing a dialog on a finishing or destroyed activity would fail, so it is skipped then.
        if (!isFinishing && !isDestroyed) {
            dialog.show()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
            } else {
                binding.drawerLayout.openDrawer(GravityCompat.START)
            }
            return true
        }
        return false
    }

    /**
     * Returning false leaves the item unmarked as selected.
     */
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            binding.drawerLayout.openDrawer(GravityCompat.START)
        }
        return false
    }

    /**
     * Sets the drawer icon, tinted, as the home indicator, so the home press in
     * onOptionsItemSelected toggles the drawer.
     */
    fun setToolbarData(isBack: Boolean) {
        setSupportActionBar(binding.toolbar)
        val upArrow = AppCompatResources.getDrawable(applicationContext, R.drawable.icon_drawer)!!
        val wrapDrawable = DrawableCompat.wrap(upArrow)
        DrawableCompat.setTint(wrapDrawable, resources.getColor(R.color.icon_tint))
        supportActionBar!!.setHomeAsUpIndicator(wrapDrawable)
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }
}
