/*
 * Stand-in for the Zoom Video SDK (us.zoom.videosdk:zoomvideosdk-core, not served by any registry). Methods
 * return ZoomVideoSDKErrors codes.
 */
package us.zoom.sdk;

public interface ZoomVideoSDKAudioHelper {
    int startAudio();

    int muteAudio(ZoomVideoSDKUser user);

    int unMuteAudio(ZoomVideoSDKUser user);
}
