package com.ads.google;

import android.content.Context;
import android.content.SharedPreferences;

import com.elrolix.hide.vault.photolock.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the ad settings in PreferenceHelper's preference file, so a remote switch such as
 * admob_show_recovery reaches the app's screens; the ad lists go through PreferenceHelper too.
 */
public class PreferencesUtils {
    private final SharedPreferences preferences;

    public PreferencesUtils(Context context) {
        preferences = context.getSharedPreferences(PreferenceHelper.PREF_NAME, Context.MODE_PRIVATE);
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

    /** PreferenceHelper's ad list, as a new modifiable list, empty when nothing is stored. */
    public static ArrayList<String> getAdList(Context context, String key) {
        List<String> list = PreferenceHelper.getAdList(context, key);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public static void setAdList(Context context, String key, List<String> list) {
        PreferenceHelper.setAdList(context, list == null ? new ArrayList<>() : list, key);
    }
}
