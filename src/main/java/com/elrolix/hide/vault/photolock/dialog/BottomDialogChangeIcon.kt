/*
 * Shows six launcher icon choices in a three-column grid and switches which launcher alias is
 * enabled. The list position is the only link to an alias: setAliasState appends position + 1 to
 * ALIAS_PREFIX. The index stored under ICON_INDEX in PreferenceHelper is the shared state that
 * tells changeIcon which alias to turn off next time. Because of this, reordering the list or the
 * aliases changes which component gets enabled.
 */
package com.elrolix.hide.vault.photolock.dialog

import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.elrolix.hide.vault.photolock.R
import com.elrolix.hide.vault.photolock.adapters.AppIconAdapter
import com.elrolix.hide.vault.photolock.adapters.OnItemClickListner
import com.elrolix.hide.vault.photolock.databinding.BottomDialogChangeIconBinding
import com.elrolix.hide.vault.photolock.models.AppIconDataModel
import com.elrolix.hide.vault.photolock.utils.PreferenceHelper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet of launcher icons. A tap enables the launcher alias PinActivity_icon<n> of the
 * chosen icon, disables the one in use, stores the choice under ICON_INDEX and closes the sheet.
 */
class BottomDialogChangeIcon : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must be called before the dialog is created, which is why it runs in onCreate
        // rather than onCreateView.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = BottomDialogChangeIconBinding.inflate(inflater, container, false)
        // Order matters: for example, index 2 (appicon_3) enables the alias ending in icon3.
        val icons = listOf(
            AppIconDataModel(R.drawable.ic_appicon, getString(R.string.app_name)),
            AppIconDataModel(R.drawable.appicon_2, getString(R.string.app_name2)),
            AppIconDataModel(R.drawable.appicon_3, getString(R.string.app_name3)),
            AppIconDataModel(R.drawable.appicon_4, getString(R.string.app_name4)),
            AppIconDataModel(R.drawable.appicon_5, getString(R.string.app_name5)),
            AppIconDataModel(R.drawable.appicon_6, getString(R.string.app_name6))
        )
        val adapter = AppIconAdapter(requireActivity(), icons)
        // changeIcon runs before dismiss, while the sheet is still attached, because it calls
        // requireContext.
        adapter.setItemClickEvent(object : OnItemClickListner {
            override fun onItemClick(position: Int) {
                changeIcon(position)
                dismiss()
            }

            // Long presses do nothing.
            override fun onItemLongClick(position: Int) {}
        })
        // Three columns lay the six icons out in two rows.
        binding.recyclerIcon.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerIcon.adapter = adapter
        binding.tvExit.setOnClickListener { dismiss() }
        return binding.root
    }

    private fun changeIcon(position: Int) {
        val context = requireContext()
        // A default of 0 treats the first alias as the one in use when nothing has been stored
        // yet.
        val current = PreferenceHelper.getIntValue(context, PreferenceHelper.ICON_INDEX, 0)
        // Tapping the icon already in use does nothing, so its alias is not disabled right after
        // being enabled.
        if (current == position) return
        // Enabling before disabling keeps at least one of the two aliases enabled between these
        // calls.
        setAliasState(position, PackageManager.COMPONENT_ENABLED_STATE_ENABLED)
        setAliasState(current, PackageManager.COMPONENT_ENABLED_STATE_DISABLED)
        // The index is stored only after both state changes, so if either call throws, the old
        // index stays stored.
        PreferenceHelper.setIntValue(context, PreferenceHelper.ICON_INDEX, position)
    }

    private fun setAliasState(position: Int, state: Int) {
        val context = requireContext()
        // DONT_KILL_APP asks the package manager not to kill the app's process when the component
        // state changes.
        context.packageManager.setComponentEnabledSetting(
            ComponentName(context.packageName, ALIAS_PREFIX + (position + 1)),
            state,
            PackageManager.DONT_KILL_APP
        )
    }

    companion object {
        /**
         * The suffix appended in setAliasState is position + 1, so positions 0 to 5 map to icon1
         * to icon6.
         */
        private const val ALIAS_PREFIX = "com.elrolix.hide.vault.photolock.activity.PinActivity_icon"
    }
}
