/*
 * Stand-in for the Zoom Video SDK (us.zoom.videosdk:zoomvideosdk-core, not served by any registry). Result codes
 * of this stand-in: 0 is success, the others say why a call was refused.
 */
package us.zoom.sdk;

public final class ZoomVideoSDKErrors {
    public static final int Errors_Success = 0;
    public static final int Errors_Wrong_Usage = 1;
    public static final int Errors_Uninitialize = 2;
    public static final int Errors_Invalid_Parameter = 3;

    private ZoomVideoSDKErrors() {
    }
}
