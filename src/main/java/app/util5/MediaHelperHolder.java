package app.util5;

import app.firebase.AnalyticsHolder;

public abstract class MediaHelperHolder {
    public static final ChatUtils helper;
    static {
        ChatUtils chatUtils = ChatUtils.INSTANCE;

        // Analytics is touched before helper is published.
        AnalyticsHolder.getAnalytics();

        helper = chatUtils;
    }
}
