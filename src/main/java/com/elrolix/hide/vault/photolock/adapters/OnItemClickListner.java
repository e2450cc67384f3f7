/*
 * Callback a list adapter calls with a row's position on tap or long press.
 */
package com.elrolix.hide.vault.photolock.adapters;

public interface OnItemClickListner {
    void onItemClick(int position);

    void onItemLongClick(int position);
}
