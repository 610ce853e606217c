/*
 * Stand-in for the Zoom Video SDK (us.zoom.videosdk:zoomvideosdk-core, not served by any registry).
 */
package us.zoom.sdk;

public interface ZoomVideoSDKUser {
    boolean isHost();

    ZoomVideoSDKAudioStatus getAudioStatus();

    ZoomVideoSDKVideoCanvas getVideoCanvas();

    ZoomVideoSDKVideoCanvas getShareCanvas();
}
