/*
 * Shows one vault album, named by parentDir, and lets the user add, restore, delete, move and
 * share the items in it. New items come from the media picker, the file picker, the camera or the
 * audio chooser. Each one is renamed into the folder Constant.noMedia + parentDir with ".bin"
 * appended. It is then removed from MediaStore and recorded as a FileEntity row. The grid is
 * always rebuilt from database rows: getHideFilesData (through initView) creates gridLayoutManager
 * and imageListAdapter, and it runs again after every change. Selection lives in the checked flags
 * of videoList, with countSelected kept in step. toggleSelection, selectAll and deselectAll switch
 * the toolbar and the bottom action bar between their normal and selected forms.
 */
package com.elrolix.hide.vault.photolock.fragments

import android.app.Activity
import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.Window
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.anilokcun.uwmediapicker.UwMediaPicker
import com.anilokcun.uwmediapicker.model.UwMediaPickerMediaModel
import com.anilokcun.uwmediapicker.model.UwMediaPickerMediaType
import com.elrolix.hide.vault.photolock.R
import com.elrolix.hide.vault.photolock.activityes.FullScreenViewActivity
import com.elrolix.hide.vault.photolock.adapters.FilesListAdapter
import com.elrolix.hide.vault.photolock.adapters.FolderSelectAdapter
import com.elrolix.hide.vault.photolock.adapters.onMenuSelected
import com.elrolix.hide.vault.photolock.cotask.CoroutinesAsyncTask
import com.elrolix.hide.vault.photolock.databinding.FragmentPhotoVaulatBinding
import com.elrolix.hide.vault.photolock.db.DatabaseClient
import com.elrolix.hide.vault.photolock.db.FileEntity
import com.elrolix.hide.vault.photolock.dialog.BottomDialogMenu
import com.elrolix.hide.vault.photolock.interfaces.IOnBackPressed
import com.elrolix.hide.vault.photolock.interfaces.OnItemClickListner
import com.elrolix.hide.vault.photolock.models.MainMenuItem
import com.elrolix.hide.vault.photolock.utils.AwesomeDialog
import com.elrolix.hide.vault.photolock.utils.Constant
import com.elrolix.hide.vault.photolock.utils.FileUtil
import com.elrolix.hide.vault.photolock.utils.FileUtils
import com.elrolix.hide.vault.photolock.utils.PreferenceHelper
import com.elrolix.hide.vault.photolock.utils.StorageHelper
import com.elrolix.hide.vault.photolock.utils.Utils
import com.elrolix.hide.vault.photolock.utils.body
import com.elrolix.hide.vault.photolock.utils.onNegative
import com.elrolix.hide.vault.photolock.utils.onPositive
import com.elrolix.hide.vault.photolock.utils.title
import com.elrolix.hide.vault.photolock.wigets.NestedRadioGroup

import java.io.File
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date

import ru.bartwell.exfilepicker.ExFilePicker
import ru.bartwell.exfilepicker.data.ExFilePickerResult

/**
 * Implements both OnItemClickListner interfaces, the one in interfaces and the one in adapters.
 * The same onItemClick and onItemLongClick bodies serve both of them.
 */
