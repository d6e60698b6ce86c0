// Stand-in for the ZegoExpress voice/video engine (im.zego.zegoexpress), which no public registry
// serves: a plain stand-in so the call code runs; no media is captured, sent or played.
package im.zego.zegoexpress.entity;

public class ZegoUser {
    public String userID;
    public String userName;

    public ZegoUser(String userID, String userName) {
        this.userID = userID;
        this.userName = userName;
    }
}
