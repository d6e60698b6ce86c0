// Stand-in for the ZegoExpress voice/video engine (im.zego.zegoexpress), which no public registry
// serves: a plain stand-in so the call code runs; no media is captured, sent or played.
package im.zego.zegoexpress.callback;

import org.json.JSONObject;

public interface IZegoRoomLoginCallback {
    void onRoomLoginResult(int errorCode, JSONObject extendedData);
}
