/*
 * Walks a patient through the benefits screens under Robolectric, against the backend Flow sets up
 * before each test, and checks views, toasts and activity results along the way. Each test moves
 * through the screens in the order a user would. Flow.open starts an activity, Flow.follow takes
 * the one a tap started, and Flow.until polls until a view reaches the state the next step needs.
 * The tap, row and text helpers come from WalletJobsTest, so both test classes drive screens the
 * same way.
 */
package com.zalmerio.jobs;

import static com.zalmerio.jobs.WalletJobsTest.confirm;
import static com.zalmerio.jobs.WalletJobsTest.payOnPage;
import static com.zalmerio.jobs.WalletJobsTest.shows;
import static com.zalmerio.jobs.WalletJobsTest.tap;
import static com.zalmerio.jobs.WalletJobsTest.tapRow;
import static com.zalmerio.jobs.WalletJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.zalmerio.Activities.BuyBenefitActivity;
import com.zalmerio.Activities.MyBenefitActivity;
import com.zalmerio.Activities.MyBenefitMainActivity;
import com.zalmerio.Activities.PurchaseDetailsActivity;
import com.zalmerio.Activities.WebViewActivity;
import com.zalmerio.R;
import com.zalmerio.testing.AppTestRunner;
import com.zalmerio.testing.Flow;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Pins a 360 by 800 dp screen, so the rows and buttons these taps depend on are laid out the same
 * in every test.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class BenefitsJobsTest {
    @Before
    public void setUp() {
        // Runs before every test, so each test signs in on its own against a backend set up by
        // Flow.
        Flow.backend();
    }

    /** Nothing in the app opens MyBenefitMainActivity, so the test opens it as the host would. */
    @Test
    public void buyBenefitChecksOutThroughUnpaidPaymentPage() throws Exception {
        Flow.signInPatient();
        MyBenefitMainActivity main = Flow.open(MyBenefitMainActivity.class);
        tapRow(main, R.id.RecyclerView, "All benefits");
        MyBenefitActivity all = Flow.follow(MyBenefitActivity.class);
        assertEquals("All benefits", text(all, R.id.title));
        tapRow(all, R.id.BenefitRecyclerView, "Family Care Plan");
        PurchaseDetailsActivity details = Flow.follow(PurchaseDetailsActivity.class);
        // The offer's layout is read only after it turns visible; reading PlanPrice before that
        // would see the screen before the offer has loaded.
        Flow.until("the offer", () -> details.findViewById(R.id.layout).getVisibility() == View.VISIBLE);
        assertEquals("$19", text(details, R.id.PlanPrice));
        assertTrue(shows(details, "Buy now"));
        // Confirming the offer starts the checkout, and the details screen is expected to finish
        // as it does.
        tap(confirm(details, R.id.BuyBottomsButtons));

        BuyBenefitActivity checkout = Flow.follow(BuyBenefitActivity.class);
        assertTrue(details.isFinishing());
        Flow.until("the checkout", () -> checkout.findViewById(R.id.MainLayout).getVisibility() == View.VISIBLE);
        // The checkout's confirm button starts disabled and is tapped only after the second
        // pre-consult choice has been made.
        assertFalse(confirm(checkout, R.id.PreConsultBottomButtons).isEnabled());
        checkout.findViewById(R.id.PreConsultChoiceButton).findViewById(R.id.SecondButton).performClick();
        tap(confirm(checkout, R.id.PreConsultBottomButtons));
        WebViewActivity web = Flow.follow(WebViewActivity.class);
        // Paying on a page that shows this item is expected to return RESULT_CANCELED, and the web
        // page stays open afterwards.
        assertEquals(Activity.RESULT_CANCELED, payOnPage(web, "Family Care Plan: $19"));
        assertFalse(web.isFinishing());
        // Backing out of the page leaves result code 1001 on it. Robolectric does not pass results
        // between activities by itself, so the same code and intent are handed to the checkout.
        web.onBackPressed();
        assertEquals(1001, shadowOf(web).getResultCode());
        shadowOf(checkout).receiveResult(web.getIntent(), 1001, null);
        Flow.pass(500);
        // After 500 ms the checkout is still open, so returning without paying keeps the user on
        // it.
        assertFalse(checkout.isFinishing());

        // Opens the list directly with action type 63, the type this test waits on as its
        // purchases list. The unpaid checkout must leave that list showing its no-result layout.
        Intent purchases = new Intent(RuntimeEnvironment.getApplication(), MyBenefitActivity.class).putExtra("appActionType", 63);
        MyBenefitActivity mine = Flow.open(MyBenefitActivity.class, purchases);
        Flow.until("my purchases", () -> mine.findViewById(R.id.NoResultFoundLayout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aCheckoutThatCannotLoadSaysWhyAndCloses() {
        Flow.signInPatient();
        // An offer id the backend cannot load should close the checkout by itself and show the
        // reason in a toast.
        Intent offer = new Intent(RuntimeEnvironment.getApplication(), BuyBenefitActivity.class).putExtra("purchasedId", "pkg-withdrawn");
        BuyBenefitActivity checkout = Flow.open(BuyBenefitActivity.class, offer);
        Flow.until("the checkout closed", checkout::isFinishing);
        assertEquals("This offer is not available.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void benefitListsFollowTheirActionType() {
        Flow.signInPatient();
        MyBenefitMainActivity main = Flow.open(MyBenefitMainActivity.class);
        tapRow(main, R.id.RecyclerView, "My vouchers");
        MyBenefitActivity vouchers = Flow.follow(MyBenefitActivity.class);
        Flow.until("my vouchers", () -> vouchers.findViewById(R.id.NoResultFoundLayout).getVisibility() == View.VISIBLE);

        // With no extra, the list opens on the default the test labels as purchases. The no-result
        // layout is checked only after the shimmer has gone, because it would not be visible
        // before then.
        MyBenefitActivity byDefault = Flow.open(MyBenefitActivity.class);
        Flow.until("the default list (my purchases)", () -> byDefault.findViewById(R.id.shimmer).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, byDefault.findViewById(R.id.NoResultFoundLayout).getVisibility());
        // FirstButton of the choice switches to all offers, and the backend is expected to return
        // two of them.
        byDefault.findViewById(R.id.choiceButtons).findViewById(R.id.FirstButton).performClick();
        RecyclerView offers = byDefault.findViewById(R.id.BenefitRecyclerView);
        Flow.until("all offers", () -> offers.getVisibility() == View.VISIBLE);
        assertEquals(2, offers.getAdapter().getItemCount());
    }
}
