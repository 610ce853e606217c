/*
 * Stand-in for the Zoom Video SDK (us.zoom.videosdk:zoomvideosdk-core, not served by any registry). A user's
 * audio: whether it is connected (type other than None) and whether it is muted.
 */
package us.zoom.sdk;

public interface ZoomVideoSDKAudioStatus {
    boolean isMuted();

    ZoomVideoSDKAudioType getAudioType();

    enum ZoomVideoSDKAudioType {
        ZoomVideoSDKAudioType_VOIP,
        ZoomVideoSDKAudioType_None
    }
}
