/*
 * Stores favorite page indexes as boolean entries in the private "favorites" preferences file, one
 * key per index. The file is reached through a static Context, so setContext must run before
 * preferences or toggle.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the favorite book indexes in SharedPreferences, through the latest screen handed in.
 */
public class FavoritesStore {
    private static final String PREFERENCES = "favorites";
    /**
     * Each setContext call replaces the previous value.
     */
    private static Context context;

    public static void setContext(Context context) {
        FavoritesStore.context = context;
    }

    static SharedPreferences preferences() {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Flips membership. If index 3 is absent, key "3" is set to true; if present, the key is
     * removed, so two toggles restore the start state. apply writes to disk in the background, but
     * reads of the same preferences see the change at once.
     */
    public static void toggle(int index) {
        String key = String.valueOf(index);
        SharedPreferences preferences = preferences();
        if (preferences.contains(key)) {
            preferences.edit().remove(key).apply();
        } else {
            preferences.edit().putBoolean(key, true).apply();
        }
    }
}
