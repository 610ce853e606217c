/*
 * Singleton that signs in to Firebase Auth with credentials kept in shared preferences and then
 * mirrors local state into Firestore. After a successful login, users/{uid} gets the profile
 * fields, read from a stored doctor or patient JSON profile, and devices/{deviceId} gets a device
 * snapshot. The snapshot includes battery level when the battery broadcast can be read, and falls
 * back to a battery-less write when it cannot. The class also patches call documents under
 * cases/{caseId}/calls. Its logEvents overloads write to devices/{deviceId}/logs and forward each
 * message to Crashlytics. DrappSharedClass supplies every stored value and the doctor/patient role
 * check.
 */
package com.zalmerio.NotificationUtils;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Models.DoctorInfoModel;
import com.zalmerio.Models.PatientInfoModel;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class FireStoreManager {
    /**
     * One Firestore handle is taken when the singleton is built and is shared by every method.
     */
    FirebaseFirestore db = FirebaseFirestore.getInstance();
    private static FireStoreManager instance = null;

    public interface ILoginListener {
        void onLoginSuccess();
    }

    private FireStoreManager(){

    }
    /**
     * The instance is created lazily on the first call and reused afterwards.
     */
    public static FireStoreManager getInstance() {
        if (instance == null)
            instance = new FireStoreManager();
        return instance;
    }

    /**
     * Runs only when the app reports a logged-in user and both stored credentials exist. Only
     * success is handled, and it triggers the profile and device writes. The listener is scoped to
     * the activity, so it is dropped once that activity stops.
     */
    public void login(Activity activity){
        if (DrappSharedClass.getInstance().isLoggedIn(activity)) {
            String userName = DrappSharedClass.getInstance().getSharedPreferencesValue(activity, "APP_FIREBASE_USER_NAME");
            String password = DrappSharedClass.getInstance().getSharedPreferencesValue(activity, "APP_FIREBASE_USER_PASSWORD");

            if (userName != null && password != null) {
                FirebaseAuth.getInstance().signInWithEmailAndPassword(userName, password).addOnSuccessListener(activity, authResult -> {
                    updateProfiles(activity);
                });
            }
        }
    }
    /**
     * With a current Firebase user, the listener runs at once on the calling thread. Otherwise it
     * runs only after a successful sign-in. If a credential is missing or sign-in fails, the
     * listener is never called.
     */
    public void loginWithListener(Activity activity, ILoginListener listener){
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user != null) {
            listener.onLoginSuccess();
        } else {
            String userName = DrappSharedClass.getInstance().getSharedPreferencesValue(activity, "APP_FIREBASE_USER_NAME");
            String password = DrappSharedClass.getInstance().getSharedPreferencesValue(activity, "APP_FIREBASE_USER_PASSWORD");
            if (userName != null && password != null) {
                FirebaseAuth.getInstance().signInWithEmailAndPassword(userName, password).addOnSuccessListener(activity, authResult -> {
                    listener.onLoginSuccess();
                });
            }
        }
    }
    /**
     * Builds one flat field map for users/{uid}. Its shape depends on the role: patients get
     * patientId, doctors get doctorId, and both get ids, contact data, tokens, names and picture
     * URLs.
     */
    private void updateProfiles(Activity activity){
        String userType = DrappSharedClass.getInstance().getSharedPreferencesValue(activity, "APP_USER_TYPE_KEY");
        Map<String, Object> user = new HashMap<>();


        if(FirebaseAuth.getInstance().getCurrentUser() != null) {
            if (!DrappSharedClass.getInstance().currentUserIsDoctor(activity)) {

                Type type = new TypeToken<PatientInfoModel>() {
                }.getType();
                // Gson returns null when the stored JSON string is null, so the role's profile
                // must be stored before this runs. Otherwise the model getters below fail.
                Object obj = convertFromJson(activity, type);
                PatientInfoModel model = (PatientInfoModel) convertFromJson(activity, type);


                user.put("Id", FirebaseAuth.getInstance().getCurrentUser().getUid());
                user.put("email", DrappSharedClass.getInstance().getSharedPreferencesValue(activity, "APP_EMAIL_KEY"));
                user.put("phonenumber", DrappSharedClass.getInstance().getSharedPreferencesValue(activity, "APP_PHONE_KEY"));
                user.put("fcmToken", DrappSharedClass.getInstance().getSharedPreferencesValue(activity, "APP_FCM_TOKEN_KEY"));
                user.put("PKPushRegistryToken", "");
                user.put("pnType", 1);
                user.put("firstName", model.getFirstName());
                user.put("lastName", model.getLastName());
                user.put("patientId", model.getId());

                // A missing picture object, a null thumbnail or an empty thumbnail is stored as
                // "", so the field is always present.
                if (model.getPatientProfilePicture() != null && model.getPatientProfilePicture().getThumb() != null && model.getPatientProfilePicture().getThumb().length() > 0) {
                    user.put("profilePictureThumbnail", model.getPatientProfilePicture().getThumb());
                } else {
                    user.put("profilePictureThumbnail", "");
                }
                if (model.getPatientProfilePicture() != null && model.getPatientProfilePicture().getOriginal() != null && model.getPatientProfilePicture().getOriginal().length() > 0) {
                    user.put("profilePictureOriginal", model.getPatientProfilePicture().getOriginal());
                } else {
                    user.put("profilePictureOriginal", "");
                }

            } else {
                Type type = new TypeToken<DoctorInfoModel>() {
                }.getType();
                DoctorInfoModel model = (DoctorInfoModel) convertFromJson(activity, type);

                user.put("Id", FirebaseAuth.getInstance().getCurrentUser().getUid());
                user.put("email", DrappSharedClass.getInstance().getSharedPreferencesValue(activity, "APP_EMAIL_KEY"));
                user.put("phonenumber", DrappSharedClass.getInstance().getSharedPreferencesValue(activity, "APP_PHONE_KEY"));
                user.put("fcmToken", DrappSharedClass.getInstance().getSharedPreferencesValue(activity, "APP_FCM_TOKEN_KEY"));
                user.put("PKPushRegistryToken", "");
                user.put("pnType", 1);
                user.put("firstName", model.getFirstName());
                user.put("lastName", model.getLastName());
                user.put("doctorId", model.getId());
                // Same empty-string fallback as the patient branch, applied to the doctor's
                // picture.
                if (model.getDoctorProfilePicture() != null && model.getDoctorProfilePicture().getThumb() != null && model.getDoctorProfilePicture().getThumb().length() > 0) {
                    user.put("profilePictureThumbnail", model.getDoctorProfilePicture().getThumb());
                } else {
                    user.put("profilePictureThumbnail", "");                }
                if (model.getDoctorProfilePicture() != null && model.getDoctorProfilePicture().getOriginal() != null && model.getDoctorProfilePicture().getOriginal().length() > 0) {
                    user.put("profilePictureOriginal", model.getDoctorProfilePicture().getOriginal());
                } else {
                    user.put("profilePictureOriginal", "");
                }

            }
            // The device write is started before the user document is read. The two run
            // independently.
            addOrUpdateDevice(activity);

            // A document carrying "Id" gets update(), which keeps any fields not in the map.
            // A document without it gets set(), which replaces the whole document.
            db.collection("users")
                    .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                    .get()
                    .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                        @Override
                        public void onSuccess(DocumentSnapshot documentSnapshot) {
                            // The map always carries "Id", so once the first set() has written it,
                            // every later call takes the update path.
                            if (documentSnapshot != null && documentSnapshot.contains("Id")) {
                                if(documentSnapshot.getReference()!=null){
                                    documentSnapshot.getReference().update(user);
                                }
                            } else {
                                // This set() has no merge option, so it writes exactly the fields
                                // in the map. Its callbacks are empty.
                                db.collection("users")
                                        .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                                        .set(user)
                                        .addOnSuccessListener(activity, aVoid -> {

                                        })
                                        .addOnFailureListener(activity, e -> {
                                        });
                            }

                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        // A failed read falls back to a merging set(), which keeps fields not
                        // in the map.
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            db.collection("users")
                                    .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                                    .set(user, SetOptions.merge())
                                    .addOnSuccessListener(activity, aVoid -> {

                                    });

                        }
                    });
        }
    }

    /**
     * Flags the user as having backup keys and records the device that set them. The write happens
     * only if users/{uid} already exists with an "Id" field; there is no create path and no
     * failure handling.
     */
    private void updateUserBackup(Activity activity){
        String deviceId = DrappSharedClass.getInstance().getSharedPreferencesValue(activity, "APP_DEVICE_ID");

        Map<String, Object> user = new HashMap<>();
        user.put("userBackupKeys", true);
        user.put("userBackupKeysFromDeviceId", deviceId);

        if(FirebaseAuth.getInstance().getCurrentUser() != null) {
            db.collection("users")
                    .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                    .get()
                    .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                        @Override
                        public void onSuccess(DocumentSnapshot documentSnapshot) {
                            if (documentSnapshot != null && documentSnapshot.contains("Id")) {
                                if (documentSnapshot.getReference() != null) {
                                    documentSnapshot.getReference().update(user);
                                }
                            }
                        }
                    });
        }

    }

    /**
     * Clears the token by updating a single field. The task result is not observed, so a missing
     * document or a failed write goes unnoticed.
     */
    public void removeUserFcmToken(){
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            db.collection("users")
                    .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                    .update("fcmToken", "");
        }
    }

    /**
     * Picks the doctor or patient profile key with the same role check the callers use, so the
     * Type passed in must match that role. A missing stored string gives null.
     */
    Object convertFromJson(Activity activity, Type type) {
        Gson g = new GsonBuilder().create();
        Object profile;
        if (!DrappSharedClass.getInstance().currentUserIsDoctor(activity)) {
            profile = g.fromJson(DrappSharedClass.getInstance().getSharedPreferencesValue(activity, "PATIENT_PROFILE_KEY"), type);

        } else {
            profile = g.fromJson(DrappSharedClass.getInstance().getSharedPreferencesValue(activity, "DOCTOR_PROFILE_KEY"), type);
        }
        return profile;
    }

    /**
     * Only exceptions thrown while building the path or starting the update are caught, for
     * example a null id. The outcome of the asynchronous write itself is not observed.
     */
    public void updateCallDocument(String caseId, String callId, Map<String, Object> data){
        try{
            db.collection("cases").document(caseId).collection("calls").document(callId).update(data);
        }catch (Exception ex){

        }
    }
    /**
     * Applies a partial update to a call document the caller already holds; the document must
     * already exist for update() to succeed.
     */
    public void updateCall(DocumentReference documentReference, Map<String, Object> data){
        documentReference.update(data);
    }

   /**
    * ACTION_BATTERY_CHANGED is sticky, so onReceive runs at once with the current state. The
    * receiver unregisters itself on that run, so each call rewrites devices/{deviceId} once.
    * Any failure falls back to the battery-less write.
    */
   public void addOrUpdateDevice(Activity activity) {
        // The device id is read once here and captured by both the receiver and the fallback path.
        String deviceId = DrappSharedClass.getInstance().getSharedPreferencesValue(activity, "APP_DEVICE_ID");
        try {

                BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        try{
                        // Unregistering first means later battery broadcasts do not rewrite the
                        // device document, even if the steps below throw.
                        activity.unregisterReceiver(this);
                        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        // level is multiplied by 100 as an int before the float division. For
                        // example, level 7 with scale 8 gives 700 / 8.0 = 87.5.
                        float batteryPct = level * 100 / (float) intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        Map<String, Object> deviceData = new HashMap<>();
                        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
                        // Example: a block size of 4096 bytes and 262144 free blocks give
                        // 1073741824 bytes, which the division below turns into 1024.
                        long bytesAvailable = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
                        // bytes to megabytes
                        long megAvailable = bytesAvailable / 1048576L;

                        deviceData.put("deviceId", deviceId);
                        deviceData.put("appBuild", 5000448);
                        deviceData.put("appLanguage", DrappSharedClass.getInstance().getSharedPreferencesValue(activity, "APP_LANGUAGE"));
                        deviceData.put("appVersion", "2.0.18");
                        deviceData.put("availableStorage", megAvailable);
                        // The referral code is added only when it is non-empty. The fallback
                        // writer never adds it.
                        String referralCode = DrappSharedClass.getInstance().getSharedPreferencesValue(context, "APP_REFERRAL_CODE_Key");
                        if (referralCode != null && referralCode.length() > 0) {
                            deviceData.put("referralCode", referralCode);
                        }
                        // User and profile ids, plus the country from the stored role profile, are
                        // included only for a logged-in user. That country lookup has the same
                        // stored-profile requirement as updateProfiles.
                        if (DrappSharedClass.getInstance().isLoggedIn(activity)) {
                            deviceData.put("currentUserId", DrappSharedClass.getInstance().getSharedPreferencesValue(activity, "APP_USER_ID_KEY"));
                            deviceData.put("currentProfileId", DrappSharedClass.getInstance().getSharedPreferencesValue(activity, "APP_PROFILE_ID_KEY"));
                            if (!DrappSharedClass.getInstance().currentUserIsDoctor(activity)) {
                                Type type = new TypeToken<PatientInfoModel>() {
                                }.getType();
                                PatientInfoModel model = (PatientInfoModel) convertFromJson(activity, type);
                                deviceData.put("country", model.getCountry());
                            } else {
                                Type type = new TypeToken<DoctorInfoModel>() {
                                }.getType();
                                DoctorInfoModel obj = (DoctorInfoModel) convertFromJson(activity, type);
                                deviceData.put("country", obj.getCountry());
                            }

                        }

                        deviceData.put("deviceModel", Build.DEVICE);
                        deviceData.put("manufacturer", Build.MANUFACTURER);
                        deviceData.put("platform", "Android");
                        // This is the numeric API level, not the release name.
                        deviceData.put("osVersion", Build.VERSION.SDK_INT);
                        deviceData.put("batteryLevel", batteryPct);
                        boolean areNotificationsEnabled = NotificationManagerCompat.from(activity).areNotificationsEnabled();
                        // Every permission is reported as the string "authorized" or "denied",
                        // whatever the underlying check returns.
                        deviceData.put("permissionPushNotifications", (areNotificationsEnabled ? "authorized" : "denied"));
                        deviceData.put("permissionCamera", (activity.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED ? "authorized" : "denied"));
                        deviceData.put("permissionMicrophone", (activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED ? "authorized" : "denied"));
                        deviceData.put("permissionContacts", (activity.checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED ? "authorized" : "denied"));
                        deviceData.put("permissionStorage", (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED ? "authorized" : "denied"));
                        deviceData.put("permissionCalendar", (activity.checkSelfPermission(Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED ? "authorized" : "denied"));

                            // set() without merge replaces the whole document, so fields left out
                            // this time, such as referralCode or country, are removed from it.
                            db.collection("devices").document(deviceId).set(deviceData);
                        }catch (Exception ex){
                            // Any failure after the receiver has fired is logged as an error, and
                            // the device is then written without battery data.
                            logEvents(activity, true, "addOrUpdateDevice/OnReceive : " + ex.getMessage(), Enums.FireStoreLogTag.appLifeCycle);
                            addOrUpdateDeviceWithoutBattery(deviceId, activity);
                        }
                    }
                };
                // Registration itself can throw. That case is handled by the outer catch, which
                // uses the same battery-less fallback.
                activity.registerReceiver(mBatInfoReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        } catch (Exception ex) {
            logEvents(activity,  true,"addOrUpdateDevice : " + ex.getMessage(), Enums.FireStoreLogTag.appLifeCycle);
            addOrUpdateDeviceWithoutBattery(deviceId, activity);
        }

    }
    /**
     * Writes the same device snapshot as the receiver path, except that batteryLevel is the string
     * "undefined" instead of a float and referralCode is never written. It may be called directly,
     * outside the fallback.
     */
    public void addOrUpdateDeviceWithoutBattery(String deviceId , Activity activity){
        try {
            Map<String, Object> deviceData = new HashMap<>();
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            long bytesAvailable = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
            // bytes to megabytes
            long megAvailable = bytesAvailable / 1048576L;

            deviceData.put("deviceId", deviceId);
            deviceData.put("appBuild", 5000448);
            deviceData.put("appLanguage", DrappSharedClass.getInstance().getSharedPreferencesValue(activity, "APP_LANGUAGE"));
            deviceData.put("appVersion", "2.0.18");
            deviceData.put("availableStorage", megAvailable);
            if (DrappSharedClass.getInstance().isLoggedIn(activity)) {
                deviceData.put("currentUserId", DrappSharedClass.getInstance().getSharedPreferencesValue(activity, "APP_USER_ID_KEY"));
                deviceData.put("currentProfileId", DrappSharedClass.getInstance().getSharedPreferencesValue(activity, "APP_PROFILE_ID_KEY"));
                if (!DrappSharedClass.getInstance().currentUserIsDoctor(activity)) {
                    Type type = new TypeToken<PatientInfoModel>() {
                    }.getType();
                    PatientInfoModel model = (PatientInfoModel) convertFromJson(activity, type);
                    deviceData.put("country", model.getCountry());
                } else {
                    Type type = new TypeToken<DoctorInfoModel>() {
                    }.getType();
                    DoctorInfoModel obj = (DoctorInfoModel) convertFromJson(activity, type);
                    deviceData.put("country", obj.getCountry());
                }

            }

            deviceData.put("deviceModel", Build.DEVICE);
            deviceData.put("manufacturer", Build.MANUFACTURER);
            deviceData.put("platform", "Android");
            deviceData.put("osVersion", Build.VERSION.SDK_INT);
            deviceData.put("batteryLevel", "undefined");
            boolean areNotificationsEnabled = NotificationManagerCompat.from(activity).areNotificationsEnabled();
            deviceData.put("permissionPushNotifications", (areNotificationsEnabled ? "authorized" : "denied"));
            deviceData.put("permissionCamera", (activity.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED ? "authorized" : "denied"));
            deviceData.put("permissionMicrophone", (activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED ? "authorized" : "denied"));
            deviceData.put("permissionContacts", (activity.checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED ? "authorized" : "denied"));
            deviceData.put("permissionStorage", (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED ? "authorized" : "denied"));
            deviceData.put("permissionCalendar", (activity.checkSelfPermission(Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED ? "authorized" : "denied"));

            // As in the battery path, this set() replaces the whole device document.
            db.collection("devices").document(deviceId).set(deviceData);
        }catch (Exception ex){
            // This is the last fallback, so a failure here is only logged.
            logEvents(activity,  true,"addOrUpdateDeviceWithoutBattery : " + ex.getMessage(), Enums.FireStoreLogTag.appLifeCycle);
        }
    }

    /**
     * Each entry is written under a document id taken from the client's millisecond clock, while
     * "date" holds the server timestamp. Two entries from one device in the same millisecond share
     * an id, so the later set() replaces the earlier one. isError is unboxed, so it must not be
     * null.
     */
    public void logEvents(Context context, Boolean isError, String message, Enums.FireStoreLogTag firestoreLogTag) {
        String deviceId = DrappSharedClass.getInstance().getSharedPreferencesValue(context, "APP_DEVICE_ID");
        Map<String, Object> logData = new HashMap<>();
        long timestamp = Calendar.getInstance().getTimeInMillis();
        FieldValue now = FieldValue.serverTimestamp();
        logData.put("date", now);
        logData.put("message", message);
        logData.put("tag", firestoreLogTag.toString());

        // With no stored device id, the Firestore write is skipped, but Crashlytics still receives
        // the message.
        if (deviceId != null && deviceId.length() > 0) {
            db.collection("devices/" + deviceId + "/logs").document(String.valueOf(timestamp)).set(logData);
        }

            // Errors are recorded as non-fatal exceptions whose message is the text. Other
            // messages go to the Crashlytics breadcrumb log.
            if (isError) {
                Exception exception = new Exception(message);
                FirebaseCrashlytics.getInstance().recordException(exception);
            } else {
                FirebaseCrashlytics.getInstance().log(message);
            }

    }

    /**
     * Stores the map as a nested Firestore map under "message". It uses the same document-id
     * scheme and the same device-id check as the String overload.
     */
    public void logEvents(Context context, Boolean isError, Map<String, Object> message, Enums.FireStoreLogTag firestoreLogTag) {
        String deviceId = DrappSharedClass.getInstance().getSharedPreferencesValue(context, "APP_DEVICE_ID");
        Map<String, Object> logData = new HashMap<>();
        long timestamp = Calendar.getInstance().getTimeInMillis();
        FieldValue now = FieldValue.serverTimestamp();
        logData.put("date", now);
        logData.put("message", message);
        logData.put("tag", firestoreLogTag.toString());

        if (deviceId != null && deviceId.length() > 0) {
            db.collection("devices/" + deviceId + "/logs").document(String.valueOf(timestamp)).set(logData);
        }

        Gson gson = new Gson();
        // Crashlytics takes text only, so the map is serialised to JSON for both the exception
        // message and the log line.
        String messageText = gson.toJson(message);

        if (isError) {
            Exception exception = new Exception(messageText);
            FirebaseCrashlytics.getInstance().recordException(exception);
        } else {
            FirebaseCrashlytics.getInstance().log(messageText);
        }

    }
}
