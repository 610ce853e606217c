/*
 * Robolectric end-to-end tests of the account screens: language switch, e-mail verification,
 * logout, update prompts, and e-mail and phone changes. Each test drives real views by clicks and
 * typed text against the backend prepared by Flow.backend() in setUp. It then checks the screens,
 * the stored preferences, the backend user records and Firestore. Tests that need their own
 * account register a fresh phone number through OnboardingJobsTest helpers, so no two tests share
 * a user. Private helpers find list rows by their visible title, simulate the soft keyboard by
 * shrinking the display, and wait for bottom sheets.
 */
package com.zalmerio.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.zalmerio.Activities.AccountSettingActivity;
import com.zalmerio.Activities.ChangeMobileAndEmailActivity;
import com.zalmerio.Activities.ChangeMobileNumberOtpActivity;
import com.zalmerio.Activities.IntroActivity;
import com.zalmerio.Activities.LoginActivity;
import com.zalmerio.Activities.MainActivity;
import com.zalmerio.Asynctasks.NewPhoneNumberOtpAsyncTask;
import com.zalmerio.Fragments.BottomSheetInviteStatus;
import com.zalmerio.Fragments.BottomSheetStatus;
import com.zalmerio.Fragments.Bottom_sheet_update_fragment;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.ValidateResponseModel;
import com.zalmerio.R;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.zalmerio.testing.AppTestRunner;
import com.zalmerio.testing.Flow;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDisplay;

