/*
 * Shows the files in the Constant.worngPwd folder as a one-column list under a "Break-in Alert"
 * toolbar, opens a tapped item full-screen, and lets the user select several and delete them. Init
 * sets up the list and calls getAllIImageData, which rebuilds arrayList from disk and attaches a
 * new IntruderListAdapter that reads that same list. A long press starts a contextual ActionMode;
 * after that, taps toggle selection. countSelected and isSelectedMode hold that state, and the
 * mode ends when the count drops to zero. Delete asks for confirmation, removes the checked files
 * in an AsyncTask, then ends the mode and reruns Init so the list matches what is left on disk.
 */
package com.elrolix.hide.vault.photolock.activityes

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ads.google.AppManage
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.elrolix.hide.vault.photolock.R
import com.elrolix.hide.vault.photolock.databinding.ActivityIntruderSelfieBinding
import com.elrolix.hide.vault.photolock.interfaces.OnItemClickListner
import com.elrolix.hide.vault.photolock.models.IntruderSelfieModel
import com.elrolix.hide.vault.photolock.utils.AwesomeDialog
import com.elrolix.hide.vault.photolock.utils.body
import com.elrolix.hide.vault.photolock.utils.onNegative
import com.elrolix.hide.vault.photolock.utils.onPositive
import com.elrolix.hide.vault.photolock.utils.title
import com.elrolix.hide.vault.photolock.utils.Constant
import com.elrolix.hide.vault.photolock.utils.FileUtil
import com.elrolix.hide.vault.photolock.utils.ItemOffsetDecoration

import java.io.File
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Collections

/**
 * Acts as the adapter's click listener, so every tap and long press on a row comes back here with
 * the row's position in arrayList.
 */
class BreakInActivity : AppCompatActivity(), OnItemClickListner {
    var mContext: Context? = null
    lateinit var binding: ActivityIntruderSelfieBinding

    var imageGalleryAdapter: IntruderListAdapter? = null
    var gridLayoutManager: GridLayoutManager? = null
    private var actionMode: ActionMode? = null
    private var actionBar: ActionBar? = null
    /**
     * Must equal the number of entries in arrayList whose checked flag is true. toggleSelection,
     * deselectAll and onCreateActionMode are the only places that change it.
     */
    private var countSelected = 0
    var arrayList: ArrayList<IntruderSelfieModel> = ArrayList()
    /**
     * When true, a plain tap toggles selection instead of opening the full-screen view.
     */
    var isSelectedMode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIntruderSelfieBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mContext = this

