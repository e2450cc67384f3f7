/*
 * Shows the static about page from activity_about and has no logic of its own.
 */
package com.elrolix.hide.vault.photolock.activityes

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.elrolix.hide.vault.photolock.R

class AboutUsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
    }
}
