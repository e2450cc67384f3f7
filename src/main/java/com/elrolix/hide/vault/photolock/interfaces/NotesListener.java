/*
 * Receives tap and long-press events for a note, with its view, entity and list position.
 */
package com.elrolix.hide.vault.photolock.interfaces;

import android.view.View;

import com.elrolix.hide.vault.photolock.db.NoteEntity;

public interface NotesListener {

    void onNoteClicked(View mView, NoteEntity note, int position);

    void onNoteLongClicked(View mView, NoteEntity note, int position);
}
