/*
 * Keeps the chosen language in a private preferences file named "settings", under the key
 * "language".
 */
package me.zalvivan.dri.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored language: "english" until the user chooses one, "english" or "myanmar" after.
 */
public class AppSettings {
    private static SharedPreferences preferences;

    /**
     * Must run before getLanguage or setLanguage, because both use the field this sets.
     */
    public static void init(Context context) {
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static String getLanguage() {
        return preferences.getString("language", "english");
    }

    public static void setLanguage(String language) {
        // apply updates the in-memory value at once and writes to disk in the background.
        preferences.edit().putString("language", language).apply();
    }
}
