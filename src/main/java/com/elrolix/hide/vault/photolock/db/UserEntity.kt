package com.elrolix.hide.vault.photolock.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "users")
data class UserEntity(

        @PrimaryKey(autoGenerate = true)
        val uid: Long? = null,
        var pass: String,
        var forgetPass: String,
        var question: String,
        var answer: String,
        var email: String
)
