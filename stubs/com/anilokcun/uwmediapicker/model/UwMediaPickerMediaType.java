// Stand-in for UwMediaPicker's UwMediaPickerMediaType: the kind of a picked file (its name is stored as the row's mediaType).
package com.anilokcun.uwmediapicker.model;

public enum UwMediaPickerMediaType {
    IMAGE, VIDEO, AUDIO, FILE
}
