// Stand-in for the Getui push SDK (com.igexin.sdk), which no public registry serves: the service
// the SDK hands its pushes and client id to. No push service delivers anything in this build; the
// app's subclass gets a push only when something calls these methods, as the SDK would.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {
    public abstract void onReceiveMessageData(Context context, GTTransmitMessage message);

    public abstract void onReceiveClientId(Context context, String clientid);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
