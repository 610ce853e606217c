/*
 * Stand-in for the Zoom Video SDK (us.zoom.videosdk:zoomvideosdk-core, not served by any registry): the SDK entry
 * point. There is no network or media engine here. initialize keeps the application context; joinSession creates
 * a session holding only the local user (camera on, audio connected and unmuted) and, on the main looper, marks it
 * in session and calls onSessionJoin. Every state change made through the helpers is reported to the delegates on
 * the main looper, as the real SDK reports it. int results are ZoomVideoSDKErrors codes.
 */
package us.zoom.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class ZoomVideoSDK {

    private static ZoomVideoSDK instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<ZoomVideoSDKDelegate> listeners = new CopyOnWriteArrayList<>();
    private final AudioHelper audioHelper = new AudioHelper();
    private final VideoHelper videoHelper = new VideoHelper();
    private final ShareHelper shareHelper = new ShareHelper();
    private final VirtualBackgroundHelper virtualBackgroundHelper = new VirtualBackgroundHelper();

    private Context context;
    private LocalSession session;
    private boolean inSession;

    private ZoomVideoSDK() {
    }

    public static synchronized ZoomVideoSDK getInstance() {
        if (instance == null) {
            instance = new ZoomVideoSDK();
        }
        return instance;
    }

    /**
     * params is only checked for null; none of its fields, such as the domain the real SDK needs,
     * are ever read.
     */
    public int initialize(Context context, ZoomVideoSDKInitParams params) {
        if (context == null || params == null) {
            return ZoomVideoSDKErrors.Errors_Invalid_Parameter;
        }
        this.context = context.getApplicationContext();
        return ZoomVideoSDKErrors.Errors_Success;
    }

    public void addListener(ZoomVideoSDKDelegate listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ZoomVideoSDKDelegate listener) {
        listeners.remove(listener);
    }

    /**
     * Returns the new session at once; isInSession turns true and onSessionJoin arrives on the main looper. A
     * refused join returns null and reports the reason through onError.
     */
    public ZoomVideoSDKSession joinSession(ZoomVideoSDKSessionContext sessionContext) {
        int error = ZoomVideoSDKErrors.Errors_Success;
        if (context == null) {
            error = ZoomVideoSDKErrors.Errors_Uninitialize;
        } else if (session != null) {
            error = ZoomVideoSDKErrors.Errors_Wrong_Usage;
        } else if (sessionContext == null || TextUtils.isEmpty(sessionContext.sessionName)
                || TextUtils.isEmpty(sessionContext.token)) {
            error = ZoomVideoSDKErrors.Errors_Invalid_Parameter;
        }
        if (error != ZoomVideoSDKErrors.Errors_Success) {
            int code = error;
            post(listener -> listener.onError(code));
            return null;
        }
        LocalSession joined = new LocalSession(sessionContext.sessionName, sessionContext.userName);
        session = joined;
        mainHandler.post(() -> {
            if (session != joined) {
                return;
            }
            inSession = true;
            for (ZoomVideoSDKDelegate listener : listeners) {
                listener.onSessionJoin();
            }
        });
        return joined;
    }

    /**
     * Drops the session at once; onSessionLeave arrives on the main looper for the delegates still registered then.
     */
    public int leaveSession(boolean end) {
        if (session == null) {
            return ZoomVideoSDKErrors.Errors_Wrong_Usage;
        }
        session = null;
        inSession = false;
        post(ZoomVideoSDKDelegate::onSessionLeave);
        return ZoomVideoSDKErrors.Errors_Success;
    }

    public boolean isInSession() {
        return inSession;
    }

    public ZoomVideoSDKSession getSession() {
        return session;
    }

    public ZoomVideoSDKAudioHelper getAudioHelper() {
        return audioHelper;
    }

    public ZoomVideoSDKVideoHelper getVideoHelper() {
        return videoHelper;
    }

    public ZoomVideoSDKShareHelper getShareHelper() {
        return shareHelper;
    }

    public ZoomVideoSDKVirtualBackgroundHelper getVirtualBackgroundHelper() {
        return virtualBackgroundHelper;
    }

    private void post(Consumer<ZoomVideoSDKDelegate> event) {
        mainHandler.post(() -> {
            for (ZoomVideoSDKDelegate listener : listeners) {
                event.accept(listener);
            }
        });
    }

    private class AudioHelper implements ZoomVideoSDKAudioHelper {

        @Override
        public int startAudio() {
            LocalSession current = session;
            if (current == null) {
                return ZoomVideoSDKErrors.Errors_Wrong_Usage;
            }
            LocalSession.LocalUser me = current.getMySelf();
            if (!me.audioConnected) {
                me.audioConnected = true;
                me.muted = false;
                post(listener -> listener.onUserAudioStatusChanged(this, Collections.singletonList(me)));
            }
            return ZoomVideoSDKErrors.Errors_Success;
        }

        @Override
        public int muteAudio(ZoomVideoSDKUser user) {
            return setMuted(user, true);
        }

        @Override
        public int unMuteAudio(ZoomVideoSDKUser user) {
            return setMuted(user, false);
        }

        private int setMuted(ZoomVideoSDKUser user, boolean muted) {
            LocalSession current = session;
            if (current == null) {
                return ZoomVideoSDKErrors.Errors_Wrong_Usage;
            }
            LocalSession.LocalUser me = current.getMySelf();
            if (user != me) {
                return ZoomVideoSDKErrors.Errors_Invalid_Parameter;
            }
            if (!me.audioConnected) {
                return ZoomVideoSDKErrors.Errors_Wrong_Usage;
            }
            if (me.muted != muted) {
                me.muted = muted;
                post(listener -> listener.onUserAudioStatusChanged(this, Collections.singletonList(me)));
            }
            return ZoomVideoSDKErrors.Errors_Success;
        }
    }

    private class VideoHelper implements ZoomVideoSDKVideoHelper {
        private ZoomVideoSDKVideoView previewView;
        private ZoomVideoSDKVideoAspect previewAspect;
        /**
         * Rotation, camera side and mirror are only stored and never read again; with no camera
         * frames they change nothing shown, unlike the real SDK.
         */
        private int rotation;
        private boolean frontCamera = true;
        private boolean mirror;

        /**
         * Only the view and aspect are kept; nothing is drawn into the view, whereas the real SDK
         * renders the camera preview there.
         */
        @Override
        public int startVideoCanvasPreview(ZoomVideoSDKVideoView view, ZoomVideoSDKVideoAspect aspect) {
            if (context == null) {
                return ZoomVideoSDKErrors.Errors_Uninitialize;
            }
            if (view == null || aspect == null) {
                return ZoomVideoSDKErrors.Errors_Invalid_Parameter;
            }
            previewView = view;
            previewAspect = aspect;
            return ZoomVideoSDKErrors.Errors_Success;
        }

        @Override
        public int startVideo() {
            return setVideoOn(true);
        }

        @Override
        public int stopVideo() {
            return setVideoOn(false);
        }

        private int setVideoOn(boolean on) {
            LocalSession current = session;
            if (current == null) {
                return ZoomVideoSDKErrors.Errors_Wrong_Usage;
            }
            LocalSession.LocalUser me = current.getMySelf();
            if (me.videoOn != on) {
                me.videoOn = on;
                post(listener -> listener.onUserVideoStatusChanged(this, Collections.singletonList(me)));
            }
            return ZoomVideoSDKErrors.Errors_Success;
        }

        /** rotation is a Surface.ROTATION_* value (0 to 3). */
        @Override
        public boolean rotateMyVideo(int rotation) {
            if (context == null || rotation < 0 || rotation > 3) {
                return false;
            }
            this.rotation = rotation;
            return true;
        }

        @Override
        public boolean switchCamera() {
            if (context == null) {
                return false;
            }
            frontCamera = !frontCamera;
            return true;
        }

        @Override
        public int mirrorMyVideo(boolean enable) {
            if (context == null) {
                return ZoomVideoSDKErrors.Errors_Uninitialize;
            }
            mirror = enable;
            return ZoomVideoSDKErrors.Errors_Success;
        }
    }

    /** Only the local user can share here, and only the screen. */
    private class ShareHelper implements ZoomVideoSDKShareHelper {

        /**
         * The Intent is only null-checked and no screen capture starts, unlike the real SDK, which
         * uses it to capture the screen.
         */
        @Override
        public int startShareScreen(Intent data) {
            LocalSession current = session;
            if (current == null || current.sharingUser != null) {
                return ZoomVideoSDKErrors.Errors_Wrong_Usage;
            }
            if (data == null) {
                return ZoomVideoSDKErrors.Errors_Invalid_Parameter;
            }
            LocalSession.LocalUser me = current.getMySelf();
            current.sharingUser = me;
            post(listener -> listener.onUserShareStatusChanged(this, me, ZoomVideoSDKShareStatus.ZoomVideoSDKShareStatus_Start));
            return ZoomVideoSDKErrors.Errors_Success;
        }

        @Override
        public int stopShare() {
            LocalSession current = session;
            if (current == null || current.sharingUser != current.getMySelf()) {
                return ZoomVideoSDKErrors.Errors_Wrong_Usage;
            }
            LocalSession.LocalUser me = current.getMySelf();
            current.sharingUser = null;
            post(listener -> listener.onUserShareStatusChanged(this, me, ZoomVideoSDKShareStatus.ZoomVideoSDKShareStatus_Stop));
            return ZoomVideoSDKErrors.Errors_Success;
        }

        @Override
        public boolean isSharingOut() {
            LocalSession current = session;
            return current != null && current.sharingUser == current.getMySelf();
        }

        @Override
        public boolean isScreenSharingOut() {
            return isSharingOut();
        }

        @Override
        public boolean isOtherSharing() {
            LocalSession current = session;
            return current != null && current.sharingUser != null && current.sharingUser != current.getMySelf();
        }

        /** No host here can lock sharing. */
        @Override
        public boolean isShareLocked() {
            return false;
        }
    }

    /** Offers the None and Blur items; the stand-in has no frames to blur, so the choice is only held. */
    private class VirtualBackgroundHelper implements ZoomVideoSDKVirtualBackgroundHelper {
        private final List<ZoomVideoSDKVirtualBackgroundItem> items = Arrays.asList(
                new Item(ZoomVideoSDKVirtualBackgroundDataType.ZoomVideoSDKVirtualBackgroundDataType_None),
                new Item(ZoomVideoSDKVirtualBackgroundDataType.ZoomVideoSDKVirtualBackgroundDataType_Blur));
        private ZoomVideoSDKVirtualBackgroundItem selected = items.get(0);

        @Override
        public boolean isSupportVirtualBackground() {
            return true;
        }

        @Override
        public List<ZoomVideoSDKVirtualBackgroundItem> getVirtualBackgroundItemList() {
            return new ArrayList<>(items);
        }

        @Override
        public int setVirtualBackgroundItem(ZoomVideoSDKVirtualBackgroundItem item) {
            if (!items.contains(item)) {
                return ZoomVideoSDKErrors.Errors_Invalid_Parameter;
            }
            selected = item;
            return ZoomVideoSDKErrors.Errors_Success;
        }
    }

    private static class Item implements ZoomVideoSDKVirtualBackgroundItem {
        private final ZoomVideoSDKVirtualBackgroundDataType type;

        Item(ZoomVideoSDKVirtualBackgroundDataType type) {
            this.type = type;
        }

        @Override
        public ZoomVideoSDKVirtualBackgroundDataType getType() {
            return type;
        }

        /** The built-in items cannot be deleted. */
        @Override
        public boolean canVirtualBackgroundBeDeleted() {
            return false;
        }
    }
}
