package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's KEY_* settings (KEY_SHOW_GUIDE, KEY_TO_MAIN_ACTIVITY, ...) in one preferences file; writes reach the
 * disk before put returns (PlatformHelper.clearAccount exits right after).
 */
public final class SharedPrefs {
    private static final String FILE = "app_settings";

    private SharedPrefs() {
    }

    private static SharedPreferences prefs() {
        return ContextHolder.context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static boolean get(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static int get(String key, int def) {
        return prefs().getInt(key, def);
    }

    public static void put(String key, boolean value) {
        prefs().edit().putBoolean(key, value).commit();
    }

    public static void put(String key, int value) {
        prefs().edit().putInt(key, value).commit();
    }
}
