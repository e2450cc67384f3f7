/*
 * Captures a photo with the system camera and moves it straight into the vault. onCreate launches
 * the camera, and onActivityResult takes the returned thumbnail bitmap. savePhoto then registers a
 * new DCIM image in MediaStore and writes the JPEG into it. getPath turns that content URI into a
 * file path, and hideFile moves the file into the hidden folder, deletes its MediaStore rows and
 * records it in the database. A second launch path, openCameraAndSavePhoto, asks the camera to
 * write full-size output to a URI prepared by getImageFileUri.
 */
package com.elrolix.hide.vault.photolock.activityes

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider

import com.anilokcun.uwmediapicker.model.UwMediaPickerMediaType
import com.elrolix.hide.vault.photolock.R
import com.elrolix.hide.vault.photolock.db.DatabaseClient
import com.elrolix.hide.vault.photolock.db.FileEntity
import com.elrolix.hide.vault.photolock.utils.Constant
import com.elrolix.hide.vault.photolock.utils.FileUtil

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CameraShortcutActivity : AppCompatActivity() {

    /**
     * Output URI handed to the camera by openCameraAndSavePhoto; it stays null until that method
     * finds a camera app and gets a URI.
     */
    private var photoURI: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // No EXTRA_OUTPUT is passed, so the camera returns only a small bitmap under the "data"
        // extra. Request code CAMERA_PIC_REQUEST is matched in onActivityResult.
        startActivityForResult(intent, Constant.CAMERA_PIC_REQUEST)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with any other request code are passed over and leave the activity open.
        if (requestCode == Constant.CAMERA_PIC_REQUEST) {
            // A capture that returns no data intent, or no picture, finishes without saving anything.
            val imageBitmap = if (data != null) {
                data.extras?.get("data") as Bitmap?
            } else {
                finish()
                return
            }
            // A cancelled capture still reaches the finish below, just without a saved photo.
            if (resultCode == RESULT_OK && imageBitmap != null) savePhoto(imageBitmap)

            finish()
        }
    }

    /**
     * Runs in two stages. A failure while creating the MediaStore row, including a null URI from
     * insert, logs and returns. A failure while writing or hiding only logs, and the row already
     * inserted is left in place.
     */
    private fun savePhoto(bitmap: Bitmap) {
        val uri: Uri
        try {
            // The name is the capture time as year, month, day, underscore, hours, minutes and
            // seconds, plus .jpg, so two captures in the same second get the same display name.
            val displayName = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date()) + ".jpg"
            val values = ContentValues()
            values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, displayName)
            values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpg")
            // From Android 10 the location goes in RELATIVE_PATH; older versions need an absolute
            // file path in the DATA column instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(
                    MediaStore.Images.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_DCIM + "/"
                )
                values.put(MediaStore.Images.Media.IS_PENDING, 0)
            } else {
                val directory =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                values.put(MediaStore.MediaColumns.DATA, File(directory, displayName).absolutePath)
            }
            uri = contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            )!!
        } catch (e: Exception) {
            Log.d("savePhoto", e.toString())
            return
        }
        try {
            contentResolver.openOutputStream(uri).use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream!!)
                Log.e("TAG", "savePhoto: $uri")
                Log.e("TAG", "savePhoto:uri.path ${uri.path}")

                // This runs inside use, so the file is resolved and moved while the output stream
                // is still open.
                val myFile = File(this.getPath(uri))
                Log.e("TAG", "savePhoto: ${myFile.exists()} ?? ${myFile.absolutePath}")
                hideFile(myFile)
            }
        } catch (e: Exception) {
            Log.d("savePhoto", e.toString())
        }
    }
    /**
     * Reads the DATA column of the first row the URI returns. getColumnIndexOrThrow throws if the
     * column is missing, and savePhoto's catch handles that.
     */
    fun getPath(uri: Uri): String {
        var projection = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = this.managedQuery(uri, projection, null, null, null)
        startManagingCursor(cursor)
        var column_index = cursor
            .getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        cursor.moveToFirst()
        return cursor.getString(column_index)
    }

    /**
     * Moves the file into Constant.nohideImage under its own name plus .bin, so photo.jpg becomes
     * photo.jpg.bin. The file is recorded only when the rename succeeds.
     */
    private fun hideFile(file: File) {

        val fileName = file.name
        // The original path is read before the move so it can be stored next to the hidden path.
        val path = file.absolutePath
        val fileType = FileUtil.getMimeType(file.absolutePath, UwMediaPickerMediaType.IMAGE)

        val directory = File(Constant.nohideImage.toString())

        if (!directory.exists()) {
            directory.mkdirs()
        }

        // The file name is appended without a separator, so it lands inside the directory only if
        // the directory string ends with one.
        val hideFile = File(Constant.nohideImage.toString() + fileName + ".bin")

        // When renameTo returns false the photo stays where it was and no database row is written.
        if (file.renameTo(hideFile)) {

            removeAllForPaths(
                file
            )
            // Size is read from the new location because the original path no longer exists after
            // the rename.
            val fileSize : Long =   hideFile.length()
            DatabaseClient.getInstance(applicationContext).appDatabase.fileDao().insert(FileEntity(null, fileName, path, hideFile.absolutePath, fileType, UwMediaPickerMediaType.IMAGE.toString(), hideFile.parentFile.name, fileSize, 0))

        }

    }
    /**
     * Deletes every MediaStore Files row whose DATA equals the file's absolute path. The second
     * delete runs only if the file is still on disk, which after a successful rename in hideFile
     * it is not.
     */
    fun removeAllForPaths(file: File) {
        val paths = arrayOf(file.absolutePath)
        val external = MediaStore.Files.getContentUri("external")
        contentResolver.delete(external, MediaStore.MediaColumns.DATA + "=?", paths)
        if (file.exists()) contentResolver.delete(
            external,
            MediaStore.MediaColumns.DATA + "=?",
            paths
        ) // paths is the full path
    }

    /**
     * Any exception while making the output URI yields null, which makes openCameraAndSavePhoto
     * skip the launch.
     */
    private fun getImageFileUri(): Uri? {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                createUriAfterQ()
            } else {
                createUriForPreQ()
            }
        } catch (ex: Exception) {
            null
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun createUriAfterQ(): Uri? {
        // Names the image IMG_ plus the timestamp in Pictures; insert can return null, and that
        // null is passed straight through.
        val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = "IMG_$timestamp.jpg"

        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, imageFileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        }

        return contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
    }

    private fun createUriForPreQ(): Uri {
        val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = "JPEG_${timestamp}_"

        val storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)

        // createTempFile creates an empty file with random digits between prefix and suffix,
        // giving JPEG_<timestamp>_<digits>.jpg. It throws if the directory cannot be written, and
        // getImageFileUri turns that into null.
        val imageFile = File.createTempFile(imageFileName, ".jpg", storageDir)

        // The authority string must match a FileProvider declared for the app, or getUriForFile
        // throws.
        return FileProvider.getUriForFile(
            this, getString(R.string.file_provider_authorities), imageFile
        )
    }

    private fun openCameraAndSavePhoto() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Without an app that handles the capture intent, nothing is launched.
        if (intent.resolveActivity(packageManager) != null) {
            photoURI = getImageFileUri()
            if (photoURI != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)

                // Shares CAMERA_PIC_REQUEST with the launch in onCreate, so its result goes
                // through the same onActivityResult branch.
                startActivityForResult(intent, Constant.CAMERA_PIC_REQUEST)
            }
        }
    }



}
