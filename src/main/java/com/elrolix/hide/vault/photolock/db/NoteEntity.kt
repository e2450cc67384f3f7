package com.elrolix.hide.vault.photolock.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "notes")
data class NoteEntity(

        @PrimaryKey(autoGenerate = true)
        var noteId: Long?,
        var title: String,
        var subtitle: String,
        var noteText: String,
        var dateTime: String
) : Serializable {
        /**
         * Lets callers set the key after construction.
         */
        fun setNoteID(noteid: Long) {
                this.noteId = noteid
        }
}
