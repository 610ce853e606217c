/*
 * Stand-in for the Zoom Video SDK (us.zoom.videosdk:zoomvideosdk-core, not served by any registry). Settings
 * passed to ZoomVideoSDK.initialize; the stand-in has no media engine, so they are only held.
 */
package us.zoom.sdk;

public class ZoomVideoSDKInitParams {
    public String domain;
    public boolean enableLog;
    public ZoomVideoSDKRawDataMemoryMode videoRawDataMemoryMode;
    public ZoomVideoSDKRawDataMemoryMode audioRawDataMemoryMode;
    public ZoomVideoSDKRawDataMemoryMode shareRawDataMemoryMode;
}
