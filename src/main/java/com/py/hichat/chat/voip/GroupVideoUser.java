package com.py.hichat.chat.voip;

import im.zego.zegoexpress.entity.ZegoUser;

/**
 * One participant of a group call: who it is, the stream it publishes once the room reports it,
 * its mic, camera and speaker state, and its rank in the group.
 */
public class GroupVideoUser {
    public String id = "";
    public String username = "";
    public String name = "";
    public String icon = "";
    public String streamId = "";
    public ZegoUser mZegoUser;
    public boolean mIsCameraMute;
    public boolean mIsMicMute;
    public boolean mIsUseSpeaker;
    public boolean mIsAdmin;
    public boolean mIsManager;
    public boolean mIsCustomerService;

    public void setMIsCameraMute(boolean mute) {
        mIsCameraMute = mute;
    }

    public void setMIsMicMute(boolean mute) {
        mIsMicMute = mute;
    }

    public void setMIsUseSpeaker(boolean useSpeaker) {
        mIsUseSpeaker = useSpeaker;
    }
}
