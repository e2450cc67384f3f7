/*
 * Shows a splash screen that sets up mobile ads, checks a remote config response, and then opens
 * SetupActivity. If policy acceptance is already saved, SetupActivity opens after a delay;
 * otherwise a privacy panel shows and waits for the checkbox and the continue button. In parallel,
 * fetchFireBaseConfig reads a JSON response, stores it and hands it with a listener to ADSinit,
 * whose callbacks can show an update or redirect dialog or jump straight to SetupActivity. One
 * main-thread handler holds both the delayed navigation and the fetch retries, and each dialog
 * clears it before showing, so nothing navigates behind an open dialog.
 */
package com.elrolix.hide.vault.photolock.activityes

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.pm.PackageInfoCompat

import com.ads.google.AppManage
import com.ads.google.AppSplashActivity
import com.ads.google.PreferencesUtils
import com.ads.google.getDataListner
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.elrolix.hide.vault.photolock.R
import com.elrolix.hide.vault.photolock.databinding.ActivitySplashBinding
import com.elrolix.hide.vault.photolock.utils.PreferenceHelper

import java.util.Arrays

import org.json.JSONObject

class SplashScreen : AppSplashActivity() {
    lateinit var binding: ActivitySplashBinding
    /**
     * Follows the checkbox; it only changes in the not-yet-accepted branch of initView, so it
     * stays false otherwise and the continue button shows the toast.
     */
    var isCheck = false
    /**
     * Bound to the main looper so posted blocks can touch views and start activities; shared by
     * initView, the fetch retries and both dialogs.
     */
    private val handler = Handler(Looper.getMainLooper())
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val testDeviceIds =
            Arrays.asList("AEABDC67CF91A62E6DCE5CD9E634B56F", "D6D442B7DB9714A89A5EA55D6D4187EE")
        // Set on MobileAds before initialize and before the interstitial is created, so it applies
        // to the requests that follow.
        val configuration = RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
        MobileAds.setRequestConfiguration(configuration)

        MobileAds.initialize(this) {}
        // The !! throws if getInstance returns null.
        AppManage.getInstance(this)!!.createInterstitialAd(this)
        // When offline no fetch starts and no dialog can appear, but initView still runs, so the
        // splash proceeds on its own timer.
        if (isNetworkAvailable()) {

            Log.e("TAG", "onCreate:11 ")
            fetchFireBaseConfig(this, getCurrentVersionCode(), object : getDataListner {
                override fun onsuccess() {}
                override fun onUpdate(url: String, newVersionName: String) {
                    Log.e("my_log", "onUpdate: $url")
                    showUpdateDialog(url,newVersionName)

                }

                override fun onRedirect(url: String) {
                    Log.e("my_log", "onRedirect: $url")
                    showRedirectDialog(url)
                }

                // Unlike initView, this start passes no "type" extra.
                override fun reloadActivity() {
                    Log.e("my_log", "reloadActivity: ")
                    startActivity(Intent(this@SplashScreen, SetupActivity::class.java))
                    finish()
                }
            })
        } else {
            Log.e("TAG", "onCreate:22 ")
        }

