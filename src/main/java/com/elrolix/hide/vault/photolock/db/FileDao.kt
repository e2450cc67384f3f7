/*
 * Room data-access interface for the files table, where each row's trash flag separates live rows
 * (0) from trashed ones (1). The listing queries filter on that flag, and sometimes on parentDir,
 * mimetype or driveFileId, then order by fileid descending, so the newest inserted rows come
 * first. Trash moves, restores, folder moves and drive IDs are changed in place by narrow updates
 * keyed on fileid rather than by rewriting the whole entity.
 */
package com.elrolix.hide.vault.photolock.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface FileDao {
    /**
     * Room expands the regions list into one bound parameter per element for the IN clause.
     */
    @Query("SELECT * FROM files where trash = 0 and parentDir = :parentDir and mimetype IN (:regions) order by fileid desc")
    fun loadUsersFromRegions(parentDir: String,regions:List<String>): List<FileEntity>

    @Insert
    fun insert(photo: FileEntity)


    @Update
    fun update(photo: FileEntity)

    @Query("SELECT * FROM files where trash = 0 order by fileid desc")
    fun getAll(): List<FileEntity>

    @Query("SELECT * FROM files where trash = 1 order by fileid desc")
    fun getAllTresh(): List<FileEntity>

    @Query("SELECT * FROM files where  trash=0 and  parentDir = :parentDir  order by fileid desc")
    fun getMainContent(parentDir: String): List<FileEntity>

    @Query("SELECT * FROM files where  trash=0 and  parentDir = :parentDir and mimetype = :mediatype order by fileid desc")
    fun getImgContentList(parentDir: String, mediatype: String): List<FileEntity>

    @Query("SELECT * FROM files WHERE fileid = :fileid")
    fun getPhotoById(fileid: Int): FileEntity

    @Delete
    fun delete(photo: FileEntity)

    @Query("DELETE FROM files WHERE fileid = :fileid")
    fun deleteById(fileid: Long)


    /**
     * Writes isTrash as given, so passing 0 puts a row back just as moveToValut does.
     */
    @Query("Update files set trash=:isTrash WHERE fileid = :fileid")
    fun moveToTrash(isTrash: Int, fileid: Long)

    @Query("Update files set trash=0 WHERE fileid = :fileid")
    fun moveToValut(fileid: Long)


    @Query("Update files set parentDir=:parentDir , fileNewPath = :fileNewPath  WHERE fileid = :fileid")
    fun moveToFolder(parentDir:String,fileNewPath:String, fileid: Long)


    @Query("Update files set driveFileId = :driveFileId WHERE fileid = :fileid")
    fun updateDriveFile(fileid: Long,driveFileId:String)

    @Query("SELECT * FROM files where trash = 0 AND driveFileId = :driveFileId order by fileid desc")
    fun getAllFilesByDriveID(driveFileId: String): List<FileEntity>

    /**
     * Same as getAllFilesByDriveID, but drops rows whose mimetype is the literal 'folder'.
     */
    @Query("SELECT * FROM files where trash = 0 AND mimetype != 'folder' AND driveFileId = :driveFileId order by fileid desc")
    fun getOnlyFilesByDriveID(driveFileId: String): List<FileEntity>

    @Query("SELECT * FROM files where trash = 0 AND mimetype != 'folder' AND driveFileId = '' order by fileid desc")
    fun getOnlyPhotoByDriveID(): List<FileEntity>

}
