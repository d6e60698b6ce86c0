// Stand-in for the ZegoExpress voice/video engine (im.zego.zegoexpress), which no public registry
// serves: a plain stand-in so the call code runs; no media is captured, sent or played.
package im.zego.zegoexpress.entity;

import android.app.Application;
import im.zego.zegoexpress.constants.ZegoScenario;

public class ZegoEngineProfile {
    public long appID;
    public String appSign;
    public ZegoScenario scenario;
    public Application application;
}
