/*
 * Binds each NoteEntity of the given list to an ItemContainerNoteBinding card through view
 * binding. The adapter keeps the caller's list by reference, so the owner must notify it after
 * changing that list.
 */
package com.elrolix.hide.vault.photolock.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrolix.hide.vault.photolock.databinding.ItemContainerNoteBinding;
import com.elrolix.hide.vault.photolock.db.NoteEntity;
import com.elrolix.hide.vault.photolock.interfaces.NotesListener;

import java.util.List;

/**
 * Note cards for the notes grid: title, subtitle and date; taps and long presses go to the
 * listener with the note and its position.
 */
public class NotesAdapter extends RecyclerView.Adapter<NotesAdapter.NoteViewHolder> {
    List<NoteEntity> notes;
    NotesListener notesListener;

    public NotesAdapter(List<NoteEntity> notes, NotesListener notesListener) {
        this.notes = notes;
        this.notesListener = notesListener;
    }

    @NonNull
    @Override
    public NoteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NoteViewHolder(ItemContainerNoteBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NoteViewHolder holder, int position) {
        NoteEntity note = notes.get(position);
        holder.binding.itemNoteTitle.setText(note.getTitle());
        holder.binding.itemNoteSubtitle.setText(note.getSubtitle());
        holder.binding.itemNoteDateTime.setText(note.getDateTime());
        // The position is read at tap time from getAdapterPosition, not taken from the bound
        // position, so it stays right after items move. It can be NO_POSITION while the holder is
        // being removed.
        holder.binding.layoutNote.setOnClickListener(view ->
                notesListener.onNoteClicked(view, note, holder.getAdapterPosition()));
        holder.binding.layoutNote.setOnLongClickListener(view -> {
            notesListener.onNoteLongClicked(view, note, holder.getAdapterPosition());
            // Returning true consumes the long press, so the click listener does not also fire.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    /**
     * Holds the binding, so onBindViewHolder reaches the card's views without findViewById.
     */
    static class NoteViewHolder extends RecyclerView.ViewHolder {
        ItemContainerNoteBinding binding;

        NoteViewHolder(ItemContainerNoteBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
