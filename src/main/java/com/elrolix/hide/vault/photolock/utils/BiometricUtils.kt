/*
 * Wraps the androidx biometric library for the lock screen. isDeviceReady asks whether weak-class
 * biometrics can authenticate right now. showPrompt builds a prompt bound to the activity, runs
 * its callbacks on the main thread, and turns them into the three BiometricAuthCallback calls.
 */
package com.elrolix.hide.vault.photolock.utils

import android.content.Context

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.elrolix.hide.vault.photolock.R

/**
 * A stateless object; each showPrompt call builds a fresh prompt.
 */
object BiometricUtils {

    /** True when a biometric sensor is present and at least one biometric is enrolled. */
    fun isDeviceReady(context: Context): Boolean =
        BiometricManager.from(context)
            .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS

    /** Shows the system prompt and reports success, an unrecognised biometric or an error. */
    fun showPrompt(activity: FragmentActivity, callback: BiometricAuthCallback) {
        // The main executor runs every callback below on the main thread.
        val prompt = BiometricPrompt(activity, ContextCompat.getMainExecutor(activity),
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    callback.onSuccess()
                }

                // Fires for each rejected attempt while the prompt stays open, so onNotRecognized
                // can come several times before success or an error.
                override fun onAuthenticationFailed() {
                    callback.onNotRecognized()
                }

                // Errors include the user tapping the cancel button; the code and message are
                // dropped, so callers cannot tell causes apart.
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    callback.onError()
                }
            })
        // The negative button text is required here, because build throws without it when device
        // credentials are not allowed.
        val info = BiometricPrompt.PromptInfo.Builder()
            .setTitle(activity.getString(R.string.biometric_title))
            .setSubtitle(activity.getString(R.string.biometric_subtital))
            .setDescription(activity.getString(R.string.biometric_description))
            .setNegativeButtonText(activity.getString(R.string.action_cancel))
            .build()
        // Authenticates without a CryptoObject, so success carries no key.
        prompt.authenticate(info)
    }
}
