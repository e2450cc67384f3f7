/*
 * Shows the files returned by `fileDao().getAllTresh()` in a three-column grid and lets the user
 * select some of them to delete for good or to restore. The selection lives in the `checked` flag
 * of each `FileEntity` in `imagesList`, and `countSelected` counts how many are set. Every toggle
 * redraws the whole adapter. Each confirm dialog starts an AsyncTask that reads the selection with
 * `getSelected` on a background thread and does the file and database work. Back on the UI thread,
 * the task resets the selection and calls `Init`, which reloads the list and builds a new adapter.
 */
package com.elrolix.hide.vault.photolock.activityes

import android.app.ProgressDialog
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.elrolix.hide.vault.photolock.R
import com.elrolix.hide.vault.photolock.adapters.RecycleBinAdapter
import com.elrolix.hide.vault.photolock.databinding.ActivityRecyclebinBinding
import com.elrolix.hide.vault.photolock.db.DatabaseClient
import com.elrolix.hide.vault.photolock.db.FileDao
import com.elrolix.hide.vault.photolock.db.FileEntity
import com.elrolix.hide.vault.photolock.interfaces.OnItemClickListner
import com.elrolix.hide.vault.photolock.utils.AwesomeDialog
import com.elrolix.hide.vault.photolock.utils.Utils
import com.elrolix.hide.vault.photolock.utils.body
import com.elrolix.hide.vault.photolock.utils.onNegative
import com.elrolix.hide.vault.photolock.utils.onPositive
import com.elrolix.hide.vault.photolock.utils.title
import java.io.File
import java.util.ArrayList

/**
 * The adapter calls `onItemClick` and `onItemLongClick` through this interface, passing positions
 * that index into `imagesList`.
 */
class RecycleBinActivity : AppCompatActivity(), OnItemClickListner {


