/*
 * Builds an encrypted backup of the user's key pair and uploads it to Google Drive or sends it by
 * email. On creation it encrypts the private and public key strings with the stored user id,
 * writes them to two text files in a new timestamped folder, and packs them into a
 * password-protected zip. The confirm button opens a sheet that picks Drive or email. The Drive
 * path signs in, builds a Drive client and uploads that zip. The email path re-encrypts the keys
 * and passes them to an async task. Shared state: `directoryName` (null once preparation fails)
 * and the status sheet that every finishing callback reports to.
 */
package com.zalmerio.Activities;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmerio.Asynctasks.BackUpKeysByEmailAsyncTask;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.Drive.DriveServiceHelper;
import com.zalmerio.Fragments.BottomSheetBackUpRetrieveStatus;
import com.zalmerio.Fragments.BottomSheetBackupType;
import com.zalmerio.Helpers.ChatUtils;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.EncryptionManager;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveScopes;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class BackUpSecurityKeysActivity extends BaseActivity {

    /**
     * Views from the layout, bound in initializeControls before any event handler is set.
     */
    DrappActionBar actionBar;
    DrappBottomButtons buttons;
    /**
     * Replaced on each showStatus call, so the finishing callbacks report to whichever sheet was
     * shown last.
     */
    BottomSheetBackUpRetrieveStatus bottomSheetBackUpRetrieveStatus;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_up_security_keys);
        // Request code 200 is not handled in this class, and nothing waits for the answer: the key
        // files are written straight after this call.
        requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE}, 200);
        initializeControls();

        // The zip is prepared at creation, before the user picks a method, so uploadKeys can find
        // it later through directoryName.
        backUpKeysUsingGoogleDrive();
    }

    void backUpKeysUsingGoogleDrive() {
        try{
            // The stored user id is the encryption key for both files here, with its dashes kept,
            // unlike the zip password below.
            String id = DrappSharedClass.getInstance().getSharedPreferencesValue(this, "APP_USER_ID_KEY");
            String privateKey = EncryptionManager.Companion.getInstance(this).getMyPrivateKeyString(this);
            String publicKey = EncryptionManager.Companion.getInstance(this).getMyPublicKeyString(this);

            String encryptedPrivateKey = encrypt(privateKey, id);
            String encryptedPublicKey = encrypt(publicKey, id);

            // The folder name is "Keys_" plus the current epoch milliseconds, so each activity
            // launch writes to a fresh folder; uploadKeys rebuilds the same path from this field.
            directoryName = "Keys_" + Calendar.getInstance().getTimeInMillis();
            File directory = ChatUtils.getFilesDirectoryForCaseId(this, directoryName);

            File privateKeyFile = new File(directory, "privateKey.txt");
            File publicKeyFile = new File(directory, "publicKey.txt");

            // mkdirs may fail; the check below then skips file creation, and the write calls still
            // run on the uncreated paths.
            if (!directory.exists()) {
                directory.mkdirs();
            }
            try {

                if (directory.exists()) {
                    // An existing file is deleted and recreated, so the write starts from an empty
                    // file.
                    if (privateKeyFile.exists()) {
                        privateKeyFile.delete();
                        privateKeyFile.createNewFile();
                    } else {
                        privateKeyFile.createNewFile();
                    }
                    if (publicKeyFile.exists()) {
                        publicKeyFile.delete();
                        publicKeyFile.createNewFile();
                    } else {
                        publicKeyFile.createNewFile();
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            writeTextToFile(encryptedPrivateKey, privateKeyFile.getPath());
            writeTextToFile(encryptedPublicKey, publicKeyFile.getPath());

            List<File> selectedFiles = new ArrayList<>();
            selectedFiles.add(privateKeyFile);
            selectedFiles.add(publicKeyFile);

            // uploadKeys looks for this exact file name inside the same folder.
            File zipFile = new File(directory, "drappKeys.zip");

            // the archive password is the user id without dashes
            createPasswordProtectedZip(selectedFiles, zipFile.getPath(), id.replace("-", ""));
        }catch (Exception ex){
            ex.printStackTrace();
            // Null marks a failed preparation; uploadKeys checks it and reports failure instead of
            // uploading.
            directoryName = null;
        }
    }

    /**
     * Set only by signInToGoogleDrive; every upload outcome in uploadKeys signs it out.
     */
    GoogleSignInClient googleSignInClient;
    String directoryName;

    void initializeControls() {
        actionBar = findViewById(R.id.actionBar);
        buttons = findViewById(R.id.buttons);

        initializeEvents();
    }

    void initializeEvents() {
        actionBar.setEventHandler(new DrappActionBar.IDrappActionBar() {
            @Override
            public void onEditButtonClick() {

            }

            @Override
            public void OnBackClick() {
                finish();
            }

            @Override
            public void onFilterClick() {

            }

            @Override
            public void OnSearchButtonClick() {

            }

            @Override
            public void OnSearchTextChanged(String text) {

            }

            @Override
            public void OnSearchButtonClick(String text) {

            }

            @Override
            public void OnSearchEditTextFocus() {

            }
        });
        // Confirm opens the backup-type sheet; its result routes to Drive sign-in or to the email
        // backup, and any other type does nothing.
        buttons.setEventHandler(new DrappBottomButtons.IBottomButton() {
            @Override
            public void OnConfirmClick() {

                BottomSheetBackupType bottomSheetBackupType = new BottomSheetBackupType();
                bottomSheetBackupType.setData(BackUpSecurityKeysActivity.this, Enums.ChatSettingsType.BackupKeys, new BottomSheetBackupType.IBottomSheetBackupType() {
                    @Override
                    public void onResult(Enums.ChatSettingsType chatSettingsType, Enums.BackupType backupType) {
                        if (backupType == Enums.BackupType.ByGoogleDrive) {
                            signInToGoogleDrive();
                        }
                        if (backupType == Enums.BackupType.ByEmail) {
                            backUpKeysUsingEmail();
                        }
                    }
                });
                bottomSheetBackupType.show(getSupportFragmentManager(), "");
            }

            @Override
            public void OnCancelClick() {

            }
        });
    }

    void signInToGoogleDrive() {
        // The same 400 is hard-coded in onActivityResult; change both together.
        final int RC_SIGN_IN = 400;
        // The drive.file scope only grants access to files this app creates or opens, which is
        // enough to create the folder and upload the zip.
        GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestScopes(new Scope(DriveScopes.DRIVE_FILE))
                .build();
        googleSignInClient = GoogleSignIn.getClient(this, signInOptions);
        startActivityForResult(googleSignInClient.getSignInIntent(), RC_SIGN_IN);
    }

    void backUpKeysUsingEmail() {
        try {
            showStatus(Enums.ChatSettingsType.BackupKeys, true);
            String id = DrappSharedClass.getInstance().getSharedPreferencesValue(this, "APP_USER_ID_KEY");
            String publicKey = EncryptionManager.Companion.getInstance(this).getMyPublicKeyString(this);
            String privateKey = EncryptionManager.Companion.getInstance(this).getMyPrivateKeyString(this);

            // Dashes are stripped before use as the password, e.g. an id "ab-12" gives "ab12".
            String finalPassword = id.replace("-", "");

            String encryptedPrivateKey = encrypt(privateKey, finalPassword);
            String encryptedPublicKey = encrypt(publicKey, finalPassword);

            // The sheet shown at the top of this method receives the success or failure report; a
            // cancelled task leaves it as it is.
            BackUpKeysByEmailAsyncTask backUpKeysByEmailAsyncTask = new BackUpKeysByEmailAsyncTask(this, encryptedPublicKey, encryptedPrivateKey, new RequesterResult() {
                @Override
                public void onResponse(Object response) {
                    bottomSheetBackUpRetrieveStatus.finishingProcess(BackUpSecurityKeysActivity.this, Enums.ChatSettingsType.BackupKeys, Enums.BackupType.ByEmail, true);
                }

                @Override
                public void onError(HashMap<String, Object> error) {
                    bottomSheetBackUpRetrieveStatus.finishingProcess(BackUpSecurityKeysActivity.this, Enums.ChatSettingsType.BackupKeys, Enums.BackupType.ByEmail, false);
                }

                @Override
                public void onCancelled() {
                }
            });
            backUpKeysByEmailAsyncTask.execute((Void) null);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    DriveServiceHelper driveServiceHelper;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful sign-in for request 400 continues; a cancelled sign-in shows no status
        // at all.
        if (requestCode == 400 && resultCode == RESULT_OK)
            handleSignInIntent(data);
    }

    private void handleSignInIntent(Intent data) {

        GoogleSignIn
                .getSignedInAccountFromIntent(data)
                .addOnSuccessListener(googleSignInAccount -> {

                    // The credential is tied to the signed-in account and the same drive.file
                    // scope requested at sign-in.
                    GoogleAccountCredential credential =
                            GoogleAccountCredential.usingOAuth2(
                                    this, Collections.singleton(DriveScopes.DRIVE_FILE));

                    credential.setSelectedAccount(googleSignInAccount.getAccount());

                    Drive googleDriveService =
                            new Drive.Builder(
                                    AndroidHttp.newCompatibleTransport(),
                                    new GsonFactory(),
                                    credential)
                                    .setApplicationName("Drapp")
                                    .build();

                    // Stored before uploadKeys runs, because the delayed upload reads this field.
                    driveServiceHelper = new DriveServiceHelper(googleDriveService, this);
                    uploadKeys();
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        e.printStackTrace();
                        // A sign-in failure still opens the status sheet, and two seconds later
                        // marks it as failed.
                        showStatus(Enums.ChatSettingsType.BackupKeys, false);
                        new Handler(getMainLooper()).postDelayed(() -> bottomSheetBackUpRetrieveStatus.finishingProcess(BackUpSecurityKeysActivity.this, Enums.ChatSettingsType.BackupKeys, Enums.BackupType.ByGoogleDrive, false), 2000);
                    }
                });
    }

    /**
     * Runs after a successful sign-in. It shows the status sheet, then after two seconds either
     * reports the failed preparation or creates a folder and uploads the zip into it. Every
     * outcome reports to the sheet and signs out of Google.
     */
    public void uploadKeys() {
        showStatus(Enums.ChatSettingsType.BackupKeys, false);
        final boolean keysReady = directoryName != null;
        // With no folder name, the File below is built with a null parent, which resolves to the
        // bare name; it is only used when keysReady is true.
        File directory = keysReady ? ChatUtils.getFilesDirectoryForCaseId(this, directoryName) : null;
        File zipFile = new File(directory, "drappKeys.zip");
        new Handler(getMainLooper()).postDelayed(() -> {
            if (!keysReady) {
                bottomSheetBackUpRetrieveStatus.finishingProcess(BackUpSecurityKeysActivity.this, Enums.ChatSettingsType.BackupKeys, Enums.BackupType.ByGoogleDrive, false);
                googleSignInClient.signOut();
                return;
            }
            // The value the folder-creation task succeeds with is passed on to createFileZip as
            // its second argument.
            driveServiceHelper.createFolder(zipFile).addOnSuccessListener(s -> {
                driveServiceHelper.createFileZip(zipFile, s)
                        .addOnSuccessListener(aVoid -> {
                                bottomSheetBackUpRetrieveStatus.finishingProcess(BackUpSecurityKeysActivity.this, Enums.ChatSettingsType.BackupKeys, Enums.BackupType.ByGoogleDrive, true);
                                googleSignInClient.signOut();
                        })
                        .addOnFailureListener(aVoid ->{
                            bottomSheetBackUpRetrieveStatus.finishingProcess(BackUpSecurityKeysActivity.this, Enums.ChatSettingsType.BackupKeys, Enums.BackupType.ByGoogleDrive, false);
                            googleSignInClient.signOut();
                        });
            }).addOnFailureListener(e -> {
                bottomSheetBackUpRetrieveStatus.finishingProcess(BackUpSecurityKeysActivity.this, Enums.ChatSettingsType.BackupKeys, Enums.BackupType.ByGoogleDrive, false);
                googleSignInClient.signOut();
            });
        }, 2000);
    }

    /**
     * Creates and shows a new sheet each time and stores it in the field; isLoading does not
     * change what is shown.
     */
    void showStatus(Enums.ChatSettingsType chatSettingsType, boolean isLoading) {
        bottomSheetBackUpRetrieveStatus = new BottomSheetBackUpRetrieveStatus();
        bottomSheetBackUpRetrieveStatus.setData(BackUpSecurityKeysActivity.this, chatSettingsType);
        bottomSheetBackUpRetrieveStatus.show(getSupportFragmentManager(), "");
    }

}
