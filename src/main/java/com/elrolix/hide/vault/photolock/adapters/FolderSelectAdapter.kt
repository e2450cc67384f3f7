/*
 * Shows folders as rows of a title and an item count taken from MainMenuItem entries, inflated
 * from row_folder_list. Each holder sets its click handler once, when it is created, and reports
 * the row's adapter position to the listener at tap time.
 */
package com.elrolix.hide.vault.photolock.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elrolix.hide.vault.photolock.R
import com.elrolix.hide.vault.photolock.interfaces.OnItemClickListner
import com.elrolix.hide.vault.photolock.models.MainMenuItem

class FolderSelectAdapter(context: Context, mediaFileList: ArrayList<MainMenuItem>) :
    RecyclerView.Adapter<FolderSelectAdapter.ViewHolder>() {
    var mediaFiles = ArrayList<MainMenuItem>()
    lateinit var mContext: Context

    init {
        // The caller's list object itself is kept, so changes the caller makes to it show up once
        // the adapter is notified.
        mediaFiles = mediaFileList
        mContext = context
    }


    /**
     * The listener belongs to this adapter alone.
     */
    var onItemClickListner: OnItemClickListner? = null

    fun setItemClickEvent(listener: OnItemClickListner?) {
        onItemClickListner = listener
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_folder_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.tvName.text = mediaFiles[position].tital
        // Concatenating with an empty string turns count into text for the TextView.
        holder.tvCount.text = "" + mediaFiles[position].count
    }

    override fun getItemCount(): Int {
        return mediaFiles.size
    }

    /**
     * An inner class, so it reaches its own adapter's listener.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvName: TextView = view.findViewById(R.id.tvName)
        var tvCount: TextView = view.findViewById(R.id.tvCount)
        init {
            // absoluteAdapterPosition is read when the tap happens, so it follows moves made after
            // binding; for a row already removed, it is RecyclerView.NO_POSITION and is passed on
            // as is.
            view.setOnClickListener {
                Log.e("TAG", ":onItemClickListner==== " + absoluteAdapterPosition)
                if (onItemClickListner != null) {
                    onItemClickListner!!.onItemClick(absoluteAdapterPosition)
                    Log.e("TAG", ":onItemClickListner==== " + absoluteAdapterPosition)
                }
            }
        }

    }
}
