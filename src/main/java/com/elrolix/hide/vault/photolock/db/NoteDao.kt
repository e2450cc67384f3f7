/*
 * Room data-access interface for the notes table: it inserts, updates and deletes whole entities,
 * lists every note by highest noteid first and fetches one by noteid.
 */
package com.elrolix.hide.vault.photolock.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface NoteDao {
    @Insert
    fun insert(note: NoteEntity)


    @Update
    fun update(note: NoteEntity)

    @Query("SELECT * FROM notes order by noteid desc")
    fun getAll(): List<NoteEntity>

    @Query("SELECT * FROM notes WHERE noteid = :noteId")
    fun getPhotoById(noteId: Int): NoteEntity

    @Delete
    fun delete(note: NoteEntity)
}
