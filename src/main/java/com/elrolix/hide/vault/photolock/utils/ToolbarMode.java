/*
 * Two toolbar states, Normal and Selected.
 */
package com.elrolix.hide.vault.photolock.utils;

public enum ToolbarMode {
    Normal,
    Selected,
}
