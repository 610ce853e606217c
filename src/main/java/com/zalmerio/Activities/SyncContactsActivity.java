/*
 * Asks for permission to read the device's contacts, then reads each contact's name and first
 * phone number on a background thread while a loader shows. The collected numbers go to
 * UploadContactsAsyncTask; a successful upload saves Contacts_Sync as "true" and closes the
 * screen. "Not now" closes at once, and a refused permission brings an alert that opens the app's
 * settings or closes the screen.
 */
package com.zalmerio.Activities;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.zalmerio.Asynctasks.UploadContactsAsyncTask;
import com.zalmerio.CustomControl.DrappButton;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Interfaces.AlertResult;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.InviteModel;
import com.zalmerio.R;

import java.util.ArrayList;
import java.util.HashMap;

public class SyncContactsActivity extends BaseActivity {
    AppCompatTextView notNowTextView;
    DrappButton allowButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sync_contacts);
        allowButton = findViewById(R.id.AllowButton);
        notNowTextView = findViewById(R.id.NotNowTextView);

        initializeEvents();
    }

    void initializeEvents() {
        notNowTextView.setOnClickListener(v -> finish());
        allowButton.setOnClickListener(v -> setAllowButtonClicked());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Checks the current permission state instead of the grant results, so any request code
        // and result lead to the same two outcomes.
        if (checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            GetContacts getContacts = new GetContacts();
            getContacts.execute((Void) null);
        } else {
            showDrappAlert(getString(R.string.permission_needed), "Please allow read contact permission", getString(R.string.go_to_settings), getString(R.string.cancel), new AlertResult() {
                @Override
                public void onOkClicked() {

                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", getPackageName(), null));

                    startActivity(intent);
                }

                @Override
                public void onCancelClicked() {
                    finish();
                }
            });
        }
    }

    void setAllowButtonClicked() {
        // Read contact permission check
        if (checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            // Request code 123; the result callback does not check it.
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS},
                    123);
        } else {
            GetContacts getContacts = new GetContacts();
            getContacts.execute((Void) null);
        }

    }

    /**
     * Takes the first letter of each space-separated word and keeps at most two. Example: "Ana
     * Maria Lopez" gives "AML", cut to "AM", and "Bob" gives "B". A null name, an empty name or a
     * double space ("Ana  Lopez" splits into an empty word) throws, and "a" is returned.
     */
    public String getFirstWords(String text) {
        try {

            String initials = "";
            String[] words = text.split(" ");
            for (String s : words) {
                initials += s.substring(0, 1);
            }

            if (initials.length() > 2)
                return initials.substring(0, 2);
            else
                return initials;
        } catch (Exception ex) {
            return "a";
        }
    }

    public class GetContacts extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            showLoader(getString(R.string.Loading_Contacts));
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                ArrayList<String> contactsList = new ArrayList<>();

                ContentResolver contentResolver = getContentResolver();
                Cursor cursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
                // Example: a cursor with three contacts, two with phone numbers, adds two numbers
                // to the list.
                if ((cursor != null ? cursor.getCount() : 0) > 0) {
                    while (cursor != null && cursor.moveToNext()) {
                        InviteModel inviteModel = new InviteModel();

                        String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                        String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

                        inviteModel.setChecked(false);
                        inviteModel.setName(name);
                        inviteModel.setInitialsValue(getFirstWords(name));
                        inviteModel.setEnabled(true);

                        // Contacts without a phone number add nothing to the upload list.
                        if (cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
                            Cursor phoneCursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                            // only the first number of each contact is taken
                            if (phoneCursor.moveToNext()) {
                                String phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                inviteModel.setPhoneNumber(phoneNumber);
                                // Only the phone numbers are collected for upload.
                                contactsList.add(phoneNumber);
                            }
                            phoneCursor.close();
                        }
                    }
                }
                if (cursor != null) {
                    cursor.close();
                }

                // Starts the upload and returns true without waiting for it to finish.
                uploadContacts(contactsList);
                return true;
            } catch (Exception ex) {
                // Any failure while reading returns false; onPostExecute only hides the loader and
                // does not look at the result.
                return false;
            }

        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            hideLoader();
        }
    }

    /**
     * Only a successful response saves the sync flag and closes the screen. Errors and
     * cancellation leave the screen open with nothing saved.
     */
    void uploadContacts(ArrayList<String> contactsList) {

        UploadContactsAsyncTask uploadContactsAsyncTask = new UploadContactsAsyncTask(this, contactsList, new RequesterResult() {
            @Override
            public void onResponse(Object response) {
                // Save state to Contacts_Sync sharedPreference
                DrappSharedClass.getInstance().setSharedPreferencesValue(SyncContactsActivity.this, "Contacts_Sync", "true");
                finish();
            }

            @Override
            public void onError(HashMap<String, Object> map) {

            }

            @Override
            public void onCancelled() {

            }
        });

        uploadContactsAsyncTask.execute((Void) null);

    }
}
