/*
 * Stand-in for the Zoom Video SDK (us.zoom.videosdk:zoomvideosdk-core, not served by any registry). A user's
 * video or share stream, which views subscribe to. Methods return ZoomVideoSDKErrors codes.
 */
package us.zoom.sdk;

public interface ZoomVideoSDKVideoCanvas {
    int subscribe(ZoomVideoSDKVideoView view, ZoomVideoSDKVideoAspect aspect);

    int unSubscribe(ZoomVideoSDKVideoView view);

    ZoomVideoSDKVideoStatus getVideoStatus();
}
