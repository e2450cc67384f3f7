package com.elrolix.hide.vault.photolock

import android.app.Application

import androidx.appcompat.app.AppCompatDelegate

import com.ads.google.AppOpenManager
import com.elrolix.hide.vault.photolock.utils.PreferenceHelper

/**
 * Creates the app-open ad manager with the process; it registers itself for activity and
 * process lifecycle events.
 */
class MyApplication : Application() {
    lateinit var appOpenManager: AppOpenManager

    override fun onCreate() {
        super.onCreate()
        // The theme chosen in DarkModeActivity; following the system until one is saved.
        AppCompatDelegate.setDefaultNightMode(PreferenceHelper.getIntValue(this, "NIGHT_MODE", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM))
        appOpenManager = AppOpenManager(this)
    }
}
