/*
 * Lists the vault's hidden folders as a grid or list and moves media the user picks into the
 * vault. getParentData scans the vault root, asks the file DAO for each subfolder's rows to get a
 * count and a thumbnail, may append a restored-files entry, and then builds a new layout manager
 * and adapter. That reload runs on first view creation, after a folder is created, after a hide
 * task finishes, and when a screen opened from the list returns RESULT_OK for request code 120.
 * The add button opens a bottom menu whose choice reaches onsetMenuItemClick, which starts the
 * picker or the folder dialog. Picked media go into allSelectedMediaPaths, and
 * LockMyPhotoVideoTask moves each file into the hide directory, drops its MediaStore row and
 * records a FileEntity.
 */
package com.elrolix.hide.vault.photolock.fragments

import android.app.Activity
import android.app.Dialog
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.anilokcun.uwmediapicker.UwMediaPicker
import com.anilokcun.uwmediapicker.model.UwMediaPickerMediaModel
import com.elrolix.hide.vault.photolock.R
import com.elrolix.hide.vault.photolock.activityes.MainActivity
import com.elrolix.hide.vault.photolock.activityes.RestoredActivity
import com.elrolix.hide.vault.photolock.adapters.MenuListAdapter
import com.elrolix.hide.vault.photolock.adapters.onMenuSelected
import com.elrolix.hide.vault.photolock.cotask.CoroutinesAsyncTask
import com.elrolix.hide.vault.photolock.databinding.FragmentVaultBinding
import com.elrolix.hide.vault.photolock.db.DatabaseClient
import com.elrolix.hide.vault.photolock.db.FileEntity
import com.elrolix.hide.vault.photolock.dialog.BottomMainMenuDiloag
import com.elrolix.hide.vault.photolock.interfaces.OnItemClickListner
import com.elrolix.hide.vault.photolock.models.MainMenuItem
import com.elrolix.hide.vault.photolock.utils.Config
import com.elrolix.hide.vault.photolock.utils.Constant
import com.elrolix.hide.vault.photolock.utils.FileUtil
import com.elrolix.hide.vault.photolock.utils.FileUtils
import com.elrolix.hide.vault.photolock.utils.MyTextWatcher
import com.elrolix.hide.vault.photolock.utils.PreferenceHelper
import com.elrolix.hide.vault.photolock.utils.StorageHelper
import com.elrolix.hide.vault.photolock.utils.Utils
import java.io.File

/**
 * Acts as the click listener for both the folder list adapter and the bottom add menu, so both
 * kinds of taps land in this fragment.
 */
class VaultFragment : BaseFragment(), OnItemClickListner, onMenuSelected {

    lateinit var binding: FragmentVaultBinding

    /**
     * Replaced by a new list on every getParentData call; its indices match the adapter positions
     * that moveToNext reads.
     */
    var mainMenuItems:ArrayList<MainMenuItem> =ArrayList()

    lateinit var menuListAdapter: MenuListAdapter
    lateinit var gridLayoutManager: GridLayoutManager
    /**
     * Refilled by onMediaSelected; each LockMyPhotoVideoTask takes a copy of it when the task is
     * constructed.
     */
    val allSelectedMediaPaths: ArrayList<UwMediaPickerMediaModel> by lazy {
        java.util.ArrayList()
    }

