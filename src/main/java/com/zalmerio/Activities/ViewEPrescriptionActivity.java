/*
 * Shows one e-prescription, fetched by the case id passed in the launching intent, and lets the
 * user share it as a PDF. onCreate binds the views, then starts the fetch. A shimmer placeholder
 * stays up until the response fills the patient, date, diagnosis, doctor and QR fields and builds
 * bullet lists for medications, referrals, lab tests and other treatments. The loaded model is
 * kept in info, and the share button and the QR popup read it later. Doctor notes appear only for
 * doctor users, and only non-doctors get referral lines that open a specialty search.
 */
package com.zalmerio.Activities;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.format.DateFormat;
import android.text.style.TextAppearanceSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.zalmerio.Asynctasks.GetEPrescriptionInfoAsyncTask;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.Helpers.ChatUtils;
import com.zalmerio.Helpers.DrappEvents;
import com.zalmerio.Helpers.DrappEventsTracker;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.DownloadTask;
import com.zalmerio.Models.EPrescriptionViewModel;
import com.zalmerio.Models.MedicationModel;
import com.zalmerio.Models.SpecialityReferralModel;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.moengage.inapp.MoEInAppHelper;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

/**
 * Screen state is split between the bound views and info; info stays null until the fetch
 * succeeds.
 */
public class ViewEPrescriptionActivity extends BaseActivity {

    /**
     * Case identifier read from the "caseId" intent extra and passed unchanged to the fetch task.
     */
    String caseId;
    /**
     * Model delivered by the fetch; shareEPrescription and the QR click listener both read it
     * after it has been assigned.
     */
    EPrescriptionViewModel info;

    ShimmerFrameLayout shimmerLayout;
    LinearLayoutCompat dataLayout;
    CardView listenerCardView;
    CardView detailCardView;
    DrappBottomButtons shareBottomButtons;
    AppCompatTextView patientNameTextView;
    AppCompatTextView genderAndLocationTextView;
    AppCompatTextView dateOfBirthTextView;
    AppCompatTextView yearsTextView;
    AppCompatTextView dateOfConsultationTextView;
    AppCompatTextView dateOfIllnessTextView;
    AppCompatTextView diagnosisTextView;
    AppCompatTextView diagnosisDetailHeaderTextView;
    AppCompatTextView diagnosisDetailTextView;
    CardView noteCardView;
    AppCompatTextView noteDetailTextView;
    CardView shareCardView;
    AppCompatTextView serialNumberTextView;
    AppCompatTextView caseTypeTextView;
    AppCompatTextView sickLeaveTextView;
    AppCompatTextView followUpTextView;
    LinearLayoutCompat medicationLayout;
    LinearLayoutCompat testsLayout;
    LinearLayoutCompat treatmentLayout;
    LinearLayoutCompat medicationDetailLayout;
    LinearLayoutCompat testsDetailLayout;
    LinearLayoutCompat treatmentDetailLayout;
    AppCompatTextView doctorNameTextView;
    AppCompatTextView doctorSpecialityTextView;
    AppCompatTextView doctorRegistrationTextView;
    AppCompatImageView qRImageView;
    CardView referralsCardView;
    LinearLayoutCompat referralsLayout;

    /**
     * Not read or written anywhere in this class.
     */
    String pathPdf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be inflated before initializeControls runs, because every findViewById
        // there depends on it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_eprescription);
        // If the extra is absent this is null, and the fetch task receives null as the case id.
        caseId = getIntent().getStringExtra("caseId");

        // Views must be bound before getData, which immediately toggles shimmerLayout, dataLayout
        // and shareCardView.
        initializeControls();

