/*
 * Stand-in for the Zoom Video SDK (us.zoom.videosdk:zoomvideosdk-core, not served by any registry). Screen
 * sharing. int results are ZoomVideoSDKErrors codes.
 */
package us.zoom.sdk;

import android.content.Intent;

public interface ZoomVideoSDKShareHelper {
    int startShareScreen(Intent data);

    int stopShare();

    boolean isSharingOut();

    boolean isScreenSharingOut();

    boolean isOtherSharing();

    boolean isShareLocked();
}
