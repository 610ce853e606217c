/*
 * Stand-in for the Zoom Video SDK (us.zoom.videosdk:zoomvideosdk-core, not served by any registry).
 */
package us.zoom.sdk;

public enum ZoomVideoSDKRawDataMemoryMode {
    ZoomVideoSDKRawDataMemoryModeHeap
}
