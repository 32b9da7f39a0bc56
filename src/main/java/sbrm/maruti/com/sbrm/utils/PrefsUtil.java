package sbrm.maruti.com.sbrm.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Every call reopens the same private preferences file, so the fields only hold the last handle
 * used.
 */
public class PrefsUtil {

    private Context mContext;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    /**
     * Renaming this file loses every value stored before.
     */
    private static final String APP_PREFS = "ambrm_preferences";

    public PrefsUtil(Context context) {
        this.mContext = context;
    }

    // To set values of type String, written synchronously
    public void set(String key, String value) {

        mSharedPreferences = mContext.getSharedPreferences(APP_PREFS, Context.MODE_PRIVATE);
        mEditor = mSharedPreferences.edit();
        mEditor.putString(key, value);
        // commit() blocks until the value is written, unlike apply() in the other setters.
        mEditor.commit();
    }

    // To set values of type String
    public void saveString(String key, String value) {

        mSharedPreferences = mContext.getSharedPreferences(APP_PREFS, Context.MODE_PRIVATE);

        mEditor = mSharedPreferences.edit();
        mEditor.putString(key, value);
        mEditor.apply();
    }

    // To set values of type Integer
    public void saveInt(String key, int value) {

        mSharedPreferences = mContext.getSharedPreferences(APP_PREFS, Context.MODE_PRIVATE);

        mEditor = mSharedPreferences.edit();
        mEditor.putInt(key, value);
        mEditor.apply();
    }

    // To set values of type Boolean
    public void saveBoolean(String key, boolean value) {

        mSharedPreferences = mContext.getSharedPreferences(APP_PREFS, Context.MODE_PRIVATE);

        mEditor = mSharedPreferences.edit();
        mEditor.putBoolean(key, value);
        mEditor.apply();
    }

    // To get values of type String
    public String getString(String feature) {

        mSharedPreferences = mContext.getSharedPreferences(APP_PREFS, Context.MODE_PRIVATE);
        // Returns null when the key is missing. It throws ClassCastException if the key holds
        // another type.
        return mSharedPreferences.getString(feature, null);
    }

    // To get values of String type with some default value
    public String getString(String feature, String def) {
        mSharedPreferences = mContext.getSharedPreferences(APP_PREFS, Context.MODE_PRIVATE);
        return mSharedPreferences.getString(feature, def);
    }

    // To get values of type Integer
    public int getInt(String feature) {

        mSharedPreferences = mContext.getSharedPreferences(APP_PREFS, Context.MODE_PRIVATE);

        // A missing key reads as 0, the same as a stored 0. Use the overload to tell them apart.
        return mSharedPreferences.getInt(feature, 0);
    }

    // To get values of Integer type with some default value
    public int getInt(String feature, int defValue) {

        mSharedPreferences = mContext.getSharedPreferences(APP_PREFS, Context.MODE_PRIVATE);

        return mSharedPreferences.getInt(feature, defValue);
    }

    // To get values of type Boolean
    public boolean getBoolean(String feature) {

        mSharedPreferences = mContext.getSharedPreferences(APP_PREFS, Context.MODE_PRIVATE);
        // A missing key reads as false.
        return mSharedPreferences.getBoolean(feature, false);
    }

    // To get values of Boolean type with some default value
    public boolean getBoolean(String feature, boolean def) {
        mSharedPreferences = mContext.getSharedPreferences(APP_PREFS, Context.MODE_PRIVATE);
        return mSharedPreferences.getBoolean(feature, def);
    }

    // clear sharedpreferences
    public void clear() {

        mSharedPreferences = mContext.getSharedPreferences(APP_PREFS, Context.MODE_PRIVATE);
        // Removes every key in the file, not just those written here. The write happens
        // asynchronously.
        mSharedPreferences.edit().clear().apply();
    }

}
