package com.elrolix.hide.vault.photolock.browser;

/**
 * A saved bookmark, stored as JSON by PreferenceHelper. Image is the page icon in Base64, or the
 * text "null" when the page had none.
 */
public class BookmarkModel {
    private String Id;
    private String Name;
    private String Url;
    private String Image;

    public BookmarkModel() {
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }
}
