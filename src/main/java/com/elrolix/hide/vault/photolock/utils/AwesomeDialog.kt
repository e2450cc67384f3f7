/*
 * Builds a full-screen dialog from the AwesomeDilaogBinding layout, shows it at once, and returns
 * it.
 */
package com.elrolix.hide.vault.photolock.utils

import android.app.Activity

import androidx.appcompat.app.AlertDialog

import com.elrolix.hide.vault.photolock.R
import com.elrolix.hide.vault.photolock.databinding.AwesomeDilaogBinding

class AwesomeDialog() {
    enum class POSITIONS {
        CENTER, BOTTOM
    }

    companion object {
        /**
         * Each build call replaces this, so it always refers to the views of the most recently
         * built dialog.
         */
        lateinit var binding: AwesomeDilaogBinding

        @JvmStatic
        fun build(context: Activity): AlertDialog {
            binding = AwesomeDilaogBinding.inflate(context.layoutInflater)
            val dialog = AlertDialog.Builder(context, R.style.full_screen_dialog)
                .setView(binding.root)
                .create()
            dialog.show()
            return dialog
        }
    }
}
