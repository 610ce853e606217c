/*
 * Hosts a custom WebView that loads the URL given at construction and reacts when the user scrolls
 * to the very bottom of the page. onCreateView inflates the layout, starts the load, then attaches
 * the scroll listener and a WebViewClient. onResume marks this screen as the "Webview" in-app
 * context for MoEngage. The title and URL are kept only in fields set by the constructor, not in
 * the arguments Bundle.
 */
package com.zalmerio.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.zalmerio.CustomControl.DrappWebView;
import com.zalmerio.R;
import com.moengage.inapp.MoEInAppHelper;

import java.util.HashSet;
import java.util.Set;

public class WebViewFragment extends BaseFragment {

    String Title;
    String Url;
    Context mContext;

    public WebViewFragment(String title, String url) {
        Title = title;
        Url = url;
    }

    DrappWebView DrappWebView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_web_view, container, false);
        // The activity is captured here because the scroll callback below runs later and uses it
        // to show the toast.
        mContext = getActivity();

        DrappWebView = v.findViewById(R.id.DrappWebView);
        DrappWebView.loadUrl(Url);
        DrappWebView.setOnScrollChangeListener((v1, scrollX, scrollY, oldScrollX, oldScrollY) -> {

            // The bottom is reached when the scroll offset equals the scroll range minus the
            // visible extent. For example, a range of 3000 px with 1200 px visible puts the bottom
            // at offset 1800. The test is exact equality, so any other offset does not match.
            if (scrollY == DrappWebView.computeVerticalScrollRange() - DrappWebView.computeVerticalScrollExtent()) {
                try {
                    Toast.makeText(mContext, "", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    //do nothing
                }

            }
        });

        // Giving the view a WebViewClient keeps link navigation inside this WebView instead of
        // handing links to an external browser.
        DrappWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });

        return v;
    }
    @Override
    public void onResume() {
        super.onResume();
        Set<String> ContextsToDisplay = new HashSet<>();
        ContextsToDisplay.add("Webview");

        MoEInAppHelper.getInstance().setInAppContext(ContextsToDisplay);
    }
}
