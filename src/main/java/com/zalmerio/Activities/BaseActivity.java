package com.zalmerio.Activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.icu.text.SimpleDateFormat;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;

import com.zalmerio.AsynkTasks.AddDeviceAsyncTask;
import com.zalmerio.Asynctasks.CheckUpdateAsyncTask;
import com.zalmerio.Asynctasks.VerifyEmailAsyncTask;
import com.zalmerio.CustomControl.DrappButton;
import com.zalmerio.Fragments.BottomSheetInviteStatus;
import com.zalmerio.Fragments.Bottom_sheet_update_fragment;
import com.zalmerio.Helpers.AppActionsUtils;
import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappApplication;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Helpers.ImageResizer;
import com.zalmerio.Helpers.UserStatesHelper;
import com.zalmerio.Interfaces.AlertResult;
import com.zalmerio.Interfaces.AlertResult2;
import com.zalmerio.Interfaces.RequestResult;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.AddDeviceResultModel;
import com.zalmerio.Models.CaseModel;
import com.zalmerio.Models.DoctorInfoModel;
import com.zalmerio.Models.PatientInfoModel;
import com.zalmerio.NotificationUtils.FireStoreManager;
import com.zalmerio.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.moengage.inapp.MoEInAppHelper;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.EncryptionMethod;

import org.json.JSONArray;
import org.json.JSONObject;

public class BaseActivity extends AppCompatActivity {

    /**
     * Static, so every activity subclass shares one reference; null until the first onCreate runs,
     * and onResume and clearReferences dereference it without a check.
     */
    public static DrappApplication drappApplication;
    /**
     * The one loader dialog this activity shows; the showLoader variants replace it, hideLoader
     * dismisses it but keeps the reference, and updateProgress reads its current progress to
     * decide whether to build a bar.
     */
    ProgressDialog progress = null;
    /**
     * Static queue of tasks waiting to run; runQueueTasks drains it, and each onCreate replaces it
     * with a new empty list, so tasks queued before a new activity is created are dropped from the
     * queue.
     */
    public static ArrayList<AsyncTask<Void, Void, Boolean>> queueAsyncTask = new ArrayList<>();
    /**
     * Holds the builder from the most recent showAlert call; each call overwrites it.
     */
    AlertDialog.Builder alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Failures in locale or application setup are only logged, so the activity still finishes
        // creating even if, for example, the application cast fails.
        try {
            if (getBaseContext() != null)
                setLocale(getLocalContext(getBaseContext()));
            // The cast needs the application class to be DrappApplication; a ClassCastException
            // lands in the catch below and leaves the static reference as it was.
            drappApplication = (DrappApplication) getApplicationContext();
            // Forces light mode for the whole process, not just this activity, on every activity
            // creation.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            if (getBaseContext() != null)
                setLocale(getLocalContext(getBaseContext()));
            // Starts each activity with an empty queue; a task queued by the previous screen but
            // never run is discarded here.
            queueAsyncTask = new ArrayList<>();
        } catch (Exception ex) {
            Log.d("Base Activity ", ex.getMessage());
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Runs before onCreate, so every resource this activity loads already resolves to the
        // stored language and its layout direction, e.g. right-to-left for "ar".
        super.attachBaseContext(getLocalContext(base));
    }

    /**
     * Copies the stream into memory in 65535-byte chunks until read returns -1; a 100000-byte
     * stream takes reads of 65535 and 34465 bytes. Any exception, including a null stream, returns
     * null instead of partial data. The caller keeps ownership of the stream and must close it.
     */
    public static byte[] getBytesFromInputStream(InputStream is) {
        try {
            ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
            int bufferSize = 65535;
            byte[] buffer = new byte[bufferSize];
            int len = 0;
            while ((len = is.read(buffer)) != -1) {
                byteBuffer.write(buffer, 0, len);
            }
            return byteBuffer.toByteArray();
        } catch (Exception ignored) {
        }
        return null;
    }