        getData();
    }

    @Override
    protected void onStart() {
        // Runs each time the screen becomes visible, so the in-app messaging context is set again
        // after returning from another screen.
        super.onStart();
        // A single-entry set naming this screen, so in-app campaigns scoped to that context can be
        // shown here.
        Set<String> inAppContexts = new HashSet<>();
        inAppContexts.add("View EPrescription");
        MoEInAppHelper.getInstance().setInAppContext(inAppContexts);
    }

    void initializeControls() {
        shimmerLayout = findViewById(R.id.ShimmerLayout);
        dataLayout = findViewById(R.id.DataLayout);
        listenerCardView = findViewById(R.id.ListenerCardView);
        detailCardView = findViewById(R.id.DetailCardView);
        patientNameTextView = findViewById(R.id.PatientNameTextView);
        genderAndLocationTextView = findViewById(R.id.GenderAndLocationTextView);
        dateOfBirthTextView = findViewById(R.id.DateOfBirthTextView);
        yearsTextView = findViewById(R.id.YearsTextView);
        dateOfConsultationTextView = findViewById(R.id.DateOfConsultationTextView);
        dateOfIllnessTextView = findViewById(R.id.DateOfIllnessTextView);
        diagnosisTextView = findViewById(R.id.DiagnosisTextView);
        diagnosisDetailHeaderTextView = findViewById(R.id.DiagnosisDetailHeaderTextView);
        diagnosisDetailTextView = findViewById(R.id.DiagnosisDetailTextView);
        noteCardView = findViewById(R.id.NoteCardView);
        noteDetailTextView = findViewById(R.id.NoteDetailTextView);
        serialNumberTextView = findViewById(R.id.SerialNumberTextView);
        caseTypeTextView = findViewById(R.id.CaseTypeTextView);
        shareCardView = findViewById(R.id.ShareCardView);
        sickLeaveTextView = findViewById(R.id.SickLeaveTextView);
        followUpTextView = findViewById(R.id.FollowUpTextView);
        shareBottomButtons = findViewById(R.id.ShareBottomButtons);
        doctorNameTextView = findViewById(R.id.DoctorNameTextView);
        doctorSpecialityTextView = findViewById(R.id.DoctorSpecialityTextView);
        doctorRegistrationTextView = findViewById(R.id.DoctorRegistrationTextView);
        qRImageView = findViewById(R.id.QRImageView);
        medicationLayout = findViewById(R.id.MedicationLayout);
        testsLayout = findViewById(R.id.TestsLayout);
        treatmentLayout = findViewById(R.id.TreatmentLayout);
        medicationDetailLayout = findViewById(R.id.MedicationDetailLayout);
        testsDetailLayout = findViewById(R.id.TestsDetailLayout);
        treatmentDetailLayout = findViewById(R.id.TreatmentDetailLayout);
        referralsCardView = findViewById(R.id.ReferralsCardView);
        referralsLayout = findViewById(R.id.ReferralsLayout);

        // Listeners are attached only after shareBottomButtons and listenerCardView have been
        // looked up above.
        initializeEvents();

        // An empty attribute map; the event is logged once per screen creation, with no
        // case-specific data.
        HashMap<String, String> hashMap = new HashMap<>();
        DrappEventsTracker.getInstance().trackEvent(this, DrappEvents.Eprescription, hashMap);

        // Asks for both external storage permissions on every creation; the call returns at once
        // and the answer arrives asynchronously.
        String[] permissions = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.READ_EXTERNAL_STORAGE};
        // Request code that identifies this permission request when its result is delivered.
        int requestCodeForPermissions = 100;
        requestPermissions(permissions, requestCodeForPermissions);

        // Folder setup runs right after the permission request is issued, without waiting for its
        // result.
        ChatUtils.createDataFolders(this);
        // Builds the Files subfolder under the public Documents directory, the same place openPDF
        // looks for the downloaded PDF.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "Drapp/Files");
        // mkdirs also creates the parent folder when missing; if the folder already exists nothing
        // is done.
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }


    void initializeEvents() {
        // Only the confirm action does anything; the cancel callback is intentionally empty.
        shareBottomButtons.setEventHandler(new DrappBottomButtons.IBottomButton() {
            @Override
            public void OnConfirmClick() {
                shareEPrescription();
            }

            @Override
            public void OnCancelClick() {
            }
        });

        // The listener card acts as a back control and closes the screen the same way the system
        // back button does.
        listenerCardView.setOnClickListener(view -> {
            onBackPressed();
        });
    }

    /**
     * Needs info to be loaded, since both the file name and the download source come from it.
     */
    void shareEPrescription() {
        // Starts the button's busy animation; onFinish stops it once the download has completed.
        shareBottomButtons.ConfirmButtonAnimation(true);
        // Appending the current epoch milliseconds keeps repeated shares of the same patient from
        // producing the same file name.
        String fileName = "DRAPP E-prescription for " + info.getPatientName() + "_" + Calendar.getInstance().getTimeInMillis();
        // The extension is passed separately from the base name; the finished file name comes back
        // through onFinish.
        DownloadTask downloadTask = new DownloadTask(this, fileName, ".pdf", new DownloadTask.IDownloadTask() {
            @Override
            public void onFinish(String pdfFileName) {
                // Animation is stopped before the share intent starts, so the button is idle when
                // the user comes back.
                shareBottomButtons.ConfirmButtonAnimation(false);
                openPDF(pdfFileName);
                // After a 1000 ms delay on the main looper the confirm label is set back to
                // "Share".
                new Handler(getMainLooper()).postDelayed(() -> {
                    shareBottomButtons.setConfirmText("Share");

                }, 1000);

            }

            @Override
            public void onProgress(int value) {
            }
        });
        // Downloads from the model's download source; completion is reported through the callback
        // above.
        downloadTask.execute(info.getDownloadSrc());
    }

    /**
     * Resolves name inside the Files subfolder of the app folder under public Documents and sends
     * it with ACTION_SEND.
     */
    protected void openPDF(String name) {
        File root = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "Drapp");
        // The leading slash does not matter here, because File joins the parent and child paths
        // into a single path.
        File pdfFile = new File(root, "/Files/" + name);
        // The authority is the package name plus ".provider", which must match the FileProvider
        // declared for this app, or getUriForFile throws.
        Uri path = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", pdfFile);
        Intent objIntent = new Intent();
        // Starts ACTION_SEND directly rather than through a chooser, so the system picks or asks
        // for the receiving app.
        objIntent.setAction(Intent.ACTION_SEND);
        objIntent.setType("application/pdf");
        // The PDF goes as a content URI from FileProvider instead of a raw file path.
        objIntent.putExtra(Intent.EXTRA_STREAM, path);
        startActivity(objIntent);
    }

    /**
     * Starts the fetch; the placeholder and hidden panels stay this way until onResponse swaps
     * them.
     */
    void getData() {
        shimmerLayout.setVisibility(View.VISIBLE);
        dataLayout.setVisibility(View.GONE);
        // The share panel stays hidden until onResponse, so sharing is not offered before info is
        // assigned.
        shareCardView.setVisibility(View.GONE);

        new GetEPrescriptionInfoAsyncTask(this, caseId, new RequesterResult() {
            @Override
            public void onCancelled() {

            }

            // Swaps the shimmer for the content, stores the model and then fills every field
            // inside runOnUiThread.
            @Override
            public void onResponse(Object object) {
                shimmerLayout.setVisibility(View.GONE);
                shimmerLayout.stopShimmer();
                dataLayout.setVisibility(View.VISIBLE);
                // The cast assumes the fetch task delivers an EPrescriptionViewModel for a
                // successful response.
                info = (EPrescriptionViewModel) object;
                runOnUiThread(() -> {
                    patientNameTextView.setText(info.getPatientName());
                    // The gender value converts itself to display text using this activity as
                    // context.
                    genderAndLocationTextView.setText(info.getGender().toStringValue(ViewEPrescriptionActivity.this));
                    shareCardView.setVisibility(View.VISIBLE);
                    // Zero or negative sick-leave days leave the text view as the layout defines
                    // it. One day uses the One_Day string; for example, 3 days shows "3" followed
                    // by a space and the days string.
                    if (info.getSickleaveDays() > 0) {
                        if (info.getSickleaveDays() == 1) {
                            sickLeaveTextView.setText(getString(R.string.One_Day));
                        } else {
                            sickLeaveTextView.setText(info.getSickleaveDays() + " " + getString(R.string.days));
                        }
                    }
                    // An empty or null serial hides the view entirely; otherwise it shows with a
                    // "#" prefix.
                    if (info.getCaseSerialId() != null && info.getCaseSerialId().length() > 0) {
                        serialNumberTextView.setText("#" + info.getCaseSerialId());
                    } else {
                        serialNumberTextView.setVisibility(View.GONE);
                    }
                    // Unlike the serial number, a missing case type blanks the text but keeps the
                    // view visible.
                    if (info.getCaseType() != null && info.getCaseType().length() > 0) {
                        caseTypeTextView.setText(info.getCaseType());
                    } else {
                        caseTypeTextView.setText("");
                    }
                    if (info.getFollowUpDate() != null && info.getFollowUpDate().length() > 0) {
                        // The raw value is shown first, so it stays visible if the parse below
                        // fails.
                        followUpTextView.setText(info.getFollowUpDate());
                        try {
                            // Parse the UTC timestamp and show it in the device time zone
                            String dateString = info.getFollowUpDate().replace("Z", " UTC");
                            // Locale.ENGLISH keeps pattern parsing and the AM/PM marker
                            // independent of the device language. The Z pattern also accepts the "
                            // UTC" suffix made above when parsing.
                            SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS Z", Locale.ENGLISH);
                            SimpleDateFormat outputDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
                            SimpleDateFormat outputTimeFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
                            Date date = inputDateFormat.parse(dateString);
                            // The parsed Date is an absolute instant, so only the output
                            // formatters need a zone; they render it in the device's default zone.
                            outputDateFormat.setTimeZone(TimeZone.getDefault());
                            outputTimeFormat.setTimeZone(TimeZone.getDefault());

                            String formattedDate = outputDateFormat.format(date);
                            String formattedTime = outputTimeFormat.format(date);
                            // Final text is the date as dd/MM/yyyy, a space, then 12-hour time
                            // with the AM/PM marker.
                            followUpTextView.setText(formattedDate + " " + formattedTime);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Null and empty dates of birth both leave the age and birth date fields
                    // untouched.
                    if (info.getPatientDateOfBirth() != null) {
                        if (info.getPatientDateOfBirth().length() > 0) {
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                            try {
                                // Keeps only the first ten characters, the yyyy-MM-dd part, so any
                                // time portion after them is dropped before parsing.
                                String date = info.getPatientDateOfBirth().substring(0, 10);
                                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                                // Android's DateFormat turns the parsed date into the dd/MM/yyyy
                                // form used by every date on this screen.
                                String dt = DateFormat.format("dd/MM/yyyy", sdf1.parse(date)).toString();
                                // Age comes from the model's own age value, not from the parsed
                                // birth date, but it is shown only when that date parses.
                                yearsTextView.setText(String.valueOf(info.getPatientAge()) + " " + getString(R.string.years_old));
                                dateOfBirthTextView.setText(dt);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Same truncate-to-yyyy-MM-dd approach as the birth date, shown in the illness
                    // date field.
                    if (info.getDateOfIllness() != null) {
                        if (info.getDateOfIllness().length() > 0) {
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                            try {
                                String date = info.getDateOfIllness().substring(0, 10);
                                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                                String dt = DateFormat.format("dd/MM/yyyy", sdf1.parse(date)).toString();
                                dateOfIllnessTextView.setText(dt);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // The case date fills the consultation date field, using the same truncation
                    // and format.
                    if (info.getCaseDate() != null) {
                        if (info.getCaseDate().length() > 0) {
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                            try {
                                String date = info.getCaseDate().substring(0, 10);
                                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                                String dt = DateFormat.format("dd/MM/yyyy", sdf1.parse(date)).toString();
                                dateOfConsultationTextView.setText(dt);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Non-empty diagnoses are joined with ", " and empty entries are skipped; for
                    // example, "A", "" and "B" give "A, B".
                    String diagnosisText = "";
                    for (int i = 0; i < info.getDiagnoses().size(); i++) {
                        if (info.getDiagnoses().get(i).length() > 0) {
                            if (diagnosisText.length() == 0) {
                                diagnosisText += info.getDiagnoses().get(i);
                            } else {
                                diagnosisText += ", " + info.getDiagnoses().get(i);
                            }
                            // The view is updated after each accepted entry, so it ends up holding
                            // the full joined string. With no non-empty diagnoses it keeps its
                            // layout text.
                            diagnosisTextView.setText(diagnosisText);
                        }
                    }

                    // The header and detail text stay at their layout visibility unless there is
                    // non-empty detail text.
                    if (info.getDiagnosisDetails() != null) {
                        if (info.getDiagnosisDetails().length() > 0) {
                            diagnosisDetailHeaderTextView.setVisibility(View.VISIBLE);
                            diagnosisDetailTextView.setVisibility(View.VISIBLE);
                            diagnosisDetailTextView.setText(info.getDiagnosisDetails().trim());
                        }
                    }

                    // Any non-empty list among medications, lab tests and treatments makes the
                    // shared detail card visible.
                    if (info.getMedications() != null && info.getMedications().size() > 0) {
                        detailCardView.setVisibility(View.VISIBLE);
                        medicationLayout.setVisibility(View.VISIBLE);
                        for (int i = 0; i < info.getMedications().size(); i++) {
                            // Entries with a null or empty name are skipped, so they add no line.
                            if (info.getMedications().get(i).getMedicationName() != null && info.getMedications().get(i).getMedicationName().length() > 0) {
                                TextView medicationTextView = new TextView(ViewEPrescriptionActivity.this);
                                // The bullet and a space are part of text, so the first span
                                // covers them together with the name.
                                String text = "• " + info.getMedications().get(i).getMedicationName();
                                String isGenericAllowed = "";
                                if (info.getMedications().get(i).isGenericAllowed()) {
                                    // Flag text is added only when generics are allowed; otherwise
                                    // it is empty and its span covers zero characters.
                                    isGenericAllowed = " " + "Generic Allowed";
                                }
                                // The description goes on a second line indented two spaces.
                                String dosage = "\n  " + info.getMedications().get(i).getMedicationDescription();
                                // Three consecutive spans style name, flag and description. For
                                // the name "Abc" with generics allowed, text has length 5 and the
                                // flag has length 16, so the spans cover 0–5, 5–21, and 21 to the
                                // end.
                                SpannableString formattedText = new SpannableString(text + isGenericAllowed + dosage);
                                formattedText.setSpan(new TextAppearanceSpan(
                                        ViewEPrescriptionActivity.this, R.style.Font_book_size_14_Gray_One), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                formattedText.setSpan(new TextAppearanceSpan(
                                        ViewEPrescriptionActivity.this, R.style.Font_italic_orange_14), text.length(), (text + isGenericAllowed).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                formattedText.setSpan(new TextAppearanceSpan(
                                        ViewEPrescriptionActivity.this, R.style.Font_gray_two_12), (text + isGenericAllowed).length(), (text + isGenericAllowed + dosage).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                medicationTextView.setText(formattedText);
                                medicationDetailLayout.addView(medicationTextView);
                            }
                        }
                    }

                    // Referrals get their own card, which is hidden outright when the list is null
                    // or empty.
                    if (info.getSpecialtyReferrals() != null && info.getSpecialtyReferrals().size() > 0) {
                        referralsCardView.setVisibility(View.VISIBLE);
                        for (int i = 0; i < info.getSpecialtyReferrals().size(); i++) {
                            // A referral with an empty name is skipped and adds no line.
                            if (info.getSpecialtyReferrals() != null && info.getSpecialtyReferrals().get(i).getName().length() > 0) {
                                TextView specialitiesTextView = new TextView(ViewEPrescriptionActivity.this);
                                specialitiesTextView.setTextAppearance(R.style.Font_book_size_14_Gray_One);
                                SpannableString spannableString = new SpannableString("• " + info.getSpecialtyReferrals().get(i).getName());
                                if (!DrappSharedClass.getInstance().currentUserIsDoctor(ViewEPrescriptionActivity.this)) {
                                    // The underline starts at index 2, so the "• " prefix stays
                                    // plain and only the specialty name looks like a link.
                                    spannableString.setSpan(new UnderlineSpan(), 2, spannableString.length(), 0);
                                }
                                specialitiesTextView.setText(spannableString);

                                if (!DrappSharedClass.getInstance().currentUserIsDoctor(ViewEPrescriptionActivity.this)) {
                                    // The loop counter is copied into a local so the lambda
                                    // captures a value that does not change.
                                    int index = i;
                                    specialitiesTextView.setOnClickListener(view -> {
                                        Intent intent = new Intent(ViewEPrescriptionActivity.this, SpecialitySearchActivity.class);
                                        // The specialty id is sent as a string extra, together
                                        // with the display name, to the specialty search screen.
                                        intent.putExtra("CategoryId", String.valueOf(info.getSpecialtyReferrals().get(index).getSpecialtyId()));
                                        intent.putExtra("CategoryName", info.getSpecialtyReferrals().get(index).getName());
                                        startActivity(intent);
                                    });
                                }
                                referralsLayout.addView(specialitiesTextView);
                            }
                        }
                    } else {
                        referralsCardView.setVisibility(View.GONE);
                    }

                    // Each non-empty lab test becomes one bulleted line in the tests detail
                    // layout.
                    if (info.getLabTests() != null && info.getLabTests().size() > 0) {
                        detailCardView.setVisibility(View.VISIBLE);
                        testsLayout.setVisibility(View.VISIBLE);
                        for (int i = 0; i < info.getLabTests().size(); i++) {
                            if (info.getLabTests().get(i) != null && info.getLabTests().get(i).length() > 0) {
                                TextView labTextView = new TextView(ViewEPrescriptionActivity.this);
                                labTextView.setTextAppearance(R.style.Font_book_size_14_Gray_One);
                                labTextView.setText("• " + info.getLabTests().get(i));
                                testsDetailLayout.addView(labTextView);
                            }
                        }
                    }

                    // Each non-empty other treatment becomes one bulleted line in the treatment
                    // detail layout.
                    if (info.getOtherTreatments() != null && info.getOtherTreatments().size() > 0) {
                        detailCardView.setVisibility(View.VISIBLE);
                        treatmentLayout.setVisibility(View.VISIBLE);
                        for (int i = 0; i < info.getOtherTreatments().size(); i++) {
                            if (info.getOtherTreatments().get(i) != null && info.getOtherTreatments().get(i).length() > 0) {
                                TextView treatmentTextView = new TextView(ViewEPrescriptionActivity.this);
                                treatmentTextView.setTextAppearance(R.style.Font_book_size_14_Gray_One);
                                treatmentTextView.setText("• " + info.getOtherTreatments().get(i));
                                treatmentDetailLayout.addView(treatmentTextView);
                            }
                        }
                    }

                    doctorNameTextView.setText(info.getDoctorName());
                    doctorSpecialityTextView.setText(info.getDoctorSpecialty());
                    // Registration text is the registration_no string, a space, then the license
                    // value.
                    doctorRegistrationTextView.setText(getString(R.string.registration_no) + " " + info.getDoctorLicense());

                    // Notes appear only for doctor users with non-empty notes. In every other case
                    // the card is hidden and the text cleared.
                    if (DrappSharedClass.getInstance().currentUserIsDoctor(ViewEPrescriptionActivity.this) && info.getDoctorNotes() != null && info.getDoctorNotes().length() > 0) {
                        noteCardView.setVisibility(View.VISIBLE);
                        noteDetailTextView.setText(info.getDoctorNotes());
                    } else {
                        noteCardView.setVisibility(View.GONE);
                        noteDetailTextView.setText("");
                    }
                    if (info.getQrCodeSrc() != null && info.getQrCodeSrc().length() > 0) {
                        // A spinning placeholder with stroke width 5 and center radius 30 is
                        // started so it animates while Glide loads the QR image.
                        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(ViewEPrescriptionActivity.this);
                        circularProgressDrawable.setStrokeWidth(5f);
                        circularProgressDrawable.setCenterRadius(30f);
                        circularProgressDrawable.start();
                        Glide.with(ViewEPrescriptionActivity.this)
                                .load(info.getQrCodeSrc())
                                .placeholder(circularProgressDrawable)
                                .into(qRImageView);
                        // Tapping the small QR opens it enlarged through showQrCode, using the
                        // same source URL.
                        qRImageView.setOnClickListener(view -> showQrCode(info.getQrCodeSrc()));
                    }
                });
            }

            @Override
            public void onError(HashMap<String, Object> hashMap) {
                // The error map's "MessageBody" entry is shown as a short toast on the UI thread.
                // The shimmer is left running, since only onResponse hides it.
                runOnUiThread(() -> {
                    Toast.makeText(
                            ViewEPrescriptionActivity.this
                            , hashMap.get("MessageBody").toString()
                            , Toast.LENGTH_SHORT
                    ).show();
                });
            }
        }).execute((Void) null);
    }

    /**
     * Builds a popup from the image layout and loads url into its image view with Glide.
     */
    public void showQrCode(String url) {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        LayoutInflater inflater = getLayoutInflater();
        View convertView = inflater.inflate(R.layout.view_iamge_popup_layout, null);
        alertDialog.setView(convertView);
        // A transparent window background lets the popup layout's own shape show instead of the
        // default dialog frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        LinearLayoutCompat closeButton = convertView.findViewById(R.id.CloseLayout);
        ShapeableImageView imageView = convertView.findViewById(R.id.ImageView);
        Glide
                .with(this)
                .load(url)
                .into(imageView);

        closeButton.setOnClickListener((view) -> {
            alertDialog.dismiss();
        });
        // The dialog is not cancelable, so back presses and outside taps do not close it; only the
        // close layout dismisses it.
        alertDialog.setCancelable(false);
        // Any exception from show is printed and swallowed, so a failed popup does not crash the
        // screen.
        try {
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
