/*
 * Gives vault fragments shared toolbar handling and storage-access result handling. setToolbar
 * sets the title and wires the back button, which finishes the host activity with RESULT_OK.
 * setToolbarNormal and setToolbarSelected swap between the two toolbar layouts and record the
 * current mode in toolbarMode, whose ordinal also picks the animator's displayed child.
 * onActivityResult acts only on REQUEST_SD_CARD_WRITE; on success it stores the returned tree URI
 * through PreferenceHelper and asks the content resolver to keep the URI's read and write grants.
 */
package com.elrolix.hide.vault.photolock.fragments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.fragment.app.Fragment

import com.elrolix.hide.vault.photolock.databinding.FragmentPhotoVaulatBinding
import com.elrolix.hide.vault.photolock.utils.Constant
import com.elrolix.hide.vault.photolock.utils.PreferenceHelper
import com.elrolix.hide.vault.photolock.utils.ToolbarMode

open class BaseFragment : Fragment() {
    /**
     * The two toolbar setters below keep this in step with the visible toolbar layout.
     */
    var toolbarMode: ToolbarMode = ToolbarMode.Normal
    fun setToolbar(view: FragmentPhotoVaulatBinding, title:String) {
        view.incToolbar.notmalTitle.setText(title)
        view.incToolbar.ivbackNormal.setOnClickListener {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }
    fun setToolbarNormal(view: FragmentPhotoVaulatBinding) {
        view.incToolbar.loutToolbar.visibility = View.VISIBLE
        view.incToolbar.loutSelect.visibility = View.GONE
        toolbarMode = ToolbarMode.Normal
        // The enum ordinal doubles as the animator's child index, so the declaration order of
        // ToolbarMode must match the order of the children in the toolbar layout.
        view.incToolbar.toolBarViewAnimator.displayedChild = toolbarMode.ordinal
    }
    fun setToolbarSelected(view: FragmentPhotoVaulatBinding,title:String) {
        view.incToolbar.loutToolbar.visibility = View.GONE
        view.incToolbar.loutSelect.visibility = View.VISIBLE
        view.incToolbar.txtSelect.setText(title)
        toolbarMode = ToolbarMode.Selected
        view.incToolbar.toolBarViewAnimator.displayedChild = toolbarMode.ordinal
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e("TAG", "onActivityResult: " + requestCode + " ?? " + resultCode)

        // Request REQUEST_SD_CARD_WRITE returns a tree URI whose access is persisted below.
        if (requestCode == Constant.REQUEST_SD_CARD_WRITE) {
            var getUri = Uri.EMPTY
            val preferenceValue =
                PreferenceHelper.getValueFromPreference(requireActivity(), "") as String
            if (!TextUtils.isEmpty(preferenceValue)) {
                getUri = Uri.parse(preferenceValue)
            }
            var treeUri : Uri ?= null
            if (resultCode == Activity.RESULT_OK) {
                treeUri = data!!.data
                if (treeUri != null) {
                    PreferenceHelper.saveToPreference(requireActivity(), treeUri.toString())
                }
            }

            if (resultCode != Activity.RESULT_OK) {

                if (treeUri != null) {
                    PreferenceHelper.saveToPreference(requireActivity(), treeUri.toString())
                }
                return
            }
            // Only the read and write grant bits of the result intent are kept, since those are
            // the flags takePersistableUriPermission accepts.
            val flags =
                data!!.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            // The version check guards the persist call, which exists only from API 19 onward.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && treeUri != null) {
                requireActivity().contentResolver.takePersistableUriPermission(treeUri, flags)
            }
            Log.e("TAG", "onActivityResult:=====Base ")

        }
    }
}
