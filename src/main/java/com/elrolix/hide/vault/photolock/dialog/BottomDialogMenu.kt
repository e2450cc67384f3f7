/*
 * Shows the add options of menuItems as a three-column grid. A subclass changes the offered
 * options only by overriding menuItems. The private inner adapter reads menuItems from this
 * instance, and each bound row forwards its label and index to the listener, then dismisses the
 * sheet. The listener lives in a plain field, so a fragment the framework recreates from saved
 * state starts with none until setItemClickEvent is called again.
 */
package com.elrolix.hide.vault.photolock.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrolix.hide.vault.photolock.R
import com.elrolix.hide.vault.photolock.adapters.onMenuSelected
import com.elrolix.hide.vault.photolock.databinding.BottomDialogBottomMenuBinding
import com.elrolix.hide.vault.photolock.utils.Constant
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet of add options for an album. A tap reports the option's label and position to
 * the listener set with setItemClickEvent, then closes the sheet.
 */
open class BottomDialogMenu : BottomSheetDialogFragment() {
    /**
     * This stays null until setItemClickEvent is called; a tap with no listener still closes the
     * sheet because of the safe call.
     */
    private var onMenuSelected: onMenuSelected? = null

    /** Label and icon of each option; the callers match on the labels. */
    open val menuItems: List<Pair<String, Int>> = listOf(
        Constant.MenuName1 to R.drawable.icb_photos,
        Constant.MenuName2 to R.drawable.icb_video11,
        Constant.MenuName4 to R.drawable.icb_camera,
        Constant.MenuName5 to R.drawable.icb_video_camera,
        Constant.MenuName3 to R.drawable.icb_file,
        Constant.MenuName6 to R.drawable.icb_audio
    )

    /**
     * Passing null clears the listener.
     */
    fun setItemClickEvent(onMenuSelected: onMenuSelected?) {
        this.onMenuSelected = onMenuSelected
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, so it is called here rather than in
        // onCreateView.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = BottomDialogBottomMenuBinding.inflate(inflater, container, false)
        binding.recyclerIcon.layoutManager = GridLayoutManager(requireContext(), 3)
        // Being inner, MenuAdapter reads this instance's menuItems, including a subclass's
        // override.
        binding.recyclerIcon.adapter = MenuAdapter()
        binding.tvExit.setOnClickListener { dismiss() }
        return binding.root
    }

    private inner class MenuAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * The ViewHolder carries no fields; rows find their icon and label by id each time they
         * are bound.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.layout_bottom_menu_item, parent, false)
            ) {}

        /**
         * The count follows menuItems, so a three-item subclass shows three tiles.
         */
        override fun getItemCount() = menuItems.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val (label, icon) = menuItems[position]
            holder.itemView.findViewById<ImageView>(R.id.ivIcon).setImageResource(icon)
            holder.itemView.findViewById<TextView>(R.id.tvName).text = label
            // The listener is set again on every bind, so a recycled row reports the label and
            // index of the item it now shows.
            holder.itemView.setOnClickListener {
                // Position indexes this instance's menuItems: for example, the third option of a
                // three-item override reports 2.
                onMenuSelected?.onsetMenuItemClick(label, position)
                dismiss()
            }
        }
    }
}
