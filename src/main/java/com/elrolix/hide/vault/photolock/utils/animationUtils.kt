/*
 * Maps a file extension string to a drawable icon id and runs vertical slide animations on a View.
 * Every member sits in the companion object, so callers use the class name without making an
 * instance. getFileIcon is pure, and its result depends only on the string passed in. slideUp and
 * slideDown share no state. Each builds a new TranslateAnimation from the view's current height,
 * so the view needs a laid-out, nonzero height for any movement to show.
 */
package com.elrolix.hide.vault.photolock.utils

import android.view.View
import android.view.animation.TranslateAnimation
import com.elrolix.hide.vault.photolock.R

class animationUtils {
    companion object {
        @JvmStatic
        fun getFileIcon(extention: String?): Int {
            // A null extension is mapped to "other", so it gets the same icf_other icon as any
            // unknown extension.
            // Matching is exact and case-sensitive, with no leading dot: "JPG" or ".jpg" falls
            // through to icf_other. Keys with a "bin" suffix get the same icon as the plain
            // extension.
            return when (extention ?: "other") {
                "3gp" -> R.drawable.icf_video
                "3gpp" -> R.drawable.icf_video
                "3gpp2" -> R.drawable.icf_video
                "mp4" -> R.drawable.icf_video
                "mkv" -> R.drawable.icf_video
                "mpeg" -> R.drawable.icf_video
                "mov" -> R.drawable.icf_video
                "doc" -> R.drawable.icf_doc
                "docx" -> R.drawable.icf_doc
                "ppt" -> R.drawable.icf_ppt
                "pdf" -> R.drawable.icf_pdf
                "pptx" -> R.drawable.icf_ppt
                "xls" -> R.drawable.icf_xle
                "xlsx" -> R.drawable.icf_xle
                "zip" -> R.drawable.icf_zip
                "rar" -> R.drawable.icf_zip
                "rar4" -> R.drawable.icf_zip
                "html" -> R.drawable.icf_html
                "html5" -> R.drawable.icf_html
                "css" -> R.drawable.icf_html
                "asp" -> R.drawable.icf_html
                "htm" -> R.drawable.icf_html
                "apk" -> R.drawable.icf_apk
                "jpg" -> R.drawable.icf_jpg
                "bmp" -> R.drawable.icf_jpg
                "png" -> R.drawable.icf_jpg
                "gif" -> R.drawable.icf_jpg
                "svg" -> R.drawable.icf_jpg
                "mp3" -> R.drawable.icf_mp3
                "wav" -> R.drawable.icf_mp3
                "aac" -> R.drawable.icf_mp3
                "flac" -> R.drawable.icf_mp3
                "m4a" -> R.drawable.icf_mp3
                "wma" -> R.drawable.icf_mp3
                "oga" -> R.drawable.icf_mp3
                "txt" -> R.drawable.icf_txt
                "csv" -> R.drawable.icf_txt
                "rtf" -> R.drawable.icf_txt
                "odt" -> R.drawable.icf_txt
                "other" -> R.drawable.icf_other
                "zipbin" -> R.drawable.icf_zip
                "rarbin" -> R.drawable.icf_zip
                "rar4bin" -> R.drawable.icf_zip
                "htmlbin" -> R.drawable.icf_html
                "html5bin" -> R.drawable.icf_html
                "cssbin" -> R.drawable.icf_html
                "aspbin" -> R.drawable.icf_html
                "htmbin" -> R.drawable.icf_html
                "apkbin" -> R.drawable.icf_apk
                "jpgbin" -> R.drawable.icf_jpg
                "bmpbin" -> R.drawable.icf_jpg
                "pngbin" -> R.drawable.icf_jpg
                "gifbin" -> R.drawable.icf_jpg
                "svgbin" -> R.drawable.icf_jpg
                "mp3bin" -> R.drawable.icf_mp3
                "wavbin" -> R.drawable.icf_mp3
                "aacbin" -> R.drawable.icf_mp3
                "flacbin" -> R.drawable.icf_mp3
                "ogabin" -> R.drawable.icf_mp3
                "m4abin" -> R.drawable.icf_mp3
                "wmabin" -> R.drawable.icf_mp3
                "pdfbin" -> R.drawable.icf_pdf
                "docxbin" -> R.drawable.icf_doc
                "docbin" -> R.drawable.icf_doc
                "xlsxbin" -> R.drawable.icf_xle
                "xlsbin" -> R.drawable.icf_xle
                "pptbin" -> R.drawable.icf_ppt
                "pptxbin" -> R.drawable.icf_ppt
                "txtbin" -> R.drawable.icf_txt
                "csvbin" -> R.drawable.icf_txt
                "rtfbin" -> R.drawable.icf_txt
                "odtbin" -> R.drawable.icf_txt
                "3gpbin" -> R.drawable.icf_video
                "mp4bin" -> R.drawable.icf_video
                "mkvbin" -> R.drawable.icf_video
                "movbin" -> R.drawable.icf_video
                "mpegbin" -> R.drawable.icf_video
                "3gpp2bin" -> R.drawable.icf_video
                "3gppbin" -> R.drawable.icf_video
                else -> R.drawable.icf_other
            }
        }

        /**
         * Slides the view in from below. With a height of 200 px, it starts drawn 200 px below its
         * layout position and moves up to an offset of 0.
         */
        fun slideUp(view: View) {
            // Visibility is set first so that a hidden view is drawn during the slide, not just
            // after it.
            view.visibility = View.VISIBLE
            val animate = TranslateAnimation(
                0f,  // fromXDelta
                0f,  // toXDelta
                view.height.toFloat(),  // fromYDelta
                0f
            ) // toYDelta
            // Duration is in milliseconds, so the slide lasts half a second.
            animate.duration = 500
            // fillAfter keeps the final transform after the animation ends. Only the drawing
            // moves, and the view's layout bounds stay where layout put them.
            animate.fillAfter = true
            view.startAnimation(animate)
        }

        /**
         * Slides the view from its place down by its own height. With a height of 200 px, it ends
         * drawn 200 px lower. Visibility is left unchanged.
         */
        fun slideDown(view: View) {
            val animate = TranslateAnimation(
                0f,  // fromXDelta
                0f,  // toXDelta
                0f,  // fromYDelta
                view.height.toFloat()
            ) // toYDelta
            animate.duration = 500
            // fillAfter keeps the view drawn at the lowered offset, so it stays out of place
            // rather than jumping back. Its layout bounds and touch area still sit at the original
            // position.
            animate.fillAfter = true
            view.startAnimation(animate)
        }
    }
}
