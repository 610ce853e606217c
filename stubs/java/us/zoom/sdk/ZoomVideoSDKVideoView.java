/*
 * Stand-in for the Zoom Video SDK (us.zoom.videosdk:zoomvideosdk-core, not served by any registry). The view a
 * video canvas renders into. The stand-in has no video frames, so it is a plain FrameLayout showing its background.
 */
package us.zoom.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ZoomVideoSDKVideoView extends FrameLayout {

    public ZoomVideoSDKVideoView(Context context, boolean option) {
        super(context);
    }

    public ZoomVideoSDKVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