        setSupportActionBar(binding.incToolbar.toolbar)
        binding.incToolbar.tvToolbarTitle.text = "Break-in Alert"
        actionBar = supportActionBar
        if (actionBar != null) {
            val upArrow = AppCompatResources.getDrawable(
                this@BreakInActivity.applicationContext,
                R.drawable.ic_arrow_back
            )
            val wrappedDrawable = DrawableCompat.wrap(upArrow!!)
            DrawableCompat.setTint(wrappedDrawable, resources.getColor(R.color.icon_tint))
            actionBar!!.setDisplayHomeAsUpEnabled(true)
            actionBar!!.setHomeAsUpIndicator(wrappedDrawable)
            actionBar!!.setDisplayShowTitleEnabled(true)
            actionBar!!.setTitle(R.string.tital_intruder_selfie)
        }
        Init()
    }

    fun Init() {
        gridLayoutManager = GridLayoutManager(this, 1)
        binding.recyclerSelfie.layoutManager = gridLayoutManager
        // Init runs again after every delete; add the spacing decoration only once
        if (binding.recyclerSelfie.itemDecorationCount == 0) {
            val itemDecoration = ItemOffsetDecoration(mContext!!, R.dimen.item_space)
            binding.recyclerSelfie.addItemDecoration(itemDecoration)
        }
        getAllIImageData()

        // Because Init runs again after every delete, a native ad is requested each time as well.
        AppManage.getInstance(this)!!.showNativeAd(binding.frameAdsContainer, false)

    }

    /**
     * Replaces arrayList with a new list instead of clearing it, so the list the previous adapter
     * held is no longer the one this screen edits.
     */
    fun getAllIImageData() {
        arrayList = ArrayList()
        val folder = File(Constant.worngPwd)
        if (folder.isDirectory) {
            val files = folder.listFiles()
            // The array is ordered by FileUtil first. The built list is then reversed further
            // down, so the order on screen is the opposite of the order FileUtil returns.
            FileUtil.sortNewestFilesFirst(files)
            for (file in files) {
                arrayList.add(
                    IntruderSelfieModel(
                        false,
                        file.absolutePath
                    )
                )
            }
        }
        // On an empty folder only the visibility changes. The previous adapter, if any, stays
        // attached to the now-hidden list.
        if (arrayList.size == 0) {
            binding.linNoItemFound.visibility = View.VISIBLE
            binding.recyclerSelfie.visibility = View.GONE
        } else {
            binding.linNoItemFound.visibility = View.GONE
            binding.recyclerSelfie.visibility = View.VISIBLE
            Collections.reverse(arrayList)
            imageGalleryAdapter = IntruderListAdapter(this@BreakInActivity, arrayList)
            imageGalleryAdapter!!.setItemClickEvent(this@BreakInActivity)
            binding.recyclerSelfie.adapter = imageGalleryAdapter
        }
    }

    /**
     * In selection mode, starting the action mode runs onCreateActionMode, which zeroes
     * countSelected before the toggle. Deselecting the last checked row ends the mode; because the
     * count is already 0, onDestroyActionMode skips deselectAll.
     */
    override fun onItemClick(position: Int) {
        if (isSelectedMode) {
            if (actionMode == null) {
                actionMode = startActionMode(callback)
            }
            toggleSelection(position)
            actionMode!!.title = "$countSelected " + getString(R.string.selected)
            if (countSelected == 0) {
                actionMode!!.finish()
                isSelectedMode = false
            }
        } else {
            // The whole list is passed along with the index, so the full-screen activity can look
            // up the tapped item by position. The "postion" key is used exactly as spelled here.
            val intent = Intent(this, BreakInFullActivity::class.java)
            intent.putExtra("postion", position)
            intent.putExtra("photoItems", arrayList as Serializable)
            startActivity(intent)
        }
    }

    /**
     * Always enters selection mode. On the first long press, startActionMode resets the count to 0
     * and the toggle then makes it 1, giving the title "1 selected". Long-pressing a row that is
     * already checked unchecks it instead.
     */
    override fun onItemLongClick(position: Int) {
        isSelectedMode = true
        if (actionMode == null) {
            actionMode = startActionMode(callback)
        }
        toggleSelection(position)
        actionMode!!.title = "$countSelected " + getString(R.string.selected)
        if (countSelected == 0) {
            actionMode!!.finish()
            isSelectedMode = false
        }
    }

    private val callback: ActionMode.Callback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            mode.menuInflater.inflate(R.menu.menu_unhide, menu)
            actionMode = mode
            // Resets the count each time a mode starts, because onItemClick and onItemLongClick
            // start a mode only when actionMode is null.
            countSelected = 0
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            // Returning false means the menu inflated in onCreateActionMode is shown unchanged.
            return false
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            when (item.itemId) {
                R.id.action_delete -> {
                    // Returns true without finishing the mode. The mode is closed only after the
                    // delete task completes, in onPostExecute.
                    DeletePhoto()
                    return true
                }
            }
            return false
        }

        // Runs when the mode closes, whether from the close button or from code. Any checked flags
        // still set are cleared so the rows no longer show as selected.
        override fun onDestroyActionMode(mode: ActionMode) {
            if (countSelected > 0) {
                deselectAll()
            }
            actionMode = null
        }
    }

    /**
     * Only the toolbar's home arrow is handled, and it acts as Back. Every other item returns
     * false.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        var check = false
        when (menuItem.itemId) {
            android.R.id.home -> {
                onBackPressed()
                check = true
            }
        }
        return check
    }

    /**
     * Flips one row's flag and adjusts the count to match. For example, with 2 selected, tapping a
     * checked row leaves 1. The whole adapter is refreshed, not just the one row.
     */
    private fun toggleSelection(position: Int) {
        arrayList[position].checked =
            !arrayList[position].checked
        if (arrayList[position].checked) {
            countSelected++
        } else {
            countSelected--
        }
        imageGalleryAdapter!!.notifyDataSetChanged()
    }

    /**
     * The number of checked rows picks the plural form for both the title and the message. Files
     * are deleted only from the "Yes" callback; "No" just logs.
     */
    fun DeletePhoto() {
        val size = getSelected().size
        val title = resources.getQuantityString(R.plurals.dialog_tital_delete, size, size)
        val mesg = resources.getQuantityString(R.plurals.dialog_mes_delete, size, size)
        AwesomeDialog.build(this).title(title).body(mesg).onPositive("Yes") {
            Log.d("TAG", "positive ")
            DeleteImageTask().execute()
        }.onNegative("No") {
            Log.d(
                "TAG",
                "negative "
            )
        }
    }

    /**
     * Also turns selection mode off, so the next tap opens the full-screen view again.
     */
    private fun deselectAll() {
        for (i in arrayList.indices) {
            arrayList[i].checked = false
        }
        isSelectedMode = false
        countSelected = 0
        imageGalleryAdapter!!.notifyDataSetChanged()
    }

    /**
     * Builds the list fresh from the checked flags on every call, so it reflects the selection at
     * the moment it is called.
     */
    private fun getSelected(): ArrayList<IntruderSelfieModel> {
        val selectList = ArrayList<IntruderSelfieModel>()
        for (i in arrayList.indices) {
            if (arrayList[i].checked) {
                selectList.add(arrayList[i])
            }
        }
        return selectList
    }

    /**
     * Shows a modal progress dialog while deleting, then resets the screen once deletion is done.
     * Its String result carries no data.
     */
    inner class DeleteImageTask : AsyncTask<String, Int, String>() {
        var pd: ProgressDialog? = null
        override fun onPreExecute() {
            super.onPreExecute()
            pd = ProgressDialog(this@BreakInActivity)
            pd!!.setMessage("Please wait....")
            // Setting this to not cancelable blocks Back from dismissing the dialog while deletion
            // is running.
            pd!!.setCancelable(false)
            pd!!.isIndeterminate = true
            pd!!.show()
        }

        /**
         * Reads the selection from arrayList on the worker thread. Paths whose files are already
         * gone are skipped. The result of delete() is not checked, so a failed delete still ends
         * with the success toast.
         */
        override fun doInBackground(vararg params: String): String {
            val selectList = getSelected()
            var i = 0
            val len = selectList.size
            while (i < len) {
                val data = selectList[i].path
                val fileDelete = File(data)
                if (fileDelete.exists()) {
                    fileDelete.delete()
                }
                i++
            }
            return "null"
        }

        override fun onPostExecute(s: String) {
            super.onPostExecute(s)
            pd!!.dismiss()
            imageGalleryAdapter!!.notifyDataSetChanged()
            Toast.makeText(mContext, "Delete intruder selfie successfully", Toast.LENGTH_SHORT).show()
            // actionMode is finished before countSelected is zeroed. If onDestroyActionMode runs
            // during finish, it still sees a positive count and calls deselectAll.
            if (actionMode != null) actionMode!!.finish()
            countSelected = 0
            // Rebuilds the list from the folder, so rows for deleted files disappear.
            Init()
        }
    }

    /**
     * Rows are read from the activity's arrayList rather than from the mediaFiles argument. Any
     * change to arrayList shows up after a notify call.
     */
    inner class IntruderListAdapter(var mContext: Context, mediaFiles: ArrayList<IntruderSelfieModel>?) :
        RecyclerView.Adapter<IntruderListAdapter.ViewHolder>() {
        var onItemClickListner: OnItemClickListner? = null
        fun setItemClickEvent(onItemClickListner: OnItemClickListner?) {
            this.onItemClickListner = onItemClickListner
        }

        /**
         * Used as both the width and the height of the Glide override. It starts at 0 unless
         * setImageResize is called.
         */
        var mImageResize = 0
        fun setImageResize(imageSize: Int) {
            mImageResize = imageSize
        }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.item_mycollageimage, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(
            holder: ViewHolder,
            @SuppressLint("RecyclerView") position: Int
        ) {
            val path = arrayList[position].path
            val file = File(path)
            // Views and click listeners are set only when the file still exists on disk.
            if (file.exists()) {
                val options: RequestOptions = RequestOptions()
                    .centerCrop()
                    .override(mImageResize, mImageResize)
                    .placeholder(R.drawable.ic_placeholder)
                holder.gallery_image.visibility = View.VISIBLE
                holder.tv_filename.text = file.name
                println("Before Format : " + file.lastModified())
                // Formats the file's last-modified time as day/month/four-digit year followed by
                // 24-hour time, using the device's default locale and time zone.
                val dateInString = SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(file.lastModified())
                holder.tv_size.text = dateInString
                // Any exception thrown while starting the load is ignored, and the placeholder or
                // the previous image stays.
                try {
                    Glide.with(mContext).load(Uri.fromFile(file)).apply(options)
                        .into(holder.gallery_image)
                } catch (e: Exception) {

                }

                if (arrayList[position].checked) {
                    holder.frm_chek.visibility = View.VISIBLE
                } else {
                    holder.frm_chek.visibility = View.GONE
                }
                // Each listener captures the position at bind time. This matches the current list
                // because every change in this screen calls notifyDataSetChanged.
                holder.frm_chek.setOnClickListener {
                    onItemClickListner?.onItemClick(
                        position
                    )
                }
                holder.frm_root.setOnClickListener {
                    onItemClickListner?.onItemClick(
                        position
                    )
                }
                // The check overlay and linView respond to both taps and long presses, while
                // frm_root responds only to taps. Each long-press handler returns true so the long
                // press is not also treated as a click.
                holder.frm_chek.setOnLongClickListener {
                    onItemClickListner?.onItemLongClick(
                        position
                    )
                    true
                }
                holder.linView.setOnLongClickListener {
                    onItemClickListner?.onItemLongClick(
                        position
                    )
                    true
                }
                holder.linView.setOnClickListener {
                    onItemClickListner?.onItemClick(
                        position
                    )
                }
            }
        }

        override fun getItemCount(): Int {
            return arrayList.size
        }

        inner class ViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            val gallery_image: ImageView
            var frm_root: FrameLayout
            var frm_chek: FrameLayout
            val tv_filename: TextView
            val tv_size : TextView
            val linView: LinearLayout

            init {
                gallery_image = itemView.findViewById(R.id.gallery_image)
                frm_root = itemView.findViewById(R.id.frm_root)
                frm_chek = itemView.findViewById(R.id.frm_chek)
                tv_filename = itemView.findViewById(R.id.tv_filename)
                tv_size = itemView.findViewById(R.id.tv_size)
                linView = itemView.findViewById(R.id.linView)

            }
        }
    }
}
