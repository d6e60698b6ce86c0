// Stand-in for the Getui push SDK (com.igexin.sdk), which no public registry serves. No push
// service is reached from this build: initialize only records the application context and tells
// the debug logger, so the app's start-up code runs as it would with the SDK present.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private Context context;
    private IUserLoggerInterface logger;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        this.context = context.getApplicationContext();
        log("initialize: no push service in this build");
    }

    public void setDebugLogger(Context context, IUserLoggerInterface logger) {
        this.logger = logger;
    }

    private void log(String message) {
        if (logger != null) {
            logger.log(message);
        }
    }
}
