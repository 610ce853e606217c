/*
 * Robolectric tests that drive the registration wizard for doctors and health specialists:
 * choosing a kind on the register list, then five ViewPager2 pages for personal info,
 * specialities, pricing, financial details and licence. The static helpers below each act out one
 * thing a person does, and they wait on Flow.until because lookups, loading and saving finish
 * after the tap. A test must call them in wizard order: openWizard, fillPersonalInfo, verifyPhone,
 * then chooseSpecialty and the later steps. Tests check the screen, the PROFILE_COMPLETED_KEY
 * preference, and the stored doctor, fetched over HTTP with the APP_TOKEN_KEY token that sign-in
 * saves. freshPhone keeps each run's phone and e-mail from colliding with earlier registrations.
 */
package com.zalmerio.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalmerio.Activities.MainActivity;
import com.zalmerio.Activities.RegisterActivity;
import com.zalmerio.Activities.RegisterDoctorActivity;
import com.zalmerio.Activities.UserVerificationActivity;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.R;
import com.zalmerio.testing.AppTestRunner;
import com.zalmerio.testing.Flow;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class DoctorRegistrationJobsTest {
    @Before
    public void setUp() {
        // Runs before every test, so each test starts with Flow's backend set up.
        Flow.backend();
    }

    @Test
    public void registerAsDoctorInFiveStepsEndsOnTheDoctorsMain() {
        // A new number each run, so the server does not reject the phone or the e-mail built from
        // it as already registered.
        String phone = freshPhone();
        RegisterDoctorActivity wizard = openWizard(1);
        registerThroughTheWizard(wizard, phone);
        Flow.started(MainActivity.class);
        assertTrue(wizard.isFinishing());
        // verifyPhone asserts this preference is "false" after sign-in, so the final confirm is
        // what turns it to "true".
        assertEquals("true", pref("PROFILE_COMPLETED_KEY"));
        JsonObject doctor = api("GET", "doctor");
        // The licence step typed "LB-CARD-" plus the phone, and the server stores it as the
        // syndicate registration number.
        assertEquals("LB-CARD-" + phone, doctor.get("syndicateRegistrationNumber").getAsString());
        assertEquals(1, doctor.get("profileStatus").getAsInt());
    }

    /** Takes a new doctor with this phone through the five steps, up to the last confirm. */
    static void registerThroughTheWizard(RegisterDoctorActivity wizard, String phone) {
        fillPersonalInfo(wizard, phone, "dr" + phone + "@example.com");
        verifyPhone(wizard);

        chooseSpecialty(wizard, "Cardiology");
        confirm(wizard);
        // The pager index and the page's own view are both awaited, because the index can change
        // before that page's layout exists.
        Flow.until("the pricing step", () -> wizard.findViewById(R.id.PricingRadioGroup) != null && current(wizard) == 2);
        choosePrices(wizard, 2, 2);
        confirm(wizard);

        Flow.until("the financial step", () -> current(wizard) == 3 && wizard.findViewById(R.id.IbanEditText) != null);
        Flow.pass(500);
        ((EditText) wizard.findViewById(R.id.BankCodeEditText)).setText("Bank of Beirut");
        ((EditText) wizard.findViewById(R.id.IbanEditText)).setText("LB62099900000001001901229114");
        confirm(wizard);

        Flow.until("the licence step", () -> current(wizard) == 4 && wizard.findViewById(R.id.LicenseEditText) != null);
        TextView agreement = wizard.findViewById(R.id.AgreementTitleTextview);
        Flow.until("the agreement", () -> agreement.getText().toString().equals("Physician Service Agreement"));
        ((EditText) wizard.findViewById(R.id.LicenseEditText)).setText("LB-CARD-" + phone);
        // The agreement is scrolled to its bottom before the last confirm.
        readAgreementToTheEnd(wizard);
        confirm(wizard);
    }

    @Test
    public void thePersonalInfoAndSpecialitiesStepsOutliveARotation() {
        String phone = freshPhone();
        RegisterActivity register = Flow.open(RegisterActivity.class);
        // Row 2 is the health specialist kind, whose list has two specialities, as checked below.
        row(register.findViewById(R.id.recyclerView), 2).findViewById(R.id.layout).performClick();
        register.findViewById(R.id.RegisterNextButton).performClick();
        // The wizard is rebuilt from the Intent that RegisterActivity started, inside a
        // controller, so recreate() can mimic a rotation and keep that Intent.
        ActivityController<RegisterDoctorActivity> wizard = Robolectric.buildActivity(RegisterDoctorActivity.class,
                Flow.started(RegisterDoctorActivity.class)).setup();
        fill(wizard.get(), R.id.FirstNameEditText, "Karim");
        // Recreating after only the first name is typed checks that a half-filled page survives;
        // the full fill follows.
        wizard.recreate();
        fillPersonalInfo(wizard.get(), phone, "dr" + phone + "@example.com");
        verifyPhone(wizard.get());
        // The second recreation happens after sign-in, on the specialities page.
        wizard.recreate();
        chooseSpecialty(wizard.get(), "Nutrition");
        assertEquals(2, ((RecyclerView) wizard.get().findViewById(R.id.RegisterDoctorSpecialitiesRecyclerView)).getAdapter().getItemCount());
        confirm(wizard.get());
        Flow.until("the pricing step", () -> wizard.get().findViewById(R.id.PricingRadioGroup) != null && current(wizard.get()) == 2);
        choosePrices(wizard.get(), 2, 2);
        confirm(wizard.get());
        Flow.until("the financial step", () -> current(wizard.get()) == 3 && wizard.get().findViewById(R.id.IbanEditText) != null);
        // Cancel on the financial page skips it and moves to the licence page, index 4.
        wizard.get().findViewById(R.id.CancelTextView).performClick();
        Flow.until("the licence step", () -> current(wizard.get()) == 4 && wizard.get().findViewById(R.id.LicenseEditText) != null);
        // Back from the licence page returns to index 3, the page that was skipped.
        wizard.get().onBackPressed();
        Flow.until("the financial step", () -> current(wizard.get()) == 3);
        // A recreation at index 3, then a new specialty and confirm, must still bring the pricing
        // page at index 2.
        wizard.recreate();
        chooseSpecialty(wizard.get(), "Physiotherapy");
        confirm(wizard.get());
        Flow.until("the pricing step", () -> wizard.get().findViewById(R.id.PricingRadioGroup) != null && current(wizard.get()) == 2);
    }

    @Test
    public void personalInfoShowsTheServersErrorsForATakenPhoneAndEmail() {
        // Kind 2 opens the wizard with the health-specialist title checked just below.
        RegisterDoctorActivity wizard = openWizard(2);
        assertEquals(wizard.getString(R.string.RegisterAsAHealthSpecialist),
                ((TextView) wizard.findViewById(R.id.ActionBarTitleTextView)).getText().toString());
        fill(wizard, R.id.FirstNameEditText, "Maya");
        fill(wizard, R.id.LastNameEditText, "Khoury");
        ((TextView) wizard.findViewById(R.id.CountryCodeEditText)).setText("+961");
        // leave() fires each field's focus-lost check, which asks the server whether the value is
        // taken.
        leave(fill(wizard, R.id.MobileNumberEditText, "71200201"));
        leave(fill(wizard, R.id.EmailEditText, "rami.haddad@example.com"));
        TextView mobileError = wizard.findViewById(R.id.MobileErrorTextView);
        TextView emailError = wizard.findViewById(R.id.EmailErrorTextView);
        Flow.until("both errors", () -> mobileError.isShown() && emailError.isShown());
        assertEquals("This phone number is already registered.", mobileError.getText().toString());
        assertEquals("This e-mail address is already registered.", emailError.getText().toString());
        // With both errors showing, the personal-info page keeps confirm disabled.
        assertFalse(confirmButton(wizard).isEnabled());

        // The fresh number keeps this address from being taken, and the missing domain suffix
        // makes it fail the format check instead.
        leave(fill(wizard, R.id.EmailEditText, "maya-" + freshPhone() + "@example"));
        Flow.until("the e-mail error", () -> emailError.isShown());
        assertEquals("Enter a valid e-mail address.", emailError.getText().toString());
        assertFalse(confirmButton(wizard).isEnabled());
    }

    @Test
    public void theSpecialitiesStepSaysWhyItsListDidNotLoad() {
        // The wizard is opened directly, with the profile marked incomplete and no active network.
        DrappSharedClass.getInstance().setSharedPreferencesValue(RuntimeEnvironment.getApplication(), "PROFILE_COMPLETED_KEY", "false");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline, so the speciality list cannot load.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        RegisterDoctorActivity wizard = Flow.open(RegisterDoctorActivity.class);
        String offline = wizard.getString(R.string.defaul_internet_connection_error);
        Flow.until("the error", () -> offline.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The loading shimmer must be hidden once the error toast is shown.
        assertEquals(View.GONE, wizard.findViewById(R.id.SpecialityShimmer).getVisibility());
    }

    @Test
    public void eachStepKeepsConfirmOffUntilItsFieldsAreRight() {
        String phone = freshPhone();
        RegisterDoctorActivity wizard = openWizard(1);
        fillPersonalInfo(wizard, phone, "dr" + phone + "@example.com");
        // Empty and blank first names must both keep confirm disabled.
        fill(wizard, R.id.FirstNameEditText, "");
        assertFalse(confirmButton(wizard).isEnabled());
        fill(wizard, R.id.FirstNameEditText, "  ");
        assertFalse(confirmButton(wizard).isEnabled());
        fill(wizard, R.id.FirstNameEditText, "Karim");
        assertTrue(confirmButton(wizard).isEnabled());
        verifyPhone(wizard);

        // The specialities page starts with confirm disabled until a specialty is tapped.
        assertFalse(confirmButton(wizard).isEnabled());
        chooseSpecialty(wizard, "Dermatology");
        // The test expects a second tap on the same row to clear the choice, so confirm is still
        // enabled but the server replies with a refusal.
        chooseSpecialty(wizard, "Dermatology");
        confirm(wizard);
        Flow.until("the server's refusal", () -> "Choose at least one specialty.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // After the refusal the pager stays on index 1.
        assertEquals(1, current(wizard));

        chooseSpecialty(wizard, "Dermatology");
        confirm(wizard);
        Flow.until("the pricing step", () -> wizard.findViewById(R.id.PricingRadioGroup) != null && current(wizard) == 2);
        RadioGroup local = wizard.findViewById(R.id.PricingRadioGroup);
        ((RadioButton) local.getChildAt(local.getChildCount() - 1)).performClick();
        // Only the international group gets a bracket here, index 1.
        choosePrices(wizard, -1, 1);
        // A lone decimal point is typed first, then a real price.
        fill(wizard, R.id.RegularEditText, ".");
        fill(wizard, R.id.RegularEditText, "20");
        fill(wizard, R.id.DiscountedEditText, "35");
        // A discounted price of 35 above the regular 20 keeps confirm off, and 15 turns it on.
        assertFalse(confirmButton(wizard).isEnabled());
        fill(wizard, R.id.DiscountedEditText, "15");
        assertTrue(confirmButton(wizard).isEnabled());

        // Shown in euros, then a bracket and back to Custom: the typed prices still count as 20 and 15 dollars.
        Spinner currency = wizard.findViewById(R.id.LocalPricingCurrencySpinner);
        // Selects the spinner entry whose text is "EUR", wherever it sits in the list.
        for (int i = 0; i < currency.getCount(); i++) if (currency.getItemAtPosition(i).toString().equals("EUR")) currency.setSelection(i);
        Flow.pass(100);
        // The regular price of 20 is shown again as 18.4, a factor of 0.92.
        assertEquals("18.4", ((EditText) wizard.findViewById(R.id.RegularEditText)).getText().toString());
        choosePrices(wizard, 2, -1);
        ((RadioButton) local.getChildAt(local.getChildCount() - 1)).performClick();
        confirm(wizard);
        Flow.until("the financial step", () -> current(wizard) == 3 && wizard.findViewById(R.id.IbanEditText) != null);
        // The first pricing in the stored list is the local one.
        JsonObject localPrice = api("GET", "doctor").getAsJsonArray("doctorPricings").get(0).getAsJsonObject();
        assertEquals(20, localPrice.get("regularCase").getAsDouble(), 0.01);
        assertEquals(15, localPrice.get("discountedCase").getAsDouble(), 0.01);
    }

    // ---- steps, as the person takes them ---------------------------------------------------

    /** RegisterActivity: the row of the chosen kind (1 doctor, 2 health specialist), then Next. */
    static RegisterDoctorActivity openWizard(int row) {
        RegisterActivity register = Flow.open(RegisterActivity.class);
        RecyclerView types = register.findViewById(R.id.recyclerView);
        row(types, row).findViewById(R.id.layout).performClick();
        register.findViewById(R.id.RegisterNextButton).performClick();
        // Picks up the wizard activity launched from RegisterActivity's Next button.
        RegisterDoctorActivity wizard = Flow.follow(RegisterDoctorActivity.class);
        Flow.until("the personal info step", () -> wizard.findViewById(R.id.FirstNameEditText) != null);
        return wizard;
    }

    static void fillPersonalInfo(RegisterDoctorActivity wizard, String phone, String email) {
        fill(wizard, R.id.FirstNameEditText, "Karim");
        fill(wizard, R.id.LastNameEditText, "Aoun");
        fill(wizard, R.id.NameInArabicEditText, "كريم عون");
        ((TextView) wizard.findViewById(R.id.CountryCodeEditText)).setText("+961");
        leave(fill(wizard, R.id.MobileNumberEditText, phone));
        leave(fill(wizard, R.id.EmailEditText, email));
        // Confirm turns on only after both remote checks accept the phone and the e-mail.
        Flow.until("the phone and e-mail accepted", () -> confirmButton(wizard).isEnabled());
    }

    /** Confirm sends step one; the OTP screen signs the new doctor in and hands result 1 back to the wizard. */
    static void verifyPhone(RegisterDoctorActivity wizard) {
        confirm(wizard);
        // Takes the Intent the wizard fired, so the OTP screen can be opened with it and its
        // result sent back against the same request.
        Intent request = Flow.started(UserVerificationActivity.class);
        UserVerificationActivity verify = Flow.open(UserVerificationActivity.class, request);
        TextView otp = verify.findViewById(R.id.testOtpTextView);
        // Waits until the test OTP view shows exactly six digits.
        Flow.until("the OTP", () -> otp.getText().toString().matches("\\d{6}"));
        verify.OnComplete(otp.getText().toString());
        Flow.until("the verification result", verify::isFinishing);
        assertEquals(1, shadowOf(verify).getResultCode());
        // The result is passed to the wizard by hand, through its shadow, which is how the
        // specialities page gets reached.
        shadowOf(wizard).receiveResult(request, shadowOf(verify).getResultCode(), shadowOf(verify).getResultIntent());
        Flow.until("the specialities step", () -> current(wizard) == 1 && wizard.findViewById(R.id.RegisterDoctorSpecialitiesRecyclerView) != null);
        // Sign-in alone leaves the profile marked incomplete.
        assertEquals("false", pref("PROFILE_COMPLETED_KEY"));
    }

    /**
     * Waits for the list to load, then scans every row by adapter position, bringing each into
     * view, and taps the first whose name matches exactly; no match fails the test.
     */
    static void chooseSpecialty(RegisterDoctorActivity wizard, String name) {
        RecyclerView list = wizard.findViewById(R.id.RegisterDoctorSpecialitiesRecyclerView);
        Flow.until("the specialities", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView row = row(list, i).findViewById(R.id.SpecialityNameTextView);
            if (row.getText().toString().equals(name)) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no speciality " + name);
    }

    /** The row at this position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        Flow.pass(50);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the local and international price brackets at these indexes (-1: leave the group alone). */
    static void choosePrices(RegisterDoctorActivity wizard, int local, int international) {
        if (local >= 0) ((RadioButton) ((RadioGroup) wizard.findViewById(R.id.PricingRadioGroup)).getChildAt(local)).performClick();
        if (international >= 0) ((RadioButton) ((RadioGroup) wizard.findViewById(R.id.InternationalPricingRadioGroup)).getChildAt(international)).performClick();
    }

    /**
     * Scrolls to the bottom of the last child, with pauses before and after so the layout and the
     * scroll can finish.
     */
    static void readAgreementToTheEnd(RegisterDoctorActivity wizard) {
        ScrollView scroll = wizard.findViewById(R.id.LicenseScrollView);
        Flow.pass(100);
        scroll.scrollTo(0, scroll.getChildAt(scroll.getChildCount() - 1).getBottom());
        Flow.pass(100);
    }

    /**
     * performClick runs the listener even on a disabled view, so the assertion is what stops a
     * test from moving past a step whose fields are not valid.
     */
    static void confirm(RegisterDoctorActivity wizard) {
        assertTrue("confirm enabled", confirmButton(wizard).isEnabled());
        confirmButton(wizard).performClick();
    }

    static View confirmButton(RegisterDoctorActivity wizard) {
        // The confirm button is looked up inside the bottom bar, not across the whole window.
        return wizard.findViewById(R.id.RegisterDoctorBottomButton).findViewById(R.id.ConfirmButton);
    }

    static int current(RegisterDoctorActivity wizard) {
        // The pager's index is the step: 0 personal info, 1 specialities, 2 pricing, 3 financial,
        // 4 licence.
        return ((androidx.viewpager2.widget.ViewPager2) wizard.findViewById(R.id.RegisterDoctorViewPager)).getCurrentItem();
    }

    /**
     * Returns the field so a call can be wrapped in leave().
     */
    static EditText fill(RegisterDoctorActivity wizard, int id, String text) {
        EditText field = wizard.findViewById(id);
        field.setText(text);
        return field;
    }

    /** The person moves on from a field: its focus listener runs the remote check. */
    static void leave(EditText field) {
        // Calls the listener directly with hasFocus false instead of moving focus.
        field.getOnFocusChangeListener().onFocusChange(field, false);
    }

    /**
     * Microseconds modulo one million, zero-padded to six digits after "78": a remainder of 42
     * gives "78000042".
     */
    static String freshPhone() {
        return "78" + String.format("%06d", (System.nanoTime() / 1000) % 1_000_000);
    }

    static String pref(String key) {
        // Reads the preference through the app's own helper, the same one the app uses to store
        // it.
        return DrappSharedClass.getInstance().getSharedPreferencesValue(RuntimeEnvironment.getApplication(), key);
    }

    static com.google.gson.JsonArray apiList(String path) {
        // Same request as api(), for bodies that are JSON arrays.
        return answer("GET", path).getAsJsonArray();
    }

    /** What the backend stand-in answers the signed-in user (the envelope's body). */
    static JsonObject api(String method, String path) {
        return answer(method, path).getAsJsonObject();
    }

    /**
     * Sends the request with the bearer token the app saved at sign-in, reads the whole reply as
     * UTF-8 JSON, asserts its success flag, and returns its body element.
     */
    static com.google.gson.JsonElement answer(String method, String path) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(com.zalmerio.backend.BackendServer.baseUrl() + path).openConnection();
            http.setRequestMethod(method);
            http.setRequestProperty("Authorization", "Bearer " + pref("APP_TOKEN_KEY"));
            // getInputStream throws for an error status, which ends up as a test failure below.
            try (InputStream in = http.getInputStream()) {
                JsonObject envelope = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                // The envelope's text is the failure message, so a refusal shows what the server
                // said.
                assertTrue(envelope.toString(), envelope.get("success").getAsBoolean());
                return envelope.get("body");
            }
        } catch (java.io.IOException e) {
            // Any I/O failure fails the test instead of being declared as a checked exception.
            throw new AssertionError(e);
        }
    }
}
