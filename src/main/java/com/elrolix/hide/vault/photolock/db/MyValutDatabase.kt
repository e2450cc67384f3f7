/*
 * Room database holding the files, users and notes tables at schema version 1, with one DAO for
 * each table.
 */
package com.elrolix.hide.vault.photolock.db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [FileEntity::class, UserEntity::class, NoteEntity::class], version = 1, exportSchema = false)
abstract class MyValutDatabase : RoomDatabase() {

    abstract fun fileDao(): FileDao
    abstract fun userDao(): UserDeo
    abstract fun noteDao(): NoteDao
}
