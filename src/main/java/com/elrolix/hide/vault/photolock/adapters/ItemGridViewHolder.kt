/*
 * Fills one grid row of the main menu from a MainMenuItem: the title and count go to the text
 * views, and the item's path decides the picture. An existing file is loaded by Glide into
 * ivMenuimg, with a placeholder icon chosen from its extensions. A missing file instead shows a
 * fixed drawable, picked by title, in ivMenuimg1. MenuListAdapter supplies the Context through its
 * mContext.
 */
package com.elrolix.hide.vault.photolock.adapters

import android.net.Uri
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.elrolix.hide.vault.photolock.R
import com.elrolix.hide.vault.photolock.databinding.RowMainMenuBinding
import com.elrolix.hide.vault.photolock.models.MainMenuItem
import com.elrolix.hide.vault.photolock.utils.animationUtils

import java.io.File

import ru.bartwell.exfilepicker.utils.Utils

class ItemGridViewHolder(var binding: RowMainMenuBinding) :RecyclerView.ViewHolder(binding.root) {
    /**
     * Both branches set the visibility of both image views, so a recycled holder never keeps the
     * image view that was shown for its previous item.
     */
    fun bind(mainMenuListAdapter:MenuListAdapter, mainMenuItem: MainMenuItem) {
        binding.tvTital.text = mainMenuItem.tital
        binding.tvCount.text = "${mainMenuItem.count}"
        val file = File(mainMenuItem.path)
        if (file.exists()) {
            binding.ivMenuimg.visibility = View.VISIBLE
            binding.ivMenuimg1.visibility = View.GONE
            try {
                // The last four characters go; a shorter name leaves nothing, and its image still loads.
                val fileName = file.name.dropLast(4)
                val format = Utils.getFileExtension(file.name)
                // The key joins the extension of the trimmed name with the extension of the full
                // name, so a name with two extensions yields one key covering both, which
                // animationUtils.getFileIcon turns into the placeholder resource.
                val iconKey = Utils.getFileExtension(fileName) + format
                val requestOptions = RequestOptions()
                requestOptions.placeholder(animationUtils.getFileIcon(iconKey))
                Glide.with(mainMenuListAdapter.mContext).load(Uri.fromFile(file)).apply(requestOptions).centerCrop()
                    .into(binding.ivMenuimg)
            } catch (e: Exception) {
            }
        } else {
            try {
                // Titles are matched exactly and case-sensitively, so any other title, including
                // "pictures", gets icm_others.
                if (mainMenuItem.tital == "Pictures") {
                    Glide.with(mainMenuListAdapter.mContext).load(R.drawable.icm_photos).into(binding.ivMenuimg1)
                } else if (mainMenuItem.tital == "Videos") {
                    Glide.with(mainMenuListAdapter.mContext).load(R.drawable.icm_videos).into(binding.ivMenuimg1)
                } else if (mainMenuItem.tital == "xVault Restored Files") {
                    Glide.with(mainMenuListAdapter.mContext).load(R.drawable.icm_recover).into(binding.ivMenuimg1)
                } else {
                    Glide.with(mainMenuListAdapter.mContext).load(R.drawable.icm_others).into(binding.ivMenuimg1)
                }
            } catch (e: Exception) {
            }
            binding.ivMenuimg.visibility = View.GONE
            binding.ivMenuimg1.visibility = View.VISIBLE
        }
    }}
