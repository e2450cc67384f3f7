package com.elrolix.hide.vault.photolock

import android.app.Application

import com.ads.google.AppOpenManager

/**
 * Creates the app-open ad manager with the process; it registers itself for activity and
 * process lifecycle events.
 */
class MyApplication : Application() {
    lateinit var appOpenManager: AppOpenManager

    override fun onCreate() {
        super.onCreate()
        appOpenManager = AppOpenManager(this)
    }
}