    private var actionBar: ActionBar? = null
    lateinit var binding: ActivityRecyclebinBinding
    var imageListAdapter: RecycleBinAdapter? = null
    /**
     * Replaced as a whole on each `Init`; the `checked` flags on its entities are the current
     * selection.
     */
    var imagesList: List<FileEntity> = ArrayList()
    lateinit var gridLayoutManager: GridLayoutManager
    /**
     * Must equal the number of entities in `imagesList` with `checked` set, because the title and
     * the exit from selection mode both read it.
     */
    private var countSelected = 0
    /**
     * Plain taps toggle items only while this is true; a long press turns it on.
     */
    var isSelectedMode: Boolean = false



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecyclebinBinding.inflate(layoutInflater)
        val toolBar = binding.incToolbar.toolbar
        setContentView(binding.root)
        setSupportActionBar(toolBar)
        Init()
    }

    /**
     * Runs on create and again after each delete or restore task, so the grid is rebuilt from the
     * database. The trash query runs on the calling thread, which here is the main thread.
     */
    fun Init() {
        actionBar = supportActionBar
        actionBar?.let {
            actionBar!!.setDisplayHomeAsUpEnabled(true)
            val upArrow = AppCompatResources.getDrawable(
                applicationContext,
                R.drawable.ic_arrow_back
            )
            // `upArrow!!` throws if the drawable cannot be loaded.
            val wrapDrawable = DrawableCompat.wrap(upArrow!!)
            DrawableCompat.setTint(wrapDrawable, resources.getColor(R.color.icon_tint))
            actionBar!!.setHomeAsUpIndicator(wrapDrawable)
            actionBar!!.setDisplayShowTitleEnabled(true)
            binding.incToolbar.tvToolbarTitle.text = "Recycle Bin"
        }



        gridLayoutManager = GridLayoutManager(applicationContext, 3)
        binding.recyclerRecycle.layoutManager = gridLayoutManager

        // An empty result shows the "no item" view in place of the grid.
        imagesList = DatabaseClient.getInstance(this)
            .appDatabase.fileDao().getAllTresh()
        gridLayoutManager = GridLayoutManager(applicationContext, 3)
        binding.recyclerRecycle.layoutManager = gridLayoutManager
        if (imagesList.isEmpty()) {
            binding.linNoItemFound.visibility = View.VISIBLE
            binding.recyclerRecycle.visibility = View.GONE
        } else {
            binding.linNoItemFound.visibility = View.GONE
            binding.recyclerRecycle.visibility = View.VISIBLE
        }

        // Starts hidden and is shown by the click handlers while at least one item is selected.
        binding.linAction.visibility = View.GONE
        imageListAdapter = RecycleBinAdapter(applicationContext, imagesList)
        imageListAdapter!!.setImageResize(Utils.getImageResize(
            applicationContext, binding.recyclerRecycle
        ))
        imageListAdapter!!.setItemClickEvent(this)
        binding.recyclerRecycle.adapter = imageListAdapter!!



        binding.linActDelete.setOnClickListener {
            DeletePotos()
        }

        binding.linActRestore.setOnClickListener {
            RecoverImage()
        }
    }


    /**
     * Only the home button is handled; for any other item this returns false.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var value = false
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            value = true
        }
        return value
    }

    /**
     * Example: with two items checked, tapping one of them drops the count to 1 and the title to
     * "1" plus the selected string. Tapping the last one drops it to 0, which leaves selection
     * mode and restores the "Recycle Bin" title.
     */
    override fun onItemClick(position: Int) {
        if (isSelectedMode) {
            toggleSelection(position)
            binding.incToolbar.tvToolbarTitle.text =
                countSelected.toString() + getString(R.string.selected)
            binding.linAction.visibility = View.VISIBLE

            if (countSelected == 0) {
                isSelectedMode = false
                binding.linAction.visibility = View.GONE
                binding.incToolbar.tvToolbarTitle.text = "Recycle Bin"
            }
        }
    }

    /**
     * Long-pressing the only checked item unchecks it, so the count is 0 and selection mode is
     * left at once.
     */
    override fun onItemLongClick(position: Int) {
        isSelectedMode = true
        toggleSelection(position)
        binding.incToolbar.tvToolbarTitle.text =
            countSelected.toString() + getString(R.string.selected)
        binding.linAction.visibility = View.VISIBLE

        if (countSelected == 0) {
            binding.incToolbar.tvToolbarTitle.text = "Recycle Bin"
            isSelectedMode = false
            binding.linAction.visibility = View.GONE

        }
    }

    /**
     * `notifyDataSetChanged` redraws every cell so the new check state shows. Each flip moves
     * `countSelected` by exactly one to keep it in step with the flags.
     */
    private fun toggleSelection(position: Int) {
        imagesList[position].checked = !imagesList[position].checked
        if (imagesList[position].checked) {
            countSelected++
        } else {
            countSelected--
        }
        imageListAdapter!!.notifyDataSetChanged()
    }

    private fun deselectAll() {
        for (index in imagesList.indices)
            imagesList[index].checked = false
        isSelectedMode = false
        countSelected = 0
        imageListAdapter!!.notifyDataSetChanged()
    }

    /**
     * Scans in list order and collects the same entity objects, not copies.
     */
    private fun getSelected(): ArrayList<FileEntity> {
        val selectedItems = ArrayList<FileEntity>()
        for (index in imagesList.indices)
            if (imagesList[index].checked) {
                selectedItems.add(imagesList[index])
            }
        return selectedItems
    }

    /**
     * Nothing is deleted unless the user picks "Yes"; "No" only logs. The selection is read again
     * when the task runs.
     */
    fun DeletePotos() {
        getSelected()
        AwesomeDialog.build(this)
            .title("Permanently Delete ?")
            .body("Are you sure you want to delete selected files(s) permanently from phone?")
            .onPositive("Yes") {
                Log.d("TAG", "positive ")
                DeleteImageTask().execute()
            }
            .onNegative("No") {
                Log.d("TAG", "negative ")

            }
    }

    /**
     * An inner class so it can reach `imagesList`, `binding` and the adapter of the activity.
     */
    inner class DeleteImageTask : AsyncTask<String, Int, String>() {
        var pd: ProgressDialog? = null
        override fun onPreExecute() {
            super.onPreExecute()

            pd = ProgressDialog(this@RecycleBinActivity)
            pd!!.setTitle("Delete")
            pd!!.setMessage("Please wait....")
            // A non-cancellable dialog blocks the screen while the background work runs.
            pd!!.setCancelable(false)
            pd!!.isIndeterminate = true
            pd!!.show()
        }

        /**
         * For each selected entity, this deletes the file at `fileNewPath` if it exists and then
         * removes the database row. `fileNewPath!!` throws if the path is null.
         */
        override fun doInBackground(vararg params: String?): String? {
            val images = getSelected()

            for (i in images.indices) {
                val file = File(images[i].fileNewPath!!)
                if (file.exists()) {
                    file.delete()
                }
                val dao: FileDao = DatabaseClient.getInstance(this@RecycleBinActivity)
                    .appDatabase
                    .fileDao()
                dao.delete(images[i])
            }


            // `onPostExecute` ignores this result.
            return "null"
        }

        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)

            // Runs on the UI thread, so the views can be touched here.
            pd!!.dismiss()
            imageListAdapter!!.notifyDataSetChanged()
            binding.linAction.visibility = View.GONE
            Toast.makeText(this@RecycleBinActivity, "Delete Items successfully", Toast.LENGTH_SHORT)
                .show()
            // Selection is cleared before Init rebuilds the list and adapter.
            countSelected = 0
            isSelectedMode = false

            Init()
        }
    }

    /**
     * The count picks the plural form and is also formatted into the text. For example, 3 selected
     * items produce the "other" form with 3 in it.
     */
    fun RecoverImage() {
        val count = getSelected().size
        val msg =
            resources.getQuantityString(R.plurals.dialog_msg_restore, count, count)
        val title =
            resources.getQuantityString(R.plurals.dialog_titale_restore, count, count)

        AwesomeDialog.build(this)
            .title(title)
            .body(msg)
            .onPositive("Yes") {
                Log.d("TAG", "positive ")

                // Restoring runs only after "Yes"; the selection is read in the background task.
                RecoverImageTask().execute()

            }
            .onNegative("No") {
                Log.d("TAG", "negative ")
            }

    }


    inner class RecoverImageTask : AsyncTask<String, Int, String>() {
        var pd: ProgressDialog? = null
        override fun onPreExecute() {
            super.onPreExecute()

            pd = ProgressDialog(this@RecycleBinActivity)
            pd!!.setTitle("Recover")
            pd!!.setMessage("Please wait....")
            pd!!.setCancelable(false)
            pd!!.isIndeterminate = true
            pd!!.show()
        }

        /**
         * Only the database is changed here, by calling `moveToValut` with each entity's `fileid`;
         * no file on disk is touched. `fileid!!` throws if the id is null.
         */
        override fun doInBackground(vararg params: String?): String? {
            val recoverFile = getSelected()
            for (i in recoverFile.indices) {
                val dao: FileDao = DatabaseClient.getInstance(this@RecycleBinActivity)
                    .appDatabase
                    .fileDao()
                dao.moveToValut(recoverFile[i].fileid!!)
            }
            return "null"
        }

        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            pd!!.dismiss()
            binding.linAction.visibility = View.GONE
            imageListAdapter!!.notifyDataSetChanged()
            Toast.makeText(
                this@RecycleBinActivity,
                "Restore successfully, see in vault album...",
                Toast.LENGTH_SHORT
            ).show()
            // Cleared before `Init`, in the same order as the delete task, so the rebuilt screen
            // starts with no selection mode.
            countSelected = 0
            isSelectedMode = false
            Init()
        }
    }


}
