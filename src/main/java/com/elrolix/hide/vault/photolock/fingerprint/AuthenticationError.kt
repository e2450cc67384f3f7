package com.elrolix.hide.vault.photolock.fingerprint

/**
 * Code lookups must compare errorCode, because ordinal order does not follow the codes.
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
