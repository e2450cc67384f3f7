/*
 * Adapts a list of MainMenuItem to a RecyclerView shown either as a list or as a grid, choosing
 * the row holder from the span count of the shared GridLayoutManager. Each bind hands the item to
 * the matching holder and wires the row's card to the registered OnItemClickListner with that
 * row's position. The item list and Context come from the constructor, and the list is the
 * caller's own object rather than a copy.
 */
package com.elrolix.hide.vault.photolock.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.NonNull
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elrolix.hide.vault.photolock.databinding.RowMainListBinding
import com.elrolix.hide.vault.photolock.databinding.RowMainMenuBinding
import com.elrolix.hide.vault.photolock.interfaces.OnItemClickListner
import com.elrolix.hide.vault.photolock.models.MainMenuItem

class MenuListAdapter(private val layoutManager: GridLayoutManager, context: Context, mediaFileList: ArrayList<MainMenuItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onItemClickListner: OnItemClickListner? = null
    var mImageResize = 0
    var spanCount = 1

    fun setItemClickEvent(onItemClickListner: OnItemClickListner?) {
        this.onItemClickListner = onItemClickListner
    }

    fun setImageResize(imageSize: Int) {
        mImageResize = imageSize
    }

    var mediaFiles: ArrayList<MainMenuItem> = ArrayList<MainMenuItem>()
    var mContext: Context

    @NonNull
    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null
        // Any view type other than the list ordinal gets a grid holder.
        if (viewType == ViewTypeView.LISTViewType.ordinal) {
            viewHolder = ItemListViewHolder(RowMainListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false))
        } else {
            viewHolder = ItemGridViewHolder(RowMainMenuBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false))
        }
        return viewHolder
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemListViewHolder) {
            holder.bind(this, mediaFiles[position])
            // setOnClickListener replaces the previous listener, so rebinding a recycled card
            // never stacks listeners; the position reported is the one captured at this bind.
            holder.binding.cardMenu1.setOnClickListener(View.OnClickListener { v ->
                if (onItemClickListner != null) {
                    onItemClickListner!!.onItemClick(position)
                }
            })
        } else {
            // onCreateViewHolder builds only these two holder types, so this cast holds for every
            // holder that is not a list holder.
            val gridHolder = holder as ItemGridViewHolder

            gridHolder.bind(this, mediaFiles[position])
            gridHolder.binding.cardMenu1.setOnClickListener {
                if (onItemClickListner != null) {
                    onItemClickListner!!.onItemClick(position)
                }
            }

        }
    }

    override fun getItemViewType(position: Int): Int {

        // Reads the layout manager's current span count, not this adapter's spanCount field; with
        // 1 span every row is a list row, and with 2 or more every row is a grid row.
        return if (layoutManager.spanCount == 1) {
            ViewTypeView.LISTViewType.ordinal
        } else {
            ViewTypeView.GRIDViewType.ordinal
        }
    }

    override fun getItemCount(): Int {
        return mediaFiles.size
    }

    enum class ViewTypeView {
        GRIDViewType,
        LISTViewType
    }

    init {
        mediaFiles = mediaFileList
        mContext = context
    }
}
