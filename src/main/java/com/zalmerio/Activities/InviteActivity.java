/*
 * Lets the user pick phone contacts and send them invites, or share a referral link through the
 * system share sheet. READ_CONTACTS can be granted right away, from the permission dialog or on
 * return from app settings. Once it is, GetContacts reads contacts on a background thread into
 * contacts, and fillContactList builds filteredContacts for the adapter and opens the share sheet
 * once. Search text and check toggles edit filteredContacts and refresh the adapter, and for
 * doctors a synthetic "All Contact" row at index 0 toggles every other row. Confirm sends the
 * checked visible rows through InviteAsyncTask and reports the outcome in a bottom sheet.
 */
package com.zalmerio.Activities;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Adapters.InviteRecyclerViewAdapter;
import com.zalmerio.Asynctasks.InviteAsyncTask;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.Fragments.BottomSheetInviteStatus;
import com.zalmerio.Helpers.DrappEvents;
import com.zalmerio.Helpers.DrappEventsTracker;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Interfaces.AlertResult;
import com.zalmerio.Interfaces.InviteRecyclerViewEvent;
import com.zalmerio.Interfaces.RequestResult;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.DoctorInfoModel;
import com.zalmerio.Models.InviteContactsModel;
import com.zalmerio.Models.InviteModel;
import com.zalmerio.Models.PatientInfoModel;
import com.zalmerio.R;
import com.moengage.inapp.MoEInAppHelper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class InviteActivity extends BaseActivity implements DrappActionBar.IDrappActionBar, DrappBottomButtons.IBottomButton, InviteRecyclerViewEvent, LoaderManager.LoaderCallbacks<Cursor> {
    RecyclerView ContactsRecyclerView;
    DrappActionBar drappActionBar;
    DrappBottomButtons drappBottomButtons;
    /**
     * Holds every contact with a phone number, sorted by name. GetContacts replaces the list
     * object, so code reads the field instead of keeping a reference.
     */
    List<InviteModel> contacts = new ArrayList<>();
    /**
     * The list the adapter shows. filterContacts clears and refills this same object instead of
     * replacing it, so the adapter keeps seeing its changes.
     */
    List<InviteModel> filteredContacts = new ArrayList<>();
    InviteRecyclerViewAdapter adapter;
    String searchKeyword = "";
    long contactId;
    String contactKey;
    Uri contactUri;
    /**
     * Set when the user leaves for app settings from the permission alert, so that onResume
     * reloads contacts only after that trip and only once.
     */
    boolean openedSettings;


    private static final String[] FROM_COLUMNS = {ContactsContract.Data.DISPLAY_NAME_PRIMARY};

    private static final int[] TO_IDS = {
            android.R.id.text1
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        drappActionBar = findViewById(R.id.InviteActionBar);
        drappBottomButtons = findViewById(R.id.InviteDrappBottomButtons);
        ContactsRecyclerView = findViewById(R.id.InviteRecyclerView);

        drappActionBar.setEventHandler(this);
        drappBottomButtons.setEventHandler(this);
        drappBottomButtons.setConfirmText(getString(R.string.invite));
        drappBottomButtons.setCancelText(getString(R.string.cancel));
        if (checkSelfPermission(android.Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{android.Manifest.permission.READ_CONTACTS}, 123);
        } else {
            new GetContacts().execute((Void) null);
        }

        drappActionBar.changeActionBarButtonVisibility();
        drappActionBar.setActionButtonTint();
        drappActionBar.changeActionBarButtonIcon(AppCompatResources.getDrawable(this, R.drawable.ic_share));
    }

    @Override
    protected void onStart() {
        super.onStart();
        Set<String> inAppSet = new HashSet<>();
        inAppSet.add("Invite");
        MoEInAppHelper.getInstance().setInAppContext(inAppSet);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (openedSettings && checkSelfPermission(android.Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            openedSettings = false;
            new GetContacts().execute((Void) null);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the live permission state rather than requestCode or grantResults, so any
        // permission result leads here. On denial the alert offers app settings or closes the
        // screen.
        if (checkSelfPermission(android.Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            showDrappAlert("Permission need", "Please allow read contact permission", "Go to setting", "cancel", new AlertResult() {
                @Override
                public void onOkClicked() {
                    openedSettings = true;
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                }

                @Override
                public void onCancelClicked() {
                    finish();
                }
            });
        } else {
            new GetContacts().execute((Void) null);
        }

    }

    @Override
    public void OnBackClick() {
        onBackPressed();
    }

    @Override
    public void OnSearchTextChanged(String text) {
        // Refiltering rebuilds the list from contacts each time, so deleting characters brings
        // rows back. Check marks survive because the same model objects are reused.
        searchKeyword = text;
        filterContacts();
    }

    @Override
    public void OnSearchEditTextFocus() {

    }

    @Override
    public void OnSearchButtonClick() {

    }

    @Override
    public void OnSearchButtonClick(String word) {

    }

    /**
     * The share text is the current user's referral deep link, taken from the doctor or the
     * patient profile depending on role. If that profile is null, an empty text is shared. The
     * same text serves as the subject and the chooser title.
     */
    @Override
    public void onEditButtonClick() {
        String body = "";
        if (!DrappSharedClass.getInstance().currentUserIsDoctor(InviteActivity.this)) {
            PatientInfoModel patientInfoModel = getPatientProfile();
            if (patientInfoModel != null)
                body = patientInfoModel.getReferralDeepLink();
        } else {
            DoctorInfoModel doctorInfoModel = getDoctorProfile();
            if (doctorInfoModel != null)
                body = doctorInfoModel.getReferralDeepLink();

        }

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, body);
        sendIntent.putExtra(Intent.EXTRA_TEXT, body);

        // Shows a chooser to the user to pick the sharing app
        startActivity(Intent.createChooser(sendIntent, body));
    }

    /**
     * Runs after each contact load. It builds a fresh adapter over filteredContacts and then opens
     * the share sheet through onEditButtonClick, so loading contacts also shows the chooser.
     */
    void fillContactList() {
        filterContacts();

        ContactsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InviteRecyclerViewAdapter(this, filteredContacts, this);
        ContactsRecyclerView.setAdapter(adapter);
        onEditButtonClick();
    }

    /**
     * Matching is a case-insensitive substring test on the name, so an empty keyword keeps every
     * contact.
     */
    void filterContacts() {
        filteredContacts.clear();
        for (InviteModel invite : contacts) {
            if (invite.getName().toLowerCase().contains(searchKeyword.toLowerCase()))
                filteredContacts.add(invite);
        }
        filteredContacts.sort(new FishNameComparator());
        // The doctor row is added after sorting so it stays first. Its phone field holds the count
        // of matching contacts, not counting itself, so three matches give "3". The row is created
        // fresh and unchecked on each call.
        if (DrappSharedClass.getInstance().currentUserIsDoctor(InviteActivity.this)) {

            InviteModel allContactsRow = new InviteModel();
            allContactsRow.setPhoneNumber(String.valueOf(filteredContacts.size()));
            allContactsRow.setName("All Contact");
            allContactsRow.setChecked(false);
            allContactsRow.setInitialsValue("AC");
            allContactsRow.setEnabled(true);
            filteredContacts.add(0, allContactsRow);
        }

        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    /**
     * Runs the same query as GetContacts.doInBackground, but on the calling thread and into a
     * local list, leaving the contacts field untouched.
     */
    private List<InviteModel> getContactList() {
        List<InviteModel> contacts = new ArrayList<>();
        ContentResolver cr = getContentResolver();
        Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI,
                null, null, null, null);

        if ((cur != null ? cur.getCount() : 0) > 0) {
            while (cur != null && cur.moveToNext()) {
                InviteModel info = new InviteModel();
                String id = cur.getString(
                        cur.getColumnIndex(ContactsContract.Contacts._ID));
                String name = cur.getString(cur.getColumnIndex(
                        ContactsContract.Contacts.DISPLAY_NAME));
                info.setChecked(false);
                info.setName(name);
                info.setInitialsValue(getFirstWords(name));
                info.setEnabled(true);
                // Contacts with no phone number are skipped entirely.
                if (cur.getInt(cur.getColumnIndex(
                        ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
                    Cursor pCur = cr.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                            new String[]{id}, null);
                    // Only the first phone row returned for the contact is kept, because the loop
                    // breaks after one.
                    while (pCur.moveToNext()) {
                        info.setPhoneNumber(pCur.getString(pCur.getColumnIndex(
                                ContactsContract.CommonDataKinds.Phone.NUMBER)));
                        break;
                    }
                    pCur.close();
                    contacts.add(info);
                }

            }
        }
        if (cur != null) {
            cur.close();
        }
        contacts.sort(new FishNameComparator());
        return contacts;
    }

    @Override
    public void OnConfirmClick() {

        // Starts the button's busy animation; both the response and the error callbacks stop it.
        drappBottomButtons.ConfirmButtonAnimation(true);
        // Only checked rows still visible under the current search are sent, so contacts hidden by
        // the search stay unsent even if checked. A doctor's "All Contact" row is never sent.
        ArrayList<InviteModel> list = (ArrayList<InviteModel>) filteredContacts.stream().skip(DrappSharedClass.getInstance().currentUserIsDoctor(InviteActivity.this) ? 1 : 0).filter(InviteModel::isChecked).collect(Collectors.toList());
        for (InviteModel invite : list) {
            // Strips '+' and spaces in place, which also changes the numbers held by
            // filteredContacts: "+1 555 0100" becomes "15550100". Other characters, such as dashes
            // or brackets, are left as they are.
            invite.setPhoneNumber(invite.getPhoneNumber().replace("+", "").replace(" ", ""));
        }
        if (DrappSharedClass.getInstance().currentUserIsDoctor(InviteActivity.this)) {
            HashMap<String, String> attr = new HashMap<>();

            // Doctors also log a referral-share event with no attributes before sending.
            DrappEventsTracker.getInstance().trackEvent(InviteActivity.this, DrappEvents.DoctorShareReferralLink, attr);


        }
        InviteContactsModel inviteContacts = new InviteContactsModel();
        inviteContacts.setContacts(list);
        // The callbacks switch to the UI thread with runOnUiThread before touching views. In both
        // outcomes the bottom sheet finishes the activity through its onSuccess callback.
        InviteAsyncTask task = new InviteAsyncTask(InviteActivity.this, inviteContacts, new RequesterResult() {
            @Override
            public void onResponse(Object response) {
                runOnUiThread(() -> {
                    drappBottomButtons.ConfirmButtonAnimation(false);
                    new BottomSheetInviteStatus(InviteActivity.this, true, getString(R.string.invites_successfully_sent), new RequestResult() {
                        @Override
                        public void onSuccess() {
                            finish();
                        }
                    }).show(getSupportFragmentManager(), null);
                    // The invite event is tracked only on success, for doctors and patients alike.
                    HashMap<String, String> attr = new HashMap<>();

                    DrappEventsTracker.getInstance().trackEvent(InviteActivity.this, DrappEvents.InvitePatients, attr);
                });


            }

            @Override
            public void onError(HashMap<String, Object> error) {
                runOnUiThread(() -> {
                    drappBottomButtons.ConfirmButtonAnimation(false);
                    // The failure sheet gets an empty message.
                    new BottomSheetInviteStatus(InviteActivity.this, false, "", new RequestResult() {
                        @Override
                        public void onSuccess() {
                            finish();
                        }
                    }).show(getSupportFragmentManager(), null);
                });

            }

            @Override
            public void onCancelled() {

            }
        });
        task.execute((Void) null);

    }

    @Override
    public void OnCancelClick() {
        onBackPressed();
    }

    /**
     * Returns up to two initials from the first letter of each space-separated word: "Ana Maria
     * Lopez" gives "AML", which is cut to "AM". A null name, or an empty word from a double or
     * leading space such as "Ana  Lopez", throws inside the loop and yields "a".
     */
    public String getFirstWords(String text) {
        try {
            String lines[] = text.split(" ");
            String result = "";
            for (String line : lines) {
                result += line.substring(0, 1);
            }
            if (result.length() > 2)
                return result.substring(0, 2);
            else
                return result;
        } catch (Exception ex) {
            return "a";
        }

    }

    /**
     * index is a position in filteredContacts. For a patient, or for any row but index 0, only the
     * tapped row changes.
     */
    @Override
    public void OnCheckAll(int index, boolean isChecked) {
        // For doctors, index 0 is the "All Contact" row. Checking it checks every other row and
        // disables them until it is unchecked.
        if (index == 0 && DrappSharedClass.getInstance().currentUserIsDoctor(InviteActivity.this)) {

            filteredContacts.get(0).setChecked(isChecked);
            for (int counter = 1; counter < filteredContacts.size(); counter++) {
                filteredContacts.get(counter).setChecked(isChecked);
                // Unchecking the all row leaves every row unchecked and enabled again.
                filteredContacts.get(counter).setEnabled(!isChecked);

            }
            adapter.notifyDataSetChanged();
        } else {
            filteredContacts.get(index).setChecked(isChecked);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void OnChecked(int index) {

    }

    @Override
    public void onFilterClick() {

    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int i, @Nullable Bundle bundle) {
        return null;
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {

    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {

    }

    /**
     * Loads contacts off the UI thread, showing a loader before the load and hiding it afterwards.
     */
    public class GetContacts extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoader(getString(R.string.Loading_Contacts));

        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                // The list is replaced before querying, so a reload starts empty.
                contacts = new ArrayList<>();
                ContentResolver cr = getContentResolver();
                Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI,
                        null, null, null, null);

                if ((cur != null ? cur.getCount() : 0) > 0) {
                    while (cur != null && cur.moveToNext()) {
                        InviteModel info = new InviteModel();
                        String id = cur.getString(
                                cur.getColumnIndex(ContactsContract.Contacts._ID));
                        String name = cur.getString(cur.getColumnIndex(
                                ContactsContract.Contacts.DISPLAY_NAME));
                        info.setChecked(false);
                        info.setName(name);
                        info.setInitialsValue(getFirstWords(name));
                        info.setEnabled(true);
                        if (cur.getInt(cur.getColumnIndex(
                                ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
                            Cursor pCur = cr.query(
                                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                    null,
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                    new String[]{id}, null);
                            while (pCur.moveToNext()) {
                                info.setPhoneNumber(pCur.getString(pCur.getColumnIndex(
                                        ContactsContract.CommonDataKinds.Phone.NUMBER)));
                                break;
                            }
                            pCur.close();
                            // Only contacts with a phone number are added, each with its first
                            // number only.
                            contacts.add(info);
                        }

                    }
                }
                if (cur != null) {
                    cur.close();
                }
                contacts.sort(new FishNameComparator());


            } catch (Exception ex) {
                // Any exception ends the scan and returns false, and whatever was added to
                // contacts so far is kept.
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            super.onPostExecute(success);
            // The success flag is not checked, so the list shows whatever contacts holds, and the
            // loader is hidden in both cases.
            fillContactList();
            hideLoader();
        }
    }

    /**
     * Orders by String.compareTo, which is case-sensitive and compares character codes, so "Zed"
     * sorts before "bob". A null name throws.
     */
    public class FishNameComparator implements Comparator<InviteModel> {
        @Override
        public int compare(InviteModel left, InviteModel right) {
            return left.getName().compareTo(right.getName());
        }
    }
}
