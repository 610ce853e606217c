package com.zalmerio.ZoomHelpers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * A floating "Stop share" button shown over other apps while this device shares its screen. It
 * needs the overlay permission that MeetingActivity obtains before the share starts. A tap hands
 * the stop to the listener and removes the button.
 */
public class ShareToolbar {

    public interface Listener {
        void onClickStopShare();
    }

    private final Listener listener;
    private final Context context;
    private final WindowManager windowManager;
    private View toolbarView;

    public ShareToolbar(Listener listener, Context context) {
        this.listener = listener;
        this.context = context.getApplicationContext();
        this.windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Adds the button at the top centre of the screen. Calling it again while it shows does
     * nothing.
     */
    public void showToolbar() {
        if (toolbarView != null) {
            return;
        }
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        TextView stopButton = new TextView(context);
        stopButton.setText("Stop share");
        stopButton.setTextColor(Color.WHITE);
        stopButton.setBackgroundColor(Color.RED);
        stopButton.setPadding(padding * 2, padding, padding * 2, padding);
        stopButton.setOnClickListener(v -> {
            listener.onClickStopShare();
            destroy();
        });

        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        windowManager.addView(stopButton, params);
        toolbarView = stopButton;
    }

    /**
     * Removes the button if it is showing; safe to call any number of times.
     */
    public void destroy() {
        if (toolbarView != null) {
            windowManager.removeView(toolbarView);
            toolbarView = null;
        }
    }
}
