package com.zalmerio.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.Helpers.DrappEvents;
import com.zalmerio.Helpers.DrappEventsTracker;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Models.DownloadTask;
import com.zalmerio.R;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ViewWebEPrescriptionActivity extends BaseActivity {


    CardView ViewBenefit, close, share;
    WebView webView;
    DrappBottomButtons ViewBenefitBottomButtons;
    String url;
    /**
     * Address of the PDF version given to DownloadTask when sharing; the displayed page comes from
     * url instead.
     */
    String downloadUrl;
    /**
     * When true the top share card shares and the bottom button opens benefits; when false the
     * share card is hidden and the bottom button shares.
     */
    boolean haveBenefit=false;
    String caseId;
    ProgressBar ShareProgressBar, webViewProgressBar;
    AppCompatImageView ShareImageView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_web_eprescription);

        webView = findViewById(R.id.webView);
        ViewBenefitBottomButtons = findViewById(R.id.ViewBenefitBottomButtons);
        ViewBenefit = findViewById(R.id.ViewBenefitCardView);
        close = findViewById(R.id.close);
        share = findViewById(R.id.share);
        ShareProgressBar = findViewById(R.id.ShareProgressBar);
        webViewProgressBar = findViewById(R.id.webViewProgressBar);
        ShareImageView = findViewById(R.id.ShareImageView);
        url = getIntent().getStringExtra("url");
        downloadUrl = getIntent().getStringExtra("downloadUrl");
        haveBenefit = getIntent().getBooleanExtra("haveBenefit", false);
        caseId = getIntent().getStringExtra("caseId");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        Map<String, String> extraHeaders = new HashMap<String, String>();
        // The value saved under APP_LANGUAGE is sent with the first request so the page can be
        // rendered in the app's language.
        extraHeaders.put("Accept-Language", DrappSharedClass.getInstance().getSharedPreferencesValue(this, "APP_LANGUAGE"));
        webView.loadUrl(url, extraHeaders);
        // Stays visible until MyWebViewClient.onPageFinished hides it.
        webViewProgressBar.setVisibility(View.VISIBLE);
        MyWebViewClient webViewClient = new MyWebViewClient();
        webView.setWebViewClient(webViewClient);
        // Without a benefit the bottom button takes over sharing: its text becomes share and
        // OnConfirmClick routes to shareEPrescription.
        if (haveBenefit == false) {
            share.setVisibility(View.GONE);
            ViewBenefitBottomButtons.setConfirmText(getString(R.string.share));
        }
        HashMap<String, String> param = new HashMap<String, String>();
        DrappEventsTracker.getInstance().trackEvent(this, DrappEvents.Eprescription, param);

        initializeEvents();
    }

    void initializeEvents() {
        close.setOnClickListener(v -> {
            finish();
        });
        share.setOnClickListener(v -> {
            shareEPrescription();
        });
        ViewBenefitBottomButtons.setEventHandler(new DrappBottomButtons.IBottomButton() {
            @Override
            public void OnConfirmClick() {

                if (haveBenefit) {
                    Intent intent = new Intent(ViewWebEPrescriptionActivity.this, MyBenefitActivity.class);
                    intent.putExtra("caseId", caseId);
                    intent.putExtra("appActionType", Enums.AppActionType.Benefits_MyBenefits.getValue());
                    startActivity(intent);
                } else {
                    shareEPrescription();
                }

            }

            @Override
            public void OnCancelClick() {

            }
        });

    }

    /**
     * Shows a loading state on whichever control started the share, downloads the PDF from
     * downloadUrl, opens the share sheet with it, and then restores the control.
     */
    void shareEPrescription() {
        if (haveBenefit) {
            ShareImageView.setVisibility(View.GONE);
            ShareProgressBar.setVisibility(View.VISIBLE);
            // Disabling the card keeps a second tap from starting another download while this one
            // runs.
            share.setEnabled(false);
        } else
            ViewBenefitBottomButtons.ConfirmButtonAnimation(true);

        // The millisecond timestamp keeps names distinct between shares; DownloadTask receives the
        // ".pdf" extension separately.
        String filename = "DRAPP E-prescription for_" + Calendar.getInstance().getTimeInMillis();
        DownloadTask downloadTask=new DownloadTask(this, filename, ".pdf", new DownloadTask.IDownloadTask() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onFinish(String path) {
                openPDF(path);
                // The loading state is undone one second after the share sheet is requested, on
                // the main looper because views are touched.
                new Handler(getMainLooper()).postDelayed(() -> {

                    if (haveBenefit) {
                        ShareImageView.setVisibility(View.VISIBLE);
                        ShareProgressBar.setVisibility(View.GONE);
                        share.setEnabled(true);
                    } else {
                        ViewBenefitBottomButtons.ConfirmButtonAnimation(false);
                        ViewBenefitBottomButtons.setConfirmText(getString(R.string.share));
                    }
                },1000);

            }
        });
        downloadTask.execute(downloadUrl);
    }

    /**
     * Joins the value reported by DownloadTask under Documents/Drapp/Files in public storage, e.g.
     * x.pdf becomes Documents/Drapp/Files/x.pdf, and wraps it in a content URI the receiving app
     * can read.
     */
    protected void openPDF(String filePath) {
        File filePathLocation = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "Drapp");
        File file = new File(filePathLocation, "/Files/" + filePath);
        // The authority must match a FileProvider declared as the package name plus .provider, or
        // getUriForFile throws IllegalArgumentException.
        Uri fileUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("application/pdf");
        intent.putExtra(Intent.EXTRA_STREAM, fileUri);
        startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        DrappEventsTracker.getInstance().trackScreenView("View Web ePrescription");
    }

    private class MyWebViewClient extends WebViewClient{


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {


            final String url = request.getUrl().toString();

            Map<String, String> extraHeaders = new HashMap<String, String>();
            extraHeaders.put("Accept-Language", DrappSharedClass.getInstance().getSharedPreferencesValue(ViewWebEPrescriptionActivity.this, "APP_LANGUAGE"));

            Uri targetUrl = request.getUrl();

            Set<String> queryKeys = targetUrl.getQueryParameterNames();
            HashMap<String, String> data = new HashMap<>();
            for (String key : queryKeys) {
                data.put(key, targetUrl.getQueryParameter(key));
            }
            String uril= targetUrl.toString();
            // App deep links report the outcome of the web action back to the caller
            if (url.startsWith("drapp://")) {
                // Only these action values are handled: ADD_CARD matches in any letter case,
                // PURCHASE_TOPUPWALLET must match exactly, and the rest match after lowercasing.
                if (data.containsKey("action")) {
                    if (data.get("action").toUpperCase().equals("ADD_CARD") ||
                            data.get("action").equals("PURCHASE_TOPUPWALLET") ||
                            data.get("action").toLowerCase().equals("purchase_benefit") ||
                            data.get("action").toLowerCase().equals("purchase_package") ||
                            data.get("action").toLowerCase().equals("create_case") ||
                            data.get("action").toLowerCase().equals("create_fastresponse")) {
                        // A missing status makes equalsIgnoreCase false, so the result becomes
                        // 1000, while status=Success gives RESULT_OK. Only the result is set; the
                        // activity stays open.
                        if ("success".equalsIgnoreCase(data.get("status")))
                            setResult(RESULT_OK);
                        else
                            setResult(1000);
                        return true;
                    }
                }
            }

            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            webViewProgressBar.setVisibility(View.GONE);
        }
    }

}
