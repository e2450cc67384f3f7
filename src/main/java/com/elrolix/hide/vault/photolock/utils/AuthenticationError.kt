package com.elrolix.hide.vault.photolock.utils

/**
 * Same names and codes as the fingerprint package enum, but it is a separate type and not
 * interchangeable with it.
 */
enum class AuthenticationError(val errorCode: Int) {
    // User cancelled authentication
    CANCELED(13),

    // General error when authentication dialog is being shown
    AUTHENTICATION_DIALOG_ERROR(10),

    // Code 7 is thrown when user has attempted biometric authentication
    // too many times.
    TOO_MANY_ATTEMPTS(7),
}
