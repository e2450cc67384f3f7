/*
 * Shows stored FileEntity records in a RecyclerView, as rows or as grid cells depending on the
 * span count of the supplied GridLayoutManager. getItemViewType picks the layout,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder passes the entity at that
 * position to the holder's bind. Both holders load a thumbnail with Glide from fileNewPath, fill
 * in the name and size, and draw a check box from the entity's checked flag and the shared
 * isSelectedMode. Taps and long taps reach onItemClickListner as positions, and getSelected later
 * gathers the entities whose checked flag is set.
 */
package com.elrolix.hide.vault.photolock.adapters

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.anilokcun.uwmediapicker.model.UwMediaPickerMediaType
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.elrolix.hide.vault.photolock.R
import com.elrolix.hide.vault.photolock.databinding.ItemFilesGridAdapterBinding
import com.elrolix.hide.vault.photolock.databinding.ItemFilesListAdapterBinding
import com.elrolix.hide.vault.photolock.db.FileEntity
import com.elrolix.hide.vault.photolock.interfaces.OnItemClickListner
import com.elrolix.hide.vault.photolock.utils.StorageUtil
import com.elrolix.hide.vault.photolock.utils.animationUtils
import java.io.File
import ru.bartwell.exfilepicker.utils.Utils

class FilesListAdapter(
    private val layoutManager: GridLayoutManager, var mContext: Context,
    mediaFiles: List<FileEntity>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holders index into this list by position, and getItemCount returns its size, so its order
     * must match what the RecyclerView was last told about.
     */
    var mediaFiles: List<FileEntity> = mediaFiles
    /**
     * When true, unchecked items still show an empty check box; when false, only checked items
     * show one. Bind reads it, so a change takes effect only when items are rebound.
     */
    var isSelectedMode = false
    var onItemClickListner: OnItemClickListner? = null
    fun setItemClickEvent(onItemClickListner: OnItemClickListner?) {
        this.onItemClickListner = onItemClickListner
    }


    var mImageResize = 0

    var spanCount = 1

    /**
     * Walks mediaFiles in order and returns a new list of the entries whose checked flag is set;
     * the result is empty when nothing is checked or the list is empty.
     */
    fun getSelected(): java.util.ArrayList<FileEntity> {
        val arrayList = java.util.ArrayList<FileEntity>()
        for (i in mediaFiles.indices) if (mediaFiles[i].checked) arrayList.add(mediaFiles[i])
        return arrayList
    }

    fun setImageResize(imageSize: Int) {
        mImageResize = imageSize
    }

    enum class ViewTypeView {
        GRIDViewType, LISTViewType
    }

    /**
     * viewType is one of the ViewTypeView ordinals from getItemViewType; any value other than the
     * list ordinal gets a grid holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder

        if (viewType == ViewTypeView.LISTViewType.ordinal) {
            val binding = ItemFilesListAdapterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            viewHolder = ItemFileListViewHolder(binding)

        } else {
            val binding = ItemFilesGridAdapterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            viewHolder = ItemFileGridViewHolder(binding)
        }


        return viewHolder
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast in the else branch holds because onCreateViewHolder creates only these two
        // holder types.
        if (holder is ItemFileListViewHolder) {
            holder.bind(mediaFiles[position])
        } else {
            (holder as ItemFileGridViewHolder).bind(mediaFiles[position])
        }
    }


    /**
     * Every position gets the same type: a span count of 1 gives LISTViewType (ordinal 1), and any
     * other span count gives GRIDViewType (ordinal 0). Holders that already exist keep their type,
     * so after the span count changes the items must be rebound to switch layout.
     */
    override fun getItemViewType(position: Int): Int {
        if (layoutManager.spanCount == 1) {
            return ViewTypeView.LISTViewType.ordinal
        } else {
            return ViewTypeView.GRIDViewType.ordinal
        }
    }

    override fun getItemCount(): Int {
        return mediaFiles.size
    }

    inner class ItemFileListViewHolder(var binding: ItemFilesListAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {


        /**
         * When the file at fileNewPath is missing, the row shows the placeholder with its own
         * name, check state and listeners.
         */
        fun bind(fileEntity: FileEntity) {
            // The existence check, the thumbnail and the size all come from the file at
            // fileNewPath, while the label comes from fileName.
            val file = File(fileEntity.fileNewPath)

            if (file.exists()) {
                val requestOptions = RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.ic_placeholder)

                try {
                    // mediaType is compared with the picker's enum names as strings, and only
                    // IMAGE and VIDEO entries are decoded into a center-cropped thumbnail.
                    if (fileEntity.mediaType.equals(UwMediaPickerMediaType.IMAGE.toString()) || fileEntity.mediaType.equals(
                            UwMediaPickerMediaType.VIDEO.toString()
                        )
                    ) {
                        Glide.with(mContext)
                            .load(Uri.fromFile(file))
                            .apply(requestOptions)
                            .centerCrop()
                            .into(binding.mediaThumbnail)

                    } else {


                        // Other files get an icon chosen from the extension before the last four characters plus the actual extension
                        val name = file.name.dropLast(4)
                        // For a name such as a.pdf.xyz, dropping four characters leaves a.pdf, so
                        // firstExt is looked up on the inner name and secondExt on the full one.
                        val secondExt = Utils.getFileExtension(file.name)
                        val firstExt = Utils.getFileExtension(name)
                        // The two extensions are joined without a separator, and the icon picked
                        // for that key serves as Glide's placeholder while Glide tries to load the
                        // file itself.
                        val iconKey = "$firstExt$secondExt"
                        val requestOptions2 = RequestOptions()
                            .placeholder(animationUtils.getFileIcon(iconKey))

                        Glide.with(mContext)
                            .load(Uri.fromFile(file))
                            .apply(requestOptions2)
                            .into(binding.mediaThumbnail)


                    }
                } catch (e: Exception) {
                }
            } else {
                // A missing file shows the placeholder; the rest of the row is its own all the same.
                Glide.with(mContext).load(R.drawable.ic_placeholder).into(binding.mediaThumbnail)
            }
            // These lines run even when loading the thumbnail failed or the file is missing.
            binding.tvFilename.text = fileEntity.fileName
            // File.length() returns 0 for a missing file, so a missing entry shows the converted
            // size of zero.
            binding.tvSize.text = StorageUtil.convertStorage(file.length())

            // position here is the holder's own position property, not a parameter, so the check
            // state comes from mediaFiles at the holder's position, not from fileEntity.
            if (mediaFiles[position].checked) {
                binding.ivChek.visibility = View.VISIBLE
                binding.ivChek.setImageResource(R.drawable.ic_check_box_black_24dp)
            } else {
                binding.ivChek.setImageResource(R.drawable.ic_check_box_outline_blank_black_24dp)
                if (isSelectedMode) {
                    binding.ivChek.visibility = View.VISIBLE
                } else {
                    // INVISIBLE keeps the box's space in the layout, so rows do not shift when
                    // selection mode turns on or off.
                    binding.ivChek.visibility = View.INVISIBLE
                }

            }

            // The lambda reads position when the tap happens, and tapping the box reports the same
            // thing as tapping the row.
            binding.ivChek.setOnClickListener {
                onItemClickListner?.onItemClick(position)
            }

            binding.frmRoot.setOnClickListener {
                onItemClickListner?.onItemClick(position)
            }
            binding.frmRoot.setOnLongClickListener {
                onItemClickListner?.onItemLongClick(position)
                // Returning true consumes the long press so it is not followed by a normal click.
                true
            }

        }
    }

    /**
     * Binds exactly as ItemFileListViewHolder does, against views of the same names in the grid
     * item binding.
     */
    inner class ItemFileGridViewHolder(var binding: ItemFilesGridAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {


        fun bind(fileEntity: FileEntity) {
            val file = File(fileEntity.fileNewPath)

            if (file.exists()) {
                val requestOptions = RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.ic_placeholder)

                try {
                    if (fileEntity.mediaType.equals(UwMediaPickerMediaType.IMAGE.toString()) || fileEntity.mediaType.equals(
                            UwMediaPickerMediaType.VIDEO.toString()
                        )
                    ) {
                        // Only image and video cells get a center-cropped decode of the file.
                        Glide.with(mContext)
                            .load(Uri.fromFile(file))
                            .apply(requestOptions)
                            .centerCrop()
                            .into(binding.mediaThumbnail)

                    } else {


                        // Other files get an icon chosen from the extension before the last four characters plus the actual extension
                        val name = file.name.dropLast(4)
                        val secondExt = Utils.getFileExtension(file.name)
                        val firstExt = Utils.getFileExtension(name)
                        // The same joined extension key picks the placeholder icon for non-media
                        // cells.
                        val iconKey = "$firstExt$secondExt"
                        val requestOptions2 = RequestOptions()
                            .placeholder(animationUtils.getFileIcon(iconKey))

                        Glide.with(mContext)
                            .load(Uri.fromFile(file))
                            .apply(requestOptions2)
                            .into(binding.mediaThumbnail)


                    }
                } catch (e: Exception) {
                }
            } else {
                // A missing file shows the placeholder; the rest of the row is its own all the same.
                Glide.with(mContext).load(R.drawable.ic_placeholder).into(binding.mediaThumbnail)
            }
            binding.tvFilename.text = fileEntity.fileName
            // The size is read from disk on every bind rather than stored in the entity.
            binding.tvSize.text = StorageUtil.convertStorage(file.length())

            // The check-box rules match the list row: filled when checked, and an outline shown
            // only while isSelectedMode is true.
            if (mediaFiles[position].checked) {
                binding.ivChek.visibility = View.VISIBLE
                binding.ivChek.setImageResource(R.drawable.ic_check_box_black_24dp)
            } else {
                binding.ivChek.setImageResource(R.drawable.ic_check_box_outline_blank_black_24dp)
                if (isSelectedMode) {
                    binding.ivChek.visibility = View.VISIBLE
                } else {
                    binding.ivChek.visibility = View.INVISIBLE
                }

            }

            binding.ivChek.setOnClickListener {
                onItemClickListner?.onItemClick(position)
            }

            // Both the cell and its check box report a plain tap, so what a tap does is left to
            // the listener.
            binding.frmRoot.setOnClickListener {
                onItemClickListner?.onItemClick(position)
            }
            binding.frmRoot.setOnLongClickListener {
                // A long press is reported separately, and returning true keeps it from also
                // counting as a tap.
                onItemClickListner?.onItemLongClick(position)
                true
            }

        }
    }
}
