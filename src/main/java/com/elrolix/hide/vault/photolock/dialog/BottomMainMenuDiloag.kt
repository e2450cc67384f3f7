package com.elrolix.hide.vault.photolock.dialog

import com.elrolix.hide.vault.photolock.R
import com.elrolix.hide.vault.photolock.utils.Constant

/**
 * The vault screen's add sheet: photos, videos or a new album folder.
 */
class BottomMainMenuDiloag : BottomDialogMenu() {
    override val menuItems: List<Pair<String, Int>> = listOf(
        Constant.MenuName1 to R.drawable.icb_photos,
        Constant.MenuName2 to R.drawable.icb_video11,
        Constant.MenuName7 to R.drawable.icb_folder
    )
}
