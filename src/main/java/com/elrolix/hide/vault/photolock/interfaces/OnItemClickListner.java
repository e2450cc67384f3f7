/*
 * Receives tap and long-press events for an item, identified by int id.
 */
package com.elrolix.hide.vault.photolock.interfaces;

public interface OnItemClickListner {
    void onItemLongClick(int id);

    void onItemClick(int id);
}