    companion object {
        /**
         * Both parameters are ignored and nothing is applied, so this is the same as calling the
         * constructor.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            VaultFragment().apply {

            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVaultBinding.inflate(inflater, container, false)
        // Needed so onCreateOptionsMenu is called and the list/grid toggle shows in the toolbar.
        setHasOptionsMenu(true)
        initView()
        return binding.root
    }
    /**
     * Called again on returning from an activity and after a hide task, so each call reloads the
     * data and sets the add-button listener again.
     */
    fun initView(){
        getParentData()
        binding.fabAddVault.setOnClickListener {
            val dialog = BottomMainMenuDiloag()
            dialog.setItemClickEvent(this)
            dialog.show(childFragmentManager,dialog.tag)
        }


    }
    fun getParentData(){
        mainMenuItems= arrayListOf()
        val path: String = Constant.noMedia
        // Only direct children of the vault root are read; plain files there are skipped below and
        // only directories become entries.
        val files: Array<File> = File(path).listFiles()
        // The folders appear on screen in the order this sort leaves them, newest first.
        FileUtil.sortNewestFilesFirst(files)
        Log.d("Files", "Size: " + files.size)
        for (i in files.indices) {
            if (files[i].isDirectory) {
                var thumb =""

                // Rows are looked up by the folder's name. For example, a folder "Trip" with three
                // rows gives count 3 and the first row's new path as its thumbnail, while an empty
                // folder gives count 0 and an empty thumbnail.
                val folderFiles = DatabaseClient
                    .getInstance(requireActivity())
                    .appDatabase
                    .fileDao().
                    getMainContent(files[i].name)

                if (folderFiles.size>0){
                    thumb =folderFiles.get(0).fileNewPath
                }

                mainMenuItems.add(MainMenuItem(R.drawable.bg_logo,files[i].name,folderFiles.size,thumb))
            }
        }
        // With the default of 1, the restored-files entry is shown unless the preference has been
        // stored with a different value.
        if(PreferenceHelper.getIntValue(requireActivity(), Constant.admob_show_recovery,1)==1){
            var thumb =""
            // The directory is created if it is missing before it is listed; the entry's count is
            // its number of children and its thumbnail is the first child.
            File(Config.IMAGE_RECOVER_DIRECTORY).also {
                if (!it.exists()) {
                    it.mkdirs()
                }
            }.also { file->
                if (file.listFiles().size>0){
                    thumb =file.listFiles().get(0).absolutePath
                }

                // moveToNext matches this exact title to send the tap to RestoredActivity, so the
                // two strings must change together.
                mainMenuItems.add(MainMenuItem(R.drawable.icm_recover,"xVault Restored Files",file.listFiles().size,thumb))

            }
        }

        // The "isGridFolder" preference defaults to true, which gives two columns;
        // onOptionsItemSelected writes the same key.
        gridLayoutManager = GridLayoutManager(requireActivity(), if (PreferenceHelper.getBooleanValue(requireContext(), "isGridFolder",true))2 else 1)
        binding.recyclerList.setLayoutManager(gridLayoutManager)
        // Each reload builds a new adapter and layout manager, and the options toggle then works
        // on these latest ones.
        menuListAdapter = MenuListAdapter(gridLayoutManager,requireActivity(),this.mainMenuItems)
        menuListAdapter.setItemClickEvent(this)
        menuListAdapter.setImageResize(Utils.getImageResize(requireActivity(),binding.recyclerList))
        binding.recyclerList.setAdapter(menuListAdapter)


        // The empty state shows only when there are no folders and the restored entry is turned
        // off.
        if (mainMenuItems.size>0){
            binding.linNoData.visibility=View.GONE
            binding.recyclerList.visibility=View.VISIBLE
        }else{
            binding.linNoData.visibility=View.VISIBLE
            binding.recyclerList.visibility=View.GONE
        }

    }
    override fun onItemClick(position: Int) {
       moveToNext(position)
    }


    private fun moveToNext(position: Int) {
        // The choice is made by title, so a vault folder named exactly "xVault Restored Files"
        // would also open RestoredActivity.
        if (mainMenuItems[position].tital.equals("xVault Restored Files")){
            val intent =Intent(requireActivity(), RestoredActivity::class.java).also {
                it.putExtra("Type",mainMenuItems[position].tital)
            }
            // Both branches use request code 120, and onActivityResult reloads the list only for
            // that code with RESULT_OK.
            startActivityForResult(intent, 120)

        }else{
            val intent =Intent(requireActivity(), MainActivity::class.java).also {
                it.putExtra("parentDir",mainMenuItems[position].tital)
                // The count passed on is the number of DAO rows found in getParentData, not the
                // number of files on disk.
                it.putExtra("INTENT_KEY_FILE_SIZE",mainMenuItems[position].count)
            }
            startActivityForResult(intent, 120)
        }

    }

    override fun onItemLongClick(position: Int) {


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 120){
            initView()
        }
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_listgrid, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }
    /**
     * The toggle flips between one and two columns. From span 1 it sets span 2, switches the icon
     * to the grid-to-list animation and saves true, and the reverse happens from span 2. Other
     * item ids return false and are left to default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
      if (item.getItemId() == R.id.action_list_to_grid) {
                Log.e("TAG", "onOptionsItemSelected: " + gridLayoutManager.getSpanCount())
                if (gridLayoutManager.getSpanCount() == 1) {
                    gridLayoutManager.setSpanCount(2)
                    // The adapter keeps its own span value, which must be updated in step with the
                    // layout manager.
                    menuListAdapter.spanCount = 2
                    item.setIcon(R.drawable.avd_grid_to_list)
                    PreferenceHelper.setBooleanValue(requireContext(), "isGridFolder",true)

                } else {
                    item.setIcon(R.drawable.avd_list_to_grid)
                    gridLayoutManager.setSpanCount(1)
                    menuListAdapter.spanCount = 1
                    PreferenceHelper.setBooleanValue(requireContext(), "isGridFolder",false)
                }
                // Rebinds every item so each view is laid out for the new span count.
                menuListAdapter.notifyItemRangeChanged(0, menuListAdapter.getItemCount())
                return true
            }
       return false
    }

    override fun onsetMenuItemClick(menuName: String?, position: Int) {
       // The menu choice is matched by its display text; any other name does nothing, and the
       // position is not used.
       when(menuName){
           "Photos"->{
               picImg()
           }
           "Videos"->{
              picVideos()
           }
           "Add Folder"->{
               showCreateFolderDialog()

           }
       }



    }

    /**
     * picImg and picVideos differ only in gallery mode; both pass a confirmed selection to
     * onMediaSelected, and a cancel reaches a handler that does nothing.
     */
    private fun picImg() {

                UwMediaPicker
                    .with(this)
                    .setGalleryMode(UwMediaPicker.GalleryMode.ImageGallery)
                    .setMaxSelectableMediaCount(Constant.maxSelectableMediaCount)
                    .setLightStatusBar(true)
                    .setCancelCallback { onMediaSelectionCancelled() }
                    .launch { onMediaSelected(it) }

    }

