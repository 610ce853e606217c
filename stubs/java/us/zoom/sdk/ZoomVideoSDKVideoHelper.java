/*
 * Stand-in for the Zoom Video SDK (us.zoom.videosdk:zoomvideosdk-core, not served by any registry). The local
 * camera. int results are ZoomVideoSDKErrors codes.
 */
package us.zoom.sdk;

public interface ZoomVideoSDKVideoHelper {
    int startVideoCanvasPreview(ZoomVideoSDKVideoView view, ZoomVideoSDKVideoAspect aspect);

    int startVideo();

    int stopVideo();

    boolean rotateMyVideo(int rotation);

    boolean switchCamera();

    int mirrorMyVideo(boolean enable);
}
