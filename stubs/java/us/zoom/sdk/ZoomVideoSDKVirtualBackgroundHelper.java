/*
 * Stand-in for the Zoom Video SDK (us.zoom.videosdk:zoomvideosdk-core, not served by any registry).
 */
package us.zoom.sdk;

import java.util.List;

public interface ZoomVideoSDKVirtualBackgroundHelper {
    boolean isSupportVirtualBackground();

    List<ZoomVideoSDKVirtualBackgroundItem> getVirtualBackgroundItemList();

    int setVirtualBackgroundItem(ZoomVideoSDKVirtualBackgroundItem item);
}