        // The fetch above is asynchronous, so initView normally posts its 1800 ms navigation
        // first; a dialog shown later removes that pending post.
        initView()
    }

    // Nothing posted runs once the splash is gone, e.g. after Back.
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    fun initView() {
        // Once policy acceptance is saved, the panel stays hidden and SetupActivity opens after
        // 1800 ms, unless an update or redirect dialog comes up first.
        if (PreferenceHelper.getBooleanValue(this, "isPollicyAccept", false)) {
            binding.linPrivacy.visibility = View.GONE
            // With acceptance saved, SetupActivity starts 1800 ms after onCreate unless handler is
            // cleared before then.
            handler.postDelayed({
                val intent = Intent(this, SetupActivity::class.java)
                intent.putExtra("type", 0)
                startActivity(intent)
                finish()
            }, 1800)
        } else {
            setPrivacyText()
            binding.linPrivacy.visibility = View.VISIBLE
            binding.chkBox.setOnCheckedChangeListener { _, isChecked -> isCheck = isChecked }
        }
        // Set in both branches, but when acceptance is saved the panel holding this card is
        // hidden.
        binding.cardContinue.setOnClickListener {
            if (isCheck) {
                // Saving the flag makes later launches take the delayed path in initView.
                PreferenceHelper.setBooleanValue(this, "isPollicyAccept", true)
                val intent = Intent(this, SetupActivity::class.java)
                intent.putExtra("type", 0)
                startActivity(intent)
                finish()
            } else {
                Toast.makeText(this, getString(R.string.click_checkbox_toast), Toast.LENGTH_LONG)
                    .show()
            }

        }
    }


    private fun setPrivacyText() {
        // Link spans are placed by string lengths, so the padding spaces count. If text1 is 10
        // chars and spanName1 is 14, the first link covers 10 to 24; with text2 at 5 and spanName2
        // at 5, the second covers 29 to 34.
        val text1 = getString(R.string.bottom_text1) + " "
        val spanName1: String = getString(R.string.bottom_text2)
        val text2 = " " + getString(R.string.bottom_text3) + " "
        val spanName2: String = getString(R.string.bottom_text4)
        val text3 = " " + getString(R.string.bottom_text5)
        val spannable = SpannableString("$text1$spanName1$text2$spanName2$text3")
        val myColor = ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent))
        val privacyLinkSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Chrome is tried first; if it is missing, ActivityNotFoundException clears the
                // package so any browser can take the intent. The second start has no catch.
                val privacyUrl = resources.getString(R.string.privacy_url)
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(privacyUrl))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.setPackage("com.android.chrome")
                try {
                    startActivity(intent)
                } catch (ex: ActivityNotFoundException) {
                    intent.setPackage(null)
                    startActivity(intent)

                }
            }
        }
        val termsLinkSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val privacyUrl = resources.getString(R.string.privacy_url)
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(privacyUrl))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.setPackage("com.android.chrome")
                try {
                    startActivity(intent)
                } catch (ex: ActivityNotFoundException) {
                    intent.setPackage(null)
                    startActivity(intent)

                }
            }
        }
        spannable.setSpan(privacyLinkSpan, text1.length, text1.length + spanName1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(
            termsLinkSpan,
            text1.length + spanName1.length + text2.length,
            text1.length + spanName1.length + text2.length + spanName2.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvPrivacy.text = spannable
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        binding.tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * A zero minimum fetch interval makes each call, retries included, go to the server rather
     * than reuse a recently fetched value. versionCode is only passed on to retries; ADSinit gets
     * a fresh getCurrentVersionCode().
     */
    fun fetchFireBaseConfig(activity: Activity, versionCode: Int, listener: getDataListner) {
        val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val remoteConfigSettings =
            FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0).build()
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // The value is read once the fetched values are active.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(OnCompleteListener { task ->
                task.isSuccessful
                val response = remoteConfig.getString("response")
                // A response of "none" means no data: the fetch repeats every 1800 ms for as long
                // as the activity is not finishing.
                if (response != "none") {
                    try {
                        val json = JSONObject(response)
                        Log.e("TAG", "fetchFireBaseConfig: $json")
                        // When STATUS is false nothing is stored and ADSinit is not called, so no
                        // listener callback comes from here.
                        if (json.getBoolean("STATUS")) {
                            // need_internet is true only when app_needInternet ends in "1": "1"
                            // gives true, "0" gives false.
                            AppSplashActivity.need_internet =
                                json.getJSONObject("APP_SETTINGS").getString("app_needInternet")
                                    .endsWith("1")
                            val preferencesUtils = PreferencesUtils(this)
                            // The whole JSON is kept under "response" in PreferencesUtils.
                            preferencesUtils.putString("response", json.toString())
                            ADSinit(this, getCurrentVersionCode(), response, listener)
                        }
                    } catch (e: Exception) {
                        // Malformed JSON or a missing key ends up here; the splash still moves on
                        // by initView's timer or the continue button.
                        Log.e("TAG", "onResponse: Exception" + e.message)
                    }
                } else if (!activity.isFinishing) {
                    // No usable response yet: fetch again after a pause, while the splash shows
                    handler.postDelayed({ fetchFireBaseConfig(activity, versionCode, listener) }, 1800)
                }
            })
    }

    /**
     * The long version code is cut to Int, and 0 is returned when the package lookup fails.
     */
    fun getCurrentVersionCode(): Int {
        return try {
            packageManager.getPackageInfo(packageName, 0).let {
                PackageInfoCompat.getLongVersionCode(it)
            }.toInt()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            0
        }
    }

    /**
     * Not cancelable, and Install Now does not dismiss it or resume navigation, so the splash
     * stays behind this dialog.
     */
    fun showRedirectDialog(url: String) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        val view = layoutInflater.inflate(R.layout.dialog_update, null)
        dialog.setContentView(view)
        val tv_yes: TextView = view.findViewById(R.id.tv_yes)
        val txt_new_update_available: TextView = view.findViewById(R.id.txt_new_update_available)
        val textView2: TextView = view.findViewById(R.id.textView2)
        val tv_version: TextView = view.findViewById(R.id.tv_version)
        tv_yes.text = "Install Now"
        tv_version.visibility = View.VISIBLE
        txt_new_update_available.text = "Install our new app now and enjoy"
        textView2.setText("We have transferred our server, so install our new app by clicking the button below to enjoy the new features of app.")
        tv_yes.setOnClickListener {
            try {
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(url)
                startActivity(i)
            } catch (ex: ActivityNotFoundException) {
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.create()
        }
        // Clears the pending navigation and any fetch retry so neither runs while the dialog is
        // up.
        handler.removeCallbacksAndMessages(null)
        dialog.show()
        val window: Window = dialog.getWindow()!!
        // The window is filled across the screen's width, and its transparent background lets the
        // layout's own shape show.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Update dismisses the dialog and opens the url. The other text view dismisses and reruns
     * initView, which is needed because handler was cleared; that either posts the navigation
     * again or shows the privacy panel.
     */
    fun showUpdateDialog(url: String,newVersionName: String) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        val view = layoutInflater.inflate(R.layout.dialog_update, null)
        dialog.setContentView(view)
        val tv_yes: TextView = view.findViewById(R.id.tv_yes)
        val textView: TextView = view.findViewById(R.id.textView)
        val txt_new_update_available: TextView = view.findViewById(R.id.txt_new_update_available)
        val textView2: TextView = view.findViewById(R.id.textView2)
        val tv_version: TextView = view.findViewById(R.id.tv_version)
        tv_yes.text = "Update"
        txt_new_update_available.text = "New Update available"
        tv_version.text = "V$newVersionName"
        tv_version.visibility = View.VISIBLE
        textView2.text =
            "Update our new app now and enjoy, You can keep using this app with downloading the update"
        tv_yes.setOnClickListener {
            dialog.dismiss()
            try {
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(url)
                startActivity(i)
            } catch (ex: ActivityNotFoundException) {
            }
        }
        // initView sets up the continue listener again and, if acceptance is saved, schedules a
        // fresh 1800 ms start of SetupActivity.
        textView.setOnClickListener {
            dialog.dismiss()
            initView()
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.create()
        }
        handler.removeCallbacksAndMessages(null)
        dialog.show()
        val window: Window = dialog.getWindow()!!
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
