package magpie.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 存储辅助方法
 */
public class SpUtil {

    /**
     * All helpers share this one private file, so the Context overloads and the global overloads
     * read the same store.
     */
    private static final String NAME_OF_MAGPIE_SP = "magpie_sp";

    /**
     * This overload works before AppContext.init, as attachBaseContext needs.
     */
    public static int getInt(Context context, String key, int defaultValue) {
        SharedPreferences preferences = getPrefs(context);
        // Reading a key that was stored as another type throws ClassCastException.
        return preferences.getInt(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        SharedPreferences preferences = getPrefs();
        return preferences.getInt(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        SharedPreferences preferences = getPrefs();
        return preferences.getLong(key, defaultValue);
    }

    /**
     * This throws through AppContext if init has not run.
     */
    private static SharedPreferences getPrefs() {
        return AppContext.getAppContext()
                         .getSharedPreferences(NAME_OF_MAGPIE_SP,
                                 Context.MODE_PRIVATE);
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(NAME_OF_MAGPIE_SP,
                Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        SharedPreferences preferences = getPrefs();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        // apply() writes to disk asynchronously, but readers see the new value at once.
        editor.apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        SharedPreferences preferences = getPrefs();
        return preferences.getBoolean(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        SharedPreferences preferences = getPrefs();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences preferences = getPrefs();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }
}
