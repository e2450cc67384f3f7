/*
 * Reads app and ad settings from a JSON string kept in preferences into shared companion fields
 * and back into preferences, then loads and shows AdMob interstitial, native and banner ads from
 * lists of ad unit IDs. getInstance must run first: it sets the shared activity, and unqualified
 * references to activity inside member functions resolve to that activity. It also builds a new
 * instance whose lists and indexes start fresh. Each ad type keeps an index into its ID list. A
 * failed load moves the index on and, when the matching isRecall_ flag is 1 and IDs remain,
 * retries with the next ID; otherwise the index goes back to 0. The cached interstitial and its
 * load flags live in the companion, so all instances share them.
 */
package com.ads.google

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.CountDownTimer
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

import java.util.Random

import org.json.JSONObject

/**
 * The constructor parameter is not stored, so an unqualified activity inside member functions
 * means the companion's activity. The exception is a method parameter with that name, which
 * shadows it. createInterstitialAd, loadAdmobInterstitialDialog, showInterstitialAd and the two
 * progress dialog helpers take their own activity this way.
 */
class AppManage(activity: Activity) {
    /**
     * Holds the dialog from the latest showProgressDialogNew call. Each show replaces the
     * reference, so dismissProgressDialogNew can only reach the most recent dialog.
     */
    private var progressNew: ProgressDialog? = null


    /**
     * Parses the stored response and tells the caller what to do next. It calls onRedirect when
     * app_redirectOtherAppStatus is 1, and onUpdate when updates are flagged and checkUpdate finds
     * a different version code. Otherwise it calls onsuccess and then any pending myCallback.
     * Settings are written back to preferences under their own keys, where checkUpdate, the
     * redirect branch and the ad loaders read them. When the stored response is empty, no listener
     * method runs at all.
     */
    fun getResponseFromPref(listner: getDataListner, cversion: Int) {
        val response = PreferencesUtils(activity).getString("response")
        if (response.isNotEmpty()) {
            // A missing key or a wrong type throws, and the empty catch stops parsing at that
            // point. Fields and preferences before the failing key keep their new values, and
            // those after it keep their old ones. The listener decision below still runs with
            // whatever the companion fields then hold.
            try {
                val config = JSONObject(response)
                val appSettings = config.getJSONObject("APP_SETTINGS")
                app_accountLink = appSettings.getString("app_accountLink")
                app_privacyPolicyLink = appSettings.getString("app_privacyPolicyLink")
                app_needInternet = appSettings.getInt("app_needInternet")
                app_updateAppDialogStatus = appSettings.getInt("app_updateAppDialogStatus")
                app_versionCode = appSettings.getString("app_versionCode")
                app_versionName = appSettings.getString("app_versionName")
                app_redirectOtherAppStatus = appSettings.getInt("app_redirectOtherAppStatus")
                app_newPackageName = appSettings.getString("app_newPackageName")
                app_dialogBeforeAdShow = appSettings.getInt("app_dialogBeforeAdShow")
                PreferencesUtils(activity).putString("app_accountLink", app_accountLink)
                PreferencesUtils(activity).putString(
                    "app_privacyPolicyLink",
                    app_privacyPolicyLink
                )
                PreferencesUtils(activity).putInt("app_needInternet", app_needInternet)
                PreferencesUtils(activity).putInt(
                    "app_updateAppDialogStatus",
                    app_updateAppDialogStatus
                )
                PreferencesUtils(activity).putString("app_versionCode", app_versionCode)
                PreferencesUtils(activity).putString("app_versionName", app_versionName)
                PreferencesUtils(activity).putInt(
                    "app_redirectOtherAppStatus",
                    app_redirectOtherAppStatus
                )
                PreferencesUtils(activity).putString("app_newPackageName", app_newPackageName)

                val adSettings = config.getJSONObject("AD_SETTTING")
                admob_show_recovery = adSettings.getInt("admob_show_recovery")
                isRecall_Interstitial = adSettings.getInt("isRecall_Interstitial")
                isRecall_Native = adSettings.getInt("isRecall_Native")
                isRecall_Banner = adSettings.getInt("isRecall_Banner")
                isRecall_AppOpen = adSettings.getInt("isRecall_AppOpen")
                isShow_Interstitial = adSettings.getInt("isShow_Interstitial")
                isShow_Native = adSettings.getInt("isShow_Native")
                isShow_Banner = adSettings.getInt("isShow_Banner")
                isShow_AppOpen = adSettings.getInt("isShow_AppOpen")
                isShow_ExitDialog = adSettings.getInt("isShow_ExitDialog")
                isShow_LoadingDialog = adSettings.getInt("isShow_LoadingDialog")
                PreferencesUtils(activity).putInt(
                    "isRecall_Interstitial",
                    isRecall_Interstitial
                )
                PreferencesUtils(activity).putInt("admob_show_recovery", admob_show_recovery)
                PreferencesUtils(activity).putInt("isRecall_Native", isRecall_Native)
                PreferencesUtils(activity).putInt("isRecall_Banner", isRecall_Banner)
                PreferencesUtils(activity).putInt("isRecall_AppOpen", isRecall_AppOpen)
                PreferencesUtils(activity).putInt("isShow_Interstitial", isShow_Interstitial)
                PreferencesUtils(activity).putInt("isShow_Native", isShow_Native)
                PreferencesUtils(activity).putInt("isShow_Banner", isShow_Banner)
                PreferencesUtils(activity).putInt("isShow_AppOpen", isShow_AppOpen)
                PreferencesUtils(activity).putInt("isShow_ExitDialog", isShow_ExitDialog)
                PreferencesUtils(activity).putInt("isShow_LoadingDialog", isShow_LoadingDialog)


                // All four arrays are indexed by the interstitial array's length, so entry i of
                // each list belongs to one set. Example: with 3 interstitial IDs and 2 banner IDs,
                // bannerAdIds.getString(2) throws at i = 2, before anything is added for that i.
                // Each list is left with two entries, and none is saved because setAdList runs
                // after the loop.
                val interstitialAdIds = config.getJSONArray("ad_InterstitialAD")
                val bannerAdIds = config.getJSONArray("ad_BannerAD")
                val nativeAdIds = config.getJSONArray("ad_NativeAD")
                val appOpenAdIds = config.getJSONArray("ad_appOpenAD")
                // New lists replace the instance's lists, so IDs from an earlier parse are not
                // appended to.
                interstitialAdList = ArrayList()
                bannerAdList = ArrayList()
                nativeAdList = ArrayList()
                appOpenAdList = ArrayList()
                for (i in 0 until interstitialAdIds.length()) {
                    val interstitialAdID = interstitialAdIds.getString(i)
                    val bannerAdID = bannerAdIds.getString(i)
                    val nativeAdID = nativeAdIds.getString(i)
                    val appOpenAdID = appOpenAdIds.getString(i)

                    interstitialAdList.add(interstitialAdID)
                    bannerAdList.add(bannerAdID)
                    nativeAdList.add(nativeAdID)
                    appOpenAdList.add(appOpenAdID)
                }

                // The lists are saved under the same keys the loaders read with
                // PreferencesUtils.getAdList, which is how these IDs reach later loads, even on a
                // new AppManage instance.
                PreferencesUtils.setAdList(
                    activity,
                    "ad_InterstitialAD",
                    interstitialAdList
                )
                PreferencesUtils.setAdList(
                    activity,
                    "ad_BannerAD",
                    bannerAdList
                )
                PreferencesUtils.setAdList(
                    activity,
                    "ad_NativeAD",
                    nativeAdList
                )
                PreferencesUtils.setAdList(
                    activity,
                    "ad_appOpenAD",
                    appOpenAdList
                )
            } catch (e: Exception) {
            }
            // These checks read the companion fields, so after a parse failure they see values set
            // earlier in this call or before it. Redirect takes priority over update. An update
            // returns before initAd and onsuccess run.
            if (app_redirectOtherAppStatus == 1) {
                // The value handed to onRedirect is app_newPackageName as read back from
                // preferences.
                val secondaryUrl = PreferencesUtils(activity).getString("app_newPackageName")
                listner.onRedirect(secondaryUrl)
            } else {
                if (app_updateAppDialogStatus == 1) {
                    if (checkUpdate(cversion)) {
                        val updateVersionName =
                            PreferencesUtils(activity).getString("app_versionName")
                        // The store link is built from this app's own package name, not from the
                        // configured app_newPackageName.
                        val storeUrl =
                            "https://play.google.com/store/apps/details?id=" + activity.packageName
                        listner.onUpdate(storeUrl, updateVersionName)
                        return
                    }
                }
                // initAd only does work when admob_AdStatus is 1. Any pending myCallback runs
                // after onsuccess and is then cleared, so it fires once.
                initAd()
                listner.onsuccess()
                if (myCallback != null) {
                    myCallback!!.callbackCall()
                    myCallback = null
                }
            }
        }
    }

