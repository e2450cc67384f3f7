/*
 * Loads and shows a full-screen app-open ad whenever the app as a whole returns to the foreground.
 * Construction registers the instance for two kinds of events. Per-activity callbacks keep
 * currentActivity pointing at the latest started or resumed activity. Process lifecycle events
 * fire ON_START, which either shows a held ad or fetches one. fetchAd reads an ordered list of ad
 * unit IDs from preferences and moves to the next ID each time a load fails. A loaded ad is kept
 * with its load time and counts as usable for under four hours. Showing it hands control to a
 * content callback that clears the ad and fetches another.
 */
package com.ads.google

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date
import kotlin.jvm.JvmStatic

/**
 * Each construction registers the new instance with the application and with the process lifecycle
 * in init, so two instances would both react to the same events.
 */
class AppOpenManager(private val myApplication: Application) :
    LifecycleObserver,
    Application.ActivityLifecycleCallbacks {
    /**
     * The held ad is non-null from a successful load until it is dismissed or fails to show.
     */
    private var appOpenAd: AppOpenAd? = null
    lateinit var loadCallback: AppOpenAd.AppOpenAdLoadCallback
    private var currentActivity: Activity? = null
    /**
     * Epoch milliseconds of the last successful load, compared against the current time in
     * wasLoadTimeLessThanNHoursAgo.
     */
    private var loadTime: Long = 0
    var appOpenAdIDList: List<String> = ArrayList()
    /**
     * Index into appOpenAdIDList of the ad unit ID being tried; it advances on each load failure
     * and goes back to 0 once the list runs out.
     */
    var appOpenAdPosition = 0

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        Log.e("TAG", "onStart: " + currentActivity + " ?OPEN_ADS " + AdsConstant.OPEN_ADS)

        // The ad is shown only when an activity is known and the OPEN_ADS flag is set; otherwise
        // the ad is just preloaded so that a later start has one ready.
        if (currentActivity != null && AdsConstant.OPEN_ADS) {
            showAdIfAvailable()
        } else {
            fetchAd()
        }
    }

    /**
     * Request an ad.
     */
    fun fetchAd() {
        Log.e("TAG", "fetchAd:isAdAvailable " + isAdAvailable)
        // Have unused ad, no need to fetch another.

        if (isAdAvailable) {
            return
        }

        // The callback is rebuilt on each fetch and reused by the retry inside onAdFailedToLoad,
        // so every attempt in a retry chain reports back to this object.
        loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                appOpenAd = ad
                // The load is stamped so that isAdAvailable can expire the ad after four hours.
                loadTime = Date().time
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {

                // Handle the error.

                val request = getAdRequest()
                Log.e("TAG", "onAdFailedToLoad:")
                Log.e(
                    "TAG",
                    "onAdFailedToLoad: ad open" + currentActivity
                )
                // A retry needs an activity and both the isShow_AppOpen and isRecall_AppOpen
                // preferences set to 1; otherwise the failure ends the chain and leaves the
                // position where it is.
                if (currentActivity != null) if (PreferencesUtils(currentActivity!!).getInt("isShow_AppOpen") == 1) {
                    if (PreferencesUtils(currentActivity!!).getInt("isRecall_AppOpen") == 1) {
                        // The ID list is read again on each failure, so changes to the stored list
                        // take effect partway through a chain.
                        appOpenAdIDList = PreferencesUtils.getAdList(currentActivity!!, "ad_appOpenAD")

                        // Retry with the next ad unit ID, or start over when none are left.
                        appOpenAdPosition++
                        Log.e(
                            "TAG",
                            "fetchAd:appOpenAdIDList>>> " + appOpenAdIDList.size
                        )

                        // Example with three IDs: failures at positions 0 and 1 load IDs 1 and 2.
                        // A failure at position 2 makes the position 3, which is not below size 3,
                        // so the position returns to 0 and no load starts. Being offline resets
                        // the position the same way.
                        if (isNetworkAvailable(currentActivity!!) && appOpenAdIDList.size > appOpenAdPosition)
                            AppOpenAd.load(
                                currentActivity!!,
                                appOpenAdIDList[appOpenAdPosition],
                                request,
                                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                                loadCallback
                            )
                        else appOpenAdPosition = 0
                    }
                }
            }
        }
        val request = getAdRequest()
        // The first attempt uses the current appOpenAdPosition, which is 0 unless an earlier retry
        // chain stopped partway.
        if (currentActivity != null) if (PreferencesUtils(currentActivity!!).getInt("isShow_AppOpen") == 1) {
            appOpenAdIDList = PreferencesUtils.getAdList(currentActivity!!, "ad_appOpenAD")
            Log.e(
                "TAG",
                "fetchAd:appOpenAdIDList>>> " + appOpenAdIDList.size
            )
            // An empty list or no connected network skips the request entirely.
            if (isNetworkAvailable(currentActivity!!) && appOpenAdIDList.size > 0)
                AppOpenAd.load(
                    currentActivity!!,
                    appOpenAdIDList[appOpenAdPosition],
                    request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    loadCallback
                )

        }
    }

    private fun getAdRequest(): AdRequest {
        return AdRequest.Builder().build()
    }

    /**
     * Check if ad exists and can be shown: one loaded over four hours ago has expired.
     */
    val isAdAvailable: Boolean
        get() = appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)

    /**
     * With numHours 4 the limit is 14,400,000 ms, so an ad loaded 3 h 59 min ago passes and one
     * loaded exactly 4 h ago does not.
     */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        val dateDifference: Long = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    /**
     * Show the ad if one isn't already showing.
     */
    fun showAdIfAvailable() {
        Log.e(
            "TAG",
            "showAdIfAvailable: " + isShowingAd + " ?? isAdAvailable== " + isAdAvailable + "  currentActivity " + currentActivity
        )
        // If the app open ad is already showing, do not show the ad again.
        if (isShowingAd || !isAdAvailable) {
            // Both cases fall back to fetching, and fetchAd itself returns early while a fresh ad
            // is still held.
            fetchAd()
            return
        }

        val fullScreenContentCallback: FullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // Set the reference to null so isAdAvailable() returns false.
                    appOpenAd = null
                    // Clearing the shared flag lets the next foreground start show an ad again.
                    isShowingAd = false
                    fetchAd()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.d(LOG_TAG, "Error display show ad." + adError.message)
                    // As on dismissal, the spent ad goes and a new one is requested.
                    appOpenAd = null
                    fetchAd()
                }

                override fun onAdShowedFullScreenContent() {
                    // isShowingAd lives in the companion object, so all instances share it and
                    // Java code can read it as a static field.
                    isShowingAd = true
                }
            }
        // This line depends on isAdAvailable having confirmed appOpenAd and on currentActivity
        // being non-null; onStart checks the activity before it calls this method.
        appOpenAd!!.show(currentActivity!!)
        appOpenAd!!.setFullScreenContentCallback(fullScreenContentCallback)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        // Both the started and the resumed callbacks record the activity, so the ad targets the
        // activity most recently brought forward.
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        // Any destroyed activity clears the reference, even when a different activity is current,
        // until the next start or resume sets it again.
        currentActivity = null
    }

    companion object {
        private const val LOG_TAG = "AppOpenManager"
        @JvmStatic
        var isShowingAd = false

        /**
         * Returns true only when an active network exists and reports itself connected, using the
         * older NetworkInfo API.
         */
        fun isNetworkAvailable(context: Context): Boolean {
            val cm = context
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = cm.activeNetworkInfo
            return activeNetwork != null && activeNetwork.isConnected
        }
    }

    /**
     * Registering both observers here means that construction alone activates the manager; no
     * separate start call is needed.
     */
    init {
        myApplication.registerActivityLifecycleCallbacks(this)

        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }
}
