/*
 * Stand-in for the Zoom Video SDK (us.zoom.videosdk:zoomvideosdk-core, not served by any registry): the session
 * ZoomVideoSDK.joinSession creates. With no network nobody else can join, so it holds only the local user, who
 * joined first and so is the host, with the camera on and audio connected and unmuted.
 */
package us.zoom.sdk;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;

class LocalSession implements ZoomVideoSDKSession {

    private final String sessionName;
    private final LocalUser mySelf;
    LocalUser sharingUser;

    LocalSession(String sessionName, String userName) {
        this.sessionName = sessionName;
        this.mySelf = new LocalUser(userName);
    }

    @Override
    public String getSessionName() {
        return sessionName;
    }

    /** Sessions here are joined by token alone and carry no password. */
    @Override
    public String getSessionPassword() {
        return "";
    }

    @Override
    public LocalUser getMySelf() {
        return mySelf;
    }

    @Override
    public List<ZoomVideoSDKUser> getRemoteUsers() {
        return new ArrayList<>();
    }

    class LocalUser implements ZoomVideoSDKUser {
        final String userName;
        boolean videoOn = true;
        boolean audioConnected = true;
        boolean muted;
        private final Canvas videoCanvas = new Canvas(() -> videoOn);
        private final Canvas shareCanvas = new Canvas(() -> sharingUser == this);
        private final ZoomVideoSDKAudioStatus audioStatus = new ZoomVideoSDKAudioStatus() {
            @Override
            public boolean isMuted() {
                return muted;
            }

            @Override
            public ZoomVideoSDKAudioType getAudioType() {
                return audioConnected ? ZoomVideoSDKAudioType.ZoomVideoSDKAudioType_VOIP
                        : ZoomVideoSDKAudioType.ZoomVideoSDKAudioType_None;
            }
        };

        LocalUser(String userName) {
            this.userName = userName;
        }

        @Override
        public boolean isHost() {
            return true;
        }

        @Override
        public ZoomVideoSDKAudioStatus getAudioStatus() {
            return audioStatus;
        }

        @Override
        public ZoomVideoSDKVideoCanvas getVideoCanvas() {
            return videoCanvas;
        }

        @Override
        public ZoomVideoSDKVideoCanvas getShareCanvas() {
            return shareCanvas;
        }
    }

    /** A stream and the views subscribed to it, with the aspect each asked for. */
    static class Canvas implements ZoomVideoSDKVideoCanvas {
        private final Map<ZoomVideoSDKVideoView, ZoomVideoSDKVideoAspect> views = new WeakHashMap<>();
        private final BooleanSupplier on;

        Canvas(BooleanSupplier on) {
            this.on = on;
        }

        @Override
        public int subscribe(ZoomVideoSDKVideoView view, ZoomVideoSDKVideoAspect aspect) {
            if (view == null || aspect == null) {
                return ZoomVideoSDKErrors.Errors_Invalid_Parameter;
            }
            views.put(view, aspect);
            return ZoomVideoSDKErrors.Errors_Success;
        }

        @Override
        public int unSubscribe(ZoomVideoSDKVideoView view) {
            if (view == null) {
                return ZoomVideoSDKErrors.Errors_Invalid_Parameter;
            }
            views.remove(view);
            return ZoomVideoSDKErrors.Errors_Success;
        }

        @Override
        public ZoomVideoSDKVideoStatus getVideoStatus() {
            return on::getAsBoolean;
        }
    }
}
