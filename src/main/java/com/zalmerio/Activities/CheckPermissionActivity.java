/*
 * Gates the start of a consultation behind three runtime permissions: microphone, camera and phone
 * state. CheckPermission recolours each permission button and enables the confirm button only when
 * all three are granted. It runs on create, on start, on resume and after any granted request, so
 * the screen always reflects the current system state. Each button asks the system for its one
 * permission with its own request code. onRequestPermissionsResult either re-checks or offers a
 * jump to the app's settings page. Confirming forwards the doctor data and optional extras to the
 * next consultation screen and closes this one.
 */
package com.zalmerio.Activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Interfaces.AlertResult;
import com.zalmerio.Models.ExploreDoctorDataModel;
import com.zalmerio.Models.FastResponseSpecialities;
import com.zalmerio.R;

import java.util.ArrayList;

public class CheckPermissionActivity extends BaseActivity {

    DrappActionBar permissionActionBar;

    /**
     * These defaults are replaced in onCreate by Intent extras, so each may become null when its
     * extra is absent.
     */
    ExploreDoctorDataModel data = new ExploreDoctorDataModel();
    ArrayList<FastResponseSpecialities> listSpecialities = new ArrayList<>();
    boolean isFastResponse = false;
    String networkId;
    String networkIcon;
    String freePromoCode;
    boolean isFromBanner = false;

    DrappBottomButtons startConsultationButton;

    AppCompatTextView micAccessButton,cameraAccessButton,phoneCallAccessButton;

