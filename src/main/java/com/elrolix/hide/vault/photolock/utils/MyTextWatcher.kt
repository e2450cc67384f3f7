package com.elrolix.hide.vault.photolock.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Watcher attached to the app's text fields; it changes nothing in the text.
 */
class MyTextWatcher(val editText: EditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {}
}