    private fun picVideos() {
                UwMediaPicker
                    .with(this)
                    .setGalleryMode(UwMediaPicker.GalleryMode.VideoGallery)
                    .setMaxSelectableMediaCount(Constant.maxSelectableMediaCount)
                    .setLightStatusBar(true)
                    .setCancelCallback { onMediaSelectionCancelled() }
                    .launch { onMediaSelected(it) }
    }

    private fun showCreateFolderDialog() {
        val dialog = Dialog(requireActivity(),R.style.full_screen_dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so the dialog closes only through its two buttons.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dilaog_create_folder)
        val etFolderName=dialog.findViewById<EditText>(R.id.etFolderName)
        etFolderName.addTextChangedListener(MyTextWatcher(etFolderName))
        val yesButton = dialog.findViewById<TextView>(R.id.yesButton)
        val noButton = dialog.findViewById<TextView>(R.id.noButton)
        yesButton.setOnClickListener {
            // The name is trimmed, so "  " is rejected and " Trip " becomes "Trip"; it is then
            // appended directly to the vault root path.
            val folderName=etFolderName.text.trim()
            if(folderName.isNotEmpty()){


                try {
                    val file: File = File(Constant.noMedia+folderName)
                    file.mkdirs()

                }catch (ex:Exception){
                    val file: File = File(Constant.noMedia+folderName)
                    file.mkdir()
                }
                // Reloads the list so the new folder appears, with a count of 0 until files are
                // filed under its name.
                getParentData()
            }else{
                Toast.makeText(requireActivity(), "Folder name not valid", Toast.LENGTH_SHORT).show()
            }

            // The dialog closes after both a valid and a rejected name.
            dialog.dismiss()
        }
        noButton.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }
    internal fun onMediaSelected(selectedMediaList: List<UwMediaPickerMediaModel>?) {
        if(selectedMediaList != null) {
            // Cleared first so a later pick does not reprocess the previous batch; the background
            // task takes its own copy of this list.
            allSelectedMediaPaths.clear()

            // Only the first picked item's parent folder is checked. A result of 0 or 1 starts the
            // hide task, 2 shows the permission toast, and any other value does nothing, which
            // leaves the list cleared.
            when (StorageHelper.checkFolder(File(selectedMediaList[0].mediaPath).parentFile, requireActivity())) {
                0, 1 -> {
                    allSelectedMediaPaths.addAll(selectedMediaList)
                    LockMyPhotoVideoTask().execute()
                }
                2 -> {
                    Toast.makeText(requireActivity(), "Please give a permission for manage operation", Toast.LENGTH_SHORT).show()
                }
            }

        } else {
            Toast.makeText(requireActivity(),"Unexpected Error",Toast.LENGTH_SHORT).show()
        }
    }

