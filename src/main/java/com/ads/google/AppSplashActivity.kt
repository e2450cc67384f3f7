package com.ads.google

import android.app.Activity

import androidx.appcompat.app.AppCompatActivity

import com.elrolix.hide.vault.photolock.utils.Connectivity

/**
 * Base of the splash and home screens. It adds the network check and ADSinit only; it never
 * redirects or finishes on its own.
 */
open class AppSplashActivity : AppCompatActivity() {

    fun isNetworkAvailable(): Boolean = Connectivity.isConnected(this)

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