@RunWith(AppTestRunner.class)
public class AccountJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Flow.backend();
        // The SIM country is set to lb, matching the 961 dialling code the tests sign in with.
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimCountryIso("lb");
    }

    @Test
    public void changeLanguageRestartsTheAppInArabicAndBack() {
        // The e-mail assertion that follows depends on the seeded patient account that
        // signInPatient uses.
        AccountSettingActivity settings = accountSettings(Flow.open(MainActivity.class, Flow.signInPatient()), "More", "Account settings");
        assertEquals("lina.nassar@example.com", ((TextView) settings.findViewById(R.id.EmailTextView)).getText().toString());
        // From the English UI, this row switches the app to Arabic.
        tapRow(settings.findViewById(R.id.expandable_list_view), "Change language");
        MainActivity restarted = Flow.follow(MainActivity.class);
        // The switch is checked in three places: the stored preference, the restarted screen's
        // locale and right-to-left direction, and the user's Firestore document.
        assertEquals("ar", pref("APP_LANGUAGE"));
        assertEquals("ar", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(View.LAYOUT_DIRECTION_RTL, restarted.getResources().getConfiguration().getLayoutDirection());
        assertEquals("ar", firestore("users/" + pref("APP_FIREBASE_USER_ID")).getString("preferredLang"));

        // The same tab and row are reached again through their Arabic titles, which proves the
        // restarted UI is translated. The row that switches back is also matched by its Arabic
        // title.
        settings = accountSettings(restarted, "المزيد", "إعدادات الحساب");
        tapRow(settings.findViewById(R.id.expandable_list_view), "تغيير اللغة");
        restarted = Flow.follow(MainActivity.class);
        assertEquals("en", pref("APP_LANGUAGE"));
        assertEquals(View.LAYOUT_DIRECTION_LTR, restarted.getResources().getConfiguration().getLayoutDirection());
        // Finding the English titles again confirms that the round trip restored English.
        accountSettings(restarted, "More", "Account settings");
    }

    /** Opens More → Account settings, tapping the tab and the row by the titles they should show; the screen's title is the row's. */
    private static AccountSettingActivity accountSettings(MainActivity main, String moreTab, String row) {
        BottomNavigationView tabs = main.findViewById(R.id.Bottom_Navigation_main);
        // The tab title is asserted before the click, so an untranslated menu fails here rather
        // than as a missing row.
        assertEquals(moreTab, tabs.getMenu().findItem(R.id.menu_More).getTitle().toString());
        main.findViewById(R.id.menu_More).performClick();
        ExpandableListView more = main.findViewById(R.id.MoreExpandableListView);
        // The list must be present and visible before its rows are looked up.
        Flow.until("the More tab", () -> more != null && more.isShown());
        tapRow(more, row);
        AccountSettingActivity settings = Flow.follow(AccountSettingActivity.class);
        // The opened screen must take its action-bar title from the tapped row.
        assertEquals(row, ((TextView) settings.findViewById(R.id.ActionBarTitleTextView)).getText().toString());
        return settings;
    }

    @Test
    public void verifyEmailSendsTheConfirmationLink() {
        String phone = OnboardingJobsTest.freshPhone();
        // The address is made unique by the fresh phone number, so it starts unconfirmed and
        // unused.
        String email = "unconfirmed" + phone + "@example.com";
        OnboardingJobsTest.backendRegisterPatient(email, phone);
        Flow.signIn("961", phone);
        AccountSettingActivity settings = Flow.open(AccountSettingActivity.class);
        // The row title comes from the string resource, so the match follows the current locale's
        // wording.
        tapRow(settings.findViewById(R.id.expandable_list_view), settings.getString(R.string.verify_email));
        BottomSheetInviteStatus sheet = shown(settings, BottomSheetInviteStatus.class);
        String message = ((TextView) sheet.getView().findViewById(R.id.InviteTextView)).getText().toString();
        // startsWith allows any text after the address in the sheet's message.
        assertTrue(message, message.startsWith("We sent a confirmation link to " + email));
        // On the backend side, requesting verification leaves an emailToken on the user record.
        assertTrue(OnboardingJobsTest.backendUser(email).has("emailToken"));
    }

    @Test
    public void logOutClearsTheStoredUserAndGoesToLogin() {
        Flow.signInPatient();
        AccountSettingActivity settings = Flow.open(AccountSettingActivity.class);
        tapRow(settings.findViewById(R.id.expandable_list_view), settings.getString(R.string.Log_out));
        // Logout first asks for confirmation in a dialog.
        Flow.until("the confirmation", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        // The view asserted to carry the confirm text is the one clicked to confirm.
        View popup = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.PopupCancelTextView);
        assertEquals(settings.getString(R.string.logoutConfirmText), ((TextView) popup).getText().toString());
        popup.performClick();
        Flow.started(LoginActivity.class);
        assertTrue(settings.isFinishing());
        // After logout the session keys read as empty, while the device id is still present.
        assertEquals("", pref("APP_USER_ID_KEY"));
        assertEquals("", pref("APP_TOKEN_KEY"));
        assertEquals("", pref("PATIENT_PROFILE_KEY"));
        assertFalse(pref("APP_DEVICE_ID").isEmpty());
    }

    @Test
    public void anOptionalUpdateOffersTheStoreAndCanBeSkipped() {
        // A newer latest release with a low minimum is expected to give a skippable prompt.
        Bottom_sheet_update_fragment sheet = updateSheetWhenReleased("2.0.19", "2.0.0");
        assertTrue(sheet.isCancelable());
        assertEquals(View.VISIBLE, sheet.getView().findViewById(R.id.CancelTextView).getVisibility());
        sheet.getView().findViewById(R.id.ConfirmButton).performClick();
        // Confirm must start an ACTION_VIEW intent for this app's store listing.
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.zalmerio", store.getDataString());
    }

    @Test
    public void aForcedUpdateCannotBeSkipped() {
        // Raising the minimum to the latest release is expected to force the update, so the sheet
        // cannot be cancelled and Cancel is hidden.
        Bottom_sheet_update_fragment sheet = updateSheetWhenReleased("2.0.20", "2.0.19");
        assertFalse(sheet.isCancelable());
        assertEquals(View.GONE, sheet.getView().findViewById(R.id.CancelTextView).getVisibility());
    }

    /** Opens Intro (which checks for updates) while the backend's current release is {@code latest}, its oldest supported {@code min}. */
    private static Bottom_sheet_update_fragment updateSheetWhenReleased(String latest, String min) {
        // release is the live object inside the backend's seed state, so these edits take effect
        // for the update check that Intro makes.
        JsonObject release = ((JsonObject) OnboardingJobsTest.backendState("seed")).getAsJsonObject("app");
        String oldLatest = release.get("latestVersion").getAsString(), oldMin = release.get("minVersion").getAsString();
        // finally restores both versions even if the sheet never appears, so later tests see the
        // seeded release again.
        try {
            release.addProperty("latestVersion", latest);
            release.addProperty("minVersion", min);
            return shown(Flow.open(IntroActivity.class), Bottom_sheet_update_fragment.class);
        } finally {
            release.addProperty("latestVersion", oldLatest);
            release.addProperty("minVersion", oldMin);
        }
    }

    @Test
    public void changeEmail() {
        String phone = OnboardingJobsTest.freshPhone();
        OnboardingJobsTest.backendRegisterPatient("old" + phone + "@example.com", phone);
        Flow.signIn("961", phone);
        ChangeMobileAndEmailActivity change = Flow.open(ChangeMobileAndEmailActivity.class,
                new Intent(app, ChangeMobileAndEmailActivity.class).putExtra("isChangeEmail", true));
        EditText email = change.findViewById(R.id.EmailEditText);
        // The field starts out filled with the account's current address.
        assertEquals("old" + phone + "@example.com", email.getText().toString());
        email.requestFocus();
        // The new address is typed while the simulated keyboard is open, and the keyboard is then
        // closed, just as a user would edit and dismiss it.
        keyboard(email, true);
        email.setText("new" + phone + "@example.com");
        keyboard(email, false);
        // Confirm sits inside the included submit layout, hence the two-step lookup.
        View confirm = change.findViewById(R.id.submit).findViewById(R.id.ConfirmButton);
        Flow.until("the e-mail check", confirm::isEnabled);
        confirm.performClick();
        BottomSheetStatus done = shown(change, BottomSheetStatus.class);
        String message = ((TextView) done.getView().findViewById(R.id.InviteTextView)).getText().toString();
        assertTrue(message, message.startsWith("Your e-mail is now new" + phone + "@example.com"));
        // The changed address starts unconfirmed on the backend.
        assertFalse(OnboardingJobsTest.backendUser("new" + phone + "@example.com").get("emailConfirmed").getAsBoolean());
    }

    @Test
    public void aTakenEmailKeepsTheChangeDisabled() {
        String phone = OnboardingJobsTest.freshPhone();
        OnboardingJobsTest.backendRegisterPatient("mine" + phone + "@example.com", phone);
        Flow.signIn("961", phone);
        ChangeMobileAndEmailActivity change = Flow.open(ChangeMobileAndEmailActivity.class);
        EditText email = change.findViewById(R.id.EmailEditText);
        email.requestFocus();
        keyboard(email, true);
        // This address already belongs to another seeded account.
        email.setText("rami.haddad@example.com");
        keyboard(email, false);
        View status = change.findViewById(R.id.EmailStatusImageView);
        // The status icon shows the result of the check, and Confirm must stay disabled while the
        // address is taken.
        Flow.until("the e-mail check", () -> status.getVisibility() == View.VISIBLE);
        assertFalse(change.findViewById(R.id.submit).findViewById(R.id.ConfirmButton).isEnabled());
    }

    @Test
    public void changePhoneNumberWithTheCodeSentToIt() {
        String phone = OnboardingJobsTest.freshPhone();
        String email = "mover" + phone + "@example.com";
        OnboardingJobsTest.backendRegisterPatient(email, phone);
        Flow.signIn("961", phone);
        String newPhone = OnboardingJobsTest.freshPhone();
        AtomicReference<ValidateResponseModel> sent = new AtomicReference<>();
        // The code for the new number is requested directly through the async task rather than
        // through the UI. onError fails the test, and the response becomes the extra that the OTP
        // screen needs.
        new NewPhoneNumberOtpAsyncTask(Flow.open(MainActivity.class), newPhone, "961", 0, new RequesterResult() {
            @Override
            public void onResponse(Object result) {
                sent.set((ValidateResponseModel) result);
            }

            @Override
            public void onError(HashMap<String, Object> error) {
                throw new AssertionError(error.toString());
            }

            @Override
            public void onCancelled() {
            }
        }).execute((Void) null);
        Flow.until("the code for the new number", () -> sent.get() != null);
        ChangeMobileNumberOtpActivity otp = Flow.open(ChangeMobileNumberOtpActivity.class, new Intent(app, ChangeMobileNumberOtpActivity.class)
                .putExtra("response", sent.get()).putExtra("MobileNumber", newPhone).putExtra("countryCode", "961"));
        // testOtpTextView shows the code the backend sent, which is how the test learns the
        // correct digits.
        String code = ((TextView) otp.findViewById(R.id.testOtpTextView)).getText().toString();
        // A wrong code is typed first. It is any six digits different from the real code: 000000,
        // or 111111 when the real code is 000000.
        OnboardingJobsTest.typeOtp(otp, code.equals("000000") ? "111111" : "000000");
        TextView error = otp.findViewById(R.id.ErrorOtpTextView);
        Flow.until("the wrong code's error", () -> error.getText().length() > 0);

        // Once the error has shown, the correct code on the same screen must still succeed.
        OnboardingJobsTest.typeOtp(otp, code);
        BottomSheetStatus done = shown(otp, BottomSheetStatus.class);
        assertEquals("Your phone number is now 961 " + newPhone + ".",
                ((TextView) done.getView().findViewById(R.id.InviteTextView)).getText().toString());
        // The backend record and the local preference must both hold the new number. The
        // preference may carry a prefix, hence endsWith.
        assertEquals(newPhone, OnboardingJobsTest.backendUser(email).get("phoneNumber").getAsString());
        assertTrue(pref("APP_PHONE_KEY"), pref("APP_PHONE_KEY").endsWith(newPhone));
    }

    /** Taps a row of a More-style list as a person does (the row's own click listener). */
    private static void tapRow(ExpandableListView list, String title) {
        ExpandableListAdapter rows = list.getExpandableListAdapter();
        for (int i = 0; i < rows.getGroupCount(); i++) {
            // A fresh row is built each time (convertView null), so the click reaches whatever
            // listener the adapter attaches.
            View row = rows.getGroupView(i, false, null, list);
            // Rows come in two layouts with different title views, so each is tried in turn.
            TextView text = row.findViewById(R.id.MoreTitleTextView) != null ? row.findViewById(R.id.MoreTitleTextView) : row.findViewById(R.id.MoreDetailTitleTextView);
            if (title.equals(text.getText().toString())) {
                // The clickable part also differs between the two row layouts.
                View tap = row.findViewById(R.id.ListenerRelativeLayout) != null ? row.findViewById(R.id.ListenerRelativeLayout) : row.findViewById(R.id.ChildCardView);
                tap.performClick();
                return;
            }
        }
        // When no group row matches, the test fails and names the missing title.
        throw new AssertionError("no row " + title);
    }

    /** The soft keyboard opens over the lower half of the screen, or closes (the window's visible frame is the display's). */
    private static void keyboard(View field, boolean shown) {
        // Only the display is shrunk while the root keeps its height. The window's visible frame
        // therefore comes out smaller, which is how a layout tells that the keyboard is open.
        int screen = field.getRootView().getHeight();
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(shown ? screen / 2 : screen);
        field.requestLayout();
        Flow.pass(100);
    }

    /** Waits until the screen shows a fragment (a bottom sheet) of this type. */
    private static <T extends Fragment> T shown(FragmentActivity screen, Class<T> type) {
        AtomicReference<T> found = new AtomicReference<>();
        Flow.until("a " + type.getSimpleName(), () -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                // The view must exist too, because callers read its children at once. If several
                // fragments match, the last one in the manager's list is kept.
                if (type.isInstance(f) && f.getView() != null) found.set(type.cast(f));
            }
            return found.get() != null;
        });
        return found.get();
    }

    private String pref(String key) {
        // Reads through the same preferences helper the app uses. Logout expects an empty string
        // for cleared keys.
        return DrappSharedClass.getInstance().getSharedPreferencesValue(app, key);
    }

    private static DocumentSnapshot firestore(String path) {
        // The path must have the form collection/document, and only its first two segments are
        // used.
        Task<DocumentSnapshot> read = FirebaseFirestore.getInstance().collection(path.split("/")[0]).document(path.split("/")[1]).get();
        // getResult throws on an unfinished Task, so the read must complete first.
        Flow.until("the Firestore read", read::isComplete);
        return read.getResult();
    }
}