    /**
     * Single-method callback that lets the caller resume after an interstitial closes, fails or is
     * skipped.
     */
    interface MyCallback {
        fun callbackCall()
    }

    /**
     * Ad unit ID lists, refilled from preferences at the start of each load. When the saved list
     * is empty, the matching string resource supplies a single fallback ID.
     */
    var interstitialAdList: MutableList<String> = ArrayList()
    var bannerAdList: MutableList<String> = ArrayList()
    var nativeAdList: MutableList<String> = ArrayList()
    var appOpenAdList: MutableList<String> = ArrayList()
    /**
     * Position of the next ID to try in each list. Failures move it forward to fall back to the
     * next ID. Success leaves it where it is, so the next load starts from the ID that last worked
     * unless a branch resets it. nativeBottomIndex serves loadNativeBottoDialogAd separately from
     * nativeIndex. interstitialDialogIndex only gates loadAdmobInterstitialDialog and is not moved
     * there.
     */
    var interstitialIndex = 0
    var interstitialDialogIndex = 0
    var nativeIndex = 0
    var nativeBottomIndex = 0
    var bannerIndex = 0


    /**********  Interstitial Start  ************/
    fun createInterstitialAd(activity: Activity) {
        // Preloads an interstitial into the shared interstitialAd without showing it. It only
        // requests when online, isShow_Interstitial is 1 and no ad is cached. Example with three
        // IDs where the first two fail: index 0 fails, becomes 1 and retries; 1 fails, becomes 2
        // and retries. If 2 fails, the index becomes 3, which is past the end, so it resets to 0
        // and loading stops.
        Log.e("TAG", "createInterstitialAd: "+hasActiveInternetConnection(activity)+"  "+interstitialAdList.size )
        interstitialAdList.clear()

        // The ID list is read through the companion activity, while the load itself uses the
        // activity passed in.
        interstitialAdList = PreferencesUtils.getAdList(Companion.activity, "ad_InterstitialAD")
        if (interstitialAdList.size == 0) {
            interstitialAdList.add(Companion.activity.getString(R.string.interstitial_id))
        }

        if(interstitialAd==null){
            Log.e("TAG", "createInterstitialAd: interstitialAd nulll", )
        }else {
            Log.e("TAG", "createInterstitialAd: interstitialAd not nulll", )
        }

        if (hasActiveInternetConnection(activity)
            && PreferencesUtils(activity).getInt("isShow_Interstitial") == 1
            && interstitialAdList.size > 0 && interstitialAd == null
        ) {
            // Each call replaces the global request configuration, so the list set last before a
            // request decides which test devices apply.
            val testDeviceIds = listOf(
                "AEABDC67CF91A62E6DCE5CD9E634B56F",
                "5872C33F3CEE6CEFACCF466440F47866"
            )
            val configuration = RequestConfiguration.Builder()
                .setTestDeviceIds(testDeviceIds).build()
            MobileAds.setRequestConfiguration(configuration)
            // max_ad_content_rating is passed to the AdMob adapter as a network extra. The same
            // extras bundle is built for every interstitial and native request in this class.
            val extras = Bundle()
            extras.putString("max_ad_content_rating", "MA")
            val adRequest = AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                .build()
            Log.e(
                "TAG",
                "loadInterstitialAd:interstitialIndex " + interstitialIndex + " >>  " + interstitialAdList.size
            )
            // Precondition: interstitialIndex is within interstitialAdList, which was just
            // reloaded from preferences.
            InterstitialAd.load(activity,interstitialAdList[interstitialIndex],adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(loadedAd: InterstitialAd) {
                        super.onAdLoaded(loadedAd)

                        // isAdLoad true together with a non-null interstitialAd is what lets the
                        // three-argument loadInterstitialAd overload show this ad.
                        isAdLoad=true
                        Log.e("TAG", "SUCCESS >>> ")
                        interstitialAd = loadedAd
                        Log.e("TAG", "onAdLoaded:interstitialAdsNotnull "+interstitialAd )
                        if(interstitialAd!=null){
                            Log.e("TAG", "onAdLoaded:interstitialAds     Notnull" )
                        }else{
                            Log.e("TAG", "onAdLoaded:interstitialAds   null" )
                        }
                        // Attaches the handlers that clear the ad, preload the next one and run
                        // myCallback once the ad closes or fails to show.
                        setInterstitialAdListener()
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        super.onAdFailedToLoad(adError)
                        Log.e(
                            "TAG",
                            "FAILED >>> " + adError.message
                                .toString() + " CODE >>> " + adError.code
                        )

                        // Retry with the next ad unit
                        interstitialIndex += 1
                        // The interstitialAd == null check stops a retry when another path has
                        // cached an ad in the meantime.
                        if (PreferencesUtils(activity).getInt("isRecall_Interstitial") == 1
                            && interstitialAdList.size > interstitialIndex && interstitialAd == null
                        ) {
                            createInterstitialAd(activity)
                        } else {
                            interstitialIndex = 0
                        }
                    }


                })
        }
    }


    /**
     * Preloads using the current ID only, with no fallback to other IDs. isAdLoadProcessing blocks
     * overlapping requests and is cleared by either callback. Unlike createInterstitialAd, it
     * checks neither connectivity nor isShow_Interstitial and attaches no full-screen callback.
     * The three-argument overload sets its own callback before showing.
     */
    fun loadInterstitialAd(context: Activity) {
        if (interstitialAd == null && !isAdLoadProcessing) {
            interstitialAdList.clear()
            interstitialAdList = PreferencesUtils.getAdList(activity, "ad_InterstitialAD")
            if (interstitialAdList.size == 0) {
                interstitialAdList.add(context.getString(R.string.interstitial_id))
            }
            isAdLoadProcessing = true

            //set Max age content rating
            val extras = Bundle()
            extras.putString("max_ad_content_rating", "MA")
            val adRequest = AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                .build();

            // Wraps an index left past the end of a shorter list back to the first ID. Because the
            // list is never empty here, the size check below then holds.
            if (interstitialIndex >= interstitialAdList.size) {
                interstitialIndex = 0
            }
            if (interstitialAdList.size > interstitialIndex) {
                InterstitialAd.load(
                    context,
                    interstitialAdList[interstitialIndex],
                    adRequest,
                    object : InterstitialAdLoadCallback() {
                        override fun onAdLoaded(loadedAd: InterstitialAd) {
                            isAdLoad = true
                            isAdLoadFailed = false
                            isAdLoadProcessing = false
                            interstitialAd = loadedAd
                            Log.e("TAG", ":::LOADED:")
                        }

                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            isAdLoad = false
                            isAdLoadProcessing = false
                        }
                    })
            }
        }
    }

    /**
     * Shows the cached interstitial about 1 time in number, or every time when number is 1.
     * onAdClosedListener runs at once when the ad is skipped, not ready or missing. Otherwise it
     * runs from the dismiss or failed-to-show callback.
     */
    fun loadInterstitialAd(
        context: Activity?,
        number: Int,
        onAdClosedListener: MyCallback?
    ) {
        val random = Random()
        // nextInt(number) returns a value from 0 to number - 1 and throws for number 0 or below.
        // Example: number = 4 gives k in 0..3, and only k == 1 passes, a 1 in 4 chance. With
        // number = 1, k is always 0, so the number == 1 test is what lets the call through.
        val k = random.nextInt(number)
        if ((number == 1 || k == 1) && PreferencesUtils(context!!).getInt("isShow_Interstitial") == 1) {
            if (interstitialAd != null) {
                // Shows only when the last load succeeded and no load is in flight; otherwise the
                // caller continues without an ad.
                if (isAdLoad &&
                    !isAdLoadFailed &&
                    !isAdLoadProcessing
                ) {
                    // This callback replaces any set by setInterstitialAdListener, so on this path
                    // myCallback is not run and the passed listener is called instead.
                    interstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                super.onAdDismissedFullScreenContent()
                                // Cleared here and set in onAdShowedFullScreenContent, so on this
                                // path AppOpenManager.isShowingAd is true only between show and
                                // dismiss.
                                AppOpenManager.isShowingAd = false
                                Log.e("TAG", ":::DISMISS:")
                                isAdLoad = false
                                isAdLoadProcessing = false
                                isAdLoadFailed = false
                                // The shown ad is dropped. When online, the single-argument
                                // overload then starts preloading the next ad before the caller
                                // resumes. isAdLoadProcessing was just cleared, so that check
                                // passes.
                                interstitialAd = null
                                if (isNetworkAvailable(context!!) && !isAdLoadProcessing) {
                                    loadInterstitialAd(context)
                                }
                                onAdClosedListener?.callbackCall()
                                interstitialIndex = 0
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                // Called when fullscreen content failed to show.
                                super.onAdFailedToShowFullScreenContent(adError)
                                interstitialAd = null
                                isAdLoad = false
                                isAdLoadProcessing = false
                                isAdLoadFailed = false
                                onAdClosedListener?.callbackCall()
                                Log.e("TAG", adError.message.toString() + ":::failedtoshow:")
                                interstitialIndex = 0
                            }

                            override fun onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                super.onAdShowedFullScreenContent()
                                Log.e("TAG", ":::SHOWN:")
                                AppOpenManager.isShowingAd = true
                            }
                        }
                    // The ad is shown on the companion activity, not on the context passed in.
                    interstitialAd?.show(activity)
                } else {
                    Log.e("Ads", "Ads still loading!")
                    onAdClosedListener?.callbackCall()
                }
            } else {
                // No ad is cached, so a load starts for a later call and the caller resumes at
                // once without waiting for it.
                if (isNetworkAvailable(context!!)) {
                    loadInterstitialAd(context)
                }
                onAdClosedListener?.callbackCall()
            }
        } else {
            onAdClosedListener?.callbackCall()
        }
    }

    /**
     * Loads and shows an interstitial on demand, keeping the callback in myCallback. A cached ad
     * is shown through showInterstitialAd. Otherwise the current ID is loaded and shown on
     * success. On failure it retries with the next ID when isRecall_Interstitial is 1. Every path
     * that shows nothing resets the index and runs myCallback once.
     */
    private fun loadAdmobInterstitial(mContext: Activity, number: Int, callback: MyCallback) {
        myCallback = callback
        interstitialAdList.clear()
        interstitialAdList = PreferencesUtils.getAdList(activity, "ad_InterstitialAD")
        if (interstitialAdList.size == 0) {
            interstitialAdList.add(mContext.getString(R.string.interstitial_id))
        }
        val random = Random()
        val k = random.nextInt(number)
        // k == 1 gives a 1 in number chance, as in loadInterstitialAd. nextInt(number) throws for a
        // number of 0 or less.
        if (k == 1 || number == 1) {
            if(hasActiveInternetConnection(mContext)){
                // The size check guards the list lookup below. If the index is out of range, the
                // else branch resets it and runs the callback, so the next call starts from the
                // first ID.
                if (PreferencesUtils(mContext).getInt("isShow_Interstitial") == 1 && interstitialAdList.size > interstitialIndex) {
                    if (interstitialAd != null) {
                        Log.e("TAG", "loadAdmobInterstitial: 11 ", )
                        showInterstitialAd(mContext)
                    } else {
                        val extras = Bundle()
                        extras.putString("max_ad_content_rating", "MA")
                        val adRequest = AdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                            .build()

                        InterstitialAd.load(
                            mContext,
                            interstitialAdList[interstitialIndex],
                            adRequest,
                            object : InterstitialAdLoadCallback() {
                                override fun onAdLoaded(loadedAd: InterstitialAd) {
                                    super.onAdLoaded(loadedAd)
                                    // setInterstitialAdListener is attached before showing, so
                                    // closing or failing to show clears the ad, preloads another
                                    // and runs myCallback.
                                    interstitialAd = loadedAd
                                    setInterstitialAdListener()
                                    showInterstitialAd(mContext)
                                }

                                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                    Log.e("TAG", "onAdFailedToLoad: " + loadAdError.message)
                                    interstitialAd = null
                                    // Retry with the next ad unit
                                    interstitialIndex += 1
                                    if (PreferencesUtils(mContext).getInt("isRecall_Interstitial") == 1 && interstitialAdList.size > interstitialIndex) {
                                        // The retry passes number = 1 so it is not re-gated by the
                                        // random draw.
                                        loadAdmobInterstitial(mContext, 1, callback)
                                    } else {
                                        interstitialIndex = 0
                                        if (myCallback != null) {
                                            myCallback!!.callbackCall()
                                            myCallback = null
                                        }
                                    }
                                }
                            })
                    }
                } else {
                    interstitialIndex = 0
                    if (myCallback != null) {
                        myCallback!!.callbackCall()
                        myCallback = null
                    }
                }
            } else {
                interstitialIndex = 0
                if (myCallback != null) {
                    myCallback!!.callbackCall()
                    myCallback = null
                }
            }
        } else {
            interstitialIndex = 0
            if (myCallback != null) {
                myCallback!!.callbackCall()
                myCallback = null
            }
        }
    }

    /**
     * When an ad is cached, it is shown behind a one-second progress dialog, and onAdClosedListener
     * runs once it closes or fails to show. With no ad cached it runs at once; when ads are off,
     * offline, or the index is out of range, the index is reset and it runs at once too.
     */
    fun loadAdmobInterstitialDialog(activity: Activity, number: Int, onAdClosedListener: MyCallback?) {
        Log.e("TAG", "loadAdmobInterstitialDialog: "+interstitialDialogIndex )
        // Each outcome below reaches this callback through interstitialCallBack, which runs it
        // once and clears it.
        myCallback = onAdClosedListener
        interstitialAdList.clear()
        interstitialAdList = PreferencesUtils.getAdList(Companion.activity, "ad_InterstitialAD")
        if (interstitialAdList.size == 0) {
            interstitialAdList.add(activity.getString(R.string.interstitial_id))
        }

        if (hasActiveInternetConnection(activity)
            && PreferencesUtils(activity).getInt("isShow_Interstitial") == 1
            && interstitialAdList.size > interstitialDialogIndex
        ) {
            val extras = Bundle()
            extras.putString("max_ad_content_rating", "MA")
            val adRequest = AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                .build()


            if (interstitialAd != null) {
                showProgressDialogNew(activity)
                // The timer lasts one second and ignores its ticks. onFinish hides the dialog,
                // attaches the handlers and then shows the ad. The second null check covers the ad
                // being cleared during that second.
                object : CountDownTimer(1000, 10) {
                    override fun onTick(millisUntilFinished: Long) {

                    }
                    override fun onFinish() {
                        dismissProgressDialogNew(activity)
                        // These handlers replace any attached earlier. Dismiss and failure both
                        // drop the ad before calling createInterstitialAd, because that method
                        // only requests a new ad while interstitialAd is null.
                        interstitialAd!!.fullScreenContentCallback =
                            object : FullScreenContentCallback() {
                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                    // Called when fullscreen content failed to show.
                                    Log.d("TAG", "The ad failed to show.")
                                    interstitialAd = null
                                    dismissProgressDialogNew(activity)
                                    createInterstitialAd(activity)
                                    interstitialCallBack()
                                }

                                override fun onAdShowedFullScreenContent() {
                                    // Called when fullscreen content is shown.
                                    Log.d("TAG", "The ad was shown.")
                                    dismissProgressDialogNew(activity)
                                }

                                override fun onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    Log.d("TAG", "The ad was dismissed.")
                                    interstitialAd = null
                                    dismissProgressDialogNew(activity)
                                    createInterstitialAd(activity)
                                    interstitialCallBack()
                                }

                                override fun onAdImpression() {
                                    super.onAdImpression()
                                }
                            }
                        if (interstitialAd != null) {
                            interstitialAd!!.show(activity)
                        }
                    }
                }.start()

            } else {
                // No ad is cached: the caller goes on at once.
                interstitialCallBack()
            }
        } else {
            Log.e(
                "TAG",
                "loadInterstitialAd:interstitialIndex 77 " + interstitialIndex + " >>  " + interstitialAdList.size
            )
            interstitialIndex = 0
            interstitialCallBack()
        }
    }

    /**
     * Installs the handlers used for ads cached by createInterstitialAd or loaded in
     * loadAdmobInterstitial. Clearing interstitialAd must come first, since createInterstitialAd
     * will not load while an ad is cached. The preload runs on the companion activity, and
     * interstitialCallBack then resumes the caller once.
     */
    fun setInterstitialAdListener() {

        interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // Called when fullscreen content failed to show.
                Log.d("TAG", "The ad failed to show.")
                interstitialAd = null
                createInterstitialAd(activity)
                interstitialCallBack()
            }

            override fun onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                Log.d("TAG", "The ad was shown.")
            }

            override fun onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                Log.d("TAG", "The ad was dismissed.")
                interstitialAd = null
                createInterstitialAd(activity)
                interstitialCallBack()
            }

            override fun onAdImpression() {
                // Called when an impression is recorded for an ad.
                super.onAdImpression()
            }
        }
    }


    /**
     * Shows the cached ad, behind a one-second progress dialog when isShow_LoadingDialog is 1.
     * With no cached ad it does nothing and runs no callback. Close handling comes from whatever
     * fullScreenContentCallback the ad already has.
     */
    fun showInterstitialAd(activity: Activity) {
        if (interstitialAd != null) {
            if (PreferencesUtils(activity).getInt("isShow_LoadingDialog") == 1) {
                showProgressDialogNew(activity)
                object : CountDownTimer(1000, 10) {
                    override fun onTick(millisUntilFinished: Long) {

                    }
                    override fun onFinish() {
                        dismissProgressDialogNew(activity)
                        if (interstitialAd != null) {
                            interstitialAd!!.show(activity)
                        }
                    }
                }.start()
            }else{
                if (interstitialAd != null) {
                    interstitialAd!!.show(activity)
                }
            }


        }
    }

    /**
     * activity must be non-null, because the log line dereferences it before the try. An exception
     * from building or showing the dialog is caught and printed.
     */
    fun showProgressDialogNew(activity: Activity?) {
        Log.e(
            "TAG",
            "SHOW_FINAL_ADS >>> " + " SHOW_PROGRESS_DIALOG >>> " + activity!!.localClassName
        )
        try {
            progressNew = ProgressDialog(activity)
            progressNew?.apply {
                setMessage("Ad Showing....")
                setCancelable(true)
                isIndeterminate = true
                show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Does nothing when the activity is null or finishing, and only dismisses a dialog that is
     * still showing. Repeated calls, like the one in onAdShowedFullScreenContent after onFinish
     * already dismissed, have no further effect.
     */
    fun dismissProgressDialogNew(activity: Activity?) {
        if (null != activity && !activity.isFinishing) {
            Log.e("TAG", "dismissProgressDialog:=== " + activity.localClassName)
            try {
                if (progressNew != null) {
                    if (progressNew!!.isShowing) {
                        progressNew!!.dismiss()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /********** Interstitial End ************/
    fun interstitialCallBack() {
        if (myCallback != null) {
            myCallback!!.callbackCall()
            myCallback = null
        }
    }

    /**
     * Like hasActiveInternetConnection, this reports whether the active network is connected, not
     * whether the internet is reachable. No active network counts as offline.
     */
    fun isNetworkAvailable(mContext: Context): Boolean {
        val cm = mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        return activeNetwork?.isConnected ?: false
    }

    /**
     * Loads a native ad into DataObj.mNativeRateAd and reports to adEventListener. Unlike
     * loadNativeAd, it does not check isShow_Native. context must be non-null, because
     * hasActiveInternetConnection and the builder dereference it. When offline or when the index
     * is out of range, the stored ad is cleared and the listener is not called.
     */
    fun loadNativeBottoDialogAd(context: Activity?, adEventListener: AdEventListener?) {
        val testDeviceIds = listOf(
            "AEABDC67CF91A62E6DCE5CD9E634B56F",
            "D6D442B7DB9714A89A5EA55D6D4187EE"
        )
        val configuration = RequestConfiguration.Builder()
            .setTestDeviceIds(testDeviceIds).build()
        MobileAds.setRequestConfiguration(configuration)
        nativeAdList.clear()
        nativeAdList = PreferencesUtils.getAdList(activity, "ad_NativeAD")
        if (nativeAdList.size == 0) {
            nativeAdList.add(activity.getString(R.string.native_id))
        }


        if (hasActiveInternetConnection(context)
            && nativeAdList.size > nativeBottomIndex
        ) {
            val adLoader = AdLoader.Builder(
                context!!,
                nativeAdList[nativeBottomIndex]
            ).forNativeAd { ad ->
                Log.e("TAG", "loadNativeBottoDialogAd:Success ")
                DataObj.mNativeRateAd = ad
                adEventListener?.onAdLoaded(ad)
            }
                .withAdListener(object : AdListener() {
                    override fun onAdClosed() {
                        super.onAdClosed()
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        Log.e("TAG", "loadNativeBottoDialogAd:onAdFailedToLoad ")
                        // onLoadError is reported after every failure, including one followed by a
                        // retry with the next ID, so the listener can see several errors before a
                        // success.
                        nativeBottomIndex += 1
                        if (PreferencesUtils(activity).getInt("isRecall_Native") == 1 && nativeAdList.size > nativeBottomIndex) {
                            loadNativeBottoDialogAd(context, adEventListener)
                        } else {
                            nativeBottomIndex = 0
                        }
                        adEventListener?.onLoadError(loadAdError.message)
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()

                    }
                })
            val videoOptions =
                VideoOptions.Builder().setStartMuted(true).build()

            val adOptions =
                NativeAdOptions.Builder().setVideoOptions(videoOptions).build()

            // The options are set on the builder before build(), so muted video start applies to
            // this request.
            adLoader.withNativeAdOptions(adOptions)
            val extras = Bundle()
            extras.putString("max_ad_content_rating", "MA")
            val adRequest = AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                .build()
            adLoader.build().loadAd(adRequest)


        } else {
            nativeBottomIndex = 0
            DataObj.mNativeRateAd = null
        }
    }

    /**
     * Loads a native ad into frameLayout. Success renders the ad through
     * populateUnifiedNativeAdView and makes the frame visible. Failures walk the ID list like the
     * interstitial loaders. When ads are off, offline or the index is out of range, the frame is
     * hidden, and a null frameLayout then throws. After the last ID fails, the index resets but
     * the frame keeps its current visibility.
     */
    fun loadNativeAd(frameLayout: FrameLayout?, isShowMedia: Boolean) {
        val testDeviceIds = listOf(
            "AEABDC67CF91A62E6DCE5CD9E634B56F",
            "D6D442B7DB9714A89A5EA55D6D4187EE"
        )
        val configuration = RequestConfiguration.Builder()
            .setTestDeviceIds(testDeviceIds).build()
        MobileAds.setRequestConfiguration(configuration)
        nativeAdList.clear()
        nativeAdList = PreferencesUtils.getAdList(activity, "ad_NativeAD")
        if (nativeAdList.size == 0) {
            nativeAdList.add(activity.getString(R.string.native_id))
        }

        if (hasActiveInternetConnection(activity)
            && PreferencesUtils(activity).getInt("isShow_Native") == 1
            && nativeAdList.size > nativeIndex
        ) {
            val adLoader = AdLoader.Builder(activity, nativeAdList[nativeIndex])
                .forNativeAd { ad ->
                    Log.e("TAG", "loadNativeAd:nativeIndex "+nativeIndex )
                    populateUnifiedNativeAdView(frameLayout, ad, isShowMedia)
                }
                .withAdListener(object : AdListener() {
                    override fun onAdClosed() {
                        super.onAdClosed()
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        nativeIndex += 1
                        Log.e("TAG", "onAdFailedToLoad: "+nativeIndex+" ???aa "+(nativeAdList.size > nativeIndex))
                        if (PreferencesUtils(activity).getInt("isRecall_Native") == 1 && nativeAdList.size > nativeIndex) {
                            loadNativeAd(frameLayout, isShowMedia)
                        } else {
                            nativeIndex = 0
                        }

                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()

                        frameLayout!!.visibility = View.VISIBLE
                        Log.e("TAG", "onAdLoaded:nativeIndex "+nativeIndex )
                    }
                })

            val videoOptions =
                VideoOptions.Builder().setStartMuted(true).build()

            val adOptions =
                NativeAdOptions.Builder().setVideoOptions(videoOptions).build()

            adLoader.withNativeAdOptions(adOptions)


            val extras = Bundle()
            extras.putString("max_ad_content_rating", "MA")
            val adRequest = AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                .build()
            adLoader.build().loadAd(adRequest)
        } else {
            nativeIndex = 0
            frameLayout!!.visibility = View.GONE
        }
    }

    /**
     * A null container is ignored. Hiding also stops the shimmer animation, and showing starts it.
     */
    fun showHideShimmerLayout(
        mShimmerViewContainer: ShimmerFrameLayout?,
        isShowShimmer: Boolean
    ) {
        if (mShimmerViewContainer != null) {
            if (isShowShimmer) {
                mShimmerViewContainer.startShimmer()
                mShimmerViewContainer.visibility = View.VISIBLE
            } else {
                mShimmerViewContainer.stopShimmer()
                mShimmerViewContainer.visibility = View.GONE
            }
        }
    }

    /**
     * Builds the ad view only while online; offline, the frame is left untouched. isShowMedia
     * picks between the two layouts, but the media view is hidden below in both cases. Any
     * exception, such as null media content or a view ID missing from the layout, is caught and
     * logged. By then the inflated view is already in the frame.
     */
    fun populateUnifiedNativeAdView(
        frameLayout: FrameLayout?,
        nativeAd: NativeAd,
        isShowMedia: Boolean
    ) {
        if (hasActiveInternetConnection(activity)) {
            val layoutInflater = LayoutInflater.from(activity)
            val adView = if (isShowMedia) {
                // Inflating with a null parent gives a standalone view, which frameLayout adopts
                // after its old children are removed.
                layoutInflater.inflate(R.layout.layout_big_native_ad_mob, null) as NativeAdView
            } else {
                layoutInflater.inflate(
                    R.layout.layout_native_ad_medium_banner,
                    null
                ) as NativeAdView
            }

            if (frameLayout != null) {
                frameLayout.removeAllViews()
                frameLayout.addView(adView)
                frameLayout.visibility = View.VISIBLE
            }

            try {
                val mediaView = adView.findViewById<MediaView>(R.id.mediaView)

                mediaView.mediaContent = nativeAd.mediaContent!!

                // set the media view.
                adView.mediaView = mediaView

                // Set other ad assets.
                adView.headlineView = adView.findViewById(R.id.adTitle)
                adView.bodyView = adView.findViewById(R.id.adDescription)
                adView.iconView = adView.findViewById(R.id.adIcon)
                adView.advertiserView = adView.findViewById(R.id.adAdvertiser)
                adView.starRatingView = adView.findViewById(R.id.ad_stars)
                adView.callToActionView = adView.findViewById(R.id.callToAction)

                (adView.headlineView as TextView).text = nativeAd.headline
                // Body and icon are hidden when absent. Call to action is hidden when absent and
                // otherwise keeps the layout's visibility. Advertiser and star rating are only
                // filled in when present and keep the layout's defaults otherwise.
                if (nativeAd.body == null) {
                    adView.bodyView.visibility = View.GONE
                } else {
                    adView.bodyView.visibility = View.VISIBLE
                    (adView.bodyView as TextView).text = nativeAd.body
                }
                if (nativeAd.icon == null) {
                    adView.iconView.visibility = View.GONE
                } else {
                    (adView.iconView as ImageView).setImageDrawable(nativeAd.icon!!.drawable)
                    adView.iconView.visibility = View.VISIBLE
                }

                if (nativeAd.callToAction == null) {
                    adView.callToActionView.visibility = View.GONE
                } else {
                    (adView.callToActionView as AppCompatButton).text = nativeAd.callToAction
                }
                //Disabling Media View
                adView.mediaView.visibility = View.GONE

                if (null != nativeAd.advertiser) {
                    (adView.advertiserView as TextView).text = nativeAd.advertiser
                    adView.advertiserView.visibility = View.VISIBLE
                }
                if (null != nativeAd.starRating) {
                    (adView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
                }
                adView.setNativeAd(nativeAd)

                // Get the video controller for the ad.
                val mediaContent: MediaContent? = nativeAd.mediaContent
                // Video starts muted. The lifecycle callback only passes the end event on to
                // super.
                val videoController = mediaContent!!.videoController

                videoController.mute(true)
                if (videoController.hasVideoContent()) {
                    videoController.videoLifecycleCallbacks = object : VideoController.VideoLifecycleCallbacks() {
                        override fun onVideoEnd() {
                            super.onVideoEnd()
                        }
                    }
                }

                adView.setNativeAd(nativeAd)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("TAG", "populateUnifiedNativeAdView Exception: " + e.message)
            }
        }
    }

    /**
     * Takes the container width in pixels, or the screen width if the container has not been laid
     * out yet. It converts that to dp for an anchored adaptive banner. Example: width 0 before
     * layout, a 1080 px screen and density 2.75 give 1080 / 2.75 = 392.7, truncated to 392 dp.
     */
    fun getAdSize(context: Activity?, adContainerView: FrameLayout): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val display = context!!.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        var adWidthPixels = adContainerView.width.toFloat()

        // If the ad hasn't been laid out, default to the full screen width
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getPortraitAnchoredAdaptiveBannerAdSize(context, adWidth)
    }


    /**
     * Creates a new AdView on each call and puts it in the container only after it loads. Each
     * failure moves bannerIndex on and retries with the next ID when isRecall_Banner is 1. Example
     * with two IDs: ID 0 fails and ID 1 is tried. If ID 1 fails, the index becomes 2, resets to 0
     * and the container is hidden. Offline, ads off or an out-of-range index also hide it.
     */
    fun loadBannerAd(adContainerView: FrameLayout) {
        val testDeviceIds = listOf(
            "AEABDC67CF91A62E6DCE5CD9E634B56F",
            "D6D442B7DB9714A89A5EA55D6D4187EE"
        )
        val configuration = RequestConfiguration.Builder()
            .setTestDeviceIds(testDeviceIds).build()
        MobileAds.setRequestConfiguration(configuration)
        bannerAdList.clear()
        bannerAdList = PreferencesUtils.getAdList(activity, "ad_BannerAD")
        if (bannerAdList.size == 0) {
            bannerAdList.add(activity.getString(R.string.banner_id))
        }
        if (hasActiveInternetConnection(activity)) {
            if (PreferencesUtils(activity).getInt("isShow_Banner") == 1 && bannerAdList.size > bannerIndex) {
                val adView = AdView(activity)
                adView.setAdSize(getAdSize(activity,adContainerView))
                adView.adUnitId = bannerAdList[bannerIndex]
                // This request carries no max_ad_content_rating extras, unlike the interstitial
                // and native requests.
                val adRequest = AdRequest.Builder().build()
                adView.loadAd(adRequest)
                adView.adListener = object : AdListener() {
                    override fun onAdClosed() {
                        super.onAdClosed()
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)

                        bannerIndex += 1
                        if (PreferencesUtils(activity).getInt("isRecall_Banner") == 1 && bannerAdList.size > bannerIndex) {
                            loadBannerAd(adContainerView)
                        } else {
                            bannerIndex = 0
                            adContainerView.visibility = View.GONE
                        }

                    }

                    override fun onAdOpened() {
                        super.onAdOpened()
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        // Existing children are removed first, so a retry or a repeat call leaves
                        // only the loaded banner in the container.
                        adContainerView.removeAllViews()
                        adContainerView.addView(adView)
                    }

                    override fun onAdClicked() {
                        super.onAdClicked()
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()
                    }
                }
            }else{
                adContainerView.visibility = View.GONE
            }
        }else{
            adContainerView.visibility = View.GONE
        }
    }

    /**
     * Showing a native ad always performs a fresh load, and showBannerAd below does the same for
     * banners.
     */
    fun showNativeAd(frameLayout: FrameLayout?, isShowMedia: Boolean) {
        loadNativeAd(frameLayout, isShowMedia)
    }

    fun showBannerAd(frameLayout: FrameLayout) {
       loadBannerAd(frameLayout)
    }


    /**
     * State shared by every AppManage instance: the current activity, the cached interstitial with
     * its load flags, the parsed settings and the pending callback.
     */
    companion object {
        /**
         * Replaced on every getInstance call.
         */
        @SuppressLint("StaticFieldLeak")
        var mInstance: AppManage? = null

        @SuppressLint("StaticFieldLeak")
        lateinit var activity: Activity
        /**
         * isAdLoad starts as true. The show gate in loadInterstitialAd therefore depends on
         * interstitialAd being non-null and on the other two flags.
         */
        var isAdLoad = true
        /**
         * True only while the single-argument loadInterstitialAd request is in flight. That
         * request's callbacks and the show callbacks in the three-argument overload reset it.
         */
        var isAdLoadProcessing = false
        var isAdLoadFailed = false
        /**
         * The one cached interstitial shared by all instances; null means none is ready. Every
         * show path sets it back to null after dismissal or a failure to show.
         */
        var interstitialAd: InterstitialAd? = null


        /**
         * Settings parsed by getResponseFromPref, where the integer flags use 1 for on. They start
         * empty or 0, which the redirect and update branches treat as off.
         */
        var app_accountLink: String = ""
        var app_privacyPolicyLink: String = ""
        var app_needInternet = 0
        var app_updateAppDialogStatus = 0
        var app_dialogBeforeAdShow = 0
        var app_versionCode: String = ""
        var app_versionName: String = ""
        var app_redirectOtherAppStatus = 0
        var app_newPackageName: String = ""
        var admob_show_recovery = 0
        var isRecall_Interstitial = 0
        var isRecall_Native = 0
        var isRecall_Banner = 0
        var isRecall_AppOpen = 0
        var isShow_Interstitial = 0
        var isShow_Native = 0
        var isShow_Banner = 0
        var isShow_AppOpen = 0
        var isShow_ExitDialog = 0
        var isShow_LoadingDialog = 0
        var admob_AdStatus = 0

        /**
         * Sets the shared activity and builds a new instance on every call. Instance lists,
         * indexes and progressNew start fresh, while companion state carries over. Call it before
         * getResponseFromPref or any loader, because activity is lateinit and would throw if
         * unset.
         */
        fun getInstance(newActivity: Activity): AppManage? {
            activity = newActivity
            mInstance = AppManage(activity)
            return mInstance
        }

        /**
         * context is dereferenced with !!, so a null argument throws.
         */
        fun hasActiveInternetConnection(context: Context?): Boolean {
            val cm = context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = cm.activeNetworkInfo
            return activeNetwork != null && activeNetwork.isConnected
        }

        /**
         * Set by loadAdmobInterstitial and loadAdmobInterstitialDialog. It is run and cleared by
         * interstitialCallBack, by the fallback branches or by getResponseFromPref. Storing a new
         * callback replaces one still pending.
         */
        var myCallback: MyCallback? = null
        /**
         * Initializes MobileAds and sets its test device list only when admob_AdStatus is 1; with
         * the starting value 0 it does nothing.
         */
        private fun initAd() {

            if (admob_AdStatus == 1) {
                MobileAds.initialize(activity) { }

                val testDeviceIds: MutableList<String> = ArrayList()
                testDeviceIds.add("F07EE2A7D04AC434D1FEFA845269DEA6")
                val configuration = RequestConfiguration.Builder()
                    .setTestDeviceIds(testDeviceIds).build()
                MobileAds.setRequestConfiguration(configuration)
            }
        }


        /**
         * Reads the update flag and version code from preferences, not from the companion fields.
         * It returns true for any difference, older or newer. Example: cversion 12 with a stored
         * 13 or 11 gives true, and a stored 12 gives false. A stored value that is not a number
         * makes toInt throw, which is caught and gives false.
         */
        private fun checkUpdate(cversion: Int): Boolean {
            Log.e(
                "TAG",
                "checkUpdate: " + cversion + " ??? " + PreferencesUtils(activity).getInt("app_updateAppDialogStatus")
            )
            if (PreferencesUtils(activity).getInt("app_updateAppDialogStatus") == 1) {
                val storedVersionCode = PreferencesUtils(activity).getString("app_versionCode")

                try {
                    val versionCode: Int? = storedVersionCode.toInt()

                    if (versionCode != null) {
                        return cversion != versionCode
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            Log.e("TAG", "checkUpdate:false ")
            return false
        }

    }
}
