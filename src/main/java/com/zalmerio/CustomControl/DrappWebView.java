package com.zalmerio.CustomControl;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView whose scroll range and extent are public, so screens can tell when the page has been
 * scrolled to the bottom (scrollY == range - extent), e.g. to enable accepting terms.
 */
public class DrappWebView extends WebView {

    public DrappWebView(Context context) {
        super(context);
    }

    public DrappWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int computeVerticalScrollRange() {
        return super.computeVerticalScrollRange();
    }

    @Override
    public int computeVerticalScrollExtent() {
        return super.computeVerticalScrollExtent();
    }
}
