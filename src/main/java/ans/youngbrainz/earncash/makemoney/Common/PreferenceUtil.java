/*
 * Opens the single private preference file by name. getData is for reads; putData returns a fresh
 * editor whose changes last only once the caller applies or commits them.
 */
package ans.youngbrainz.earncash.makemoney.Common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preference file. Every screen reads and writes its cached values through it.
 */
public class PreferenceUtil {

    /** Key sent as "api_key" with every server request. */
    public static final String Apikey = "ybz-local-api-key";

    /**
     * Every reader and writer uses this name, so changing it would make all cached values appear
     * absent.
     */
    private static final String PREF_NAME = "app_prefs";

    public static SharedPreferences getData(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor putData(Context context) {
        return getData(context).edit();
    }

    /**
     * Editor for wiping the file; the caller chains clear() and commit().
     */
    public static SharedPreferences.Editor clearall(Context context) {
        return getData(context).edit();
    }
}
