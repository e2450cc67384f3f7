package com.ads.google

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the splash and home screens. It adds the network check and ADSinit only; it never
 * redirects or finishes on its own.
 */
open class AppSplashActivity : AppCompatActivity() {

    fun isNetworkAvailable(): Boolean {
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        return activeNetwork != null && activeNetwork.isConnected
    }

    /**
     * Stores the config JSON under "response" and lets AppManage copy its settings and ad lists
     * into preferences, then report redirect, update or success to the listener.
     */
    fun ADSinit(activity: Activity, cversion: Int, json: String, listener: getDataListner) {
        PreferencesUtils(activity).putString("response", json)
        AppManage.getInstance(activity)!!.getResponseFromPref(listener, cversion)
    }

    companion object {
        @JvmStatic
        var need_internet = false
    }
}
