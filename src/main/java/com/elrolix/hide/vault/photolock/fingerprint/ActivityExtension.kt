/*
 * Adds activity helpers: a short toast showing a message, and navigateTo, which starts the
 * activity named by its reified type argument.
 */
package com.elrolix.hide.vault.photolock.fingerprint

import android.content.Intent
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

lateinit var toast: Toast

fun AppCompatActivity.toast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}



inline fun <reified T : AppCompatActivity> AppCompatActivity.navigateTo() {
    Intent(this, T::class.java).also {
        startActivity(it)
    }
}
