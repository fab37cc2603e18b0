// Stand-in for Agora's RtcEngine, whose engine is native (the served AAR's other classes load as they are): no camera, microphone, renderer or media server. The engines of this process meet in channels by name: a join, a leave, a video mute and a stream message reach the other members' event handlers, on the main thread; a member with audio (video) enabled is heard (seen) by the others.
package io.agora.rtc2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.agora.mediaplayer.IMediaPlayer;
import io.agora.mediaplayer.IMediaPlayerObserver;
import io.agora.rtc2.video.VideoCanvas;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class RtcEngine {
    private static final int ERR_INVALID_ARGUMENT = -2;
    private static final int ERR_NOT_SUPPORTED = -4;
    private static final int ERR_NOT_IN_CHANNEL = -113;
    private static final Map<String, List<RtcEngine>> CHANNELS = new HashMap<>();

    private IRtcEngineEventHandler mHandler;
    private String mChannel;
    private int mUid;
    private boolean mAudio;
    private boolean mVideo;
    private boolean mVideoMuted;

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("appId");
        }
        // Each call makes a new, separate engine here, so several can meet in one process, whereas
        // Agora supports a single RtcEngine per process.
        RtcEngine engine = new RtcEngine();
        engine.mHandler = handler;
        return engine;
    }

    /** No native engine to free. */
    public static synchronized void destroy() {
    }

    public int joinChannel(String token, String channelId, int uid, ChannelMediaOptions options) {
        if (token == null || token.isEmpty() || channelId == null || channelId.isEmpty()) {
            return ERR_INVALID_ARGUMENT;
        }
        synchronized (CHANNELS) {
            List<RtcEngine> members = CHANNELS.computeIfAbsent(channelId, key -> new ArrayList<>());
            // a uid is in a channel once: joining again takes the place of the earlier session
            for (RtcEngine earlier : new ArrayList<>(members)) {
                if (earlier.mUid == uid) {
                    members.remove(earlier);
                    earlier.mChannel = null;
                }
            }
            mChannel = channelId;
            mUid = uid;
            // Agora, given uid 0, picks a uid itself and reports that one here; this stub reports
            // and keeps the uid exactly as given, 0 included.
            post(h -> h.onJoinChannelSuccess(channelId, uid, 0));
            for (RtcEngine other : members) {
                other.meet(this);
                meet(other);
            }
            members.add(this);
        }
        return 0;
    }

    /** This engine's handler hears the other member arrive, with its sound and picture. */
    private void meet(RtcEngine other) {
        int uid = other.mUid;
        post(h -> h.onUserJoined(uid, 0));
        if (other.mAudio) post(h -> h.onFirstRemoteAudioFrame(uid, 0));
        // The 640×480 size is fixed in this stub; Agora reports the real size of the first decoded
        // remote frame.
        if (other.mVideo && !other.mVideoMuted) post(h -> h.onFirstRemoteVideoFrame(uid, 640, 480, 0));
    }

    public int leaveChannel() {
        synchronized (CHANNELS) {
            if (mChannel == null) {
                return 0;
            }
            CHANNELS.get(mChannel).remove(this);
            int uid = mUid;
            others(h -> h.onUserOffline(uid, 0));
            mChannel = null;
        }
        post(h -> h.onLeaveChannel(new IRtcEngineEventHandler.RtcStats()));
        return 0;
    }

    public int enableAudio() {
        int uid = mUid;
        if (!mAudio) others(h -> h.onFirstRemoteAudioFrame(uid, 0));
        mAudio = true;
        return 0;
    }

    public int disableAudio() {
        mAudio = false;
        return 0;
    }

    public int enableVideo() {
        int uid = mUid;
        if (!mVideo && !mVideoMuted) others(h -> h.onFirstRemoteVideoFrame(uid, 640, 480, 0));
        mVideo = true;
        return 0;
    }

    public int disableVideo() {
        mVideo = false;
        return 0;
    }

    public int enableLocalVideo(boolean enabled) {
        return muteLocalVideoStream(!enabled);
    }

    public int muteLocalVideoStream(boolean muted) {
        int uid = mUid;
        if (mVideoMuted != muted) others(h -> h.onUserMuteVideo(uid, muted));
        mVideoMuted = muted;
        return 0;
    }

    /**
     * The streamId is passed on unchecked here, while Agora expects one returned by
     * createDataStream.
     */
    public int sendStreamMessage(int streamId, byte[] message) {
        if (mChannel == null) {
            return ERR_NOT_IN_CHANNEL;
        }
        int uid = mUid;
        others(h -> h.onStreamMessage(uid, streamId, message));
        return 0;
    }

    // the camera and the renderer are devices: nothing to show
    public int startPreview() {
        return 0;
    }

    public int stopPreview() {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas local) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas remote) {
        return 0;
    }

    public int muteRemoteVideoStream(int uid, boolean muted) {
        return 0;
    }

    public int switchCamera() {
        return 0;
    }

    public boolean isCameraTorchSupported() {
        return false;
    }

    public int setCameraTorchOn(boolean isOn) {
        return ERR_NOT_SUPPORTED;
    }

    /**
     * This stub always fails with not supported, where Agora writes a snapshot of that uid's video
     * to filePath.
     */
    public int takeSnapshot(int uid, String filePath) {
        return ERR_NOT_SUPPORTED;
    }

    public int setLogLevel(int level) {
        return 0;
    }

    public void removeHandler(IRtcEngineEventHandler handler) {
        if (mHandler == handler) {
            mHandler = null;
        }
    }

    /** A player that opens nothing: there is no speaker. */
    public IMediaPlayer createMediaPlayer() {
        return new IMediaPlayer() {
            public int open(String url, long startPos) {
                return 0;
            }

            public int play() {
                return 0;
            }

            public int stop() {
                return 0;
            }

            public int setLoopCount(int loopCount) {
                return 0;
            }

            public int registerPlayerObserver(IMediaPlayerObserver observer) {
                return 0;
            }

            public int unRegisterPlayerObserver(IMediaPlayerObserver observer) {
                return 0;
            }

            public int destroy() {
                return 0;
            }
        };
    }

    private void others(Consumer<IRtcEngineEventHandler> event) {
        synchronized (CHANNELS) {
            if (mChannel == null) return;
            for (RtcEngine other : CHANNELS.get(mChannel)) {
                if (other != this) other.post(event);
            }
        }
    }

    private void post(Consumer<IRtcEngineEventHandler> event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            IRtcEngineEventHandler handler = mHandler;
            if (handler != null) event.accept(handler);
        });
    }
}
