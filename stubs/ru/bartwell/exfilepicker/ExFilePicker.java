// Stand-in for ExFilePicker (file picker): opens ExFilePickerActivity, a plain list of the files on shared storage;
// the caller reads the ticked ones with ExFilePickerResult.getFromIntent in onActivityResult.
package ru.bartwell.exfilepicker;

import android.content.Intent;

import androidx.fragment.app.Fragment;

public final class ExFilePicker {

    public enum SortingType { NAME_DESC }

    public enum ChoiceType { FILES }

    static final String EXTRA_SORT_NAME_DESC = "ru.bartwell.exfilepicker.sort_name_desc";
    static final String EXTRA_HIDE_HIDDEN = "ru.bartwell.exfilepicker.hide_hidden";

    private SortingType sortingType;
    private boolean hideHiddenFiles;

    /** The stand-in screen has no new-folder button. */
    public void setNewFolderButtonDisabled(boolean disabled) {
    }

    /** The stand-in screen has no sort button. */
    public void setSortButtonDisabled(boolean disabled) {
    }

    /** The stand-in screen is left with back. */
    public void setQuitButtonEnabled(boolean enabled) {
    }

    public void setSortingType(SortingType sortingType) {
        this.sortingType = sortingType;
    }

    public void setHideHiddenFilesEnabled(boolean enabled) {
        hideHiddenFiles = enabled;
    }

    /** The stand-in screen lists files only. */
    public void setChoiceType(ChoiceType choiceType) {
    }

    public void start(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.requireContext(), ExFilePickerActivity.class)
                .putExtra(EXTRA_SORT_NAME_DESC, sortingType == SortingType.NAME_DESC)
                .putExtra(EXTRA_HIDE_HIDDEN, hideHiddenFiles);
        fragment.startActivityForResult(intent, requestCode);
    }
}
