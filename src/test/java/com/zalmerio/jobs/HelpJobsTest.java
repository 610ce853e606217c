/*
 * Drives the app's help and legal screens under Robolectric: FAQ browsing and search, the support
 * form for members and guests, the WhatsApp chat link, the supporters lists and the legal web
 * pages. Each test opens a screen through Flow, taps views, and waits with Flow.until or Flow.pass
 * for asynchronous loads before it asserts. The helpers find views by their visible text: find
 * needs an exact match and shows needs containment. The last helper reads a submitted support
 * request back out of BackendServer's private store by reflection. tapMore is static and
 * package-visible, so KeyBackupJobsTest reuses it.
 */
package com.zalmerio.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalmerio.Activities.CustomerSupportActivity;
import com.zalmerio.Activities.FAQActivity;
import com.zalmerio.Activities.LoginActivity;
import com.zalmerio.Activities.LoginWithEmailActivity;
import com.zalmerio.Activities.MainActivity;
import com.zalmerio.Activities.OurSupportersActivity;
import com.zalmerio.Activities.OurSupportersDetailsActivity;
import com.zalmerio.Activities.WebViewActivity;
import com.zalmerio.CustomControl.DrappWebView;
import com.zalmerio.Helpers.Constants;
import com.zalmerio.R;
import com.zalmerio.backend.BackendServer;
import com.zalmerio.testing.AppTestRunner;
import com.zalmerio.testing.Flow;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class HelpJobsTest {
    /**
     * Source of the shadows used to install packages, set the SIM country and read started
     * activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Runs before every test, so each test starts from the backend that Flow.backend prepares.
        Flow.backend();
    }

    @Test
    public void faqFromTheMoreTabAnswersSearchesAndLeadsToSupport() {
        MainActivity main = Flow.open(MainActivity.class, Flow.signInPatient());
        main.findViewById(R.id.menu_More).performClick();
        tapMore(main, main.getString(R.string.Help_and_support));
        tapMore(main, main.getString(R.string.faq));
        FAQActivity faq = Flow.follow(FAQActivity.class);
        RecyclerView list = faq.findViewById(R.id.list_view);
        // Four is the number of FAQ rows this test expects once loading ends, and it waits while
        // the list is still hidden.
        Flow.until("the questions", () -> list.getVisibility() == View.VISIBLE && list.getChildCount() == 4);

        View question = row(list, "How do I start a consultation?");
        TextView answer = question.findViewById(R.id.answer_text_view);
        // Answers start collapsed until their question row is tapped.
        assertEquals(View.GONE, answer.getVisibility());
        question.findViewById(R.id.ListenerRelativeLayout).performClick();
        Flow.pass(100);
        // The row is looked up again instead of reusing question, so the check reads whatever view
        // now shows that question after the tap.
        assertTrue(shows(row(list, "How do I start a consultation?"), "Open a doctor's profile and tap Consult now."));

        ((TextView) faq.findViewById(R.id.search_edit_text)).setText("charged");
        // Typing in the search field filters the list down to the one question whose text matches
        // "charged".
        Flow.until("the search result", () -> list.getVisibility() == View.VISIBLE && list.getChildCount() == 1);
        assertNotNull(row(list, "When is my card charged?"));

        faq.findViewById(R.id.contactUsLayout).performClick();
        assertNotNull(Flow.started(CustomerSupportActivity.class));
    }

    @Test
    public void aMemberSendsASupportRequest() {
        Flow.signInPatient();
        CustomerSupportActivity support = Flow.open(CustomerSupportActivity.class);
        Spinner reason = support.findViewById(R.id.ReasonSpinner);
        Spinner contact = support.findViewById(R.id.PreferredContactSpinner);
        Flow.until("the reasons", () -> reason.getAdapter() != null && reason.getAdapter().getCount() == 5);
        // A signed-in member gets no e-mail field but must pick a reason.
        assertEquals(View.GONE, support.findViewById(R.id.EmailLayout).getVisibility());
        assertEquals(View.VISIBLE, support.findViewById(R.id.ReasonLayout).getVisibility());
        View confirm = support.findViewById(R.id.CustomerSupportBottomButtons).findViewById(R.id.ConfirmButton);

        // The random suffix makes the message unique, so supportRequest finds this request and no
        // earlier one with the same text.
        String message = "My card was charged twice " + UUID.randomUUID();
        ((TextView) support.findViewById(R.id.CustomerSupportMessageEditText)).setText(message);
        // The message alone is not enough: confirm stays disabled until both spinners have a
        // selection.
        assertFalse(confirm.isEnabled());
        reason.setSelection(1);
        contact.setSelection(1);
        // A short pause lets the spinner selection listeners run before the button state is
        // checked.
        Flow.pass(100);
        assertTrue(confirm.isEnabled());
        confirm.performClick();

        popup("the thank-you message");
        assertEquals(support.getString(R.string.message_sent), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.PopupTitleTextView)).getText().toString());
        // The stored body records index 1 of the reason spinner as "Payment issue" and index 1 of
        // the contact spinner as "E-mail", together with the signed-in patient's id.
        JsonObject sent = supportRequest(message);
        assertEquals("u-100", sent.get("userId").getAsString());
        assertEquals("Payment issue", sent.get("reason").getAsString());
        assertEquals("E-mail", sent.get("contactMethod").getAsString());
        ShadowDialog.getLatestDialog().findViewById(R.id.PopupConfirm).performClick();
        // Confirming the thank-you popup closes the support screen.
        assertTrue(support.isFinishing());
    }

    @Test
    public void aGuestAsksForHelpFromTheEmailLoginAndReturnsToLogin() {
        LoginWithEmailActivity login = Flow.open(LoginWithEmailActivity.class);
        login.findViewById(R.id.ForgotPasswordTextView).performClick();
        popup("the forgot-password offer").findViewById(R.id.PopupConfirm).performClick();
        CustomerSupportActivity support = Flow.follow(CustomerSupportActivity.class);
        // A guest who arrives from the forgot-password offer sees the e-mail field and no reason
        // list, which is the reverse of the member layout.
        assertEquals(View.GONE, support.findViewById(R.id.ReasonLayout).getVisibility());
        assertEquals(View.VISIBLE, support.findViewById(R.id.EmailLayout).getVisibility());
        assertEquals("Our help desk team is ready to assist you within 24 hours.", ((TextView) support.findViewById(R.id.HeaderTextView)).getText().toString());
        Spinner reason = support.findViewById(R.id.ReasonSpinner);
        Flow.until("the form's lists", () -> reason.getAdapter() != null);
        View confirm = support.findViewById(R.id.CustomerSupportBottomButtons).findViewById(R.id.ConfirmButton);

        // A random 8-character part keeps each run's address unique, and supportRequest matches on
        // it.
        String email = "guest" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
        ((TextView) support.findViewById(R.id.EmailEditText)).setText(email);
        ((TextView) support.findViewById(R.id.CustomerSupportMessageEditText)).setText("I cannot verify my account.");
        // E-mail and message alone leave confirm disabled; the mobile number is what enables it on
        // the guest form.
        assertFalse(confirm.isEnabled());
        ((TextView) support.findViewById(R.id.MobileEditText)).setText("70111222");
        assertTrue(confirm.isEnabled());
        confirm.performClick();

        popup("the thank-you message").findViewById(R.id.PopupConfirm).performClick();
        // For a guest, the thank-you popup leads back to LoginActivity instead of only closing the
        // screen.
        assertNotNull(Flow.started(LoginActivity.class));
        JsonObject sent = supportRequest("I cannot verify my account.", email);
        assertEquals("70111222", sent.get("phoneNumber").getAsString());
        // A guest request is stored with an empty user id, not a missing one, so getAsString
        // succeeds.
        assertEquals("", sent.get("userId").getAsString());
    }

    @Test
    public void whatsAppOpensTheSupportChatForTheSimCountry() {
        CustomerSupportActivity support = Flow.open(CustomerSupportActivity.class);
        View whatsApp = support.findViewById(R.id.WhatsAppChatLayout);
        whatsApp.performClick();
        // With no WhatsApp package installed, the tap only shows a toast and starts nothing.
        assertEquals("Please install WhatsApp to proceed!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        PackageInfo whatsAppPackage = new PackageInfo();
        whatsAppPackage.packageName = "com.whatsapp";
        // Registering the package with the shadow package manager is enough for the app's install
        // check to pass.
        shadowOf(app.getPackageManager()).installPackage(whatsAppPackage);
        // The SIM country decides the phone number placed in the chat link; the two countries
        // below give differently formatted numbers.
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimCountryIso("LB");
        whatsApp.performClick();
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("http://api.whatsapp.com/send?phone=+96100000000&text=", chat.getDataString());

        shadowOf(app.getSystemService(TelephonyManager.class)).setSimCountryIso("EG");
        whatsApp.performClick();
        // After the SIM country changes, the next tap builds a new link, so the number is not
        // cached from the first tap.
        assertEquals("http://api.whatsapp.com/send?phone=201000000000&text=", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void ourSupportersShowTheirSectionsAndDetails() {
        OurSupportersActivity supporters = Flow.open(OurSupportersActivity.class);
        RecyclerView sections = supporters.findViewById(R.id.recycler_view);
        // Two sections are expected, and each row is then found by its title text.
        Flow.until("the sections", () -> sections.getChildCount() == 2);
        assertNotNull(row(sections, "Medical advisors"));

        row(sections, "Our partners").performClick();
        OurSupportersDetailsActivity partners = Flow.follow(OurSupportersDetailsActivity.class);
        // The details screen puts the tapped section's title in its action bar.
        assertTrue(shows(partners.findViewById(R.id.action_bar), "Our partners"));
        RecyclerView entries = partners.findViewById(R.id.recycler_view);
        Flow.until("the partners", () -> entries.getChildCount() == 1);
        assertEquals("Covers network consultations.", ((TextView) entries.getChildAt(0).findViewById(R.id.description_text)).getText().toString());
        TextView website = entries.getChildAt(0).findViewById(R.id.website_button);
        assertEquals("Visit Cedar Health", website.getText().toString());
        website.performClick();
        // The website button opens the in-app WebViewActivity and passes the link and the button
        // text as the Url and Title extras.
        Intent page = Flow.started(WebViewActivity.class);
        assertEquals("https://www.cedarhealth.example", page.getStringExtra("Url"));
        assertEquals("Visit Cedar Health", page.getStringExtra("Title"));

        row(sections, "Medical advisors").performClick();
        OurSupportersDetailsActivity advisors = Flow.follow(OurSupportersDetailsActivity.class);
        RecyclerView people = advisors.findViewById(R.id.recycler_view);
        Flow.until("the advisors", () -> people.getChildCount() == 1);
        assertEquals("Order of Physicians", ((TextView) people.getChildAt(0).findViewById(R.id.name_text)).getText().toString());
        assertEquals("Advisory board", ((TextView) people.getChildAt(0).findViewById(R.id.job_title_text)).getText().toString());
    }

    @Test
    public void legalPagesOpenFromTheMoreTab() {
        MainActivity main = Flow.open(MainActivity.class, Flow.signInPatient());
        main.findViewById(R.id.menu_More).performClick();
        tapMore(main, main.getString(R.string.About_DRAPP));
        ViewGroup rows = main.findViewById(R.id.MoreExpandableListView);
        // Inside the expanded About group, no child row may show the language button text or the
        // "!" badge.
        for (int i = 0; i < rows.getChildCount(); i++)
            if (rows.getChildAt(i).findViewById(R.id.ChildCardView) != null)
                assertFalse("a child row shows the language button or badge", shows(rows.getChildAt(i), "Language") || shows(rows.getChildAt(i), "!"));
        tapMore(main, main.getString(R.string.TermsAndConditions));
        WebViewActivity terms = Flow.follow(WebViewActivity.class);
        assertTrue(shows(terms.findViewById(R.id.WebViewActionBar), main.getString(R.string.TermsAndConditions)));
        DrappWebView page = terms.findViewById(R.id.DrappWebView);
        // The terms page loads the link from Constants and sends an English Accept-Language
        // header.
        assertEquals(Constants.getTermsAndConditionLink(), shadowOf(page).getLastLoadedUrl());
        assertEquals("en", shadowOf(page).getLastAdditionalHttpHeaders().get("Accept-Language"));
        assertTrue(page.getSettings().getJavaScriptEnabled());
        assertEquals(View.GONE, terms.findViewById(R.id.WebViewBottomButton).getVisibility());
        terms.onBackPressed();
        // Going back from the legal page sets result code 1001 on the web screen.
        assertEquals(1001, shadowOf(terms).getResultCode());

        tapMore(main, main.getString(R.string.privacy_policy));
        // Privacy policy uses the same WebViewActivity, checked here only through the Url extra.
        assertEquals(Constants.getPrivacyPolicyLink(), Flow.started(WebViewActivity.class).getStringExtra("Url"));
    }

    @Test
    public void theDoctorsServiceAgreementNamesTheDoctor() {
        MainActivity main = Flow.open(MainActivity.class, Flow.signInDoctor());
        main.findViewById(R.id.menu_More).performClick();
        tapMore(main, main.getString(R.string.About_DRAPP));
        tapMore(main, main.getString(R.string.Physician_Service_Agreement));
        WebViewActivity agreement = Flow.follow(WebViewActivity.class);
        // The doctor's agreement link carries the signed-in doctor's id as the doctorId query
        // parameter.
        assertEquals("https://website.example/legal/psa?app=1&doctorId=u-201", shadowOf((DrappWebView) agreement.findViewById(R.id.DrappWebView)).getLastLoadedUrl());
    }

    // ---- helpers --------------------------------------------------------------------------

    /** Taps the More tab's group or child row showing the title. */
    static void tapMore(Activity activity, String title) {
        View root = activity.findViewById(R.id.MoreExpandableListView);
        // The More list can fill asynchronously, so it waits until a visible view shows exactly
        // this title.
        Flow.until("the More item " + title, () -> find(root, title) != null);
        View item = find(root, title);
        // Climbs from the matched text view to the first ancestor that holds a clickable area:
        // group rows carry ListenerRelativeLayout and child rows carry ChildCardView.
        while (item.findViewById(R.id.ListenerRelativeLayout) == null && item.findViewById(R.id.ChildCardView) == null) {
            item = (View) item.getParent();
        }
        // When both areas are present, the group area is preferred.
        View target = item.findViewById(R.id.ListenerRelativeLayout);
        (target != null ? target : item.findViewById(R.id.ChildCardView)).performClick();
        // The pause lets the expand or navigation caused by the click take effect before the
        // caller continues.
        Flow.pass(100);
    }

    private static View popup(String what) {
        // Waits for the newest dialog to be showing, because the popup appears only after the
        // screen's own work ends.
        Flow.until(what, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Goes through the title view to the popup's root view, so callers can find PopupConfirm
        // and the other popup views.
        return ShadowDialog.getLatestDialog().findViewById(R.id.PopupTitleTextView).getRootView();
    }

    /**
     * Returns the first laid-out row that shows the text anywhere inside it, or null if no row
     * does.
     */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        return null;
    }

    /**
     * Depth-first search that skips every view that is not VISIBLE, so a hidden parent hides its
     * whole subtree; it returns the first TextView whose full text equals text.
     */
    private static TextView find(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return (TextView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /**
     * Same walk as find, but a TextView matches when its text contains text, so "!" matches any
     * visible text with an exclamation mark.
     */
    private static boolean shows(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    /** The request the backend stand-in kept for this message (and e-mail, when given). */
    @SuppressWarnings("unchecked")
    private static JsonObject supportRequest(String message, String... email) {
        try {
            // Reads the static store field of BackendServer and calls its private list method with
            // the "supportRequests" and "all" arguments.
            Field f = BackendServer.class.getDeclaredField("store");
            f.setAccessible(true);
            Object store = f.get(null);
            Method list = store.getClass().getDeclaredMethod("list", String.class, String.class);
            list.setAccessible(true);
            // Copies the list while holding the BackendServer class monitor and scans the copy, so
            // the result does not depend on the list changing during the loop.
            synchronized (BackendServer.class) {
                for (JsonObject r : new ArrayList<>((List<JsonObject>) list.invoke(store, "supportRequests", "all"))) {
                    // With no e-mail argument, the first request with this message matches;
                    // otherwise its email must also equal the first argument.
                    if (r.get("message").getAsString().equals(message) && (email.length == 0 || r.get("email").getAsString().equals(email[0])))
                        return JsonParser.parseString(r.toString()).getAsJsonObject();
                }
            }
        } catch (ReflectiveOperationException e) {
            // A reflection failure becomes an AssertionError and fails the test.
            throw new AssertionError(e);
        }
        throw new AssertionError("no support request " + message);
    }
}
