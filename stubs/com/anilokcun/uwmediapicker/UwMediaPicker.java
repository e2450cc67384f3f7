// Stand-in for UwMediaPicker (gallery picker): opens UwMediaPickerActivity, a plain list of the images or videos on shared
// storage, and hands the ticked ones to the launch callback.
package com.anilokcun.uwmediapicker;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.anilokcun.uwmediapicker.model.UwMediaPickerMediaModel;

import java.util.List;
import java.util.function.Consumer;

public final class UwMediaPicker {

    public enum GalleryMode { ImageGallery, VideoGallery }

    /** The picker whose screen is open; the screen reports to it when it closes. */
    static UwMediaPicker pending;

    private final Fragment fragment;
    GalleryMode galleryMode = GalleryMode.ImageGallery;
    int maxSelectableMediaCount = Integer.MAX_VALUE;
    private Runnable cancelCallback;
    private Consumer<List<UwMediaPickerMediaModel>> callback;

    private UwMediaPicker(Fragment fragment) {
        this.fragment = fragment;
    }

    public static UwMediaPicker with(Fragment fragment) {
        return new UwMediaPicker(fragment);
    }

    public UwMediaPicker setGalleryMode(GalleryMode galleryMode) {
        this.galleryMode = galleryMode;
        return this;
    }

    public UwMediaPicker setMaxSelectableMediaCount(int count) {
        maxSelectableMediaCount = count;
        return this;
    }

    /** The stand-in screen keeps the system's status bar. */
    public UwMediaPicker setLightStatusBar(boolean lightStatusBar) {
        return this;
    }

    public UwMediaPicker setCancelCallback(Runnable cancelCallback) {
        this.cancelCallback = cancelCallback;
        return this;
    }

    public void launch(Consumer<List<UwMediaPickerMediaModel>> callback) {
        this.callback = callback;
        pending = this;
        fragment.startActivity(new Intent(fragment.requireContext(), UwMediaPickerActivity.class));
    }

    /** Called by the screen as it closes: the ticked files, or cancel when none were ticked. */
    void deliver(List<UwMediaPickerMediaModel> chosen) {
        pending = null;
        if (chosen != null && !chosen.isEmpty()) callback.accept(chosen);
        else if (cancelCallback != null) cancelCallback.run();
    }
}
