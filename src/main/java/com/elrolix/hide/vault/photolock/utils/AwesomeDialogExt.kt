package com.elrolix.hide.vault.photolock.utils

import android.view.View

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

fun AlertDialog.onPositive(text: String, action: () -> Unit): AlertDialog {
    AwesomeDialog.binding.yesButton.text = text
    AwesomeDialog.binding.yesButton.visibility = View.VISIBLE
    AwesomeDialog.binding.yesButton.setOnClickListener {
        action()
        dismiss()
    }
    return this
}

fun AlertDialog.onNegative(text: String, action: () -> Unit): AlertDialog {
    AwesomeDialog.binding.noButton.text = text
    AwesomeDialog.binding.noButton.visibility = View.VISIBLE
    AwesomeDialog.binding.noButton.setOnClickListener {
        action()
        dismiss()
    }
    return this
}
