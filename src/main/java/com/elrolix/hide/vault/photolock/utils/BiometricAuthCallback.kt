/*
 * Declares three outcome callbacks: success, not recognized, and error.
 */
package com.elrolix.hide.vault.photolock.utils

interface BiometricAuthCallback{
        fun onSuccess()
        fun onNotRecognized()
        fun onError()
    }
