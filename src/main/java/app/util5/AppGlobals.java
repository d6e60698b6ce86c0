package app.util5;

import android.content.res.Resources;

/**
 * Process-wide values, set once when the class is first used.
 */
public abstract class AppGlobals {

    public static final String localeTag;

    public static final ApiService apiClient;

    public static long cachedTime;

    static {
        ApiService apiService = new ApiService();

        // Built from the first system locale, e.g. language "en" and country "US" joined with a
        // hyphen.
        String localeTagTemp = Resources.getSystem().getConfiguration().getLocales().get(0).getLanguage() + "-"
                + Resources.getSystem().getConfiguration().getLocales().get(0).getCountry();
        localeTag = localeTagTemp;

        apiClient = apiService;
    }

    /** The same ApiService under the names the decompiled Java tasks read it by (set after apiClient). */
    public static final ApiService instance = apiClient;

    public static final ApiService apiService = apiClient;

}
