package com.ads.google;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the ad settings in the app's "vault" preference file, the one PreferenceHelper reads, so a
 * remote switch such as admob_show_recovery reaches the app's screens.
 */
public class PreferencesUtils {
    private static final String PREF_NAME = "vault";
    private final SharedPreferences preferences;

    public PreferencesUtils(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /** Returns "" for a missing key. */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    /** Returns 0 for a missing key. */
    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).commit();
    }

    /** Returns a new modifiable list, empty when nothing is stored. */
    public static ArrayList<String> getAdList(Context context, String key) {
        String json = new PreferencesUtils(context).getString(key);
        ArrayList<String> list = json.isEmpty() ? null
                : new Gson().<ArrayList<String>>fromJson(json, new TypeToken<ArrayList<String>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public static void setAdList(Context context, String key, List<String> list) {
        new PreferencesUtils(context).putString(key, new Gson().toJson(list == null ? new ArrayList<String>() : list));
    }
}
