/*
 * Robolectric tests walk a patient through the plan screens against seeded backend data, using the
 * Flow helpers and the static helpers shared from WalletJobsTest. Each test signs in, opens or
 * follows a screen, and then waits with Flow.until for asynchronous loads before checking views,
 * shared preferences or toasts. The start helper fixes the order of sign-in, launcher registration
 * and main screen. The choose and enterCompanyCode helpers wait for their data before acting, so
 * callers can invoke them right after a screen appears.
 */
package com.zalmerio.jobs;

import static com.zalmerio.jobs.WalletJobsTest.confirm;
import static com.zalmerio.jobs.WalletJobsTest.shows;
import static com.zalmerio.jobs.WalletJobsTest.tap;
import static com.zalmerio.jobs.WalletJobsTest.tapMore;
import static com.zalmerio.jobs.WalletJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import androidx.recyclerview.widget.RecyclerView;
import com.zalmerio.Activities.ApplicableNetworkActivity;
import com.zalmerio.Activities.BenefitHistoryActivity;
import com.zalmerio.Activities.InsuranceBenefitsActivity;
import com.zalmerio.Activities.MainActivity;
import com.zalmerio.Activities.MyPlanActivity;
import com.zalmerio.Activities.MyPlanChoiceActivity;
import com.zalmerio.Activities.MyPlanSaveActivity;
import com.zalmerio.Activities.PatientInsuranceActivity;
import com.zalmerio.Activities.SplashScreenActivity;
import com.zalmerio.Fragments.BottomSheetInviteStatus;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Models.ReferralTypeModel;
import com.zalmerio.R;
import com.zalmerio.testing.AppTestRunner;
import com.zalmerio.testing.Flow;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class PlansJobsTest {
    /** Seeded patients (backend-seed.json): u-101 has no plan and an acme.example e-mail, u-102 Cedar Health (checked), u-103 Gulf Care (manual). */
    private static final String NO_PLAN = "70123461";
    private static final String INSURED = "70123462";
    private static final String INSURED_MANUAL = "70123463";

    @Before
    public void setUp() {
        // Runs before every test method, so each test talks to the seeded backend.
        Flow.backend();
    }

    @Test
    public void myPlanJoinsCorporatePlan() {
        MainActivity main = start(NO_PLAN);
        tapMore(main, main.getString(R.string.my_plan));
        MyPlanChoiceActivity choice = Flow.follow(MyPlanChoiceActivity.class);
        // Type id 3 leads to MyPlanSaveActivity, and the saved profile later holds planType 3,
        // whereas id 2 leads to InsuranceBenefitsActivity in another test.
        choose(choice, 3);
        tap(confirm(choice, R.id.submit));
        MyPlanSaveActivity save = Flow.follow(MyPlanSaveActivity.class);
        // The choice screen finishes once the save screen starts, so going back does not return to
        // it.
        assertTrue(choice.isFinishing());
        enterCompanyCode(save, "ACME2024");
        // The confirm button is enabled only after the asynchronous code check passes, and a tap
        // before that would do nothing.
        Flow.until("the code check", () -> confirm(save, R.id.CorporateBottomButtons).isEnabled());
        tap(confirm(save, R.id.CorporateBottomButtons));
        BottomSheetInviteStatus done = WalletJobsTest.sheet(save, BottomSheetInviteStatus.class);
        assertTrue(shows(done.getView(), save.getString(R.string.insurance_successfully_added)));
        // Closing the success sheet is what moves the flow on to MyPlanActivity.
        done.getView().findViewById(R.id.CloseLayout).performClick();

        MyPlanActivity plan = Flow.follow(MyPlanActivity.class);
        // The layout turns visible only after the plan loads, so reading the title earlier would
        // see empty views.
        Flow.until("the plan", () -> plan.findViewById(R.id.layout).getVisibility() == View.VISIBLE);
        assertEquals("Acme Corp", text(plan, R.id.title));
        assertEquals(plan.getString(R.string.corporate_plan), text(plan, R.id.planType));
        assertEquals(3, ((RecyclerView) plan.findViewById(R.id.applicableNetworksRecyclerView)).getAdapter().getItemCount());
        // The patient profile is stored as serialized JSON, so a substring match confirms the
        // chosen corporate type 3 was saved.
        assertTrue(DrappSharedClass.getInstance().getSharedPreferencesValue(plan, "PATIENT_PROFILE_KEY").contains("\"planType\":3"));
    }

    @Test
    public void myPlanShowsNetworkAndUsage() {
        MainActivity main = start(INSURED);
        tapMore(main, main.getString(R.string.my_plan));
        MyPlanActivity plan = Flow.follow(MyPlanActivity.class);
        Flow.until("the plan", () -> plan.findViewById(R.id.layout).getVisibility() == View.VISIBLE);
        assertEquals("Cedar Health Insurance", text(plan, R.id.title));
        assertEquals(plan.getString(R.string.insurance_plan), text(plan, R.id.planType));

        // The plan instance stays alive under the network screen, and its benefit list is read
        // again below.
        plan.findViewById(R.id.viewAllTextView).performClick();
        ApplicableNetworkActivity network = Flow.follow(ApplicableNetworkActivity.class);
        RecyclerView doctors = network.findViewById(R.id.applicableNetworkRecyclerView);
        Flow.until("the network doctors", () -> doctors.getVisibility() == View.VISIBLE);
        assertEquals(2, doctors.getAdapter().getItemCount());
        // The row count can be right before rows are bound, so this waits until a seeded doctor's
        // name is actually shown.
        Flow.until("a network doctor", () -> shows(network, "Rami"));

        RecyclerView benefits = plan.findViewById(R.id.planRecyclerView);
        // row returns null until the benefit row is bound, and waiting here keeps the click below
        // from hitting null.
        Flow.until("the plan benefits", () -> WalletJobsTest.row(benefits, "Network doctors") != null);
        WalletJobsTest.row(benefits, "Network doctors").performClick();
        BenefitHistoryActivity usage = Flow.follow(BenefitHistoryActivity.class);
        assertEquals("Network doctors", text(usage, R.id.title));
        // The no-result layout appearing means the usage request finished with no entries for this
        // benefit.
        Flow.until("the usage", () -> usage.findViewById(R.id.NoResultFoundLayout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void myPlanWithManualInsuranceShowsInsurance() {
        MainActivity main = start(INSURED_MANUAL);
        tapMore(main, main.getString(R.string.my_plan));
        // The same menu tap that opens MyPlanActivity for the checked plan opens the insurance
        // screen for a manually entered one.
        PatientInsuranceActivity insurance = Flow.follow(PatientInsuranceActivity.class);
        Flow.until("the insurance", () -> insurance.findViewById(R.id.MainLayout).getVisibility() == View.VISIBLE);
        assertEquals("Gulf Care", text(insurance, R.id.InsuranceNameTextView));
        assertTrue(text(insurance, R.id.RulesTextView).contains("Your documents are under review."));
    }

    @Test
    public void planChoiceNeedsATypeAndInsuranceGoesToInsurance() {
        Flow.signInPatient();
        MyPlanChoiceActivity choice = Flow.open(MyPlanChoiceActivity.class);
        Spinner types = choice.findViewById(R.id.spinner);
        Flow.until("the plan types", () -> types.getAdapter() != null);
        // With plan types loaded but none chosen, submit must still be disabled.
        Flow.pass(100);
        assertFalse(confirm(choice, R.id.submit).isEnabled());
        choose(choice, 2);
        tap(confirm(choice, R.id.submit));
        // Type 2 only needs the insurance screen to have been started, not followed, before
        // checking that the choice screen closes.
        Flow.started(InsuranceBenefitsActivity.class);
        assertTrue(choice.isFinishing());
    }

    @Test
    public void companyCodeRefusedForAnotherDomainKeepsConfirmOff() {
        Flow.signInPatient();
        MyPlanSaveActivity save = Flow.open(MyPlanSaveActivity.class);
        enterCompanyCode(save, "ACME2024");
        // The status icon showing with the progress bar gone means the check has ended, and the
        // signed-in patient's e-mail does not match the company, so confirm stays off.
        Flow.until("the code check", () -> save.findViewById(R.id.StatusImageView).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, save.findViewById(R.id.ProgressBar).getVisibility());
        assertFalse(confirm(save, R.id.CorporateBottomButtons).isEnabled());
    }

    @Test
    public void companiesThatCannotLoadOfflineSayWhyAndCloseTheForm() {
        Flow.signInPatient();
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Clearing the active network before the screen opens makes its company load fail at once,
        // which triggers the toast and the finish.
        shadowOf(network).setActiveNetworkInfo(null);
        MyPlanSaveActivity save = Flow.open(MyPlanSaveActivity.class);
        Flow.until("the form closed", save::isFinishing);
        assertEquals(save.getString(R.string.defaul_internet_connection_error), ShadowToast.getTextOfLatestToast());
    }

    /** Signs in, lets the launcher screen register the device (device/add tells whether plans are offered), then opens the main screen. */
    private static MainActivity start(String phone) {
        // The returned intent is kept for the main screen, which opens only after the launcher has
        // registered the device.
        Intent main = Flow.signIn("961", phone);
        SplashScreenActivity splash = Flow.open(SplashScreenActivity.class);
        // The flag is read from shared preferences, where the launcher writes the device/add
        // result.
        Flow.until("the device registration", () -> DrappSharedClass.getInstance().getSharedPreferencesBooleanValue(splash, "APP_HAS_INSURANCE_COMPANY_KEY"));
        return Flow.open(MainActivity.class, main);
    }

    private static void choose(MyPlanChoiceActivity choice, int typeId) {
        Spinner types = choice.findViewById(R.id.spinner);
        Flow.until("the plan types", () -> types.getAdapter() != null);
        // There is no break, so if several entries share the id, the last one is selected. With no
        // match, the selection stays as it was.
        for (int i = 0; i < types.getAdapter().getCount(); i++)
            if (((ReferralTypeModel) types.getAdapter().getItem(i)).getId() == typeId) types.setSelection(i);
        // The pause lets the spinner's selection listener run before the caller taps submit.
        Flow.pass(100);
    }

    /** Types the company code and closes the keyboard, which is when the screen checks it. */
    private static void enterCompanyCode(MyPlanSaveActivity save, String code) {
        Flow.until("the companies", () -> save.findViewById(R.id.corporateLayout).getVisibility() == View.VISIBLE);
        EditText field = save.findViewById(R.id.CorporateCodeEditText);
        field.requestFocus();
        field.setText(code);
        // Without this dispatch the code is set but never checked, and the callers' waits on the
        // check would never be met.
        field.getViewTreeObserver().dispatchOnGlobalLayout();
    }
}
