package com.elrolix.hide.vault.photolock.utils

import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

/*
 * Fill the dialog from AwesomeDialog.build through AwesomeDialog.binding. Each button runs its
 * action and then closes the dialog; the no button shows only once onNegative is called.
 */

fun AlertDialog.title(title: String): AlertDialog {
    AwesomeDialog.binding.title.text = title
    return this
}

fun AlertDialog.body(body: String): AlertDialog {
    AwesomeDialog.binding.subHeading.text = body
    return this
}

fun AlertDialog.onPositive(text: String, action: () -> Unit): AlertDialog =
    button(AwesomeDialog.binding.yesButton, text, action)

fun AlertDialog.onNegative(text: String, action: () -> Unit): AlertDialog =
    button(AwesomeDialog.binding.noButton, text, action)

private fun AlertDialog.button(button: TextView, text: String, action: () -> Unit): AlertDialog {
    button.text = text
    button.visibility = View.VISIBLE
    button.setOnClickListener {
        action()
        dismiss()
    }
    return this
}
