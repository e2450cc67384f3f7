/*
 * Callback carrying the chosen menu option text and the row position.
 */
package com.elrolix.hide.vault.photolock.adapters;

public interface onMenuSelected {
    void onsetMenuItemClick(String option, int position);
}
