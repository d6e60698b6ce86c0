// Stand-in for the ZegoExpress voice/video engine (im.zego.zegoexpress), which no public registry
// serves: a plain stand-in so the call code runs; no media is captured, sent or played.
package im.zego.zegoexpress.constants;

public enum ZegoRoomStateChangedReason {
    LOGINING, LOGINED, LOGIN_FAILED, LOGOUT
}
