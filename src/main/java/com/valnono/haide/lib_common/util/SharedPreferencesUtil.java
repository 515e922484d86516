/*
 * Static accessors over one private preferences file. Each call fetches the SharedPreferences by
 * name and writes go through apply. The String and int readers inspect the raw stored value from
 * getAll, so they can accept either stored type.
 */
package com.valnono.haide.lib_common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings of the app in the preferences file "settingInfo". A key written as int and read as
 * String (or the other way round, as "merchantId" is) is converted instead of failing.
 */
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "settingInfo";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        Object value = sp(context).getAll().get(key);
        // Example: an int 12 stored under the key reads back as "12". A missing key gives
        // defValue, which the two-argument overload sets to "".
        return value == null ? defValue : String.valueOf(value);
    }

    public static void putString(Context context, String key, String value) {
        // apply writes to disk asynchronously, but a read in the same process right after it
        // already sees the new value.
        sp(context).edit().putString(key, value).apply();
    }

    /**
     * 0 when the key is absent or holds text that is no number (e.g. "" after logout).
     */
    public static int getInt(Context context, String key) {
        Object value = sp(context).getAll().get(key);
        if (value instanceof Integer) {
            return (Integer) value;
        }
        if (value instanceof String) {
            try {
                // Surrounding spaces are trimmed first, so " 7 " gives 7; a value outside the int
                // range fails to parse and also gives 0.
                return Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        // Any other stored type, such as a boolean or a long, also gives 0.
        return 0;
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        // Unlike the readers above, this calls getBoolean directly, so a key stored with another
        // type throws ClassCastException instead of being converted.
        return sp(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }
}
