/*
 * Keeps the app's settings and saved browser lists in Android SharedPreferences, spread over three
 * stores. The string, int, boolean and long accessors, plus the search-history string, read and
 * write the "vault" file named by PREF_NAME and save with commit, which writes synchronously. The
 * "URI" pair uses the file named by Constant.PREFS_NAME. The ad, history and bookmark lists are
 * stored as Gson JSON in the default preferences and saved with apply. Adding or removing one
 * history entry or bookmark loads the whole list, changes it in memory and writes the whole list
 * back.
 */
package com.elrolix.hide.vault.photolock.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elrolix.hide.vault.photolock.browser.BookmarkModel;
import com.elrolix.hide.vault.photolock.browser.History_Data;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PreferenceHelper {

    public static final String Intruder_selfie = "Intruder_selfie";
    public static final String Intruder_selfieCount = "Intruder_selfieCount";





    /**
     * Shared static handle that every vault accessor reassigns from the Context it is given, so it
     * holds whichever instance was opened last.
     */
    public static SharedPreferences AppPreference;
    /**
     * Not final, so changing it sends every later vault accessor call to a different preferences
     * file.
     */
    public static String PREF_NAME = "vault";
    public static String ICON_INDEX = "ICON_INDEX";
    public static String IS_ICON_CREATED = "IS_ICON_CREATED";

    public static String AccountName = "AccountName";

    public static final String pref_pin = "pin";
    public static final String pref_pin_lenth = "pin_lenth";
    public static final String isGridFolder= "isGridFolder";
    public static final String isGridFile= "isGridFile";
    public static final String isFingerprint= "isFingerprint";

    public  static  final  String isPollicyAccept = "isPollicyAccept";
    public static String prf_chk_photos_rs = "prf_chk_photos_rs";
    public static final String isRatting= "isRatting";
    public static final String VIBRATOR= "VIBRATOR";
    public static final String isRateUS= "isRateUS";


    public static String getValue(Context context, String key, String defaultValue) {
        AppPreference = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return AppPreference.getString(key, defaultValue);
    }

    /**
     * Returns the value it was given, not commit's success flag, so a failed write is not visible
     * to the caller.
     */
    public static String setValue(Context context, String key, String value) {
        AppPreference = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = AppPreference.edit();
        prefsEditor.putString(key, value);
        prefsEditor.commit();
        return value;
    }

    /**
     * SharedPreferences.getInt throws ClassCastException when the key already holds a value of
     * another type, for example a String saved through setValue under the same key.
     */
    public static int getIntValue(Context context, String key, int defaultValue) {
        AppPreference = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return AppPreference.getInt(key, defaultValue);
    }

    public static void setIntValue(Context context, String key, int value) {
        AppPreference = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = AppPreference.edit();
        prefsEditor.putInt(key, value);
        prefsEditor.commit();
    }

    public static boolean getBooleanValue(Context context, String key, boolean defaultValue) {
        AppPreference = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return AppPreference.getBoolean(key, defaultValue);
    }

    public static void setBooleanValue(Context context, String key, boolean value) {
        AppPreference = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = AppPreference.edit();
        prefsEditor.putBoolean(key, value);
        prefsEditor.commit();
    }

    public static long getLongValue(Context context, String key, long defaultValue) {
        AppPreference = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return AppPreference.getLong(key, defaultValue);
    }

    public static void setLongValue(Context context, String key, long value) {
        AppPreference = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = AppPreference.edit();
        prefsEditor.putLong(key, value);
        prefsEditor.commit();
    }

    public static boolean contains(Context context, String key) {
        AppPreference = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return AppPreference.contains(key);
    }

    /**
     * Clears only the vault file; the default-preferences lists and the "URI" entry are kept.
     */
    public static void clearPreference(Context context) {
        AppPreference = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        AppPreference.edit().clear().commit();
    }


    /**
     * Same write as setValue, but it also logs the key and the value and leaves AppPreference
     * unchanged.
     */
    public static void saveToUserDefaults(Context mContext, String key, String value) {
        Log.d("Utils", "Saving:" + key + ":" + value);
        SharedPreferences.Editor prefsEditor = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
        prefsEditor.putString(key, value);
        prefsEditor.commit();
    }

    /**
     * A missing key yields "", so callers cannot tell a missing key from a stored empty string.
     */
    public static String getFromUserDefaults(Context mContext, String key) {
        Log.d("Utils", "Get:" + key);
        return mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(key, "");
    }

    /**
     * One plain string under "history" in the vault file, separate from the "HistoryList" JSON
     * list kept in the default preferences.
     */
    public static String getSearchHistory(Context mContext) {
        AppPreference = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return AppPreference.getString("history", "");
    }

    public static void putSearcHistory(Context mContext, String history) {
        AppPreference = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = AppPreference.edit();
        editor.putString("history", history);
        editor.commit();
    }
    public static String getValueFromPreference(Context mContext ,String defaultValue)
    {
        SharedPreferences prefs = mContext.getSharedPreferences(
                Constant.PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getString("URI", defaultValue);
    }

    /**
     * Unlike setValue, this returns commit's result, which is true only when the write succeeded.
     */
    public static boolean saveToPreference(Context mContext ,String text)
    {
        SharedPreferences prefs = mContext.getSharedPreferences(
                Constant.PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("URI", text);
        return editor.commit();
    }

    /**
     * apply updates the in-memory map at once and writes to disk later, so a getAdList call in the
     * same process right afterwards already sees the new list.
     */
    public static void setAdList(Context context, List<String> adList,String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(adList);
        editor.putString(key, json);
        editor.apply();
    }

    /**
     * Returns an empty list when the key is missing or holds "". When parsing throws, the
     * assignment never happens, so the caller still gets that empty list instead of an exception.
     */
    public static List<String> getAdList(Context context,String key) {
        List<String> appList = new ArrayList<>();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        try {
            String json = preferences.getString(key, "");
            if (json.isEmpty()) return appList;
            Gson gson = new Gson();
            Type type = new TypeToken<List<String>>() {
            }.getType();
            appList = gson.fromJson(json, type);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return appList;
    }

    /**
     * Adds at the end without checking for duplicates, so adding the same entry twice stores it
     * twice.
     */
    public static void putHistoryList(Context context, History_Data history) {
        ArrayList<History_Data> historyList = PreferenceHelper.getHistoryList(context);
        historyList.add(history);
        setHistoryList(context, historyList);
    }



    public static void setHistoryList(Context context, ArrayList<History_Data> appList) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(appList);
        editor.putString("HistoryList", json);
        editor.apply();
    }

    public static ArrayList<History_Data> getHistoryList(Context context) {
        ArrayList<History_Data> appList = new ArrayList<>();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        try {
            String json = preferences.getString("HistoryList", "");
            if (json.isEmpty()) return appList;
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<History_Data>>() {
            }.getType();
            appList = gson.fromJson(json, type);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return appList;
    }


    /**
     * Stores "" instead of removing the key; getHistoryList reads "" as an empty list.
     */
    public static void deleteHistoryList(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("HistoryList", "");
        editor.apply();
    }



    public static void putBookMarkList(Context context, BookmarkModel bookmark) {
        ArrayList<BookmarkModel> bookmarkList = PreferenceHelper.getBookMarkList(context);
        bookmarkList.add(bookmark);
        setBookMarkList(context, bookmarkList);
    }



    public static void setBookMarkList(Context context, ArrayList<BookmarkModel> appList) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(appList);
        editor.putString("BookMark", json);
        editor.apply();
    }


    public static ArrayList<BookmarkModel> getBookMarkList(Context context) {
        ArrayList<BookmarkModel> appList = new ArrayList<>();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        try {
            String json = preferences.getString("BookMark", "");
            if (json.isEmpty()) return appList;
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<BookmarkModel>>() {
            }.getType();
            appList = gson.fromJson(json, type);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return appList;
    }


    /**
     * Removes only the first bookmark whose id matches case-insensitively. For example, with ids
     * "A1" and "a1" and id "a1", only index 0 goes. When nothing matches, the same list is written
     * back unchanged.
     */
    public static void deleteBookMarkList(Context context, String id) {
        ArrayList<BookmarkModel> bookmarkList = PreferenceHelper.getBookMarkList(context);

        for (int i=0; i<bookmarkList.size(); i++){
            if (bookmarkList.get(i).getId().equalsIgnoreCase(id)){
                bookmarkList.remove(i);
                break;
            }
        }


        setBookMarkList(context, bookmarkList);
    }


}
