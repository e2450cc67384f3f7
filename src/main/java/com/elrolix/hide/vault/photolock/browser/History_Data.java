package com.elrolix.hide.vault.photolock.browser;

/**
 * One visited page, stored as JSON by PreferenceHelper: title, URL, page icon in Base64, and the
 * visit day as dd-MM-yyyy, by which HistoryListFragment groups the list.
 */
public class History_Data {
    private String Name;
    private String Url;
    private String Image;
    private String Date;

    public History_Data(String name, String url, String image, String date) {
        Name = name;
        Url = url;
        Image = image;
        Date = date;
    }

    public String getName() {
        return Name;
    }

    public String getUrl() {
        return Url;
    }

    public String getImage() {
        return Image;
    }

    public String getDate() {
        return Date;
    }
}
