package com.elrolix.hide.vault.photolock.interfaces

/**
 * Lets a fragment claim a back press; returning false leaves it unhandled.
 */
interface IOnBackPressed {
    /**
     * This method will be invoked when the back button is pressed
     *
     * @return true if the fragment has consumed the event, false otherwise.
     */
    fun onBackPressedEvent(): Boolean
}
