/*
 * Static front over the ChatUtils singleton. The class initializer calls
 * AnalyticsHolder.getAnalytics() and stores ChatUtils.INSTANCE into helper, and each static method
 * forwards its arguments unchanged to helper. Several names share one target:
 * startActivityWithExtras, startActivity and register all call startActivityWithExtras, while
 * normalizeUrl and resolveUrl both call normalizeUrl.
 */
package app.util5;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import app.firebase.AnalyticsHolder;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class MediaHelperHolder {
    /**
     * Written once in the static block and read by every forwarding method.
     */
    public static final ChatUtils helper;
    static {
        ChatUtils chatUtils = ChatUtils.INSTANCE;

        // The result is discarded. The call only ensures analytics is fetched the first time this
        // class is touched.
        AnalyticsHolder.getAnalytics();

        helper = chatUtils;
    }

    /** The same object as helper, under the name ChatTextConvertTask reads. */
    public static final ChatUtils chatUtils = helper;

    // Static forms of the ChatUtils members that callers call on this class.
    public static void startActivityWithExtras(Context context, Class<?> targetActivity, Bundle bundle) {
        helper.startActivityWithExtras(context, targetActivity, bundle);
    }

    public static void startActivity(Context context, Class<?> targetActivity, Bundle bundle) {
        // Same call as startActivityWithExtras, so the two behave identically.
        helper.startActivityWithExtras(context, targetActivity, bundle);
    }

    public static void register(Context context, Class<?> targetActivity, Bundle bundle) {
        // Also forwards to startActivityWithExtras, exactly like the two methods above.
        helper.startActivityWithExtras(context, targetActivity, bundle);
    }

    public static String normalizeUrl(String url) {
        return helper.normalizeUrl(url);
    }

    public static String resolveUrl(String url) {
        // Forwards to normalizeUrl, so for any input it returns the same string as normalizeUrl.
        return helper.normalizeUrl(url);
    }

    public static void copyToClipboard(Context context, String text) {
        helper.copyToClipboard(context, text);
    }

    public static void downloadFile(Context context, Uri uri, String fileName) {
        helper.downloadFile(context, uri, fileName);
    }

    public static void setDebouncedClickListener(View view, Function0<Unit> action) {
        helper.setDebouncedClickListener(view, action);
    }

    public static String formatDateString(String dateStr) {
        return helper.formatDateString(dateStr);
    }

    public static String formatShortDate(long timeMillis) {
        return helper.formatShortDate(timeMillis);
    }

    /**
     * Passes type, path and query pairs through untouched. How they combine into a URL is decided
     * inside ChatUtils.
     */
    public static String buildUrlWithQuery(int type, String resourcePath, List<Pair<String, String>> queryParams) {
        return helper.buildUrlWithQuery(type, resourcePath, queryParams);
    }

    public static int dpToPx(Context context, float dp) {
        return helper.dpToPx(context, dp);
    }

    public static void openLink(Activity activity, String url) {
        helper.openLink(activity, url);
    }

    public static void shareImage(Context context, String imageUrl) {
        helper.shareImage(context, imageUrl);
    }
}
