/*
 * Shows the payment receipt for the case id passed in the intent, and lets the user download it as
 * a PDF and share it. onCreate makes sure the Documents/Drapp/Files folder exists, binds the views
 * and calls getData, which shows a shimmer until the receipt fields are filled. Any request error
 * closes the screen with a toast. The share button runs shareReceipt, which downloads the
 * receipt's downloadSrc through DownloadTask and passes the returned file name to openPDF, which
 * shares it from that same folder. shareReceipt reads paymentReceiptInfoModel, which stays null
 * until getData succeeds.
 */
package com.zalmerio.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;

import com.zalmerio.Asynctasks.GetViewReceiptInfoAsyncTask;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.DownloadTask;
import com.zalmerio.Models.PaymentReceiptInfoModel;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class PaymentReceiptActivity extends BaseActivity {
    /**
     * Read from the "caseId" intent extra. It is null if the extra is absent.
     */
    String caseId;
    /**
     * Filled by getData and read by shareReceipt for the patient name and the download source.
     */
    PaymentReceiptInfoModel paymentReceiptInfoModel;
    AppCompatTextView receiptDate;
    AppCompatTextView nameTextView;
    AppCompatTextView emailTextView;
    AppCompatTextView mobileTextView;
    AppCompatTextView countryTextView;
    AppCompatTextView doctorNameTextView;
    AppCompatTextView specialityTextView;
    AppCompatTextView receiptNumberTextView;
    AppCompatTextView consultationDateTextView;
    AppCompatTextView caseTypeTextView;
    AppCompatTextView consultationTypeTextView;
    AppCompatTextView priceTextView;
    AppCompatTextView payTypeTextView;
    RelativeLayout mainLayout;


    ShimmerFrameLayout shimmerLayout;
    DrappActionBar actionBar;
    DrappBottomButtons shareBottomButtons;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_receipt);

        caseId = getIntent().getStringExtra("caseId");

        // Creates the shared documents folder, with any missing parents, before any download.
        // openPDF later resolves returned file names against this path.
        final File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "Drapp/Files");
        if (!folder.exists()) {
            folder.mkdirs();
        }

        initializeControls();
        getData();
    }

    void initializeControls() {
        actionBar = findViewById(R.id.ActionBar);
        receiptDate = findViewById(R.id.ReceiptDate);
        nameTextView = findViewById(R.id.NameTextView);
        emailTextView = findViewById(R.id.EmailTextView);
        mobileTextView = findViewById(R.id.MobileTextView);
        countryTextView = findViewById(R.id.CountryTextView);
        doctorNameTextView = findViewById(R.id.DoctorNameTextView);
        specialityTextView = findViewById(R.id.SpecialityTextView);
        receiptNumberTextView = findViewById(R.id.ReceiptNumberTextView);
        consultationDateTextView = findViewById(R.id.ConsultationDateTextView);
        caseTypeTextView = findViewById(R.id.CaseTypeTextView);
        consultationTypeTextView = findViewById(R.id.ConsultationTypeTextView);
        priceTextView = findViewById(R.id.PriceTextView);
        payTypeTextView = findViewById(R.id.PayTypeTextView);
        shareBottomButtons = findViewById(R.id.ShareBottomButtons);
        shimmerLayout = findViewById(R.id.ShimmerLayout);
        mainLayout = findViewById(R.id.MainLayout);

        initializeEvents();
    }

    void initializeEvents() {
        actionBar.setEventHandler(new DrappActionBar.IDrappActionBar() {
            @Override
            public void OnSearchEditTextFocus() {

            }

            @Override
            public void OnBackClick() {
                // Back closes the screen directly instead of going through onBackPressed.
                finish();
            }

            @Override
            public void OnSearchButtonClick() {

            }

            @Override
            public void OnSearchButtonClick(String text) {

            }

            @Override
            public void OnSearchTextChanged(String text) {

            }

            @Override
            public void onEditButtonClick() {

            }

            @Override
            public void onFilterClick() {

            }
        });
        shareBottomButtons.setEventHandler(new DrappBottomButtons.IBottomButton() {
            @Override
            public void OnConfirmClick() {
                // Only the confirm button does anything. Cancel is ignored.
                shareReceipt();
            }

            @Override
            public void OnCancelClick() {

            }
        });


    }

    void getData() {
        shimmerLayout.setVisibility(View.VISIBLE);
        // Hides the content until the receipt arrives, so empty fields are never shown.
        mainLayout.setVisibility(View.GONE);
        GetViewReceiptInfoAsyncTask getViewReceiptInfoAsyncTask = new GetViewReceiptInfoAsyncTask(this, caseId, new RequesterResult() {
            @Override
            public void onResponse(Object result) {
                // If the result is not a PaymentReceiptInfoModel, or is null, the exception is
                // printed, the activity finishes and a toast tells the user the receipt could not
                // be loaded.
                try {

                    paymentReceiptInfoModel = (PaymentReceiptInfoModel) result;

                    if (paymentReceiptInfoModel != null) {
                        // The receipt date is the case's closed date. The consultation date below
                        // is the case's own date, and both use the same day/month/year formatting.
                        receiptDate.setText(getNotificationDate(paymentReceiptInfoModel.getCaseClosedDate()));
                    }

                    nameTextView.setText(paymentReceiptInfoModel.getPatientName());
                    emailTextView.setText(paymentReceiptInfoModel.getPatientEmail());
                    mobileTextView.setText(paymentReceiptInfoModel.getPatientPhoneNumber());
                    countryTextView.setText(paymentReceiptInfoModel.getPatientCountry());
                    doctorNameTextView.setText(paymentReceiptInfoModel.getDoctorName());
                    specialityTextView.setText(paymentReceiptInfoModel.getDoctorSpecialty());
                    receiptNumberTextView.setText(paymentReceiptInfoModel.getCaseSerialNumber());
                    consultationDateTextView.setText(getNotificationDate(paymentReceiptInfoModel.getCaseDate()));
                    consultationTypeTextView.setText(paymentReceiptInfoModel.getConsultationType());
                    caseTypeTextView.setText(paymentReceiptInfoModel.getCaseType());
                    priceTextView.setText(paymentReceiptInfoModel.getCasePrice());
                    payTypeTextView.setText(paymentReceiptInfoModel.getPayMethod());

                    shimmerLayout.setVisibility(View.GONE);
                    mainLayout.setVisibility(View.VISIBLE);

                } catch (Exception e) {
                    e.printStackTrace();
                    finish();
                    Toast.makeText(PaymentReceiptActivity.this, "Unable to load the receipt", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(HashMap<String, Object> map) {
                runOnUiThread(() -> {
                    finish();
                    Toast.makeText(PaymentReceiptActivity.this, map.get("MessageBody").toString(), Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onCancelled() {

            }
        });
        getViewReceiptInfoAsyncTask.execute((Void) null);
    }

    /**
     * Parses the "yyyy-MM-dd'T'HH:mm:ss" pattern and reformats it as dd/MM/yyyy, both in the
     * default time zone. parse reads only as much text as the pattern needs, so trailing fractions
     * or zone text are ignored. Unparseable input, including null, is returned unchanged.
     */
    private String getNotificationDate(String date) {
        String retValue = date;
        try {

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date cDate = sdf.parse(date);

            DateFormat format = new SimpleDateFormat("dd/MM/yyyy");
            retValue = format.format(cDate);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return retValue;
    }

    void shareReceipt() {
        // Starts the confirm button's busy animation. onFinish stops it.
        shareBottomButtons.ConfirmButtonAnimation(true);
        Calendar calendar = Calendar.getInstance();
        // Appends the current time in milliseconds to the patient name, so each share writes a new
        // file instead of reusing an old name. The ".pdf" extension is passed separately to
        // DownloadTask.
        String fileName = "DRAPP Receipt for " + paymentReceiptInfoModel.getPatientName() + "_" + calendar.getTimeInMillis();

        DownloadTask downloadTask = new DownloadTask(this, fileName, ".pdf", new DownloadTask.IDownloadTask() {
            @Override
            public void onFinish(String path) {
                shareBottomButtons.ConfirmButtonAnimation(false);
                openPDF(path);
                Handler handler = new Handler(getMainLooper());
                // One second after the share starts, the confirm text is reset to "Share" on the
                // main thread. Download progress is ignored.
                handler.postDelayed(() -> {
                    shareBottomButtons.setConfirmText("Share");
                }, 1000);
            }

            @Override
            public void onProgress(int progress) {

            }
        });
        downloadTask.execute(paymentReceiptInfoModel.getDownloadSrc());
    }

    /**
     * The name returned by the download is resolved in Documents/Drapp/Files, where it was saved. ACTION_SEND is
     * started directly, without a chooser.
     */
    protected void openPDF(String fileName) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "Drapp/Files/" + fileName);
        // The authority is the package name plus ".provider". FileProvider accepts it only if a
        // provider with that authority, covering this folder, is declared for the app.
        Uri uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file);

        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.setType("application/pdf");
        // Sends the content URI as the stream with the PDF MIME type, so the receiving app reads
        // the file through the provider.
        share.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(share);
    }

}
