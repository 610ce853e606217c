/*
 * Stand-in for the Zoom Video SDK (us.zoom.videosdk:zoomvideosdk-core, not served by any registry). The app only
 * names this type in delegate callbacks the stand-in never fires, so it has no members.
 */
package us.zoom.sdk;

public enum ZoomVideoSDKChatMessageDeleteType {
}
