/*
 * Room data-access interface for the users table, offering entity insert, update and delete, plus
 * a row count, lookup by uid and a bulk password change.
 */
package com.elrolix.hide.vault.photolock.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface UserDeo {
    @Insert
    fun insert(users: UserEntity)


    @Update
    fun update(user: UserEntity)

    @Query("SELECT * FROM users")
    fun getAll(): List<UserEntity>

    @Query("SELECT COUNT(*) FROM users")
    fun getCount(): Int

    @Query("SELECT * FROM users LIMIT 1")
    fun exists(): Boolean


    @Query("SELECT * FROM users WHERE uid = :userId")
    fun getUserById(userId: Int): UserEntity

    @Delete
    fun delete(user: UserEntity)

    /**
     * There is no WHERE clause, so pass is set on every row in users.
     */
    @Query("UPDATE users SET pass = :pass")
    fun updatePass(pass: String)
}
