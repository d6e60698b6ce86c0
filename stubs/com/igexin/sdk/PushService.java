// Stand-in for the Getui push SDK (com.igexin.sdk), which no public registry serves: the SDK's
// background service that an app subclasses. It connects to nothing in this build.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
