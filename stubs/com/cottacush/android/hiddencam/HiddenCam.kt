// Stand-in for HiddenCam (silent camera capture): no camera; each capture writes a plain grey JPEG.
package com.cottacush.android.hiddencam

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.Size
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Unlike the library's start, which sets up the camera, start and destroy here do nothing, so
 * captureImage needs neither call first.
 */
class HiddenCam(
    context: Context,
    private val baseFileDirectory: File,
    private val imageCapturedListener: OnImageCapturedListener,
    private val targetResolution: Size = Size(640, 480)
) {
    fun start() {}

    fun destroy() {}

    /** Writes <baseFileDirectory>/<yyyyMMdd_HHmmss_SSS>.jpg, then reports it. */
    fun captureImage() {
        val bitmap = Bitmap.createBitmap(targetResolution.width, targetResolution.height, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.DKGRAY)
        val name = SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(Date()) + ".jpg"
        val file = File(baseFileDirectory, name)
        try {
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        } catch (e: IOException) {
            imageCapturedListener.onImageCaptureError(e)
            return
        } finally {
            bitmap.recycle()
        }
        imageCapturedListener.onImageCaptured(file)
    }
}
