package com.zalmerio.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.CustomControl.DrappWebView;
import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.R;
import com.moengage.inapp.MoEInAppHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class WebViewActivity extends BaseActivity implements DrappBottomButtons.IBottomButton {

    DrappActionBar WebViewActionBar;
    DrappBottomButtons drappBottomButtons;
    DrappWebView DrappWebView;
    /**
     * Read from the "WithButton" extra and false when it is absent, so the button is hidden by
     * default.
     */
    boolean WithButton;
    /**
     * onCreate always replaces Url with the "Url" extra, so the link assigned here is replaced on
     * every creation.
     */
    String Url = Constants.getTermsAndConditionLink(), Title, MobileNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        DrappWebView = findViewById(R.id.DrappWebView);
        drappBottomButtons = findViewById(R.id.WebViewBottomButton);
        WebViewActionBar = findViewById(R.id.WebViewActionBar);
        Intent intent = getIntent();
        MobileNumber = intent.getStringExtra("MobileNumber");
        Title = intent.getStringExtra("Title");
        Url = intent.getStringExtra("Url");

        WithButton = intent.getBooleanExtra("WithButton", false);

        if (WithButton) {
            // The activity is its own handler; OnConfirmClick below runs when confirm is pressed.
            drappBottomButtons.setEventHandler(this);
            // Stays disabled until the bottom of the page is seen: scrolled to, or on screen once
            // the page has loaded.
            drappBottomButtons.setConfirmEnabled(false);
            drappBottomButtons.setVisibility(View.VISIBLE);
        } else {
            drappBottomButtons.setVisibility(View.GONE);
        }


        WebViewActionBar.setTitleText(Title);
        WebViewActionBar.setEventHandler(new DrappActionBar.IDrappActionBar() {
            @Override
            public void onFilterClick() {
            }

            @Override
            public void onEditButtonClick() {
            }

            @Override
            public void OnBackClick() {
                onBackPressed();
            }

            @Override
            public void OnSearchButtonClick() {

            }

            @Override
            public void OnSearchTextChanged(String query) {

            }

            @Override
            public void OnSearchButtonClick(String query) {

            }

            @Override
            public void OnSearchEditTextFocus() {

            }
        });

        WebSettings settings = DrappWebView.getSettings();
        // JavaScript and DOM storage are switched on so that pages relying on scripts and
        // localStorage work.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        Map<String, String> extraHeaders = new HashMap<>();
        // The language is read from shared preferences at load time and sent as the
        // Accept-Language header of this first request.
        String APP_LANGUAGE = DrappSharedClass.getInstance().getSharedPreferencesValue(this, "APP_LANGUAGE");
        extraHeaders.put("Accept-Language", APP_LANGUAGE);

        DrappWebView.loadUrl(Url, extraHeaders);

        MyWebViewClient client = new MyWebViewClient();

        DrappWebView.setWebViewClient(client);

        // canScrollVertically(1) is false once no further downward scroll is possible, meaning the
        // bottom is on screen. Nothing here disables the button again after that.
        DrappWebView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Enable the confirm button once the page has been scrolled to the bottom
            if (!v.canScrollVertically(1)) {
                try{
                    drappBottomButtons.setConfirmEnabled(true);
                }catch (Exception ex){

                }
            }

        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        Set<String> screenStr = new HashSet<>();
        screenStr.add("Webview");
        MoEInAppHelper.getInstance().setInAppContext(screenStr);
    }

    @Override
    public void OnConfirmClick() {
        // The screen finishes after starting verification, so going back from verification does
        // not return here.
        Intent intent = new Intent(WebViewActivity.this, UserVerificationActivity.class);
        intent.putExtra("MobileNumber", MobileNumber);
        startActivity(intent);
        finish();
    }

    @Override
    public void OnCancelClick() {

    }

    @Override
    public void onBackPressed() {
        // Reports result code 1001 to the caller and finishes directly instead of using the
        // default back handling.
        setResult(1001);
        finish();
    }


    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // A page shorter than the view never scrolls, so this check enables the button right
            // after load. An empty page, with a content height of 0, leaves it disabled.
            if (view.getContentHeight() > 0 && !view.canScrollVertically(1)) {
                drappBottomButtons.setConfirmEnabled(true);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();


            boolean needProcess = true;
            HashMap<String, String> extraHeaders = new HashMap<>();
            String APP_LANGUAGE = DrappSharedClass.getInstance().getSharedPreferencesValue(WebViewActivity.this, "APP_LANGUAGE");
            extraHeaders.put("Accept-Language", APP_LANGUAGE);

            Uri uri = request.getUrl();
            // For a repeated name, getQueryParameter returns the first value, so
            // "?status=fail&status=success" gives "fail".
            Set<String> paramNames = uri.getQueryParameterNames();

            HashMap<String, String> param = new HashMap<>();
            for (String name : paramNames) {
                param.put(name, uri.getQueryParameter(name));
            }

            uri.toString();
            if (url.startsWith("drapp://")) {
                if (param.containsKey("action") && (param.get("action").toUpperCase().equals("ADD_CARD")||param.get("action").equals("PURCHASE_TOPUPWALLET")||param.get("action").toLowerCase().equals("create_case")||param.get("action").toLowerCase().equals("create_fastresponse"))) {
                    needProcess = false;
                    if ("success".equalsIgnoreCase(param.get("status"))) {
                        setResult(RESULT_OK);
                    } else {
                        setResult(1000);
                    }
                    finish();
                }
            }
            if (needProcess) {
                // Other URLs are passed to the base WebViewClient, which returns false and lets
                // the WebView load them itself.
                return super.shouldOverrideUrlLoading(view, request);

            }
            return false;
        }


    }

}