    String followUpForCaseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_check_permission);
        // Extra keys must match the sender. The promo code arrives under "promocode" and is
        // forwarded under a different key below.
        data = getIntent().getParcelableExtra("data");
        listSpecialities = getIntent().getParcelableArrayListExtra("ListSpecialities");
        networkId = getIntent().getStringExtra("networkId");
        networkIcon = getIntent().getStringExtra("networkIcon");
        freePromoCode = getIntent().getStringExtra("promocode");
        isFromBanner = getIntent().getBooleanExtra("isFromBanner",false);
        initializeControls();
        // Paints the initial button states before the first onStart and onResume checks.
        CheckPermission();
    }

    @SuppressLint("WrongViewCast")
    void initializeControls() {
        permissionActionBar = findViewById(R.id.PermissionActionBar);

        micAccessButton = findViewById(R.id.MicAccessButton);
        cameraAccessButton = findViewById(R.id.CameraAccessButton);
        phoneCallAccessButton = findViewById(R.id.PhoneCallAccessButton);
        startConsultationButton = findViewById(R.id.StartConsultationButton);

        permissionActionBar.setEventHandler(new DrappActionBar.IDrappActionBar() {
            @Override
            public void OnBackClick() {
                finish();
            }

            @Override
            public void OnSearchButtonClick() {

            }

            @Override
            public void OnSearchButtonClick(String Query) {

            }

            @Override
            public void OnSearchTextChanged(String Query) {

            }

            @Override
            public void OnSearchEditTextFocus() {

            }

            @Override
            public void onFilterClick() {

            }

            @Override
            public void onEditButtonClick() {

            }
        });

        // Codes 1000, 2000 and 3000 mark microphone, camera and phone-state requests.
        // onRequestPermissionsResult uses them to pick the message for a denial.
        micAccessButton.setOnClickListener(v -> {
            // request permission if not granted.
            if(!isMicPermissionGranted(this)){
                requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO},
                        1000);
            }
        });

        cameraAccessButton.setOnClickListener(v -> {
            boolean isPermission = isCameraPermissionGranted(this);
            // request permission if not granted.
            if(!isCameraPermissionGranted(this)){
                requestPermissions(new String[]{Manifest.permission.CAMERA},
                        2000);
            }
        });

        phoneCallAccessButton.setOnClickListener(v -> {
            // request permission if not granted.
            if(!isPhoneCallsPermissionGranted(this)){
                requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE},
                        3000);
            }
        });


        // Runs only when CheckPermission has enabled the confirm button, that is, once all three
        // permissions are granted.
        startConsultationButton.setEventHandler(new DrappBottomButtons.IBottomButton(){


            @Override
            public void OnConfirmClick() {
                // isDrapp decides the route. One branch goes to PreConsultActivity with the full
                // set of extras, and the other goes to SendRequestActivity with just the doctor
                // data.
                if (DrappSharedClass.getInstance().isDrapp()) {
                    Intent intent = new Intent(CheckPermissionActivity.this,PreConsultActivity.class);
                    intent.putExtra("data",data);
                    intent.putExtra("doctorId",data.getDoctorId());
                    if (listSpecialities!=null){
                        intent.putParcelableArrayListExtra( "ListSpecialities", listSpecialities);
                    }
                    if (isFastResponse){
                        intent.putExtra("isFastResponse",true);
                    }
                    // Optional values are copied only when non-null, so the next screen sees a
                    // missing extra rather than a null one.
                    if (networkId != null) {
                        intent.putExtra("networkId",networkId);
                    }
                    if (networkIcon != null) {
                        intent.putExtra("networkIcon",networkIcon);
                    }
                    // The promo code read from "promocode" is forwarded under the key
                    // "freePromoCode".
                    if (freePromoCode != null) {
                        intent.putExtra("freePromoCode",freePromoCode);
                    }
                    intent.putExtra("isFromBanner",isFromBanner);
                    startActivity(intent);
                    // Finishing after the hand-off keeps this screen out of the back stack.
                    finish();
                }else {
                    Intent intent = new Intent(CheckPermissionActivity.this, SendRequestActivity.class);
                    intent.putExtra("data",data);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void OnCancelClick() {

            }
        });
    }

    /**
     * Each request asks for a single permission, so only grantResults[0] is checked. A grant
     * refreshes the screen, and a denial explains the permission and offers the settings page,
     * since the system may no longer show its own prompt.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == 1000){
            // The system delivers an empty result array when the request is interrupted, and that
            // case is treated as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted
                CheckPermission();
            } else {
                // Permission denied
                openAppSettings(getString(R.string.mic_permission));
            }
        }if(requestCode == 2000){
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted
                CheckPermission();
            } else {
                // Permission denied
                openAppSettings(getString(R.string.camera_permission));
            }
        }if(requestCode == 3000){
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted
                CheckPermission();
            } else {
                // Permission denied
                openAppSettings(getString(R.string.phone_call_permission));
            }
        }
    }

    // open app settings for giving permission.
    private void openAppSettings(String message) {

        // "Go to settings" opens this package's details page. When the user comes back, onResume
        // runs CheckPermission, so a permission granted there is picked up.
        showDrappAlert(getString(R.string.permission), message,
                getString(R.string.go_to_settings),
                getString(R.string.cancel), new AlertResult() {
                    @Override
                    public void onOkClicked() {
                        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }

                    @Override
                    public void onCancelClicked() {

                    }
                });
    }

    /**
     * Each permission button turns green with "allowed" when granted, and gray with "allow" when
     * not. completeBtn tracks only microphone and camera, and phone state is combined with it at
     * the end.
     */
    void CheckPermission(){
        boolean micPermissionGranted = isMicPermissionGranted(this);
        boolean cameraPermissionGranted = isCameraPermissionGranted(this);
        boolean phoneCallsPermissionGranted = isPhoneCallsPermissionGranted(this);

        boolean completeBtn = true;

        if(!micPermissionGranted){
            micAccessButton.setBackgroundColor(CheckPermissionActivity.this.getColor(R.color.Gray_Three));
            micAccessButton.setTextColor(CheckPermissionActivity.this.getColor(R.color.Gray_One));
            micAccessButton.setText(CheckPermissionActivity.this.getString(R.string.allow));
            completeBtn = false;
        }else {
            micAccessButton.setBackgroundColor(CheckPermissionActivity.this.getColor(R.color.Primary_Green));
            micAccessButton.setTextColor(CheckPermissionActivity.this.getColor(R.color.White));
            micAccessButton.setText(CheckPermissionActivity.this.getString(R.string.allowed));
        }

        if(!cameraPermissionGranted){
            cameraAccessButton.setBackgroundColor(CheckPermissionActivity.this.getColor(R.color.Gray_Three));
            cameraAccessButton.setTextColor(CheckPermissionActivity.this.getColor(R.color.Gray_One));
            cameraAccessButton.setText(CheckPermissionActivity.this.getString(R.string.allow));
            completeBtn = false;
        }else {
            cameraAccessButton.setBackgroundColor(CheckPermissionActivity.this.getColor(R.color.Primary_Green));
            cameraAccessButton.setTextColor(CheckPermissionActivity.this.getColor(R.color.White));
            cameraAccessButton.setText(CheckPermissionActivity.this.getString(R.string.allowed));
        }

        if(!phoneCallsPermissionGranted){
            phoneCallAccessButton.setBackgroundColor(CheckPermissionActivity.this.getColor(R.color.Gray_Three));
            phoneCallAccessButton.setTextColor(CheckPermissionActivity.this.getColor(R.color.Gray_One));
            phoneCallAccessButton.setText(CheckPermissionActivity.this.getString(R.string.allow));
        }else {
            phoneCallAccessButton.setBackgroundColor(CheckPermissionActivity.this.getColor(R.color.Primary_Green));
            phoneCallAccessButton.setTextColor(CheckPermissionActivity.this.getColor(R.color.White));
            phoneCallAccessButton.setText(CheckPermissionActivity.this.getString(R.string.allowed));
        }

        // Confirm is enabled only when microphone, camera and phone-state permissions are all
        // granted. If any one is missing it stays disabled.
        boolean isConfirmEnable = completeBtn && phoneCallsPermissionGranted;
        startConsultationButton.setConfirmEnabled(isConfirmEnable ? true : false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        CheckPermission();
    }

    /**
     * Re-checking on every resume picks up changes made in system settings or in the permission
     * dialog while this screen was paused.
     */
    @Override
    protected void onResume() {
        super.onResume();
        CheckPermission();
    }

    /*
   Return mic access permission.
   */
    public static boolean isMicPermissionGranted(Activity activity) {
        // The check is a direct system lookup with no caching, so it is current each time
        // CheckPermission calls it.
        return ContextCompat.checkSelfPermission(activity,
                Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    /*
    Return false if camera permission not granted.
    */
    public static boolean isCameraPermissionGranted(Activity activity) {
        return ContextCompat.checkSelfPermission(activity,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Checks READ_PHONE_STATE, the permission requested by the phone-call button.
     */
    public static boolean isPhoneCallsPermissionGranted(Activity activity){
        return ContextCompat.checkSelfPermission(activity,
                Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }
}
