/*
 * Stand-in for the Zoom Video SDK (us.zoom.videosdk:zoomvideosdk-core, not served by any registry). A joined
 * session. With no network here it never holds anyone but the local user.
 */
package us.zoom.sdk;

import java.util.List;

public interface ZoomVideoSDKSession {
    String getSessionName();

    String getSessionPassword();

    ZoomVideoSDKUser getMySelf();

    List<ZoomVideoSDKUser> getRemoteUsers();
}
