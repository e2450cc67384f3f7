// Stand-in for HiddenCam's OnImageCapturedListener: told of each captured picture or capture failure.
package com.cottacush.android.hiddencam

import java.io.File

interface OnImageCapturedListener {
    fun onImageCaptured(image: File)

    fun onImageCaptureError(e: Throwable)
}
