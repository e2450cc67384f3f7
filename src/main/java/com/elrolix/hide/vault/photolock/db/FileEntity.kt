/*
 * Room entity for one row of the files table, with fileid null until Room autogenerates it on
 * insert.
 */
package com.elrolix.hide.vault.photolock.db

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "files")
data class FileEntity(

        @PrimaryKey(autoGenerate = true)
        val fileid: Long? = null,
        var fileName: String,
        var filePath: String,
        var fileNewPath: String,
        var mimeType: String,
        var mediaType: String,
        var parentDir: String,
        var fileSize: Long,
        var trash: Int,
        var driveFileId: String = ""

) {
        /**
         * This is not a column, so it is false again whenever a row is loaded.
         */
        @Ignore
        var checked = false
}