class VideoVaultFragment : BaseFragment(), View.OnClickListener, OnItemClickListner,
    com.elrolix.hide.vault.photolock.adapters.OnItemClickListner, onMenuSelected, IOnBackPressed {
    /**
     * Set in onCreateView. Every method that touches views assumes onCreateView has already run.
     */
    lateinit var binding: FragmentPhotoVaulatBinding
    /**
     * Read from the "parentDir" argument. It serves as the album's subfolder name under
     * Constant.noMedia, as the key passed to getMainContent, as the folder value stored in new
     * FileEntity rows, and as the last part of the restore path.
     */
    lateinit var parentDir: String
    /**
     * Null until getHideFilesData first runs, and replaced on every reload. The many !! uses
     * assume the list has been loaded.
     */
    var imageListAdapter: FilesListAdapter? = null
    /**
     * The same list instance is handed to FilesListAdapter, so a checked flag flipped here shows
     * up after notifyDataSetChanged without copying anything.
     */
    var videoList: MutableList<FileEntity> = ArrayList()
    /**
     * Number of entries in videoList whose checked flag is true. It drives the "N selected"
     * toolbar title and, through showBottomAction, whether the action bar or the add button is
     * visible.
     */
    private var countSelected = 0
    /**
     * Move targets filled by dialogMoveToFolder. dialogConfirmMove reads them by the adapter
     * position, so the order here must match the order of FolderSelectAdapter's rows.
     */
    var mainMenuItems = ArrayList<MainMenuItem>()
    /**
     * Created in getHideFilesData with a span of 3 (grid) or 1 (list). Both toggle handlers flip
     * it in place.
     */
    lateinit var gridLayoutManager: GridLayoutManager
    /**
     * Registers a restored file with MediaStore. It builds ContentValues holding the title, the
     * modified time and a RELATIVE_PATH taken from the file's folder relative to external storage.
     * It inserts them into the video, image or generic Files collection, chosen by
     * fileEntity.mediaType, and then asks the media scanner to scan filePath. The scan callback is
     * empty.
     */
    fun addImageToGallery(context: Context, filePath: String, fileEntity: FileEntity) {
        val values = ContentValues()
        values.put(
            MediaStore.Video.Media.DATE_MODIFIED,
            System.currentTimeMillis()
        )
        values.put(MediaStore.Video.Media.TITLE, fileEntity.fileName)
        Log.e("TAG", "addImageToGallery:== $filePath")
        // Example: /storage/emulated/0/Restore/Trip/a.mp4, relative to /storage/emulated/0, gives
        // "Restore/Trip". A path with no parent folder throws at parentFile!!.
        val relativePath = File(filePath).parentFile!!.relativeTo(Environment.getExternalStorageDirectory()).path
        values.put(MediaStore.Video.Media.RELATIVE_PATH, relativePath)
        // The text after the last dot. For "clip.mp4" this is "mp4", which gives "video/mp4"
        // below. With no dot, lastIndexOf returns -1 and +1 makes it 0, so the whole name is used.
        val extension = fileEntity.fileName.substring(fileEntity.fileName.lastIndexOf(".") + 1)
        // mediaType is stored as the enum's toString(), so comparisons here must use the same
        // form.
        if (fileEntity.mediaType == UwMediaPickerMediaType.VIDEO.toString()) {
            values.put(
                MediaStore.Video.Media.MIME_TYPE,
                "video/$extension"
            )
            requireActivity().contentResolver.insert(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                values
            )
        } else if (fileEntity.mediaType == UwMediaPickerMediaType.IMAGE.toString()) {
            values.put(
                MediaStore.Images.Media.MIME_TYPE,
                fileEntity.mimeType
            )
            requireActivity().contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            )
        } else {
            val values = ContentValues()
            values.put(MediaStore.Downloads.RELATIVE_PATH, relativePath)
            values.put(MediaStore.Downloads.TITLE, fileEntity.fileName)
            values.put(
                MediaStore.Downloads.DATE_MODIFIED,
                System.currentTimeMillis()
            )
            values.put(MediaStore.Downloads.MIME_TYPE, fileEntity.mimeType)
            requireActivity().contentResolver.insert(
                MediaStore.Files.getContentUri("external"), values
            )

        }
        MediaScannerConnection.scanFile(
            context, arrayOf(filePath), null
        ) { path: String?, uri: Uri? -> }
    }

    /**
     * Inflates the view and reads the album name. It sets up the toolbar in its normal state,
     * turns on the options menu and loads the album through initView.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPhotoVaulatBinding.inflate(inflater, container, false)
        // arguments!! throws when the fragment has no arguments. A missing key yields the text
        // "null", because a null String? is converted with toString().
        parentDir = arguments!!.getString("parentDir").toString()
        Log.e("TAG", "onCreateView: FragmentPhotoVaulatBinding===  $parentDir")
        setToolbar(binding, parentDir)
        setToolbarNormal(binding)
        setHasOptionsMenu(true)

        initView()
        // The back arrow shown in selection mode restores the normal toolbar and clears every
        // selection.
        binding.incToolbar.ivBackSelect.setOnClickListener {
            setToolbarNormal(binding)
            deselectAll()
        }
        // Only logs how many rows getOnlyPhotoByDriveID returns. Nothing is kept from this query.
        Log.e(
            "TAG",
            "onCreateView:files.size " + DatabaseClient.getInstance(requireActivity()).appDatabase.fileDao()
                .getOnlyPhotoByDriveID(
                )
                .size
        )

        return binding.root
    }

    /**
     * Resets the screen to its non-selection state (add button shown, action bar hidden), reloads
     * the album and wires the click handlers. The lock tasks, the restore task, hideFile and a
     * cancelled camera all call it again to refresh. Each call replaces the earlier listeners,
     * because a view holds only one click listener.
     */
    fun initView() {
        binding.ivAddData.setOnClickListener(this)
        binding.ivAddData.visibility = VISIBLE
        binding.linAction.visibility = GONE
        // Must run before the grid toggle below can be tapped, since that handler reads the
        // lateinit gridLayoutManager created here.
        getHideFilesData()

        onClickAllAction()

        binding.incToolbar.ivGridList.setOnClickListener {
            // Switches between 1 and 3 columns and saves the choice under "isGridFile", so
            // getHideFilesData starts with the same layout next time.
            if (gridLayoutManager.spanCount == 1) {
                gridLayoutManager.spanCount = 3
                PreferenceHelper.setBooleanValue(requireContext(), "isGridFile", true)
            } else {
                gridLayoutManager.spanCount = 1
                PreferenceHelper.setBooleanValue(requireContext(), "isGridFile", false)
            }
            // The icon follows the value just written: 3 columns gives avd_grid_to_list and 1
            // column gives avd_list_to_grid, the same mapping getHideFilesData uses.
            if (PreferenceHelper.getBooleanValue(requireContext(), "isGridFile", true)) {
                binding.incToolbar.ivGridList.setImageResource(R.drawable.avd_grid_to_list)
            } else {
                binding.incToolbar.ivGridList.setImageResource(R.drawable.avd_list_to_grid)
            }

            // Assigning the adapter again makes the RecyclerView lay out every item with the new
            // span count.
            imageListAdapter!!.notifyItemRangeChanged(0, imageListAdapter!!.itemCount)
            binding.listData.adapter = imageListAdapter

        }

    }

    /**
     * Replaces both videoList and the adapter on each call, so any selection held in the previous
     * list objects goes away with them. The layout starts from the saved "isGridFile" preference.
     */
    fun getHideFilesData() {
        // The album content is loaded from the database for parentDir, not from the folder on disk.
        videoList =
            DatabaseClient.getInstance(activity).appDatabase.fileDao().getMainContent(parentDir).toMutableList()

        // Defaults to true, so an album opened before any toggle shows a 3-column grid.
        val isGridFile = PreferenceHelper.getBooleanValue(requireContext(), "isGridFile", true)
        binding.incToolbar.ivGridList.setImageResource(if (isGridFile) R.drawable.avd_grid_to_list
        else R.drawable.avd_list_to_grid)
        val spanCount = if (isGridFile) 3 else 1
        gridLayoutManager = GridLayoutManager(requireActivity(), spanCount)
        binding.listData.layoutManager = gridLayoutManager
        imageListAdapter = FilesListAdapter(
            gridLayoutManager,
            requireActivity(),
            videoList
        )
        imageListAdapter!!.setItemClickEvent(this)
        imageListAdapter!!.setImageResize(Utils.getImageResize(requireActivity(), binding.listData))
        binding.listData.adapter = imageListAdapter
        // An empty album hides the list and shows the linNodata placeholder instead.
        if (videoList.isNotEmpty()) {
            binding.listData.visibility = VISIBLE
            binding.linNodata.visibility = GONE
        } else {
            binding.listData.visibility = GONE
            binding.linNodata.visibility = VISIBLE
        }
    }

    /**
     * Only the add button is handled. BottomDialogMenu reports the chosen entry back through
     * onsetMenuItemClick.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.ivAddData) {
            val menu = BottomDialogMenu()
            menu.setItemClickEvent(this)
            menu.show(childFragmentManager, menu.tag)
        }
    }

    /**
     * Dispatches on the menu label's exact text. A label that matches none of these cases does
     * nothing. Results come back either through the picker callback (Photos, Videos) or through
     * onActivityResult under the request code used in each branch.
     */
    override fun onsetMenuItemClick(menuName: String?, position: Int) {
        when (menuName) {
            "Photos" -> {
                picImg()
            }
            "Videos" -> {
                picVideos()
            }
            "Take Photo" -> {
                // No EXTRA_OUTPUT is given. onActivityResult therefore accepts the result either
                // as a content URI or as the "data" bitmap extra that camera apps return in that
                // case.
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                startActivityForResult(takePictureIntent, Constant.CAMERA_PIC_REQUEST)
            }
            "Take Video" -> {
                val takeVideoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                // The capture starts only if some installed app can handle ACTION_VIDEO_CAPTURE.
                // Otherwise the tap has no effect.
                if (takeVideoIntent.resolveActivity(requireActivity().packageManager) != null) {
                    startActivityForResult(takeVideoIntent, Constant.REQUEST_VIDEO_CAPTURE)
                }
            }

            "File" -> {
                picFiles()
            }

            "Audio" -> {
                // ACTION_OPEN_DOCUMENT returns a content URI. onActivityResult turns it into a
                // file path with FileUtils.getPath before hiding the file.
                val audioIntent = Intent()
                audioIntent.setType("audio/*")
                audioIntent.setAction(Intent.ACTION_OPEN_DOCUMENT)
                startActivityForResult(
                    Intent.createChooser(audioIntent, "Select Audio"),
                    Constant.REQUEST_PICK_AUDIO
                )
            }
        }
    }

    /**
     * Both media pickers share onMediaSelected as their result callback. Each caps the batch at
     * Constant.maxSelectableMediaCount, and a cancel reaches the empty onMediaSelectionCancelled.
     */
    private fun picImg() {
        UwMediaPicker.with(this)
            .setGalleryMode(UwMediaPicker.GalleryMode.ImageGallery)
            .setMaxSelectableMediaCount(Constant.maxSelectableMediaCount)
            .setLightStatusBar(true)
            .setCancelCallback { onMediaSelectionCancelled() }
            .launch({ onMediaSelected(it) })
    }

    private fun picVideos() {
        UwMediaPicker.with(this)
            .setGalleryMode(UwMediaPicker.GalleryMode.VideoGallery)
            .setMaxSelectableMediaCount(Constant.maxSelectableMediaCount)
            .setLightStatusBar(true)
            .setCancelCallback { onMediaSelectionCancelled() }
            .launch({ onMediaSelected(it) })
    }

    /**
     * Lets the user pick files only, sorted by name in descending order, with hidden files left
     * out. The result comes back in onActivityResult under EX_FILE_PICKER_RESULT.
     */
    fun picFiles() {
        val picker = ExFilePicker()
        picker.setNewFolderButtonDisabled(true)
        picker.setSortButtonDisabled(true)
        picker.setQuitButtonEnabled(true)
        picker.setSortingType(ExFilePicker.SortingType.NAME_DESC)
        picker.setHideHiddenFilesEnabled(true)
        picker.setChoiceType(ExFilePicker.ChoiceType.FILES)
        picker.start(this, Constant.EX_FILE_PICKER_RESULT)
    }

    internal fun onMediaSelectionCancelled() {}
    /**
     * Each lock task takes its own copy of these lists when it is made. They are cleared only when
     * the next selection arrives, not when a task finishes.
     */
    val allSelectedMediaPaths: ArrayList<UwMediaPickerMediaModel> by lazy {
        ArrayList<UwMediaPickerMediaModel>()
    }
    /**
     * Filled from the ExFilePicker result in onActivityResult and copied by LockMyFileTask when
     * that task is constructed.
     */
    val allSelectedFiles: ArrayList<File> by lazy { ArrayList<File>() }
    /**
     * Only the folder of the first selected item is passed to StorageHelper.checkFolder, so that
     * one result decides for the whole batch. Results 0 and 1 start the lock task. Result 2 shows
     * a permission toast, and any other value does nothing. A non-null list must hold at least one
     * item, because index 0 is read.
     */
    internal fun onMediaSelected(selectedMediaList: List<UwMediaPickerMediaModel>?) {

        if (selectedMediaList != null) {
            // Cleared before the check, so a batch refused with result 2 leaves the list empty.
            allSelectedMediaPaths.clear()
            val result = StorageHelper.checkFolder(
                File(selectedMediaList[0].mediaPath).parentFile,
                requireActivity()
            )
            when (result) {
                0, 1 -> {
                    allSelectedMediaPaths.addAll(selectedMediaList)
                    LockMyPhotoVideoTask().execute()
                }
                2 -> {
                    Toast.makeText(
                        requireActivity(),
                        "Please give a permission for manage operation",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } else {
            Toast.makeText(requireActivity(), "Unexpected Error", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The request-code blocks below are checked one after another, not as alternatives. Each block
     * tests its own code, and some also test resultCode and data, so exactly one of them is
     * expected to match.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == Constant.REQUEST_PICK_AUDIO && resultCode == Activity.RESULT_OK && data != null) {
            val uri = data.data
            // If FileUtils.getPath returns null for the URI, nothing is hidden.
            FileUtils.getPath(requireActivity(), uri!!)?.let { hideFile(File(it), UwMediaPickerMediaType.AUDIO) }
        }
        super.onActivityResult(requestCode, resultCode, data)
        // Request code REQUEST_SD_CARD_WRITE reopens the image picker whatever the result code is.
        if (requestCode == Constant.REQUEST_SD_CARD_WRITE) {
            picImg()
        }
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == Constant.EX_FILE_PICKER_RESULT) {
                val result: ExFilePickerResult? = ExFilePickerResult.getFromIntent(data)
                // Cleared even when the picker returns nothing. The lock task starts only when at
                // least one name came back.
                allSelectedFiles.clear()
                if (result != null && result.count > 0) {
                    val count: Int = result.count
                    for (i in 0 until count) {
                        allSelectedFiles.add(
                            File(result.path + result.names[i])
                        )
                    }
                    LockMyFileTask().execute()
                }
            }
        }
        // Does not test resultCode. A null data (no result delivered) just reloads the album.
        // Otherwise the image is decoded from the returned URI, or else taken from the "data"
        // extra, and then saved and hidden by onBtnSavePng.
        if (requestCode == Constant.CAMERA_PIC_REQUEST) {
            if (data == null) {
                initView()
            } else {
                val selectedImage = data.data
                var source: ImageDecoder.Source
                if (selectedImage != null) {
                    val bitmap: Bitmap
                    // ImageDecoder exists from API 28 (P). Earlier releases use
                    // MediaStore.Images.Media.getBitmap.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        source = ImageDecoder.createSource(
                            requireActivity().contentResolver,
                            selectedImage
                        )
                        bitmap = ImageDecoder.decodeBitmap(source)
                    } else {
                        bitmap = MediaStore.Images.Media.getBitmap(
                            requireActivity().contentResolver,
                            selectedImage
                        )
                    }
                    onBtnSavePng(bitmap)
                } else onBtnSavePng(data.getParcelableExtra("data"))
            }

        }

        // The captured video's file path is read from the MediaStore DATA column for the returned
        // URI, and the file is hidden as VIDEO.
        if (requestCode == Constant.REQUEST_VIDEO_CAPTURE && resultCode == Activity.RESULT_OK && data != null) {
            val uri = data.data
            hideFile(File(getVideoPath(uri!!)), UwMediaPickerMediaType.VIDEO)
        }

    }

    /**
     * Writes the bitmap as a quality-100 JPEG into a new MediaStore image row. The file is named
     * with the current time in the pattern yyyyMMdd_HHmmss plus ".jpg". It then reads the new
     * row's file path back and hides that file as IMAGE. Any exception on the way, such as a null
     * URI or a null bitmap, is logged and the photo is left as it is.
     */
    fun onBtnSavePng(
        bitmap: Bitmap?
    ) {
        try {
            val fileName =
                SimpleDateFormat("yyyyMMdd_HHmmss").format(Date()) + ".jpg"
            var fos: OutputStream?
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpg")
            val uri: Uri?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/")
                // A value of 0 means the row is not pending, so it is usable at once.
                values.put(MediaStore.Images.Media.IS_PENDING, 0)
            } else {
                val directory =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                val file = File(directory, fileName)
                values.put(MediaStore.MediaColumns.DATA, file.absolutePath)
            }
            // The insert returns null on failure. uri!! then throws into the catch below.
            uri = requireActivity().contentResolver
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

            fos = requireActivity().contentResolver.openOutputStream(uri!!)
            // hideFile runs inside this block, after compress and before use closes the stream.
            fos.use { output ->
                bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, output)
                hideFile(File(getImgPath(uri)), UwMediaPickerMediaType.IMAGE)
            }
        } catch (e: Exception) {
            Log.d("onBtnSavePng", e.toString())
        }
    }

    /**
     * Returns the DATA column (file path) of the first row for the URI. The activity manages the
     * cursor's lifecycle. If no row exists, moveToFirst fails and getString throws. A null DATA
     * value is returned as null.
     */
    fun getImgPath(uri: Uri?): String? {
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = requireActivity().managedQuery(uri, proj, null, null, null)
        requireActivity().startManagingCursor(cursor)
        val columnIndex = cursor
            .getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        cursor.moveToFirst()
        return cursor.getString(columnIndex)
    }

    /**
     * Same lookup as getImgPath for video URIs. The declared non-null String makes a null DATA
     * value throw at the assignment.
     */
    fun getVideoPath(contentUri: Uri?): String {
        val proj = arrayOf(MediaStore.Video.Media.DATA)
        val cursor: Cursor = requireActivity()
            .managedQuery(contentUri, proj, null, null, null)
        requireActivity().startManagingCursor(cursor)
        val columnIndex: Int = cursor
            .getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
        cursor.moveToFirst()
        val filePath: String = cursor.getString(columnIndex)
        return filePath
    }

    /**
     * Moves one file into the album folder on the main thread. On success it removes the old path
     * from MediaStore, inserts a FileEntity row (null id, original name, original path, vault
     * path, MIME type, media type, album, size, 0), shows a toast and reloads. Unlike the lock
     * tasks, it has no copy fallback: if the rename fails, nothing else happens.
     */
    private fun hideFile(file: File, fileType: UwMediaPickerMediaType) {
        val filename = file.name
        val oldpath = file.absolutePath
        val mimeType = FileUtil.getMimeType(file.absolutePath, fileType)

        val direct = File(Constant.nohideImage.toString())
        if (!direct.exists()) {
            direct.mkdirs()
        }
        // Example: parentDir "Trip" and the file "a.jpg" give Constant.noMedia + "Trip/a.jpg.bin".
        // The prefix is concatenated directly, with no separator added.
        val destinationPath = "${Constant.noMedia}" + parentDir + "/" + filename + ".bin"
        val dest = File(destinationPath)
        // File.renameTo returns false rather than throwing, for example when the source and target
        // are on different volumes.
        val success = file.renameTo(dest)
        if (success) {
            // Runs after the move, with the old path, so the gallery no longer lists a file that
            // has left that location.
            removeAllForPaths(file, requireActivity())
            DatabaseClient.getInstance(requireActivity()).appDatabase.fileDao().insert(
                FileEntity(
                    null,
                    filename,
                    oldpath,
                    dest.absolutePath,
                    mimeType,
                    fileType.toString(),
                    parentDir,
                    dest.length(),
                    0
                )
            )
            Toast.makeText(requireActivity(), "File Vault in $parentDir Album", Toast.LENGTH_SHORT)
                .show()
            initView()
        }
    }

    /**
     * A long press turns on selection mode and toggles the item. If that leaves nothing selected,
     * for example by long-pressing the only checked item, the toolbar and adapter return to normal
     * mode.
     */
    override fun onItemLongClick(position: Int) {
        imageListAdapter!!.isSelectedMode = true
        toggleSelection(position)
        setToolbarSelected(
            binding,
            countSelected.toString() + " " + getString(R.string.selected)
        )
        if (countSelected == 0) {
            setToolbarNormal(binding)
            imageListAdapter!!.isSelectedMode = false
        }
    }

    /**
     * In selection mode a tap toggles the item, as a long press does. Otherwise the tap opens
     * FullScreenViewActivity with the album under the extra key "parenDir" and the tapped position
     * under "position". The receiver must read those exact keys.
     */
    override fun onItemClick(position: Int) {
        if (imageListAdapter!!.isSelectedMode) {
            toggleSelection(position)
            setToolbarSelected(
                binding,
                countSelected.toString() + " " + getString(R.string.selected)
            )
            if (countSelected == 0) {
                setToolbarNormal(binding)
                imageListAdapter!!.isSelectedMode = false
            }
        } else {
            val filedata = Intent(requireActivity(), FullScreenViewActivity::class.java)
            filedata.putExtra("parenDir", parentDir)
            filedata.putExtra("position", position)
            requireActivity().startActivity(filedata)
        }
    }

    /**
     * Wires the four bottom-bar actions. Each one works on imageListAdapter.getSelected(), the
     * items whose checked flag is set.
     */
    fun onClickAllAction() {
        binding.linActRestore.setOnClickListener {
            dialogUnhideFile()
        }
        binding.linActDelete.setOnClickListener {
            dialogDeleteFile()
        }
        binding.linActMove.setOnClickListener {
            dialogMoveToFolder()
        }
        binding.linActShare.setOnClickListener {
            var uris = ArrayList<Uri>()

            imageListAdapter!!.getSelected().forEach { model ->
                val fileObject = File(model.fileNewPath)
                uris.add(
                    FileProvider.getUriForFile(
                        requireActivity(), "com.elrolix.hide.vault.photolock.provider",
                        fileObject
                    )
                )
            }
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND_MULTIPLE
            shareIntent.type = "*/*"
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            startActivity(shareIntent)
            setToolbarNormal(binding)
            deselectAll()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_recover, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
    }

    /**
     * Select-all works only on a non-empty album, and shows a toast otherwise. The sort and
     * open-recover items are consumed without doing anything. The list/grid item flips the span
     * but, unlike ivGridList, neither saves the preference nor changes the icon.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_select_all -> {

                if (videoList.size > 0) {
                    imageListAdapter!!.isSelectedMode = true
                    selectAll()
                    setToolbarSelected(
                        binding,
                        countSelected.toString() + " " + getString(R.string.selected)
                    )
                } else {
                    Toast.makeText(
                        requireActivity(),
                        requireActivity().resources.getString(R.string.no_file), Toast.LENGTH_SHORT
                    ).show()
                }
            }
            R.id.action_sort -> {}
            R.id.action_open_recover -> {}
            R.id.action_list_to_grid -> {
                if (gridLayoutManager.spanCount == 1) {
                    gridLayoutManager.spanCount = 3
                } else {
                    gridLayoutManager.spanCount = 1
                }

                binding.listData.adapter = imageListAdapter

            }

            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * Flips one item's checked flag and moves countSelected by one to match. For example, with two
     * items checked, unchecking one leaves 1 and the action bar stays. An empty list makes this a
     * no-op. showBottomAction at the end overrides the two visibility lines before it.
     */
    internal fun toggleSelection(position: Int) {
        if (videoList != null && videoList.size > 0) {
            videoList[position].checked = !videoList[position].checked
            if (videoList[position].checked) {
                countSelected++
            } else {
                countSelected--
            }
            imageListAdapter!!.notifyDataSetChanged()
            binding.linAction.visibility = GONE
            binding.ivAddData.visibility = VISIBLE
            showBottomAction()
        }
    }

    /**
     * The action bar and the add button are never shown together: a count above zero shows the
     * bar, and zero shows the button.
     */
    fun showBottomAction() {
        if (countSelected > 0) {
            binding.linAction.visibility = VISIBLE
            binding.ivAddData.visibility = GONE
        } else {
            binding.linAction.visibility = GONE
            binding.ivAddData.visibility = VISIBLE
        }
    }


    /**
     * Clears every checked flag, leaves selection mode and sets the count to 0. showBottomAction
     * then shows the add button.
     */
    internal fun deselectAll() {
        for (i in 0 until videoList.size) {
            videoList[i].checked = false

        }
        imageListAdapter!!.isSelectedMode = false
        countSelected = 0
        imageListAdapter!!.notifyDataSetChanged()
        binding.linAction.visibility = GONE
        binding.ivAddData.visibility = VISIBLE

        showBottomAction()
    }

    /**
     * Checks every item and sets countSelected to the list size, so a later toggle starts counting
     * down from that size.
     */
    private fun selectAll() {

        for (i in 0 until videoList.size) {
            videoList[i].checked = true

        }
        imageListAdapter!!.isSelectedMode = true
        countSelected = videoList.size
        imageListAdapter!!.notifyDataSetChanged()
        showBottomAction()
    }

    /**
     * Starts UnLockMyFileTask in the background with the chosen target folder and the selected
     * rows.
     */
    fun unHideFile(storagePath: String, selected: ArrayList<FileEntity>) {
        UnLockMyFileTask(storagePath, selected).execute()
    }

    /**
     * Restores each selected vault file to storagePath under its stored fileName, which is the
     * name before ".bin" was appended. The target folder is created if it is missing. A rename is
     * tried first, then a copy. On either success the database row is deleted and the file is
     * registered with MediaStore. If both fail, the row stays and the file remains in the vault.
     */
    inner class UnLockMyFileTask(var storagePath: String, var selected: ArrayList<FileEntity>) :
        CoroutinesAsyncTask<Int, Int, String>("MysAsyncTask") {
        override fun onPreExecute() {

        }

        override fun doInBackground(vararg params: Int?): String? {
            Log.e(TAG, "doInBackground:========?>??" + " " + selected.size)
            selected.forEach { entity ->
                val vaultFile = File(entity.fileNewPath)

                val file = File(storagePath, entity.fileName)
                val parent = File(storagePath)
                if (!parent.exists()) {
                    parent.mkdirs()
                }
                val result = vaultFile.renameTo(file)
                if (result) {
                    DatabaseClient.getInstance(requireActivity()).appDatabase.fileDao()
                        .deleteById(entity.fileid!!)
                    addImageToGallery(requireActivity(), file.absolutePath, entity)
                } else {
                    val copied = FileUtils.copyFile(vaultFile, file, requireActivity())
                    if (copied) {
                        DatabaseClient.getInstance(requireActivity()).appDatabase.fileDao()
                            .deleteById(entity.fileid!!)
                        addImageToGallery(requireActivity(), file.absolutePath, entity)
                    }
                }
                Log.e(TAG, "doInBackground:===> " + entity)
            }

            return "Done!!!"
        }

        override fun onProgressUpdate(vararg values: Int?) {

        }

        /**
         * Runs after every item has been processed. It resets the bottom bar and the count, then
         * reloads the album so restored items disappear.
         */
        override fun onPostExecute(result: String?) {
            binding.linAction.visibility = GONE
            binding.ivAddData.visibility = VISIBLE
            countSelected = 0
            initView()
        }
    }

    /**
     * Asks where to restore. rb1 targets Constant.valutRestore/parentDir, and rb2 targets the
     * original folder of the first selected item. The two checked-change listeners keep at most
     * one button checked.
     */
    fun dialogUnhideFile() {
        val dialog = Dialog(requireActivity(), R.style.full_screen_dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dilaog_restor)
        val tvLocalPath = dialog.findViewById<TextView>(R.id.tvLocalPath)
        val tvNewPath = dialog.findViewById<TextView>(R.id.tvNewPath)
        val yesButton = dialog.findViewById<TextView>(R.id.yesButton)
        val noButton = dialog.findViewById<TextView>(R.id.noButton)
        val linLocalPath = dialog.findViewById<LinearLayout>(R.id.linLocalPath)
        val linNewPath = dialog.findViewById<LinearLayout>(R.id.linNewPath)
        val rg = dialog.findViewById<NestedRadioGroup>(R.id.rg)
        val rb1 = dialog.findViewById<RadioButton>(R.id.rb1)
        val rb2 = dialog.findViewById<RadioButton>(R.id.rb2)

        rb1.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isChecked) {
                rb2.isChecked = false
            }
        }
        rb2.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isChecked) {
                rb1.isChecked = false
            }
        }

        // isShowOldPath ends up true only if every selected item came from the same original
        // folder. For example, items from /DCIM/Camera and /Download give false. When it is true,
        // linNewPath is shown and rb2 is preselected. Otherwise linNewPath is hidden and rb1 is
        // preselected. With nothing selected, the loop is skipped and the texts are left unset.
        val selected = imageListAdapter!!.getSelected()
        if (selected.size > 0) {
            val oldPath = File(selected[0].filePath).parent.toString()
            for (entity in selected) {
                if (File(entity.filePath).parent.toString() != oldPath) {
                    isShowOldPath = false
                    break
                }
                isShowOldPath = true
            }

            if (isShowOldPath) {
                linNewPath.visibility = VISIBLE
                rb1.isChecked = false
                rb2.isChecked = true
            } else {
                linNewPath.visibility = GONE
                rb1.isChecked = true
                rb2.isChecked = false
            }
            tvNewPath.text = "${Constant.valutRestore}/${parentDir}"
            tvLocalPath.text = oldPath
        }


        yesButton.setOnClickListener {
            if (rb1.isChecked || rb2.isChecked) {
                Log.e("TAG", "dialogUnhideFile: ${rb1.isChecked} ??? ${rb2.isChecked}")
                // Starts at the rb1 target. Choosing rb2 replaces it with the parent folder of the
                // first selected item's original path.
                var storagePath = "${Constant.valutRestore}/${parentDir}"
                if (rb1.isChecked) {
                    storagePath = "${Constant.valutRestore}/${parentDir}"
                } else {
                    storagePath = File(selected[0].filePath).parent.toString()
                }
                Log.e(
                    "TAG",
                    "dialogUnhideFile: ${rb1.isChecked} ?? rb2 == ${rb2.isChecked}"
                )
                Log.e("TAG", "dialogUnhideFile: $storagePath")
                unHideFile(storagePath, imageListAdapter!!.getSelected())
                setToolbarNormal(binding)
                deselectAll()
            }
            // The dialog closes even if neither option is checked. In that case nothing is
            // restored and the selection is kept.
            dialog.dismiss()
        }

        // Cancelling also leaves selection mode and clears every checked item.
        noButton.setOnClickListener {
            dialog.dismiss()
            binding.linAction.visibility = GONE
            binding.ivAddData.visibility = VISIBLE
            setToolbarNormal(binding)
            deselectAll()

        }
        dialog.show()
    }

    /**
     * Written by dialogUnhideFile on each opening. It keeps its previous value when the selection
     * is empty.
     */
    var isShowOldPath = false

    /**
     * Deletes every MediaStore Files row whose DATA column equals this absolute path. The second
     * delete runs only if the file still exists at that path.
     */
    fun removeAllForPaths(file: File, context: Context?) {
        val selectionArgs = arrayOf(file.absolutePath)

        val contentResolver = requireActivity().contentResolver
        val imgsUri = MediaStore.Files.getContentUri("external")
        contentResolver.delete(
            imgsUri,
            MediaStore.MediaColumns.DATA + "=?", selectionArgs
        )
        if (file.exists())
        {
            contentResolver.delete(
                imgsUri,
                MediaStore.MediaColumns.DATA + "=?", selectionArgs
            )
        }
    }

    /**
     * Locks the files chosen in ExFilePicker, in the same way hideFile does but in the background.
     * If the rename fails, it copies the file and then deletes the original. The MediaStore entry
     * is removed and a FileEntity of type FILE is inserted. A file that can be neither moved nor
     * copied is skipped without notice.
     */
    inner class LockMyFileTask() :
        CoroutinesAsyncTask<Int, Int, String>("MysAsyncTask") {
        private val items = ArrayList(allSelectedFiles)
        override fun onPreExecute() {

        }

        override fun doInBackground(vararg params: Int?): String? {
            items.forEach { file ->
                val mimeType = FileUtil.getMimeType(
                    file.absolutePath, UwMediaPickerMediaType.FILE
                )
                val destinationPath =
                    "${Constant.noMedia}" + parentDir + "/" + file.name + ".bin"
                val dest = File(destinationPath)
                val success = file.renameTo(dest)
                if (success) {
                    removeAllForPaths(file, requireActivity())
                    DatabaseClient.getInstance(requireActivity()).appDatabase.fileDao().insert(
                        FileEntity(
                            null,
                            file.name,
                            file.absolutePath,
                            dest.absolutePath,
                            mimeType,
                            UwMediaPickerMediaType.FILE.toString(),
                            parentDir,
                            dest.length(),
                            0
                        )
                    )
                } else {
                    // The copy fallback writes to the same .bin destination the rename aimed at.
                    var result = FileUtils.copyFile(file, dest, requireActivity())
                    if (result) {
                        // As with a move, the original leaves its folder.
                        file.delete()
                        removeAllForPaths(file, requireActivity())
                        DatabaseClient.getInstance(requireActivity()).appDatabase.fileDao().insert(
                            FileEntity(
                                null,
                                file.name,
                                file.absolutePath,
                                dest.absolutePath,
                                mimeType,
                                UwMediaPickerMediaType.FILE.toString(),
                                parentDir,
                                dest.length(),
                                0
                            )
                        )
                    }
                }
            }


            return "Done!!!"
        }

        override fun onProgressUpdate(vararg values: Int?) {

        }

        /**
         * Reloads the album after the whole batch, so new rows appear together.
         */
        override fun onPostExecute(result: String?) {
            initView()
        }
    }

    /**
     * Locks media returned by UwMediaPicker, with the same rename-then-copy flow as
     * LockMyFileTask. The media type stored in each row is the picker's type for that item rather
     * than FILE.
     */
    inner class LockMyPhotoVideoTask() :
        CoroutinesAsyncTask<Int, Int, String>("MysAsyncTask") {
        private val items = ArrayList(allSelectedMediaPaths)
        override fun onPreExecute() {

        }

        override fun doInBackground(vararg params: Int?): String? {

            items.forEach { item ->
                val fileObject = File(item.mediaPath)
                Log.e(TAG, "doInBackground:path=== ${item.mediaPath}")
                val mimeType = FileUtil.getMimeType(
                    item.mediaPath,
                    item.mediaType
                )
                val destinationPath =
                    "${Constant.noMedia}" + parentDir + "/" + fileObject.name + ".bin"
                val dest = File(destinationPath)
                // The destination keeps the original file name plus ".bin". Two picked files with
                // the same name therefore aim at the same destination.
                val success = fileObject.renameTo(dest)
                if (success) {

                    removeAllForPaths(fileObject, requireActivity())
                    DatabaseClient.getInstance(requireActivity()).appDatabase.fileDao().insert(
                        FileEntity(
                            null,
                            fileObject.name,
                            fileObject.absolutePath,
                            dest.absolutePath,
                            mimeType,
                            item.mediaType.toString(),
                            parentDir,
                            dest.length(),
                            0
                        )
                    )
                } else {
                    var result = FileUtils.copyFile(fileObject, dest, requireActivity())
                    if (result) {
                        fileObject.delete()
                        removeAllForPaths(fileObject, requireActivity())

                        DatabaseClient.getInstance(requireActivity()).appDatabase.fileDao().insert(
                            FileEntity(
                                null,
                                fileObject.name,
                                fileObject.absolutePath,
                                dest.absolutePath,
                                mimeType,
                                item.mediaType.toString(),
                                parentDir,
                                dest.length(),
                                0
                            )
                        )
                    }
                }
            }


            return "Done!!!"
        }

        override fun onProgressUpdate(vararg values: Int?) {

        }

        /**
         * Reloads the album once the batch is done.
         */
        override fun onPostExecute(result: String?) {
            initView()
        }
    }

    /**
     * Back first clears an active selection. With nothing selected, it finishes the hosting
     * activity with RESULT_OK. It returns true in both cases, so the event is always consumed.
     */
    override fun onBackPressedEvent(): Boolean {

        if (imageListAdapter!!.getSelected().size > 0) {
            setToolbarNormal(binding)
            deselectAll()
        } else {
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }
        return true
    }

    /**
     * Marks each selected row through moveToTrash, passing 1 when chkTrash is checked and 2
     * otherwise. No file is touched here. Afterwards it reloads the album from the database and
     * leaves selection mode.
     */
    fun dialogDeleteFile() {
        val dialog = Dialog(requireActivity(), R.style.full_screen_dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dilaog_delete_file)
        val yesButton = dialog.findViewById<TextView>(R.id.yesButton)
        val noButton = dialog.findViewById<TextView>(R.id.noButton)
        val linTresh = dialog.findViewById<LinearLayout>(R.id.linTresh)
        val chkTrash = dialog.findViewById<CheckBox>(R.id.chkTrash)

        // Tapping anywhere on the row toggles the checkbox, not only the box itself.
        linTresh.setOnClickListener {
            chkTrash.isChecked = !chkTrash.isChecked
            Log.e("TAG", "dialogDeleteFile: ${chkTrash.isChecked}")
        }

        yesButton.setOnClickListener {
            val selected = imageListAdapter!!.getSelected()
            for (entity in selected) {
                if (chkTrash.isChecked) {
                    DatabaseClient.getInstance(requireActivity()).appDatabase.fileDao()
                        .moveToTrash(1, entity.fileid!!)
                } else {
                    DatabaseClient.getInstance(requireActivity()).appDatabase.fileDao()
                        .moveToTrash(2, entity.fileid!!)
                }


            }
            binding.linAction.visibility = View.GONE
            countSelected = 0
            toggleSelection(0)
            getHideFilesData()
            setToolbarNormal(binding)
            deselectAll()
            dialog.dismiss()
        }

        noButton.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Lists every subfolder of Constant.noMedia as a move target, including the current album,
     * with its file count. Tapping one closes this dialog and opens dialogConfirmMove for that
     * position. The yes button only reloads and closes the dialog.
     */
    fun dialogMoveToFolder() {
        val dialog = Dialog(requireActivity(), R.style.full_screen_dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dilaog_move_file)
        val yesButton = dialog.findViewById<TextView>(R.id.yesButton)
        val noButton = dialog.findViewById<TextView>(R.id.noButton)
        val recyclerFolderList = dialog.findViewById<RecyclerView>(R.id.recyclerFolderList)
        // listFiles returns null when Constant.noMedia is not a readable directory. The files!! in
        // the log line then throws.
        val files = File(Constant.noMedia).listFiles()
        FileUtil.sortNewestFilesFirst(files)
        mainMenuItems.clear()
        Log.d("Files", "Size: " + files!!.size)
        for (i in files.indices) {
            // Plain files at the top level are skipped, so positions in mainMenuItems count
            // folders only.
            if (files[i].isDirectory) {
                mainMenuItems.add(
                    MainMenuItem(
                        R.drawable.bg_logo, files[i].name, files[i].listFiles().size,
                        files[i].absolutePath
                    )
                )
            }

        }
        val folderAdapter =
            FolderSelectAdapter(requireActivity(), mainMenuItems)
        folderAdapter.setItemClickEvent(object : OnItemClickListner {
            override fun onItemClick(position: Int) {
                Log.e("TAG", "onItemClick: $position${mainMenuItems[position].path}")
                dialog.dismiss()
                dialogConfirmMove(position)
            }

            override fun onItemLongClick(position: Int) {}

        })
        recyclerFolderList.setAdapter(folderAdapter)


        yesButton.setOnClickListener {
            getHideFilesData()
            dialog.dismiss()
        }

        noButton.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Asks for confirmation, then renames each selected vault file into the chosen folder and
     * keeps its ".bin" name. For example, ".../Trip/a.jpg.bin" becomes "<target path>/a.jpg.bin".
     * A successful rename updates the row's folder name and path through moveToFolder. A failed
     * one leaves both the file and the row unchanged. Selection is cleared and the album reloaded
     * afterwards.
     */
    fun dialogConfirmMove(position: Int) {

        val folderName = mainMenuItems[position].tital
        val folderNameOld = parentDir
        val selected = imageListAdapter!!.getSelected()
        // The title comes from a plurals resource, with the count of selected items used both to
        // pick the form and as its argument.
        AwesomeDialog.build(requireActivity())
            .title(requireActivity().resources.getQuantityString(
                R.plurals.dialog_move_tital, selected.size,
                selected.size
            ))
            .body("Are you sure want to move file from $folderNameOld to $folderName ")
            .onPositive("Yes") {
                Log.d("TAG", "positive ")

                for (entity in selected) {
                    // Takes everything after the last "/" of the vault path, which is the stored
                    // name with ".bin".
                    val newName = entity.fileNewPath.substring(entity.fileNewPath.lastIndexOf("/") + 1)
                    val dest = File(mainMenuItems[position].path + "/" + newName)
                    val success = File(entity.fileNewPath).renameTo(dest)
                    if (success) {
                        DatabaseClient.getInstance(requireActivity()).appDatabase.fileDao()
                            .moveToFolder(
                                mainMenuItems[position].tital,
                                dest.absolutePath,
                                entity.fileid!!
                            )
                    }
                }
                // After the loop the album is reloaded and selection mode is left. deselectAll at
                // the end decides the final state of the bottom bar.
                countSelected = 0
                toggleSelection(0)
                getHideFilesData()
                setToolbarNormal(binding)
                binding.linAction.visibility = VISIBLE
                binding.ivAddData.visibility = GONE
                setToolbarNormal(binding)
                deselectAll()
                Toast.makeText(requireActivity(), "File move successfully", Toast.LENGTH_SHORT)
                    .show()

            }
            .onNegative("No") {
                Log.d("TAG", "negative ")
            }

    }

}
