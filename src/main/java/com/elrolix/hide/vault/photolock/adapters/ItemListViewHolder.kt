/*
 * Fills one list row of the main menu the same way the grid holder does, but resolves the
 * placeholder with its own getFileIcon instead of an outside helper. The item's path decides
 * between a Glide load of the file into ivMenuimg and a drawable chosen by title in ivMenuimg1,
 * and the two views swap visibility to match. MenuListAdapter creates this holder when its layout
 * manager has one span, and passes itself so bind can reach mContext.
 */
package com.elrolix.hide.vault.photolock.adapters

import android.net.Uri
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.elrolix.hide.vault.photolock.R
import com.elrolix.hide.vault.photolock.databinding.RowMainListBinding
import com.elrolix.hide.vault.photolock.models.MainMenuItem

import java.io.File

import ru.bartwell.exfilepicker.utils.Utils

class ItemListViewHolder(var binding: RowMainListBinding): RecyclerView.ViewHolder(binding.root) {
    fun bind(mainMenuListAdapter:MenuListAdapter, mainMenuItem: MainMenuItem) {
        binding.tvTital.text = mainMenuItem.tital
        binding.tvCount.text = "${mainMenuItem.count}"
        val file = File(mainMenuItem.path)
        if (file.exists()) {
            binding.ivMenuimg.visibility = View.VISIBLE
            binding.ivMenuimg1.visibility = View.GONE
            try {
                // Four characters is the length of ".bin", so the inner extension can be read.
                // A shorter name leaves nothing, and its image still loads.
                val fileName = file.name.dropLast(4)
                val format = Utils.getFileExtension(file.name)
                // For a name such as "a.mp4.bin", the key is the extension of "a.mp4" followed by
                // the extension of the full name; the entries ending in "bin" in getFileIcon are
                // keys of this shape.
                val iconKey = Utils.getFileExtension(fileName) + format
                val requestOptions = RequestOptions()
                requestOptions.placeholder(getFileIcon(iconKey))
                Glide.with(mainMenuListAdapter.mContext).load(Uri.fromFile(file)).apply(requestOptions).centerCrop()
                    .into(binding.ivMenuimg)
            } catch (e: Exception) {
            }
        } else {
            if (mainMenuItem.tital == "Pictures") {
                Glide.with(mainMenuListAdapter.mContext).load(R.drawable.icm_photos).into(binding.ivMenuimg1)
            } else if (mainMenuItem.tital == "Videos") {
                Glide.with(mainMenuListAdapter.mContext).load(R.drawable.icm_videos).into(binding.ivMenuimg1)
            } else if (mainMenuItem.tital == "xVault Restored Files") {
                Glide.with(mainMenuListAdapter.mContext).load(R.drawable.icm_recover).into(binding.ivMenuimg1)
            }else{
                Glide.with(mainMenuListAdapter.mContext).load(R.drawable.icm_others).into(binding.ivMenuimg1)
            }
            // Hiding ivMenuimg here matters on recycling, because a holder reused from a row that
            // had a file would otherwise keep showing that file's image.
            binding.ivMenuimg.visibility = View.GONE
            binding.ivMenuimg1.visibility = View.VISIBLE
        }
    }

    /**
     * Maps an extension key to a file-type icon by exact, case-sensitive match, so "pdfbin" gives
     * icf_pdf while "PDF" falls to icf_other; a null key gets the same icon as an unknown one.
     * Each type lists both the bare form and the form with "bin" appended, for example "mp4" and
     * "mp4bin" for icf_video.
     */
    fun getFileIcon(extension: String?): Int {
        return if (extension != null) {
            when (extension) {
                "zip", "rar", "rar4", "rarbin", "zipbin", "rar4bin" -> R.drawable.icf_zip
                "docx", "docxbin", "doc", "docbin" -> R.drawable.icf_doc
                "mp3", "m4a", "wav", "oga", "aac", "wma", "flac", "mp3bin", "m4abin", "wavbin", "ogabin", "aacbin", "wmabin", "flacbin" -> R.drawable.icf_mp3
                "apk", "apkbin" -> R.drawable.icf_apk
                "xls", "xlsx", "xlsbin", "xlsxbin" -> R.drawable.icf_xle
                "ppt", "pptx", "pptbin", "pptxbin" -> R.drawable.icf_ppt
                "png", "jpg", "gif", "bmp", "svg", "pngbin", "jpgbin", "gifbin", "bmpbin", "svgbin" -> R.drawable.icf_jpg
                "pdf", "pdfbin" -> R.drawable.icf_pdf
                "txt", "rtf", "odt", "csv", "txtbin", "rtfbin", "odtbin", "csvbin" -> R.drawable.icf_txt
                "mp4", "3gp", "3gpp", "3gpp2", "mpeg", "mov", "mkv", "movbin", "mkvbin", "mp4bin", "3gpbin", "3gppbin", "3gpp2bin", "mpegbin" -> R.drawable.icf_video
                "htm", "html5", "css", "asp", "html", "htmbin", "html5bin", "cssbin", "aspbin", "htmlbin" -> R.drawable.icf_html
                else -> R.drawable.icf_other
            }
        } else {
            R.drawable.icf_other
        }
    }
}
