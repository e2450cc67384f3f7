// Stand-in for UwMediaPicker's UwMediaPickerMediaModel: one picked file.
package com.anilokcun.uwmediapicker.model;

public final class UwMediaPickerMediaModel {

    private final String mediaPath;
    private final UwMediaPickerMediaType mediaType;

    public UwMediaPickerMediaModel(String mediaPath, UwMediaPickerMediaType mediaType) {
        this.mediaPath = mediaPath;
        this.mediaType = mediaType;
    }

    public String getMediaPath() {
        return mediaPath;
    }

    public UwMediaPickerMediaType getMediaType() {
        return mediaType;
    }
}
