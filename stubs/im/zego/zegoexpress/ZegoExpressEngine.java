// Stand-in for the ZegoExpress voice/video engine (im.zego.zegoexpress), which no public registry
// serves: a plain stand-in so the call code runs; no media is captured, sent or played.
// The engine records the room it joined, the streams it publishes and plays, and the device switches,
// and answers a room login at once with success.
package im.zego.zegoexpress;

import im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoRoomLoginCallback;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoEffectsBeautyParam;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoUser;
import java.util.LinkedHashMap;
import java.util.Map;

public class ZegoExpressEngine {
    private static ZegoExpressEngine engine;

    public final ZegoEngineProfile profile;
    public IZegoEventHandler eventHandler;
    public String roomID;
    public ZegoUser user;
    public ZegoCanvas preview;
    public String publishingStreamID;
    public final Map<String, ZegoCanvas> playingStreams = new LinkedHashMap<>();
    public boolean frontCamera = true;
    public boolean videoMuted;
    public boolean microphoneMuted;
    public boolean speaker;
    public boolean effectsBeauty;
    public ZegoEffectsBeautyParam beautyParam;

    private ZegoExpressEngine(ZegoEngineProfile profile, IZegoEventHandler eventHandler) {
        this.profile = profile;
        this.eventHandler = eventHandler;
    }

    public static synchronized ZegoExpressEngine createEngine(ZegoEngineProfile profile, IZegoEventHandler eventHandler) {
        if (engine == null) {
            engine = new ZegoExpressEngine(profile, eventHandler);
        }
        return engine;
    }

    public static synchronized ZegoExpressEngine getEngine() {
        return engine;
    }

    public static void destroyEngine(IZegoDestroyCompletionCallback callback) {
        synchronized (ZegoExpressEngine.class) {
            engine = null;
        }
        if (callback != null) {
            callback.onDestroyCompletion();
        }
    }

    public void setEventHandler(IZegoEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    /**
     * No event-handler callback fires. In the SDK, a login is also reported through
     * onRoomStateChanged, followed by stream and user updates, none of which ever arrive here.
     */
    public void loginRoom(String roomID, ZegoUser user, ZegoRoomConfig config, IZegoRoomLoginCallback callback) {
        this.roomID = roomID;
        this.user = user;
        if (callback != null) {
            callback.onRoomLoginResult(0, null);
        }
    }

    public void logoutRoom() {
        roomID = null;
        publishingStreamID = null;
        playingStreams.clear();
    }

    public void startPreview(ZegoCanvas canvas) {
        preview = canvas;
    }

    public void stopPreview() {
        preview = null;
    }

    /**
     * Only records the id; no onPublisherStateUpdate follows, as it would from the SDK.
     */
    public void startPublishingStream(String streamID) {
        publishingStreamID = streamID;
    }

    /**
     * Only stores the canvas under the stream id. No onPlayerStateUpdate or first-frame callback
     * follows, as it would from the SDK.
     */
    public void startPlayingStream(String streamID, ZegoCanvas canvas) {
        playingStreams.put(streamID, canvas);
    }

    public void useFrontCamera(boolean enable) {
        frontCamera = enable;
    }

    public void mutePublishStreamVideo(boolean mute) {
        videoMuted = mute;
    }

    public void muteMicrophone(boolean mute) {
        microphoneMuted = mute;
    }

    public void setAudioRouteToSpeaker(boolean defaultToSpeaker) {
        speaker = defaultToSpeaker;
    }

    public void startEffectsEnv() {
    }

    public void enableEffectsBeauty(boolean enable) {
        effectsBeauty = enable;
    }

    public void setEffectsBeautyParam(ZegoEffectsBeautyParam param) {
        beautyParam = param;
    }
}