    internal fun onMediaSelectionCancelled() {

    }
    /**
     * The overridden callbacks follow the prepare, work, progress and finish pattern; only the
     * work and finish steps have bodies here.
     */
    inner class LockMyPhotoVideoTask : CoroutinesAsyncTask<Int, Int, String>("MysAsyncTask") {
        lateinit var parentDir:String
        // The task's own copy: a later pick refills the shared list while this one still runs.
        private val items = ArrayList(allSelectedMediaPaths)
        /**
         * Returns a fixed string that onPostExecute does not use.
         */
        override fun doInBackground(vararg params: Int?): String {

            // The new path is this prefix plus the original name plus ".bin". For example,
            // "IMG_1.jpg" becomes mediaLocation + "IMG_1.jpg.bin".
            val mediaLocation =Constant.nohideImage.toString()
            val file = File(mediaLocation)
            // parentDir is the hide directory's last path segment either way; onPostExecute shows
            // it in the toast.
            if (!file.exists()) {
                file.mkdirs()
                parentDir =file.name
            }else{
                parentDir =file.name
            }


            items.forEach { item ->

                val oldFile = File(item.mediaPath)
                val oldFileName =oldFile.name
                val oldParentPath= oldFile.absolutePath
                Log.e(TAG, "doInBackground:path=== "+item.mediaPath, )
                // The MIME type comes from the path and the picker's media type, and it is stored
                // in the row.
                var mimeType= FileUtil.getMimeType(item.mediaPath,item.mediaType)
                val newFile = File(mediaLocation + oldFile.getName() + ".bin")
                // renameTo moves the file in one step; when it returns false, the copy branch
                // below is tried instead.
                val success = oldFile.renameTo(newFile)

                if (success) {
                    // This runs after the move, so the old path no longer exists, which is the
                    // condition removeAllForPaths needs before it deletes.
                    removeAllForPaths(oldFile,requireActivity())

                    // The row pairs the original name and path with the new path, and files it
                    // under parentDir, the hide directory's name.
                    DatabaseClient.getInstance(requireActivity()).appDatabase.fileDao().insert(  FileEntity(null,oldFileName,oldParentPath,newFile.absolutePath,mimeType, item.mediaType.toString(),parentDir,newFile.length(),0))
                } else {
                    // If the copy fails, no row is written and the original stays where it was.
                    var newPath =newFile.absolutePath
                    val result: Boolean = FileUtils.copyFile( oldFile, newFile,requireActivity())
                    if (result) {
                        // As with a move, the original leaves its folder.
                        oldFile.delete()
                        removeAllForPaths(oldFile,requireActivity())
                        DatabaseClient.getInstance(requireActivity()).appDatabase.fileDao().insert(  FileEntity(null,oldFileName,oldParentPath, newPath,mimeType, item.mediaType.toString(),parentDir,newFile.length(),0))

                    }
                }

            }

            return "Done!!!"
        }

        override fun onPreExecute() {


        }

        override fun onProgressUpdate(vararg values: Int?) {

        }

        /**
         * Shows the hide directory's name and then reloads the list so the folder counts include
         * the newly hidden files.
         */
        override fun onPostExecute(result: String?) {
            Toast.makeText(requireActivity(), "File Vault in $parentDir Album", Toast.LENGTH_SHORT).show()
            initView()
        }
    }
    // Removes the file's entry from the MediaStore once the file has left that path
    fun removeAllForPaths(file:File, context: Context){
        // The selection matches the DATA column exactly against the file's absolute path.
        var where = MediaStore.Files.FileColumns.DATA + "=?"
        var selectionArgs = arrayOf(file.absolutePath)
        val contentResolver: ContentResolver =requireActivity().getContentResolver()

        var filesUri: Uri = MediaStore.Files.getContentUri("external")
        // The delete targets the files collection, which holds images and videos alike, and
        // matches the DATA column against the absolute path.
        if (!file.exists()) {
            // The MediaStore row is deleted only when the file is gone from that path, so a failed
            // move or copy leaves the entry in place.
            contentResolver.delete(filesUri, where, selectionArgs)
        }

    }

}
