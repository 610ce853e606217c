/*
 * Runs the phone-number login screen. The user picks a calling code, which defaults to the SIM's
 * country and can be changed through a BottomSheetCountyFlag sheet, and types a mobile number.
 * CheckBeforeValidate gates on both fields being non-empty, then ValidateUser normalizes them and
 * sends them through ValidateUserAsyncTask. A success opens UserVerificationActivity with the
 * number, code and server response; an error shows the returned title and marks the field. The
 * countryIzo field is shared by the SIM default, the sheet and its selection callback.
 */
package com.zalmerio.Activities;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.NotificationManagerCompat;

import com.zalmerio.Asynctasks.ValidateUserAsyncTask;
import com.zalmerio.CustomControl.DrappButton;
import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.Fragments.BottomSheetCountyFlag;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Interfaces.BottomSheetEvents;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.ValidateResponseModel;
import com.zalmerio.NotificationUtils.FireStoreManager;
import com.zalmerio.R;
import com.moengage.inapp.MoEInAppHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Implements BottomSheetEvents so that OnCountryCodeSelect receives the code picked in the country
 * sheet.
 */
public class LoginActivity extends BaseActivity implements BottomSheetEvents {
    AppCompatEditText countryCodeEditText;
    DrappButton btnLogin;
    AppCompatTextView loginErrorTextView, registerTextView;
    DrappEditText mobileNumberEditText;
    /**
     * Holds the sheet opened by the most recent tap on the country code, so OnCountryCodeSelect
     * can dismiss it.
     */
    BottomSheetCountyFlag bottomSheetFragment;
    /**
     * ISO country code of the current selection: set from the SIM, handed to each new sheet, and
     * overwritten on every pick.
     */
    String countryIzo = "";
    ScrollView scrollView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // InitializeControls must run before InitializeEvents, because the listeners are attached
        // to the view fields it assigns.
        InitializeControls();
        InitializeEvents();
        setupUI(findViewById(R.id.parent_view));
        // Notification permission is asked for only while notifications are off. It is asked for
        // in the same request as the storage and media permissions, with request code 100.
        List<String> requested = new ArrayList<>();
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            String[] permissions = {
                    Manifest.permission.POST_NOTIFICATIONS
            };
            requested.addAll(Arrays.asList(permissions));
        }
        // These six permissions are always requested, so the combined request holds six or seven
        // entries depending on whether notifications were already enabled.
        String[] permissions = {
                Manifest.permission.MANAGE_DOCUMENTS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_IMAGES
        };
        requested.addAll(Arrays.asList(permissions));
        this.requestPermissions(requested.toArray(new String[0]), 100);

    }
    /**
     * Queries the external Files collection for rows whose relative path contains
     * "Documents/Drapp/" and deletes each one by its id URI. It returns true as soon as a cursor
     * was obtained, even if no rows matched or individual deletes removed nothing. It returns
     * false when the query yields a null cursor or when any exception is thrown.
     */
    public static boolean deleteAllFilesInDocuments(Context context) {
        try {
            Uri collection = MediaStore.Files.getContentUri("external");
            String[] projection = {
                    MediaStore.Audio.Media._ID,
                    MediaStore.Audio.Media.DISPLAY_NAME,
                    MediaStore.Audio.Media.RELATIVE_PATH,
                    MediaStore.Audio.Media.DATA
            };

            String selection = MediaStore.Audio.Media.RELATIVE_PATH + " LIKE ?";
            // The % wildcards on both sides let rows in nested folders match too, for example
            // "Documents/Drapp/sub/".
            String[] selectionArgs = {"%Documents/Drapp/%"};
            ContentResolver contentResolver = context.getContentResolver();
            try (Cursor cursor = contentResolver.query(collection, projection, selection, selectionArgs, null)) {
                if (cursor != null) {
                    Log.d("TAG", "Cursor is not null. Count: " + cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
                        // Builds the row's own URI from the collection URI plus its id; an id of
                        // 42 appends "/42".
                        Uri contentUri = Uri.withAppendedPath(collection, String.valueOf(id));
                        contentResolver.delete(contentUri, null, null);
                    }
                    return true;
                } else {
                    Log.d("TAG", "Cursor is null.");
                }
            }
        } catch (Exception e) {
            Log.e("TAG", "Error fetching audio files: " + e.getMessage());
        }
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Sets the MoEngage in-app context to "Login" on every start, so campaigns scoped to this
        // screen can apply while it is visible.
        Set<String> screen = new HashSet<String>();
        screen.add("Login");
        MoEInAppHelper.getInstance().setInAppContext(screen);
    }

    void InitializeControls() {
        countryCodeEditText = findViewById(R.id.SpCountryCode);
        btnLogin = findViewById(R.id.BtnLogin);
        registerTextView = findViewById(R.id.RegisterTextView);
        mobileNumberEditText = findViewById(R.id.MobileNumberEditText);
        loginErrorTextView = findViewById(R.id.LoginErrorTextView);
        scrollView = findViewById(R.id.scroll_view);
        mobileNumberEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // The scroll to the bottom waits 200 ms after focus arrives instead of running in
                // the focus callback itself.
                scrollView.postDelayed(() -> scrollView.fullScroll(ScrollView.FOCUS_DOWN), 200);
            }
        });
        // The ISO code and the calling code both come from the SIM, so the first sheet opened
        // starts on the same country shown in the field.
        countryIzo =DrappSharedClass.getInstance().GetCountryIzoFromSim(this);
        //default country code taken from the SIM
        countryCodeEditText.setText(DrappSharedClass.getInstance().GetCountryCodeFromSim(this));
    }
    void InitializeEvents(){
        countryCodeEditText.setOnClickListener(v -> {
            try {
                // A new sheet is built on every tap. Any exception while building or showing it is
                // swallowed, and the field stays as it was.
                bottomSheetFragment = new BottomSheetCountyFlag(countryIzo, this);
                bottomSheetFragment.show(getSupportFragmentManager(), "");
            }
            catch (Exception exe)
            {}
        });
        btnLogin.setOnClickListener(v -> {
            CheckBeforeValidate();
        });
        registerTextView.setOnClickListener(v -> {
            FireStoreManager.getInstance().logEvents(this, false
                    ,"register from login", Enums.FireStoreLogTag.login);
            Intent registerActivity = new Intent(this, RegisterActivity.class);
            startActivity(registerActivity);
        });
        mobileNumberEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The error is hidden once any text is present. The background is reset to Filled
                // on every change, including a clear, which removes the Error style that onError
                // sets.
                if (mobileNumberEditText.getText().toString().length() > 0) {


                    loginErrorTextView.setVisibility(View.GONE);
                }
                mobileNumberEditText.changeBackground(DrappEditText.EditTextMode.Filled);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mobileNumberEditText.setOnKeyListener((view, keyCode, event) -> {
            // Only ACTION_DOWN is matched, so one Enter press submits once. Returning true
            // consumes the key so it is not handled further.
            if (event.getAction() == KeyEvent.ACTION_DOWN &&
                    keyCode == KeyEvent.KEYCODE_ENTER) {
                CheckBeforeValidate();
                return true;
            }
            return false;
        });
    }
    void ValidateUser() {
        btnLogin.startAnimation();
        // Normalizes the input: "+44 " becomes "44", and "^0*" strips every leading zero, so
        // "0071234" becomes "71234". Both values are captured by the callbacks below.
        String countryCode = countryCodeEditText.getText().toString().replace("+", "").trim();
        String MobileNumber = mobileNumberEditText.getText().toString().replaceFirst("^0*", "");
        FireStoreManager.getInstance().logEvents(this, false
                , "send to validate " + countryCode + MobileNumber, Enums.FireStoreLogTag.login);
        ValidateUserAsyncTask task = new ValidateUserAsyncTask(this, countryCode, MobileNumber,
                0, new RequesterResult() {
            @Override
            public void onResponse(Object model) {
                // Both callbacks touch views, so they post their work to the UI thread.
                runOnUiThread(() -> {
                    btnLogin.revertAnimation();
                    Log.d("OTP Response", "OTP send for " + MobileNumber);
                    ValidateResponseModel response = (ValidateResponseModel) model;
                    Intent userVerificationActivity = new Intent(LoginActivity.this, UserVerificationActivity.class);
                    userVerificationActivity.putExtra("MobileNumber", MobileNumber);
                    userVerificationActivity.putExtra("countryCode", countryCode);
                    userVerificationActivity.putExtra("response", response);
                    userVerificationActivity.putExtra("Type", Enums.UserVerificationSource.getIntValue(Enums.UserVerificationSource.Login));
                    userVerificationActivity.putExtra("fromLogin", true);
                    FireStoreManager.getInstance().logEvents(LoginActivity.this, false
                            , "Success validate " + countryCode + MobileNumber, Enums.FireStoreLogTag.login);
                    startActivity(userVerificationActivity);
                });
            }
            @Override
            public void onError(HashMap<String, Object> error) {
                runOnUiThread(() -> {
                    btnLogin.revertAnimation();
                    loginErrorTextView.setVisibility(View.VISIBLE);
                    // Displays the "MessageTitle" entry of the error map and switches the number
                    // field to its Error background.
                    loginErrorTextView.setText(error.get("MessageTitle").toString());
                    mobileNumberEditText.changeBackground(DrappEditText.EditTextMode.Error);
                });
            }

            @Override
            public void onCancelled() {

            }
        });
        task.execute((Void) null);
    }
    void CheckBeforeValidate() {
        // Only emptiness is checked, so a number of spaces alone passes on to ValidateUser.
        if (countryCodeEditText.getText().toString().length() > 0 && mobileNumberEditText.getText().toString().length() > 0) {
            loginErrorTextView.setVisibility(View.GONE);
            ValidateUser();
        } else {
            loginErrorTextView.setVisibility(View.VISIBLE);
            loginErrorTextView.setText(getString(R.string.AllFieldsAreRequired));
        }
    }
    @Override
    public void OnCountryCodeSelect(String callingCode,String izoCode) {
        countryIzo=izoCode;
        countryCodeEditText.setText(callingCode);
        bottomSheetFragment.dismiss();
    }


}