    public static void runQueueTasks() {
        try {
            // Calling remove(i) and then i-- keeps i at 0, so each pass executes the head of the
            // list and removes it; on success the list ends empty.
            if (queueAsyncTask != null) {
                for (int i = 0; i < queueAsyncTask.size(); i++) {
                    // AsyncTask.execute throws IllegalStateException for a task that has already
                    // run; that exception ends the loop in the catch and leaves the remaining
                    // tasks queued.
                    queueAsyncTask.get(i).execute(new Void[]{null});
                    queueAsyncTask.remove(i);
                    i--;
                }
            }
        } catch (Exception ex) {
            Log.d("Error", ex.getMessage());
            ex.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Asks the in-app messaging library to show any pending in-app message on this activity
        // each time it becomes visible.
        MoEInAppHelper.getInstance().showInApp(this);

    }

    /**
     * Resolves the app language and returns a context configured for it. With no stored value, a
     * device whose default language code is "ar" stores "ar" and any other device stores "en", so
     * the choice is fixed on first launch. Locale.setDefault also changes the process default, so
     * later Locale.getDefault checks see the stored language, not the device one.
     */
    Context getLocalContext(Context context){
        String Language = DrappSharedClass.getInstance().getSharedPreferencesValue(context, "APP_LANGUAGE");
        if (Language == null || Language.length() <= 0) {
            if(Locale.getDefault().getLanguage().equals("ar")){
                DrappSharedClass.getInstance().setSharedPreferencesValue(context, "APP_LANGUAGE", "ar");
                Language = "ar";
            } else{
                DrappSharedClass.getInstance().setSharedPreferencesValue(context, "APP_LANGUAGE", "en");
                Language = "en";
            }
        }
        Locale locale = new Locale(Language);
        Locale.setDefault(locale);
        // The Configuration object is the context's own and is changed in place before a new
        // context is created from it.
        Configuration config = context.getResources().getConfiguration();
        config.setLocale(locale);
        config.setLayoutDirection(locale);

        return context.createConfigurationContext(config);
    }
    /**
     * Applies the same language choice as getLocalContext, but falls back by testing the display
     * name of the default language. It reads the preference through this activity, while it writes
     * the "MyLanguage" copy into the "myPreference" file of the context passed in. The locale
     * takes effect through Locale.setDefault and the in-place change to the resources'
     * Configuration.
     */
    void setLocale(Context context) {
        String Language = DrappSharedClass.getInstance().getSharedPreferencesValue(this, "APP_LANGUAGE");
        if (Language == null || Language.length() <= 0) {
            if(Locale.getDefault().getDisplayLanguage().contains("ar")){
                DrappSharedClass.getInstance().setSharedPreferencesValue(this, "APP_LANGUAGE", "ar");
                Language = "ar";
            } else{
                DrappSharedClass.getInstance().setSharedPreferencesValue(this, "APP_LANGUAGE", "en");
                Language = "en";
            }
        }
        SharedPreferences prefs = context.getSharedPreferences("myPreference", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("MyLanguage", Language);
        editor.apply();
        Locale locale = new Locale(Language);
        Locale.setDefault(locale);
        Configuration config = context.getResources().getConfiguration();
        config.setLocale(locale);
        config.setLayoutDirection(locale);

        context.createConfigurationContext(config);
    }

    /**
     * Walks every descendant depth-first; a view that is not a ViewGroup ends the recursion, so
     * calling it on a leaf returns at once.
     */
    public void setupUI(View view) {
        if (!(view instanceof ViewGroup)) {
            return;
        }

        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View nextChild = ((ViewGroup) view).getChildAt(i);
            setupUI(nextChild);
        }
    }

    /**
     * Returns only the direct children, not grandchildren. A null view gives an empty list; a
     * non-null view that is not a ViewGroup throws ClassCastException on the cast.
     */
    public ArrayList<View> getView(View view) {
        ArrayList<View> views_list = new ArrayList<>();
        if (view != null) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View nextChild = ((ViewGroup) view).getChildAt(i);
                views_list.add(nextChild);
            }
        } else {
            return new ArrayList<>();
        }
        return views_list;

    }

    public void back() {
        finish();
        finish();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the user Online and registers this activity as the current one; clearReferences
        // undoes the registration on pause or destroy.
        UserStatesHelper.getInstance().updateOnline(this, Enums.UserStatus.Online);
        drappApplication.setCurrentActivity(this);
    }

    @Override
    protected void onPause() {
        clearReferences();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        clearReferences();
        super.onDestroy();
    }

    /**
     * Clears the current activity only if it is still this one. A screen destroyed after another
     * has resumed therefore does not unregister the newer screen.
     */
    private void clearReferences() {
        Activity currActivity = drappApplication.getCurrentActivity();
        if (this.equals(currActivity))
            drappApplication.setCurrentActivity(null);
    }

    /**
     * Reads focus from the activity passed in but uses this activity's input method service.
     * Nothing happens when no view has focus; after hiding the keyboard, focus is cleared so it
     * does not reopen.
     */
    public void hideKeyboard(Activity activity) {
        // Check if no view has focus:
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            view.clearFocus();
        }
    }

    public void showLoader() {
        // Every loader variant posts its work to the UI thread, so callers on background threads
        // can use it; the showing dialog is dismissed first, so at most one loader exists.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progress != null && progress.isShowing()) {
                    progress.dismiss();
                    progress = null;
                }
                // Shows an indeterminate spinner titled with the loading string; the last argument
                // makes it non-cancelable, so back and outside taps cannot close it.
                progress = ProgressDialog.show(BaseActivity.this, getString(R.string.loading), "", true, false);
                progress.setCancelable(false);
            }
        });
    }

    public void showLoader(String msg) {
        // Delegates with an empty title and an empty cancel label, so this form never shows a
        // button.
        showLoader("", msg, "", null);
    }

    public void showLoader(String title, String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progress != null && progress.isShowing()) {
                    progress.dismiss();
                    progress = null;
                }
                progress = new ProgressDialog(BaseActivity.this);

                progress.setTitle(title);
                progress.setMessage(msg);
                progress.setCancelable(false);
                progress.show();
            }
        });
    }

    /**
     * A negative button is added only for a non-empty cancel label; tapping it dismisses the
     * loader and then calls onCancelClicked. With no label, only hideLoader can close the dialog.
     */
    public void showLoader(String title, String msg, final String cancel, final AlertResult listener) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progress != null && progress.isShowing()) {
                    progress.dismiss();
                    progress = null;
                }
                progress = new ProgressDialog(BaseActivity.this);
                progress.setTitle(title);
                progress.setMessage(msg);
                if (cancel != null && !cancel.isEmpty()) {
                    progress.setCancelable(false);
                    progress.setButton(DialogInterface.BUTTON_NEGATIVE, cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            if (listener != null) {
                                listener.onCancelClicked();
                            }
                        }
                    });
                }
                progress.setCancelable(false);
                progress.show();

            }
        });
    }

    /**
     * Like the cancel-only form, plus a positive button for a non-empty retry label that dismisses
     * and calls onOkClicked; both buttons can appear together.
     */
    public void showLoader(String title, String msg, final String cancel, final String retry, final AlertResult listener) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progress != null && progress.isShowing()) {
                    progress.dismiss();
                    progress = null;
                }
                progress = new ProgressDialog(BaseActivity.this);
                progress.setTitle(title);
                progress.setMessage(msg);
                if (cancel != null && !cancel.isEmpty()) {
                    progress.setCancelable(false);
                    progress.setButton(DialogInterface.BUTTON_NEGATIVE, cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            if (listener != null) {
                                listener.onCancelClicked();
                            }
                        }
                    });
                }
                if (retry != null && !retry.isEmpty()) {
                    progress.setCancelable(false);
                    progress.setButton(DialogInterface.BUTTON_POSITIVE, retry, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            if (listener != null) {
                                listener.onOkClicked();
                            }
                        }
                    });
                }
                progress.setCancelable(false);
                progress.show();
            }
        });
    }


    /**
     * Dismisses without clearing the field, so a later showLoader finds isShowing false and simply
     * builds a new dialog.
     */
    public void hideLoader() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progress != null) {
                    progress.dismiss();
                }
            }
        });
    }

    /**
     * Uses 100 as the maximum, so progressValue reads as a percentage.
     */
    public void updateProgress(final int progressValue, final String message) {
        updateProgress(progressValue, message, 100);
    }

    /**
     * A horizontal bar replaces the current loader only when a loader exists, still reads 0, and
     * progressValue is 1, i.e. the first step after showLoader. Later calls only update it.
     * Example: showLoader(), then updateProgress(1, "Uploading") shows a bar at 1 of 100, and
     * updateProgress(50, "Uploading") moves it to 50. With no loader, nothing happens.
     */
    public void updateProgress(final int progressValue, final String message, final int max) {
        if (progress != null && progress.getProgress() == 0 && progressValue == 1) {
            if (progress != null && progress.isShowing()) {
                progress.dismiss();
                progress = null;
            }
            progress = new ProgressDialog(BaseActivity.this);
            progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progress.setMessage(message);
            progress.setIndeterminate(false);
            progress.setMax(max);
            progress.setCancelable(false);
            if (progress != null) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progress != null) {
                            progress.show();
                        }
                    }
                });

            }
        }
        if (progress != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The value is set, reset to 0 under half the maximum, and set again after the
                    // real maximum is restored; the visible end state is progressValue out of max
                    // with the new message.
                    progress.setMax(max / 2);
                    progress.setProgress(progressValue);
                    progress.setProgress(0);
                    progress.setMax(max);
                    progress.setProgress(progressValue);
                    progress.setMessage(message);
                }
            });

        }
    }

    /**
     * Builds the custom popup from the drapp_popup layout on a transparent window, so only the
     * layout's own background shows. The message is parsed as HTML in compact mode, so tags such
     * as bold render. An empty or null ok title falls back to the okay string. cancelButtonTitle
     * must not be null; empty hides the cancel text. Each button calls the listener before
     * dismissing, and the dialog cannot be closed by back or outside taps.
     */
    public void showDrappAlert(String title, String message, String okButtonTitle, String cancelButtonTitle, AlertResult listener) {
        AlertDialog customAlert = new AlertDialog.Builder(this).create();
        View dialogView = getLayoutInflater().inflate(R.layout.drapp_popup, null);
        customAlert.setView(dialogView);
        customAlert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        AppCompatTextView tv_title = dialogView.findViewById(R.id.PopupTitleTextView);
        AppCompatTextView tv_detail = dialogView.findViewById(R.id.PopupDetailTextView);
        DrappButton btn_ok = dialogView.findViewById(R.id.PopupConfirm);
        AppCompatTextView btn_cancel = dialogView.findViewById(R.id.PopupCancelTextView);
        tv_title.setText(title);
        tv_detail.setText(Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT));
        if (okButtonTitle != null && okButtonTitle.length() > 0)
            btn_ok.setText(okButtonTitle);
        else
            btn_ok.setText(getString(R.string.okay));
        if (cancelButtonTitle.length() > 0) {
            btn_cancel.setText(cancelButtonTitle);
        } else {
            btn_cancel.setVisibility(View.GONE);
        }
        btn_ok.setOnClickListener(v -> {
            if (listener != null)
                listener.onOkClicked();
            customAlert.dismiss();
        });
        btn_cancel.setOnClickListener(v -> {
            if (listener != null)
                listener.onCancelClicked();
            customAlert.dismiss();
        });
        customAlert.setCancelable(false);
        // show can throw when the activity's window is no longer usable; the exception is printed
        // and no dialog appears.
        try {
            customAlert.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Three-button form of the popup: the second button shows only when its title is non-empty and
     * reports onSecondButtonClicked, and the cancel text is drawn in red. A null cancelButtonTitle
     * throws on length.
     */
    public void showDrappAlert(String title, String message, @Nullable String firstButtonTitle, @Nullable String secondButtonTitle, String cancelButtonTitle, AlertResult2 listener) {
        AlertDialog customAlert = new AlertDialog.Builder(this).create();
        View dialogView = getLayoutInflater().inflate(R.layout.drapp_popup, null);
        customAlert.setView(dialogView);
        customAlert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        AppCompatTextView tv_title = dialogView.findViewById(R.id.PopupTitleTextView);
        AppCompatTextView tv_detail = dialogView.findViewById(R.id.PopupDetailTextView);
        DrappButton btn_ok = dialogView.findViewById(R.id.PopupConfirm);
        DrappButton btn_second = dialogView.findViewById(R.id.PopupSecondButton);
        AppCompatTextView btn_cancel = dialogView.findViewById(R.id.PopupCancelTextView);
        tv_title.setText(title);
        tv_detail.setText(Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT));
        btn_cancel.setTextColor(AppCompatResources.getColorStateList(this, R.color.Red));
        if (firstButtonTitle != null && firstButtonTitle.length() > 0)
            btn_ok.setText(firstButtonTitle);
        else
            btn_ok.setText(getString(R.string.okay));
        if (secondButtonTitle != null && secondButtonTitle.length() > 0) {
            btn_second.setText(secondButtonTitle);
            btn_second.setVisibility(View.VISIBLE);
        } else {
            btn_second.setText(getString(R.string.okay));
            btn_second.setVisibility(View.GONE);
        }
        if (cancelButtonTitle.length() > 0) {
            btn_cancel.setText(cancelButtonTitle);
        } else {
            btn_cancel.setVisibility(View.GONE);
        }
        btn_ok.setOnClickListener(v -> {
            if (listener != null)
                listener.onOkClicked();
            customAlert.dismiss();
        });
        btn_second.setOnClickListener(v -> {
            if (listener != null)
                listener.onSecondButtonClicked();
            customAlert.dismiss();
        });
        btn_cancel.setOnClickListener(v -> {
            if (listener != null)
                listener.onCancelClicked();
            customAlert.dismiss();
        });
        customAlert.setCancelable(false);
        try {
            customAlert.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Takes a Spannable so styled ranges built by the caller, like the bold billing amounts,
     * survive; the message is set as is, without HTML parsing.
     */
    public void showDrappAlertSpannable(String title, Spannable message, String okButtonTitle, String cancelButtonTitle, AlertResult listener) {
        AlertDialog customAlert = new AlertDialog.Builder(this).create();
        View dialogView = getLayoutInflater().inflate(R.layout.drapp_popup, null);
        customAlert.setView(dialogView);
        customAlert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        AppCompatTextView tv_title = dialogView.findViewById(R.id.PopupTitleTextView);
        AppCompatTextView tv_detail = dialogView.findViewById(R.id.PopupDetailTextView);
        DrappButton btn_ok = dialogView.findViewById(R.id.PopupConfirm);
        DrappButton btn_second = dialogView.findViewById(R.id.PopupConfirm);
        AppCompatTextView btn_cancel = dialogView.findViewById(R.id.PopupCancelTextView);
        tv_title.setText(title);
        tv_detail.setText(message);
        if (okButtonTitle != null && okButtonTitle.length() > 0)
            btn_ok.setText(okButtonTitle);
        else
            btn_ok.setText(getString(R.string.okay));
        if (cancelButtonTitle.length() > 0) {
            btn_cancel.setText(cancelButtonTitle);
        } else {
            btn_cancel.setVisibility(View.GONE);
        }
        btn_ok.setOnClickListener(v -> {
            if (listener != null)
                listener.onOkClicked();
            customAlert.dismiss();
        });
        btn_cancel.setOnClickListener(v -> {
            if (listener != null)
                listener.onCancelClicked();
            customAlert.dismiss();
        });
        customAlert.setCancelable(false);
        try {
            customAlert.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Whole years from birthDate to today: the difference of years, less one until this year's
     * birthday has passed.
     */
    int yearsOld(Date birthDate) {
        // Example: birth year Y, today's year Y+34, same month, with today's day 10 before the
        // birth day 15; the month test fails, but the same-month day test holds, so the result is
        // 33.
        Calendar today = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthDate);
        int age = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (today.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (today.get(Calendar.MONTH) == birth.get(Calendar.MONTH) && today.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    public void showSnackBar() {
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is not visible to this app;
     * that exception is the "not installed" signal here.
     */
    public boolean appInstalledOrNot(String packageName) {
        PackageManager pm = getPackageManager();
        boolean appInstalled = false;
        try {
            pm.getPackageInfo(packageName, 0);
            appInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return appInstalled;
    }

    /**
     * Platform-styled alert with the listener attached. The cancel button is added only for a
     * non-empty label and also cancels the dialog; the ok button relies on AlertDialog's own
     * dismiss after a click.
     */
    public void showAlert(String title, String message, String okButtonTitle, String cancelButtonTitle, AlertResult listener) {
        alertDialog = new AlertDialog.Builder(this);
        // Setting Dialog Title
        alertDialog.setTitle(title);
        // Setting Dialog Message
        alertDialog.setMessage(message);
        alertDialog.setPositiveButton(okButtonTitle, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null)
                    listener.onOkClicked();
            }
        });
        if (cancelButtonTitle != null && !cancelButtonTitle.isEmpty()) {
            alertDialog.setNegativeButton(cancelButtonTitle, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    if (listener != null)
                        listener.onCancelClicked();
                    dialog.cancel();
                }
            });
        }

        // Showing Alert Message
        alertDialog.setCancelable(false);
        try {
            alertDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Single-button alert with an empty click handler; the button only closes the dialog.
     */
    public void showAlert(String title, String message, String okButtonTitle) {
        alertDialog = new AlertDialog.Builder(this);
        // Setting Dialog Title
        alertDialog.setTitle(title);
        // Setting Dialog Message
        alertDialog.setMessage(message);
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(okButtonTitle, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        // Showing Alert Message
        try {
            alertDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static Uri getOutputMediaFileUri(int type) {
        // Uri.fromFile throws NullPointerException when getOutputMediaFile returns null, i.e. for
        // an unknown type or a directory that could not be created.
        return Uri.fromFile(getOutputMediaFile(type));
    }

    // type 1 creates an image file, type 3 an audio file; any other type returns null
    public static File getOutputMediaFile(int type) {
        // Uses a "Drapp" folder under the shared Pictures directory, creating it when absent; only
        // the folder is created, never the file itself.
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Drapp");
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.d("DRAPP", "failed to create directory");
                return null;
            }
        }
        // Locale.ENGLISH keeps the timestamp digits ASCII even when the app runs in Arabic. With
        // second resolution, two calls of the same type within one second return the same path.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
        File mediaFile;
        if (type == 1) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
        } else if (type == 3) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + "VID_" + timeStamp + ".m4a");
        } else {
            return null;
        }
        return mediaFile;
    }

    /**
     * Takes the file path from uri.getPath, so it expects a file-scheme Uri such as one from
     * getOutputMediaFileUri. It rotates the bitmap to match the image's orientation, writes it as
     * JPEG at Constants.IMAGE_COMPRESS_QUALITY, closes the stream through try-with-resources and
     * returns the path. Any failure in rotating or writing returns null.
     */
    public String saveBitmap(Bitmap bitmap, Uri uri) {
        File file = new File(uri.getPath());
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        try {
            Bitmap rotatedBitmap = ImageResizer.rotateImageIfRequired(bitmap, this, uri);
            try (FileOutputStream out = new FileOutputStream(file)) {
                rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, Constants.IMAGE_COMPRESS_QUALITY, out);
                out.flush();
            }
            sendBroadcastToMediaGallery(file);
            return file.getPath();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private void sendBroadcastToMediaGallery(File file) {
        // Broadcasts the media scanner action so the gallery indexes the new file right away.
        Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        mediaScanIntent.setData(Uri.fromFile(file));
        sendBroadcast(mediaScanIntent);
    }

    /**
     * Builds the billing confirmation text from the chosen charge type, e.g. FullPrice with a
     * regular price of 200 and currency "USD" gives "200 USD", and NoCharge always gives "0" plus
     * the currency. A null caseBillingType makes the enum switch throw NullPointerException.
     */
    public void showCaseBillingTypeConfirmation(CaseModel caseModel, Enums.CaseChargeType caseBillingType, boolean closeConsultation) {
        String price = "";
        String chargeType = "";
        switch (caseBillingType) {
            case FullPrice:
                chargeType = getString(R.string.full_price);
                price = caseModel.getDoctorRegularPrice() + " " + caseModel.getSettlementCurrency();
                break;
            case Discounted:
                chargeType = getString(R.string.discounted_price);
                price = caseModel.getDoctorDiscountedPrice() + " " + caseModel.getSettlementCurrency();
                break;
            case NoCharge:
                chargeType = getString(R.string.no_charge);
                price = "0" + " " + caseModel.getSettlementCurrency();
                break;
        }

        String detail = getString(R.string.bill_patient) + "\n" + caseModel.getPatientName().toString() + " " + chargeType + ", " + getString(R.string.equivalent_to) + " " + price + ".";
        Spannable wordtoSpan = new SpannableString(detail);
        // In English, the bold spans are measured from the same pieces that build detail, so the
        // patient-and-type range and the price range line up with the text. Example: title
        // "Bill\n" (5 chars) and subTitle "Ann Full" (8 chars) put the first span at 5 to 13.
        if (DrappSharedClass.getInstance().getLanguage(this) == Enums.AppLanguage.english) {
            String title = getString(R.string.bill_patient) + "\n";
            String subTitle = caseModel.getPatientName().toString() + " " + chargeType;
            detail = getString(R.string.bill_patient) + "\n" + caseModel.getPatientName().toString() + " " + chargeType + ", " + getString(R.string.equivalent_to) + " " + price + ".";
            wordtoSpan.setSpan(new TextAppearanceSpan(this, R.style.Font_bold_size_14_Gray_One), title.length(), (title + subTitle).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            wordtoSpan.setSpan(new TextAppearanceSpan(this, R.style.Font_bold_size_14_Gray_One), (title + subTitle + ", " + getString(R.string.equivalent_to) + " ").length(), (title + subTitle + ", " + getString(R.string.equivalent_to) + " " + price + ".").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // Other languages rebuild the text with a line break before the "equivalent to" part,
            // and wordtoSpan is created again from that text before spans are applied.
            detail = getString(R.string.bill_patient) + "\n" + caseModel.getPatientName().toString() + " " + chargeType + ", \n" + getString(R.string.equivalent_to) + " " + price + ".";
            wordtoSpan = new SpannableString(detail);
            String title = getString(R.string.bill_patient) + "\n";
            String subTitle = caseModel.getPatientName().toString() + " " + chargeType;
            wordtoSpan.setSpan(new TextAppearanceSpan(this, R.style.Font_bold_size_14_Gray_One), title.length(), (title + subTitle).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            wordtoSpan.setSpan(new TextAppearanceSpan(this, R.style.Font_bold_size_14_Gray_One), (title + subTitle + ", " + getString(R.string.equivalent_to) + " ").length(), (title + subTitle + ", " + getString(R.string.equivalent_to) + " " + price + ".").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The event is logged when the dialog opens, before the doctor confirms or cancels.
        FireStoreManager.getInstance().logEvents(this, false, "Close consult from doctor side", Enums.FireStoreLogTag.chat);
        showDrappAlertSpannable(getString(R.string.Billing_Confirmation), wordtoSpan, getString(R.string.Confirm_Billing), getString(R.string.cancel), new AlertResult() {
            @Override
            public void onOkClicked() {
                // On confirm, the charge type is stored on the case before
                // showFillEPrescriptionPopup runs, because that method builds its price and label
                // from caseModel.getCaseChargeType().
                caseModel.cancel24HForBoth();
                caseModel.updateCaseChargeTypeStatus(caseBillingType);
                showFillEPrescriptionPopup(caseModel, closeConsultation);
            }

            @Override
            public void onCancelClicked() {

            }
        });
    }

    /**
     * Unlike the confirmation text, the price here has no space, e.g. "200USD". A null charge type
     * sends empty price and type extras. When closeConsultation is true, this activity also
     * finishes, so back does not return to it.
     */
    public void showFillEPrescriptionPopup(CaseModel caseModel, boolean closeConsultation) {
        String price = "";
        String chargeType = "";
        if (caseModel.getCaseChargeType() != null) {
            switch (caseModel.getCaseChargeType()) {
                case FullPrice:
                    chargeType = getString(R.string.full_price);
                    price = caseModel.getDoctorRegularPrice() + caseModel.getSettlementCurrency();
                    break;
                case Discounted:
                    chargeType = getString(R.string.discounted_price);
                    price = caseModel.getDoctorDiscountedPrice() + caseModel.getSettlementCurrency();
                    break;
                case NoCharge:
                    chargeType = getString(R.string.no_charge);
                    price = "0" + caseModel.getSettlementCurrency();
                    break;
            }
        }
        if (closeConsultation) {
            Intent successfulBillingActivity = new Intent(this, SuccessfulBillingActivity.class);
            successfulBillingActivity.putExtra("title", caseModel.getPatientName());
            successfulBillingActivity.putExtra("price", price);
            successfulBillingActivity.putExtra("priceType", chargeType);
            successfulBillingActivity.putExtra("caseId", caseModel.getCaseId());
            startActivity(successfulBillingActivity);
            finish();
        } else {
            Intent successfulBillingActivity = new Intent(this, SuccessfulBillingActivity.class);
            successfulBillingActivity.putExtra("title", caseModel.getPatientName());
            successfulBillingActivity.putExtra("price", price);
            successfulBillingActivity.putExtra("priceType", chargeType);
            successfulBillingActivity.putExtra("caseId", caseModel.getCaseId());
            startActivity(successfulBillingActivity);
        }
    }

    /**
     * Offers email verification; on Verify, a VerifyEmailAsyncTask runs, and its callbacks switch
     * to the UI thread before touching views.
     */
    public void sendConfirmation() {
        showDrappAlert(getString(R.string.verify_your_email), getString(R.string.verify_your_email_detail), getString(R.string.Verify), getString(R.string.Skip), new AlertResult() {
            @Override
            public void onOkClicked() {
                new VerifyEmailAsyncTask(BaseActivity.this, new RequesterResult() {
                    @Override
                    public void onResponse(Object data) {
                        // The response is cast to String and shown in the invite-status bottom
                        // sheet; a non-String response throws ClassCastException here.
                        String res = (String) data;
                        runOnUiThread(() -> {
                            new BottomSheetInviteStatus(BaseActivity.this, true, res, new RequestResult() {
                                @Override
                                public void onSuccess() {

                                }
                            }).show(BaseActivity.this.getSupportFragmentManager(), null);
                        });
                    }

                    @Override
                    public void onError(HashMap<String, Object> errorData) {
                        runOnUiThread(() -> {
                            // Expects errorData to hold "MessageBody"; a missing key throws on
                            // toString.
                            Toast.makeText(BaseActivity.this, errorData.get("MessageBody").toString(), Toast.LENGTH_SHORT).show();
                        });
                    }

                    @Override
                    public void onCancelled() {

                    }
                }).execute((Void) null);
            }

            @Override
            public void onCancelClicked() {

            }
        });
    }

    public void viewEPrescription() {
    }

    public void viewDoctorProfile(String DoctorId) {
        Intent intent = new Intent(this, DoctorBioActivity.class);
        intent.putExtra("DoctorId", DoctorId);
        startActivity(intent);
    }

    public void startCaseWithDoctor(String doctorId, boolean mandatoryConsultation) {
        Intent intent = new Intent(this, PreConsultActivity.class);
        intent.putExtra("doctorId", doctorId);
        // The prepared intent is handed to AppActionsUtils, which decides how the consultation
        // starts.
        AppActionsUtils.getInstance().fireStartConsultation(this, intent);
    }

    /**
     * Registers this device with the Firestore manager and with the server. A non-null response
     * stores its insurance-company and referral-program flags in preferences for other screens to
     * read.
     */
    protected void AddDevice() {
        String deviceId = DrappSharedClass.getInstance().getDeviceId(getApplicationContext());
        FireStoreManager.getInstance().addOrUpdateDevice(this);
        new AddDeviceAsyncTask(this, deviceId, new RequesterResult() {
            @Override
            public void onResponse(Object data) {
                AddDeviceResultModel addDeviceResultModel = ((AddDeviceResultModel) data);
                if (addDeviceResultModel != null) {
                    DrappSharedClass.getInstance().setSharedPreferencesValue(BaseActivity.this, "APP_HAS_INSURANCE_COMPANY_KEY", addDeviceResultModel.isHasInsuranceCompany());
                    DrappSharedClass.getInstance().setSharedPreferencesValue(BaseActivity.this, "APP_REFERRAL_PROGRAM_KEY", addDeviceResultModel.isHasReferralProgram());
                }
            }

            @Override
            public void onError(HashMap<String, Object> errorData) {
                // As in sendConfirmation, the error map must contain "MessageBody", or toString
                // throws.
                Toast.makeText(BaseActivity.this, errorData.get("MessageBody").toString(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled() {

            }
        }).execute((Void) null);
    }

    /**
     * Tags crash reports with the device id and, when a user token is stored, with user type and
     * profile fields parsed from the stored profile JSON. Any exception, such as a missing token
     * or profile, is swallowed, so the keys set before the failure remain and the rest are
     * skipped.
     */
    void sendDataToCrashlytics() {
        try {
            FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
            firebaseCrashlytics.setCustomKey("DeviceId", DrappSharedClass.getInstance().getDeviceId(getApplicationContext()));
            String token = DrappSharedClass.getInstance().getSharedPreferencesValue(this, "APP_TOKEN_KEY");
            // A non-empty token is the signal that a user is signed in; without it, only DeviceId
            // is attached.
            if (!token.equals("")) {
                if (DrappSharedClass.getInstance().currentUserIsDoctor(this)) {
                    firebaseCrashlytics.setCustomKey("UserType", "Doctor");
                    Type type = new TypeToken<DoctorInfoModel>() {
                    }.getType();
                    String json = DrappSharedClass.getInstance().getSharedPreferencesValue(this, "DOCTOR_PROFILE_KEY");
                    DoctorInfoModel doctorInfoModel = new GsonBuilder().create().fromJson(json, type);
                    firebaseCrashlytics.setCustomKey("Full Name", doctorInfoModel.getFriendlyName());
                    firebaseCrashlytics.setCustomKey("User Id", doctorInfoModel.getUserId());
                    firebaseCrashlytics.setCustomKey("Country", doctorInfoModel.getCountry());
                    firebaseCrashlytics.setCustomKey("Drapp Id", doctorInfoModel.getDrappId());
                } else {
                    firebaseCrashlytics.setCustomKey("UserType", "Patient");
                    Type type = new TypeToken<PatientInfoModel>() {
                    }.getType();
                    String json = DrappSharedClass.getInstance().getSharedPreferencesValue(this, "PATIENT_PROFILE_KEY");
                    PatientInfoModel patientInfoModel = new GsonBuilder().create().fromJson(json, type);
                    firebaseCrashlytics.setCustomKey("Full Name", patientInfoModel.getFriendlyName());
                    firebaseCrashlytics.setCustomKey("User Id", patientInfoModel.getUserId());
                    firebaseCrashlytics.setCustomKey("Country", patientInfoModel.getCountry());
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * FileWriter opens without append, so existing contents are replaced. A missing parent
     * directory makes createNewFile throw, which is only printed.
     */
    public static void writeTextToFile(String data, String file_path) {
        try {
            File mFile = new File(file_path);
            if (!mFile.exists()) {
                mFile.createNewFile(); // if file already exists will do nothing
            }
            try (FileWriter writer = new FileWriter(mFile); BufferedWriter bufferedWriter = new BufferedWriter(writer)) {
                bufferedWriter.write(data);
                bufferedWriter.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the zip with zip4j, using the password and AES encryption for every file added. A
     * null password or list throws, and every failure is only printed, so callers cannot tell
     * whether the archive was written.
     */
    public static void createPasswordProtectedZip(List<File> filesToAdd, String archiveFile, String password) {
        try {
            ZipFile zipFile = new ZipFile(archiveFile, password.toCharArray());
            ZipParameters zipParameters = new ZipParameters();
            zipParameters.setEncryptFiles(true);
            zipParameters.setEncryptionMethod(EncryptionMethod.AES);
            zipFile.addFiles(filesToAdd, zipParameters);
        } catch (Exception e) {

            try {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Converts a JSONObject into plain maps and lists by recursing with toList, e.g.
     * {"a":[1,{"b":2}]} becomes {a=[1,{b=2}]}. JSONObject.NULL values are kept as they are. An
     * exception stops the walk and returns the entries read so far, and a null object gives an
     * empty map.
     */
    public static Map<String, Object> toMap(JSONObject object) {
        Map<String, Object> map = new HashMap<>();
        try {
            Iterator<String> keysItr = object.keys();
            while (keysItr.hasNext()) {
                String key = keysItr.next();
                Object value = object.get(key);

                if (value instanceof JSONArray) {
                    value = toList((JSONArray) value);
                } else if (value instanceof JSONObject) {
                    value = toMap((JSONObject) value);
                }
                map.put(key, value);
            }
        } catch (Exception ex) {
        }
        return map;
    }

    /**
     * Mirror of toMap for arrays: nested arrays become lists and nested objects become maps. On an
     * exception, it returns the elements collected so far.
     */
    public static List<Object> toList(JSONArray array) {
        List<Object> list = new ArrayList<>();
        try {
            for (int i = 0; i < array.length(); i++) {
                Object value = array.get(i);
                if (value instanceof JSONArray) {
                    value = toList((JSONArray) value);
                } else if (value instanceof JSONObject) {
                    value = toMap((JSONObject) value);
                }
                list.add(value);
            }
        } catch (Exception ex) {
        }
        return list;
    }

    /**
     * Asks the server whether this build needs an update, mapping the response string to a
     * DeviceUpdateStatus. NeedUpdate shows a dismissible sheet, NeedForceUpdate a non-cancelable
     * one, and any other status, a null response or an error shows nothing.
     */
    void checkUpdate() {
        new CheckUpdateAsyncTask(this, new RequesterResult() {
            @Override
            public void onResponse(Object data) {

                String result = (String) data;
                if (result != null) {
                    Enums.DeviceUpdateStatus deviceUpdateStatus = Enums.DeviceUpdateStatus.getTValue(result);
                    Bottom_sheet_update_fragment bottom_sheet_update_fragment = new Bottom_sheet_update_fragment();
                    switch (deviceUpdateStatus) {
                        case NeedUpdate:

                            bottom_sheet_update_fragment.setData(BaseActivity.this, false);
                            bottom_sheet_update_fragment.show(getSupportFragmentManager(), "");
                            break;
                        case NeedForceUpdate:
                            bottom_sheet_update_fragment.setCancelable(false);
                            bottom_sheet_update_fragment.setData(BaseActivity.this, true);
                            bottom_sheet_update_fragment.show(getSupportFragmentManager(), "");
                            break;
                    }
                }
            }

            @Override
            public void onError(HashMap<String, Object> errorData) {
            }

            @Override
            public void onCancelled() {
            }
        }).execute((Void) null);
    }

    public void openWebView(String title, String url) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("Title", title);
        intent.putExtra("Url", url);
        // WithButton false tells WebViewActivity to show the page without its extra button.
        intent.putExtra("WithButton", false);
        startActivity(intent);
    }

    /**
     * Rebuilds the patient profile from its stored JSON. Gson returns null for a null string, and
     * parse errors also return null, so callers must check the result.
     */
    public PatientInfoModel getPatientProfile() {
        try {
            Type type = new TypeToken<PatientInfoModel>() {
            }.getType();
            String json = DrappSharedClass.getInstance().getSharedPreferencesValue(this, "PATIENT_PROFILE_KEY");
            return new GsonBuilder().create().fromJson(json, type);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Same as getPatientProfile, for the doctor profile key.
     */
    public DoctorInfoModel getDoctorProfile() {
        try {
            Type type = new TypeToken<DoctorInfoModel>() {
            }.getType();
            String json = DrappSharedClass.getInstance().getSharedPreferencesValue(this, "DOCTOR_PROFILE_KEY");
            return new GsonBuilder().create().fromJson(json, type);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * AES-CBC with PKCS7 padding and a fresh random 16-byte IV. The output is Base64 of IV
     * followed by ciphertext, so decryptMsg can recover the IV. Example: a 5-byte message pads to
     * 16 bytes; with the IV that is 32 bytes, giving 44 Base64 characters plus the trailing
     * newline that Base64.DEFAULT adds. Any failure returns "".
     */
    public static String encryptMsg(String message, SecretKeySpec secret) {
        try {
            Cipher cipher = null;

            /* Encrypt the message. */
            cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            byte[] ivByte = new byte[16];
            new SecureRandom().nextBytes(ivByte);
            cipher.init(Cipher.ENCRYPT_MODE, secret, new IvParameterSpec(ivByte));
            byte[] cipherText = null;

            cipherText = cipher.doFinal(message.getBytes("UTF-8"));


            byte[] together = new byte[ivByte.length + cipherText.length];

            System.arraycopy(ivByte, 0, together, 0, ivByte.length);
            System.arraycopy(cipherText, 0, together, ivByte.length, cipherText.length);

            return Base64.encodeToString(together, Base64.DEFAULT);
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * Reverses encryptMsg: the first 16 decoded bytes are the IV and the rest is ciphertext.
     * ivByte only supplies a 16-byte buffer whose contents the first arraycopy overwrites. Input
     * shorter than 16 bytes, bad padding or the wrong key returns "".
     */
    public static String decryptMsg(String cipherText, SecretKeySpec secret) {
        try {
            Cipher cipher = null;
            cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            byte[] decodedValue = Base64.decode(cipherText, Base64.DEFAULT);
            byte[] ivByte= "IV_PLACEHOLDER16".getBytes();
            byte[] encryptedTextByte = new byte[decodedValue.length-ivByte.length];

            System.arraycopy(decodedValue, 0, ivByte, 0, ivByte.length);
            System.arraycopy(decodedValue, ivByte.length, encryptedTextByte,
                    0, encryptedTextByte.length);

            cipher.init(Cipher.DECRYPT_MODE, secret, new IvParameterSpec(ivByte));
            byte[] decryptedBytes = null;

            decryptedBytes = cipher.doFinal(encryptedTextByte);

            return new String(decryptedBytes,"UTF-8");
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * Decrypts with the bare "AES" transformation and no IV, so it only reads data produced with
     * the same transformation and key; errors are printed and return "".
     */
    public static String decryptMsg2(String cipherText, SecretKey secret) {
        try {
            Cipher cipher = null;
            cipher = Cipher.getInstance("AES");

            cipher.init(Cipher.DECRYPT_MODE, secret);
            return new String(cipher.doFinal(Base64.decode(cipherText, Base64.DEFAULT)), "UTF-8");
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }


    /**
     * AES-GCM with a Base64 key, which must decode to 16, 24 or 32 bytes, and a random 12-byte
     * nonce. The cipher appends a 16-byte tag, so a 10-byte message gives 12 + 10 + 16 = 38 bytes,
     * or 52 Base64 characters plus a newline. Unlike encryptMsg, exceptions propagate to the
     * caller.
     */
    public static String encrypt(String message, String key) throws Exception {

        byte[] b = Base64.decode(key, Base64.DEFAULT);
        SecretKeySpec secret = new SecretKeySpec(b, "AES");

        SecureRandom r = new SecureRandom();
        byte[] nonce = new byte[12];
        r.nextBytes(nonce);

        // Use GCM mode
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        GCMParameterSpec spec = new GCMParameterSpec(128, nonce);
        cipher.init(Cipher.ENCRYPT_MODE, secret, spec);
        // getBytes uses the platform default charset, and decrypt uses the same default, so both
        // ends must run with matching defaults.
        byte[] encryptedData = cipher.doFinal(message.getBytes());

        // output is the 12-byte nonce followed by the ciphertext
        byte[] message2 = new byte[12 + encryptedData.length];
        System.arraycopy(nonce, 0, message2, 0, 12);

        System.arraycopy(encryptedData, 0, message2,
                12, encryptedData.length);


        return Base64.encodeToString(message2, Base64.DEFAULT);
    }

    /**
     * Splits the decoded input into the 12-byte nonce and the ciphertext-with-tag that encrypt
     * produced. A wrong key or altered data fails tag verification in doFinal and throws; input
     * under 12 bytes throws NegativeArraySizeException.
     */
    public static String decrypt(String encryptedTxt, String key) throws Exception {

        // Decode base64
        byte[] message = Base64.decode(encryptedTxt, Base64.DEFAULT);

        byte[] b = Base64.decode(key, Base64.DEFAULT);
        SecretKeySpec secret = new SecretKeySpec(b, "AES");

        byte[] nonce = new byte[12];
        byte[] encryptedData = new byte[message.length - 12];

        System.arraycopy(message, 0, nonce, 0, 12);
        System.arraycopy(message, 12, encryptedData, 0, encryptedData.length);

        // Decrypt
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        GCMParameterSpec spec = new GCMParameterSpec(128, nonce);
        cipher.init(Cipher.DECRYPT_MODE, secret, spec);
        byte[] decryptedData = cipher.doFinal(encryptedData);
        return new String(decryptedData);
    }


    /**
     * True whenever any active network exists; this does not prove that the network reaches the
     * internet.
     */
    public static boolean getInternetConnectivity(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return (networkInfo != null);
    }

    /**
     * Grades the connection from the caller-supplied type and subtype, which are
     * ConnectivityManager and TelephonyManager constants. No active network capabilities means
     * NoConnection.
     */
    public static Enums.InternetStatus getInternetStrength(int type, int subType, Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities networkCapabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        if (networkCapabilities == null) {
            return Enums.InternetStatus.NoConnection;
        }
        int down = networkCapabilities.getLinkDownstreamBandwidthKbps() / 1000; // Mbps
        int up = networkCapabilities.getLinkUpstreamBandwidthKbps() / 1000; // Mbps
        if (type == ConnectivityManager.TYPE_WIFI) {
            int rssi = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getRssi();
            // calculateSignalLevel with 5 levels returns 0 to 4, so level 4 is the only Good Wi-Fi
            // reading, 2 to 3 are Fair and 0 to 1 are Poor.
            int strength = WifiManager.calculateSignalLevel(rssi, 5);
            switch (strength) {
                case 0:
                case 1:
                    return Enums.InternetStatus.Poor;

                case 2:
                case 3:
                    return Enums.InternetStatus.Fair;

                case 4:
                case 5:
                    return Enums.InternetStatus.Good;
            }
        } else if (type == ConnectivityManager.TYPE_MOBILE) {

            // Mobile subtypes are graded by a fixed table; any subtype not listed, including newer
            // ones, falls through to the final NoConnection.
            switch (subType) {

                case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                    return Enums.InternetStatus.NoConnection;
                case TelephonyManager.NETWORK_TYPE_CDMA:
                    return Enums.InternetStatus.Poor;
                case TelephonyManager.NETWORK_TYPE_EDGE:
                    return Enums.InternetStatus.Fair;
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    return Enums.InternetStatus.Fair;
                case TelephonyManager.NETWORK_TYPE_GPRS:
                    return Enums.InternetStatus.Fair;

                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    return Enums.InternetStatus.Good;
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    return Enums.InternetStatus.Good;
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                    return Enums.InternetStatus.Good;
                case TelephonyManager.NETWORK_TYPE_HSPA:
                    return Enums.InternetStatus.Good;
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                    return Enums.InternetStatus.Good;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    return Enums.InternetStatus.Good;
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                    return Enums.InternetStatus.Good;
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    return Enums.InternetStatus.Good;
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return Enums.InternetStatus.Good;
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return Enums.InternetStatus.Good;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return Enums.InternetStatus.Good;


            }
        } else {

            // A network type other than Wi-Fi or mobile is treated as having no connection.
            return Enums.InternetStatus.NoConnection;
        }
        return Enums.InternetStatus.NoConnection;
    }
}
