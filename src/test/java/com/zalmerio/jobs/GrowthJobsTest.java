/*
 * Drives the app's growth screens under Robolectric: contact sync, the patient referral and invite
 * flow, the doctor partner-program screens, and doctor sharing. Each test first calls
 * Flow.backend, and setUp installs the nested ContentProvider under the contacts authority, so
 * every address-book read by the app gets rows built from the static contacts array. Uploads are
 * checked by reading the backend's per-user lists through reflection in stored, and screen changes
 * are awaited with Flow.until. The referral tests call launch first so that the device
 * registration has stored the referral program flag before MainActivity opens.
 */
package com.zalmerio.jobs;

import static com.zalmerio.jobs.PatientHomeJobsTest.clickMore;
import static com.zalmerio.jobs.PatientHomeJobsTest.find;
import static com.zalmerio.jobs.PatientHomeJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;
import com.google.gson.JsonObject;
import com.zalmerio.Activities.IntroActivity;
import com.zalmerio.Activities.InviteActivity;
import com.zalmerio.Activities.MainActivity;
import com.zalmerio.Activities.PartnerForLifeJoinedActivity;
import com.zalmerio.Activities.PartnerForLifeNotJoinedActivity;
import com.zalmerio.Activities.PartnerForLifePatientActivity;
import com.zalmerio.Activities.SplashScreenActivity;
import com.zalmerio.Activities.SyncContactsActivity;
import com.zalmerio.Helpers.AppActionsUtils;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Models.AppActionModel;
import com.zalmerio.R;
import com.zalmerio.backend.BackendServer;
import com.zalmerio.testing.AppTestRunner;
import com.zalmerio.testing.Flow;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The w411dp-h3000dp qualifier gives a very tall screen, so lists such as the three-row invite
 * list have room to lay out every row that find and row look for.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class GrowthJobsTest {
    /** Three address-book entries; the first number is fresh each test so the backend's invitations can be told apart. */
    private static String[][] contacts;

    @Before
    public void setUp() {
        Flow.backend();
        // Each row is {contact id, display name, phone}; the random part of the first phone is
        // 100000 + nextInt(899999), so it is always six digits from 100000 to 999998.
        contacts = new String[][] {
                {"1", "Nadia Farah", "+961 3 " + (100000 + new Random().nextInt(899999))},
                {"2", "Rami Haddad", "+961 71 200 201"},
                {"3", "Zeina Aoun", "+33 6 11 22 33 44"}};
        // The provider reads the contacts array on every query rather than copying it, so it
        // serves whatever setUp last assigned.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
    }

    @Test
    public void syncContactsUploadsTheAddressBook() throws Exception {
        Flow.signInPatient();
        // Granting READ_CONTACTS before opening the screen lets Allow read and upload straight
        // away instead of asking for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        SyncContactsActivity sync = Flow.open(SyncContactsActivity.class);
        assertEquals("Not now", text(sync, R.id.NotNowTextView));
        sync.findViewById(R.id.AllowButton).performClick();
        Flow.until("the sync", sync::isFinishing);
        // A successful sync writes the string "true" under Contacts_Sync, and the screen finishes
        // itself, which is what the previous wait polls for.
        assertEquals("true", DrappSharedClass.getInstance().getSharedPreferencesValue(sync, "Contacts_Sync"));
        List<String> phones = new ArrayList<>();
        // The uploaded contacts sit in the backend list named contacts for owner u-100, the same
        // id the referral link ends in below.
        for (JsonObject contact : stored("contacts", "u-100")) {
            phones.add(contact.get("phone").getAsString());
        }
        // Phones are expected in address-book order with non-digits stripped: "+961 71 200 201"
        // becomes "96171200201" and "+33 6 11 22 33 44" becomes "33611223344".
        assertEquals(List.of(digits(contacts[0][2]), "96171200201", "33611223344"), phones);
    }

    @Test
    public void syncContactsWithoutPermissionAsksForItAndUploadsNothing() {
        Flow.signInPatient();
        SyncContactsActivity sync = Flow.open(SyncContactsActivity.class);
        sync.findViewById(R.id.AllowButton).performClick();
        // With no permission granted, Allow only requests READ_CONTACTS; the test then delivers
        // the denial itself through onRequestPermissionsResult.
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(sync).getLastRequestedPermission().requestedPermissions[0]);
        sync.onRequestPermissionsResult(123, new String[] {Manifest.permission.READ_CONTACTS}, new int[] {PackageManager.PERMISSION_DENIED});
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("Please allow read contact permission", ((TextView) alert.findViewById(R.id.PopupDetailTextView)).getText().toString());
        // Cancelling the permission pop-up closes the sync screen, and Contacts_Sync stays empty,
        // unlike the "true" written by a successful sync.
        alert.findViewById(R.id.PopupCancelTextView).performClick();
        assertTrue(sync.isFinishing());
        assertEquals("", DrappSharedClass.getInstance().getSharedPreferencesValue(sync, "Contacts_Sync"));
    }

    @Test
    public void patientSharesAndWinsByInvitingContacts() throws Exception {
        // launch runs before MainActivity opens so the referral program flag from device
        // registration is already stored.
        launch();
        MainActivity main = Flow.open(MainActivity.class, Flow.signInPatient());
        // The permission is granted here, before InviteActivity opens, so the invite screen can
        // read contacts at once; the doctor test below leaves it ungranted and sees a permission
        // request instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        main.findViewById(R.id.menu_More).performClick();
        clickMore(main, main.getString(R.string.Share_and_Win));
        PartnerForLifePatientActivity partner = Flow.follow(PartnerForLifePatientActivity.class);
        Flow.until("the referral info", () -> partner.findViewById(R.id.mainLayout).getVisibility() == View.VISIBLE);
        assertEquals("Invite friends", text(partner, R.id.title));
        assertTrue(text(partner, R.id.detail).startsWith("Your code: "));
        // The confirm button inside ShareBottomButtons is what leads to InviteActivity.
        partner.findViewById(R.id.ShareBottomButtons).findViewById(R.id.ConfirmButton).performClick();

        InviteActivity invite = Flow.follow(InviteActivity.class);
        View list = invite.findViewById(R.id.InviteRecyclerView);
        Flow.until("the contacts", () -> find(list, "Zeina Aoun") != null);
        // The next activity InviteActivity started is a chooser; its wrapped intent's text is the
        // referral link, and the port is matched with \d+ because it belongs to the local backend.
        Intent share = shadowOf(invite).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).matches("http://127\\.0\\.0\\.1:\\d+/r/u-100"));

        // Both of the first two contacts are ticked before confirming.
        row(find(list, "Nadia Farah")).findViewById(R.id.InviteCheckBox).performClick();
        row(find(list, "Rami Haddad")).findViewById(R.id.InviteCheckBox).performClick();
        invite.findViewById(R.id.InviteDrappBottomButtons).findViewById(R.id.ConfirmButton).performClick();
        // sheet returns null until a dialog fragment has a view, so this waits for the status
        // sheet to appear.
        Flow.until("the invitation status", () -> sheet(invite) != null);
        assertEquals(invite.getString(R.string.invites_successfully_sent),
                ((TextView) sheet(invite).requireView().findViewById(R.id.InviteTextView)).getText().toString());
        List<JsonObject> invited = stored("invites", "u-100");
        // Although both rows were ticked, the backend's invites list for u-100 must hold the first
        // contact's digits and must not hold the second's, 96171200201.
        assertTrue(invited.stream().anyMatch(i -> i.get("phoneNumber").getAsString().equals(digits(contacts[0][2]))));
        assertTrue(invited.stream().noneMatch(i -> i.get("phoneNumber").getAsString().equals("96171200201")));
    }

    @Test
    public void doctorPartnerForLifeShowsTheProgramAndLeadsToInvite() {
        launch();
        MainActivity main = Flow.open(MainActivity.class, Flow.signInDoctor());
        main.findViewById(R.id.menu_More).performClick();
        clickMore(main, main.getString(R.string.Share_via_Partner_For_Life_Program));
        // A doctor choosing the partner program from More lands on the joined screen, whose grid
        // and how-it-works list are checked by their texts.
        PartnerForLifeJoinedActivity joined = Flow.follow(PartnerForLifeJoinedActivity.class);
        Flow.until("the program", () -> joined.findViewById(R.id.mainLayout).getVisibility() == View.VISIBLE);
        assertEquals("Partner for life", text(joined, R.id.title));
        View grid = joined.findViewById(R.id.gridView);
        assertNotNull(find(grid, "Your referral code"));
        assertNotNull(find(grid, "Patients who joined"));
        assertNotNull(find(joined.findViewById(R.id.HowToWorkRecyclerView), "Share your link"));
        joined.findViewById(R.id.buttons).findViewById(R.id.ConfirmButton).performClick();
        InviteActivity invite = Flow.follow(InviteActivity.class);
        // Confirm finishes the program screen; READ_CONTACTS was never granted in this test, so
        // the invite screen's last request is for that permission.
        assertTrue(joined.isFinishing());
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(invite).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void doctorNotYetInTheProgramSeesHowToJoin() {
        // No launch here: the not-joined screen is opened directly after sign-in.
        Flow.signInDoctor();
        PartnerForLifeNotJoinedActivity notJoined = Flow.open(PartnerForLifeNotJoinedActivity.class);
        Flow.until("the program", () -> notJoined.findViewById(R.id.layout).getVisibility() == View.VISIBLE);
        assertEquals("Partner for life", text(notJoined, R.id.title));
        assertEquals("Refer your patients", text(notJoined, R.id.firstHint));
        assertEquals("Every approved doctor.", text(notJoined, R.id.eligibility_Body));
        notJoined.findViewById(R.id.PartnerBottomButtons).findViewById(R.id.ConfirmButton).performClick();
        // Confirm starts InviteActivity and finishes the not-joined screen.
        assertNotNull(Flow.started(InviteActivity.class));
        assertTrue(notJoined.isFinishing());
    }

    @Test
    public void doctorSharesBioAndApp() {
        MainActivity main = Flow.open(MainActivity.class, Flow.signInDoctor());
        main.findViewById(R.id.menu_More).performClick();
        clickMore(main, main.getString(R.string.Share_my_bio));
        // chooserText consumes the chooser started by Share my bio; the bio link ends in the
        // doctor id doc-201.
        Intent bio = chooserText(main);
        assertTrue(bio.getStringExtra(Intent.EXTRA_TEXT).matches("You can find my bio at http://127\\.0\\.0\\.1:\\d+/doctors/doc-201"));

        main.findViewById(R.id.menu_Home).performClick();
        // Firing the DoctorShareMyBio action from Home moves the main pager to page 4 and starts a
        // second chooser, whose text ends with the app's store link.
        AppActionsUtils.getInstance().fireAction(main, new AppActionModel(Enums.AppActionType.DoctorShareMyBio, ""));
        assertEquals(4, ((ViewPager2) main.findViewById(R.id.PatientMainViewPager)).getCurrentItem());
        Intent app = chooserText(main);
        assertTrue(app.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=com.zalmerio"));
    }

    /** The app's launch registers the device; the backend's answer turns the referral program on. */
    private static void launch() {
        Flow.open(SplashScreenActivity.class);
        Flow.until("the device registration", () -> DrappSharedClass.getInstance()
                .getSharedPreferencesBooleanValue(RuntimeEnvironment.getApplication(), "APP_REFERRAL_PROGRAM_KEY"));
        // Confirms the splash screen went on to IntroActivity after registration.
        Flow.started(IntroActivity.class);
    }

    /**
     * Pops the next started activity, asserts it is ACTION_CHOOSER wrapping an ACTION_SEND, and
     * returns that inner intent; each call consumes one started intent, so two shares need two
     * calls in the order they were started.
     */
    private static Intent chooserText(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        return share;
    }

    /**
     * Returns the first DialogFragment whose view has been created, or null when none has one yet,
     * which Flow.until polls on.
     */
    private static DialogFragment sheet(InviteActivity invite) {
        for (Fragment f : invite.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.getView() != null) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    /**
     * The id must name a TextView on the activity's screen, or the cast or getText fails.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Removes every non-digit character, e.g. "+33 6 11 22 33 44" gives "33611223344", the form
     * the uploaded phones are compared in.
     */
    private static String digits(String phone) {
        return phone.replaceAll("\\D", "");
    }

    /** What the backend stand-in holds in one of its per-user lists. */
    @SuppressWarnings("unchecked")
    private static List<JsonObject> stored(String name, String owner) throws Exception {
        // store is read with get(null), which works only because it is a static field of
        // BackendServer.
        Field field = BackendServer.class.getDeclaredField("store");
        field.setAccessible(true);
        Object store = field.get(null);
        // list(name, owner) is looked up on the store's runtime class and made accessible before
        // invoking.
        Method list = store.getClass().getDeclaredMethod("list", String.class, String.class);
        list.setAccessible(true);
        // The copy is taken while holding the store's monitor and returned as a new ArrayList, so
        // callers can stream it after the lock is released.
        synchronized (store) {
            return new ArrayList<>((List<JsonObject>) list.invoke(store, name, owner));
        }
    }

    /** The device's address book: ContactsContract.Contacts rows and their Phone rows. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // For the Phone URI, selectionArgs[0], when present, is taken as the contact id and
            // the selection string itself is ignored; e.g. selectionArgs {"2"} yields only the row
            // (2, "+961 71 200 201"), while null yields all three.
            if (uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI)) {
                MatrixCursor phones = new MatrixCursor(new String[] {
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.NUMBER});
                for (String[] c : contacts) {
                    if (selectionArgs == null || c[0].equals(selectionArgs[0])) {
                        phones.addRow(new Object[] {c[0], c[2]});
                    }
                }
                return phones;
            }
            // Any other URI gets every contact, each with HAS_PHONE_NUMBER set to 1, so the reader
            // goes on to query phones for all of them.
            MatrixCursor people = new MatrixCursor(new String[] {
                    ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER});
            for (String[] c : contacts) {
                people.addRow(new Object[] {c[0], c[1], 1});
            }
            return people;
        }

        /**
         * Only query returns data: getType and insert return null, while delete and update report
         * zero rows.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
