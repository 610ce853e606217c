/*
 * Runs the app's first-launch and account paths end to end under Robolectric: splash routing
 * (device registration, Branch link data and view intents, signed-in users, unfinished doctor
 * registrations), the intro slides and exploring before login, phone and OTP login, recovery by
 * e-mail, and patient registration with referral, company or insurance plans. setUp prepares the
 * backend through Flow and sets a SIM country; each test then taps real views and polls with
 * Flow.until. Branch's network layer is replaced within a test by branchAnswers or branchRefuses,
 * so splash routing sees a fixed Branch answer. Backend state outside the API (devices, users,
 * OTPs) is read by reflection on BackendServer's static store.
 */
package com.zalmerio.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalmerio.Activities.ExploreBeforeLoginActivity;
import com.zalmerio.Activities.InsuranceBenefitsActivity;
import com.zalmerio.Activities.IntroActivity;
import com.zalmerio.Activities.LoginActivity;
import com.zalmerio.Activities.LoginByPhoneNumberActivity;
import com.zalmerio.Activities.LoginWithEmailActivity;
import com.zalmerio.Activities.MainActivity;
import com.zalmerio.Activities.RegisterActivity;
import com.zalmerio.Activities.RegisterDoctorActivity;
import com.zalmerio.Activities.RegisterPatientActivity;
import com.zalmerio.Activities.RegisterPatientReferralActivity;
import com.zalmerio.Activities.SplashScreenActivity;
import com.zalmerio.Activities.UserVerificationActivity;
import com.zalmerio.Fragments.BottomSheetCountyFlag;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.R;
import com.zalmerio.backend.BackendServer;
import com.zalmerio.testing.AppTestRunner;
import com.zalmerio.testing.Flow;
import io.branch.referral.Branch;
import io.branch.referral.network.BranchRemoteInterface;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class OnboardingJobsTest {
    /**
     * Branch link data for a session that was not opened from a link and is not a first session.
     */
    private static final String NO_LINK = "{\"+clicked_branch_link\":false,\"+is_first_session\":false}";
    /**
     * Seeded from System.nanoTime() modulo 400000 so e-mails and phone numbers differ between
     * runs; each helper that needs a fresh value increments it.
     */
    private static final AtomicInteger SERIAL = new AtomicInteger((int) (System.nanoTime() % 400000));

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Flow.backend();
        // Gives every test the same SIM country; the country code checks below (961 and +961) are
        // written for it.
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimCountryIso("lb");
    }

    @Test
    public void launchRegistersTheDeviceAndSendsAFreshInstallToIntro() {
        // Branch fails every request, so splash routing goes on without link data.
        branchRefuses();
        Flow.open(SplashScreenActivity.class);
        Flow.started(IntroActivity.class);
        // The device id is stored locally at launch; its registration reaches the backend later,
        // so the next line polls.
        String deviceId = pref("APP_DEVICE_ID");
        Flow.until("the device registration", () -> backendDevice(deviceId) != null);
        assertEquals("Android", backendDevice(deviceId).get("platform").getAsString());
        // Launch sets the referral-program flag to true.
        assertTrue(DrappSharedClass.getInstance().getSharedPreferencesBooleanValue(app, "APP_REFERRAL_PROGRAM_KEY"));
    }

    @Test
    public void launchWithNoLinkWhereDynamicLinksAreUnavailableGoesToIntroOnce() {
        // Branch answers, but with no link, so routing takes the plain path.
        branchAnswers(NO_LINK);
        Flow.open(SplashScreenActivity.class);
        Flow.started(IntroActivity.class);
        // A further second passes with no other activity started, so IntroActivity was started
        // exactly once.
        Flow.pass(1000);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void launchSendsASignedInPatientToThePatientTabs() {
        Flow.signInPatient();
        branchRefuses();
        Flow.open(SplashScreenActivity.class);
        // A signed-in patient is routed from the splash straight to MainActivity.
        MainActivity main = Flow.follow(MainActivity.class);
        BottomNavigationView tabs = main.findViewById(R.id.Bottom_Navigation_main);
        // The patient's tab bar is identified by its Consult and Explore items.
        assertNotNull(tabs.getMenu().findItem(R.id.menu_Consult));
        assertNotNull(tabs.getMenu().findItem(R.id.menu_Explore));
    }

    @Test
    public void launchResumesTheRegistrationOfADoctorWhoseProfileIsIncomplete() {
        RegisterActivity chooser = Flow.open(RegisterActivity.class);
        RecyclerView types = chooser.findViewById(R.id.recyclerView);
        // The card list is laid out after a delay; the card at position 1 must be scrolled into
        // view before findViewByPosition can return it.
        Flow.pass(500);
        types.scrollToPosition(1);
        Flow.pass(500);
        // Position 1 is the registration type that leads to RegisterDoctorActivity.
        types.getLayoutManager().findViewByPosition(1).findViewById(R.id.layout).performClick();
        chooser.findViewById(R.id.RegisterNextButton).performClick();
        RegisterDoctorActivity wizard = Flow.follow(RegisterDoctorActivity.class);
        Flow.pass(500);
        ((EditText) wizard.findViewById(R.id.FirstNameEditText)).setText("Ziad");
        ((EditText) wizard.findViewById(R.id.LastNameEditText)).setText("Hamdan");
        ((EditText) wizard.findViewById(R.id.NameInArabicEditText)).setText("زياد حمدان");
        EditText phone = wizard.findViewById(R.id.MobileNumberEditText);
        EditText email = wizard.findViewById(R.id.EmailEditText);
        String number = freshPhone();
        phone.setText(number);
        // Each field's server check runs when focus leaves it, so leave is called after each
        // entry.
        leave(phone);
        email.setText("doctor" + SERIAL.incrementAndGet() + "@example.com");
        leave(email);
        View confirm = wizard.findViewById(R.id.RegisterDoctorBottomButton).findViewById(R.id.ConfirmButton);
        // The confirm button enables only after the server accepts the phone and e-mail.
        Flow.until("the personal info checks", confirm::isEnabled);
        confirm.performClick();
        Intent verifyIntent = Flow.started(UserVerificationActivity.class);
        // The verification screen is opened from the started intent, and its result is later
        // handed to the wizard by hand through receiveResult.
        UserVerificationActivity verify = Flow.open(UserVerificationActivity.class, verifyIntent);
        TextView otp = verify.findViewById(R.id.testOtpTextView);
        // testOtpTextView shows the code the backend sent; six digits mean it has arrived.
        Flow.until("the OTP", () -> otp.getText().toString().matches("\\d{6}"));
        typeOtp(verify, otp.getText().toString());
        // The verification screen ends with result code 1, which is passed on unchanged to the
        // wizard.
        Flow.until("the verified phone", () -> shadowOf(verify).getResultCode() == 1);
        shadowOf(wizard).receiveResult(verifyIntent, 1, shadowOf(verify).getResultIntent());
        // After phone verification the doctor's profile is still marked incomplete, which is what
        // makes launch resume the wizard.
        assertEquals("false", pref("PROFILE_COMPLETED_KEY"));

        branchRefuses();
        Flow.open(SplashScreenActivity.class);
        Flow.started(RegisterDoctorActivity.class);

        // Logs out and signs in again with the same number; the resumed wizard opens at page index
        // 1, past the personal info page.
        DrappSharedClass.getInstance().logout(app, false);
        RegisterDoctorActivity resumed = Flow.open(RegisterDoctorActivity.class, Flow.signIn("961", number));
        assertEquals(1, ((ViewPager2) resumed.findViewById(R.id.RegisterDoctorViewPager)).getCurrentItem());
        // A second launch after signing in also returns to the wizard.
        Flow.open(SplashScreenActivity.class);
        Flow.started(RegisterDoctorActivity.class);
    }

    @Test
    public void launchFromALinkWithAnActionTypeOpensItsScreen() {
        branchAnswers(NO_LINK);
        // The link's query carries actiontype and the member's details; the e-mail is
        // percent-encoded and must arrive decoded in the extras.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://medapp.example/open?actiontype=47&insuredid=CH-1001"
                + "&email=new.member%40example.com&phone=70999111&countrycode=961&companyid=ins-1"), app, SplashScreenActivity.class);
        Flow.open(SplashScreenActivity.class, link);
        // Query keys are renamed in the extras: insuredid to insuranceId, phone to phoneNumber,
        // companyid to companyId.
        Intent register = Flow.started(RegisterPatientActivity.class);
        assertEquals("CH-1001", register.getStringExtra("insuranceId"));
        assertEquals("new.member@example.com", register.getStringExtra("email"));
        assertEquals("70999111", register.getStringExtra("phoneNumber"));
        assertEquals("ins-1", register.getStringExtra("companyId"));

        RegisterPatientActivity form = Flow.open(RegisterPatientActivity.class, register);
        // The form fills its e-mail field from the extras asynchronously.
        Flow.until("the prefilled e-mail", () -> ((EditText) form.findViewById(R.id.EmailEditText)).getText().toString().equals("new.member@example.com"));
        ((EditText) form.findViewById(R.id.FirstNameEditText)).setText("Maher");
        ((EditText) form.findViewById(R.id.LastNameEditText)).setText("Saleh");
        form.findViewById(R.id.TermsAndConditionsCheckBox).performClick();
        // Next enables only after the server checks of the prefilled phone and e-mail pass.
        Flow.until("the server checks of phone and e-mail", () -> form.findViewById(R.id.NextButton).isEnabled());
        // The referral spinner starts on Insurance when the form comes from such a link.
        assertEquals("Insurance", ((Spinner) form.findViewById(R.id.ReferralCodeSpinner)).getSelectedItem().toString());
        form.findViewById(R.id.NextButton).performClick();
        Flow.started(InsuranceBenefitsActivity.class);
    }

    @Test
    public void aLinkWhoseActionTypeIsNotANumberRoutesAsNoLink() {
        // Branch reports a clicked link whose actiontype is not a number; routing treats it as no
        // link and goes to IntroActivity.
        branchAnswers("{\"+clicked_branch_link\":true,\"actiontype\":\"open\"}");
        Flow.open(SplashScreenActivity.class);
        Flow.started(IntroActivity.class);

        branchAnswers(NO_LINK);
        // The same non-numeric actiontype in a view intent's query also ends at IntroActivity.
        Flow.open(SplashScreenActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://medapp.example/open?actiontype=open"),
                app, SplashScreenActivity.class));
        Flow.started(IntroActivity.class);
    }

    @Test
    public void aBranchReferralCodeIsKeptAndSentWithTheDeviceRegistration() {
        // Branch reports a clicked link that carries a referral-code field.
        branchAnswers("{\"+clicked_branch_link\":true,\"referral-code\":\"MED201\"}");
        Flow.open(SplashScreenActivity.class);
        Flow.started(IntroActivity.class);
        // The code is kept in preferences under APP_REFERRAL_CODE_Key before the intro opens.
        assertEquals("MED201", pref("APP_REFERRAL_CODE_Key"));
        String deviceId = pref("APP_DEVICE_ID");
        // Six seconds of clock pass before the registration carrying the code is awaited.
        Flow.pass(6000);
        // The poll waits for a device record that has the referralCode key, not just for any
        // record.
        Flow.until("the device registration with the code", () -> backendDevice(deviceId) != null
                && backendDevice(deviceId).has("referralCode"));
        assertEquals("MED201", backendDevice(deviceId).get("referralCode").getAsString());
    }

    @Test
    public void exploreBeforeLoginFromTheIntroSlides() {
        IntroActivity intro = Flow.open(IntroActivity.class);
        ViewPager2 slides = intro.findViewById(R.id.VpIntro);
        // The slides advance on their own; each poll step passes a second of clock until slide
        // index 4 is current.
        Flow.until("the last slide", () -> {
            Flow.pass(1000);
            return slides.getCurrentItem() == 4;
        });
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child, whose layout
        // manager gives the page view at position 4.
        View lastSlide = ((RecyclerView) slides.getChildAt(0)).getLayoutManager().findViewByPosition(4);
        lastSlide.findViewById(R.id.DetailTextView).performClick();
        ExploreBeforeLoginActivity explore = Flow.follow(ExploreBeforeLoginActivity.class);
        RecyclerView sections = explore.findViewById(R.id.ExploreRecyclerView);
        // Sections load asynchronously; the half-second pass lets their rows bind before texts are
        // read.
        Flow.until("the explore sections", () -> sections.getAdapter() != null && sections.getAdapter().getItemCount() > 0);
        Flow.pass(500);
        // The collected texts are the assertion message, so a failure prints what was shown.
        assertTrue(texts(sections).toString(), texts(sections).toString().contains("Rami"));

        ((EditText) explore.findViewById(R.id.MainActionBarSearchEditText)).setText("Dermatology");
        // Searching by specialty shows only matching doctors, so the earlier doctor's name leaves
        // the list.
        Flow.until("the search results", () -> texts(sections).toString().contains("Claire"));
        assertFalse(texts(sections).toString().contains("Rami"));
    }

    @Test
    public void logInWithPhoneAndOtp() {
        // Flow.signInPatient returns the intent the app started after the OTP, which is
        // MainActivity for a patient.
        Intent next = Flow.signInPatient();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The seeded patient's user id, user type, profile id and e-mail are stored as preferences
        // after sign-in.
        assertEquals("u-100", pref("APP_USER_ID_KEY"));
        assertEquals("1", pref("APP_USER_TYPE_KEY"));
        assertEquals("p-100", pref("APP_PROFILE_ID_KEY"));
        assertEquals("lina.nassar@example.com", pref("APP_EMAIL_KEY"));
    }

    @Test
    public void aWrongOtpShowsTheServersErrorAndTheCodeCanBeResentByAnotherChannel() {
        LoginActivity login = Flow.open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.MobileNumberEditText)).setText("70123456");
        login.findViewById(R.id.BtnLogin).performClick();
        UserVerificationActivity verify = Flow.follow(UserVerificationActivity.class);
        TextView otp = verify.findViewById(R.id.testOtpTextView);
        Flow.until("the OTP", () -> otp.getText().length() == 6);
        String sent = otp.getText().toString();
        // Picks a code that cannot match the one sent: 111111 when 000000 was sent, otherwise
        // 000000.
        typeOtp(verify, sent.equals("000000") ? "111111" : "000000");
        TextView error = verify.findViewById(R.id.ErrorOtpTextView);
        Flow.until("the OTP error", () -> error.getText().length() > 0);
        // The error text is the server's message, shown under the OTP boxes.
        assertEquals("Invalid code", error.getText().toString());

        TextView byCall = verify.findViewById(R.id.VoiceVerificationTextView);
        assertEquals("Call me instead", byCall.getText().toString());
        // The clock moves 31 seconds before the call option is tapped; the new code is detected by
        // comparing with the one first sent.
        Flow.pass(31000);
        byCall.performClick();
        Flow.until("a new code", () -> !otp.getText().toString().equals(sent));
        typeOtp(verify, otp.getText().toString());
        // Typing the new code completes the login into MainActivity.
        Flow.started(MainActivity.class);
        assertEquals("u-100", pref("APP_USER_ID_KEY"));
    }

    @Test
    public void anEmptyOrUnknownNumberIsRefusedUnderTheField() {
        LoginActivity login = Flow.open(LoginActivity.class);
        TextView error = login.findViewById(R.id.LoginErrorTextView);
        // With an empty number, the required-fields message appears under the field without a
        // server call.
        login.findViewById(R.id.BtnLogin).performClick();
        assertEquals(login.getString(R.string.AllFieldsAreRequired), error.getText().toString());

        ((EditText) login.findViewById(R.id.MobileNumberEditText)).setText(freshPhone());
        // An unregistered number opens a popup offering the e-mail flow; its cancel view stays on
        // this screen and puts the server's message under the field.
        login.findViewById(R.id.BtnLogin).performClick();
        View tryAgain = popup("the e-mail flow offer").findViewById(R.id.PopupCancelTextView);
        tryAgain.performClick();
        Flow.until("the error under the field", () -> error.getVisibility() == View.VISIBLE);
        assertEquals("This number is not registered", error.getText().toString());
    }

    @Test
    public void theCountryPickerClosesWhenTheLoginScreenIsRecreated() {
        // ActivityController lets the same screen be recreated as a configuration change would do.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        // Tapping the country code opens the country picker, a BottomSheetCountyFlag that
        // WalletJobsTest.sheet looks up.
        login.get().findViewById(R.id.SpCountryCode).performClick();
        WalletJobsTest.sheet(login.get(), BottomSheetCountyFlag.class);
        login.recreate();
        Flow.pass(500);
        // After recreation the picker is not found on the new activity.
        assertNull(WalletJobsTest.find(login.get(), BottomSheetCountyFlag.class));
    }

    @Test
    public void recoverTheAccountByEmailWithANewPhoneNumber() {
        String email = "recover" + SERIAL.incrementAndGet() + "@example.com";
        // The account is made with one phone number, and login is then tried with another, so the
        // number is unknown to the server.
        backendRegisterPatient(email, freshPhone());
        String newPhone = freshPhone();
        LoginActivity login = Flow.open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.MobileNumberEditText)).setText(newPhone);
        login.findViewById(R.id.BtnLogin).performClick();
        // Confirming the popup takes the e-mail recovery flow.
        popup("the e-mail flow offer").findViewById(R.id.PopupConfirm).performClick();

        LoginWithEmailActivity byEmail = Flow.follow(LoginWithEmailActivity.class);
        ((EditText) byEmail.findViewById(R.id.EmailEditText)).setText(email);
        byEmail.findViewById(R.id.SendOTP).performClick();
        View codeLayout = byEmail.findViewById(R.id.VerificationLayout);
        // The code field appears once the server has sent the e-mail code.
        Flow.until("the e-mail code field", () -> codeLayout.getVisibility() == View.VISIBLE);
        EditText code = byEmail.findViewById(R.id.VerificationCodeEditText);
        // The e-mail code is read from the backend's otps map, keyed by "email:" followed by the
        // address.
        String sent = backendOtp("email:" + email);
        code.setText(sent.equals("000000") ? "111111" : "000000");
        byEmail.findViewById(R.id.LoginButton).performClick();
        // The wrong code's alert carries the server's message; alert also closes it.
        assertEquals("The code is wrong or has expired.", alert("the wrong code's alert"));
        code.setText(sent);
        byEmail.findViewById(R.id.LoginButton).performClick();

        LoginByPhoneNumberActivity byPhone = Flow.follow(LoginByPhoneNumberActivity.class);
        // The phone step starts with the country code +961.
        assertEquals("+961", ((TextView) byPhone.findViewById(R.id.SpCountryCode)).getText().toString());
        ((EditText) byPhone.findViewById(R.id.MobileNumberEditText)).setText(newPhone);
        byPhone.findViewById(R.id.VerifyButton).performClick();
        completeOtp();
        // The recovered account keeps its e-mail and now holds the new number with the +961
        // prefix.
        assertEquals(email, pref("APP_EMAIL_KEY"));
        assertEquals("+961" + newPhone, pref("APP_PHONE_KEY"));
    }

    @Test
    public void registerAsPatient() {
        String email = "patient" + SERIAL.incrementAndGet() + "@example.com";
        String phone = freshPhone();
        IntroActivity intro = Flow.open(IntroActivity.class);
        // The chooser's default selection leads to the patient form, so Next is tapped without
        // choosing a card.
        intro.findViewById(R.id.IntroRegisterButton).performClick();
        RegisterActivity chooser = Flow.follow(RegisterActivity.class);
        Flow.pass(500);
        chooser.findViewById(R.id.RegisterNextButton).performClick();
        RegisterPatientActivity form = Flow.follow(RegisterPatientActivity.class);
        fillRegistration(form, "Nour", "Saad", phone, email);
        form.findViewById(R.id.NextButton).performClick();
        Intent main = completeOtp();
        // After registration MainActivity is asked to show the patient health profile.
        assertTrue(main.getBooleanExtra("showPatientHealthProfile", false));
        assertEquals(email, pref("APP_EMAIL_KEY"));
        // The backend record holds the entered first name and phone, and its userId matches the
        // one stored on the device.
        JsonObject user = backendUser(email);
        assertEquals("Nour", user.get("firstName").getAsString());
        assertEquals(phone, user.get("phoneNumber").getAsString());
        assertEquals(user.get("userId").getAsString(), pref("APP_USER_ID_KEY"));
    }

    @Test
    @Config(qualifiers = "w340dp-h2000dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRegisterTypeCardGoesBackToItsOwnHeightWhenAnotherIsChosen() {
        RegisterActivity chooser = Flow.open(RegisterActivity.class);
        RecyclerView types = chooser.findViewById(R.id.recyclerView);
        Flow.pass(500);
        View doctor = types.getLayoutManager().findViewByPosition(1).findViewById(R.id.layout);
        View specialist = types.getLayoutManager().findViewByPosition(2).findViewById(R.id.layout);
        int doctorHeight = doctor.getHeight();
        // The two cards start at different heights, so a card taking another's height would be
        // caught.
        assertNotEquals(doctorHeight, specialist.getHeight());
        // Each selection is followed by a second of clock for the size change; the doctor card
        // must end at its first height once the specialist card is chosen.
        doctor.performClick();
        Flow.pass(1000);
        specialist.performClick();
        Flow.pass(1000);
        assertEquals(doctorHeight, doctor.getHeight());
    }

    @Test
    public void aTakenEmailOrPhoneShowsTheServersMessageInline() {
        RegisterPatientActivity form = Flow.open(RegisterPatientActivity.class);
        Flow.until("the referral types", () -> form.findViewById(R.id.ReferralLayout).getVisibility() == View.VISIBLE);
        EditText phone = form.findViewById(R.id.MobileNumberEditText);
        EditText email = form.findViewById(R.id.EmailEditText);
        // Moving focus from each field starts its server check; focusing the first name field
        // makes the e-mail field lose focus.
        phone.requestFocus();
        phone.setText("70123456");
        email.requestFocus();
        email.setText("lina.nassar@example.com");
        form.findViewById(R.id.FirstNameEditText).requestFocus();
        TextView phoneError = form.findViewById(R.id.MobileErrorTextView);
        TextView emailError = form.findViewById(R.id.EmailErrorTextView);
        // Both errors are awaited together because the two checks finish independently.
        Flow.until("both errors", () -> phoneError.getVisibility() == View.VISIBLE && emailError.getVisibility() == View.VISIBLE);
        assertEquals("This phone number is already registered.", phoneError.getText().toString());
        assertEquals("This e-mail address is already registered.", emailError.getText().toString());
        // Next stays disabled while either field is taken.
        assertFalse(form.findViewById(R.id.NextButton).isEnabled());
    }

    @Test
    public void registerWithAReferralCode() {
        String email = "referred" + SERIAL.incrementAndGet() + "@example.com";
        RegisterPatientActivity form = Flow.open(RegisterPatientActivity.class);
        fillRegistration(form, "Karim", "Aoun", freshPhone(), email);
        ((Spinner) form.findViewById(R.id.ReferralCodeSpinner)).setSelection(1);
        // Lets the spinner's selection listener run before Next is tapped.
        Flow.pass(100);
        form.findViewById(R.id.NextButton).performClick();
        RegisterPatientReferralActivity referral = Flow.follow(RegisterPatientReferralActivity.class);
        EditText code = referral.findViewById(R.id.DrappIdEditText);
        View confirm = referral.findViewById(R.id.DrappIdBottomButtons).findViewById(R.id.ConfirmButton);
        // An unknown code brings up the server's alert; the known code that follows continues to
        // the OTP.
        code.setText("MED999999");
        confirm.performClick();
        assertEquals("This referral code is not valid.", alert("the bad code's alert"));
        code.setText("MED201");
        confirm.performClick();
        completeOtp();
        // The new user is linked to the owner of the referral code through referredBy.
        assertEquals("u-201", backendUser(email).get("referredBy").getAsString());
    }

    @Test
    public void registerWithACompanyCode() {
        String email = "staff" + SERIAL.incrementAndGet() + "@acme.example";
        RegisterPatientActivity form = Flow.open(RegisterPatientActivity.class);
        fillRegistration(form, "Hala", "Fares", freshPhone(), email);
        ((Spinner) form.findViewById(R.id.ReferralCodeSpinner)).setSelection(3);
        Flow.pass(100);
        form.findViewById(R.id.NextButton).performClick();
        RegisterPatientReferralActivity referral = Flow.follow(RegisterPatientReferralActivity.class);
        // The company list loads from the server before the corporate layout shows.
        Flow.until("the companies", () -> referral.findViewById(R.id.corporateLayout).getVisibility() == View.VISIBLE);
        EditText code = referral.findViewById(R.id.CorporateCodeEditText);
        // Focus, text and a layout pass together let the code field's listeners run, so the
        // company code check starts.
        code.requestFocus();
        code.setText("ACME2024");
        code.requestLayout();
        View confirm = referral.findViewById(R.id.DrappIdBottomButtons).findViewById(R.id.ConfirmButton);
        // Confirm enables only after the server accepts the company code.
        Flow.until("the company code check", confirm::isEnabled);
        confirm.performClick();
        completeOtp();
        JsonObject patient = backendUser(email).getAsJsonObject("patient");
        // planType follows the spinner position chosen here, 3, as position 2 gives planType 2 in
        // the insurance test.
        assertEquals(3, patient.get("planType").getAsInt());
        assertEquals("corp-1", patient.get("corporateId").getAsString());
    }

    @Test
    public void companiesThatCannotLoadSayWhyAndCancelStillGoesOn() {
        RegisterPatientActivity form = Flow.open(RegisterPatientActivity.class);
        fillRegistration(form, "Nour", "Haddad", freshPhone(), "staff" + SERIAL.incrementAndGet() + "@acme.example");
        ((Spinner) form.findViewById(R.id.ReferralCodeSpinner)).setSelection(3);
        Flow.pass(100);
        form.findViewById(R.id.NextButton).performClick();
        // The started intent is taken without following it, so the network can be turned off
        // before the referral screen opens and its company load fails from the start.
        Intent next = Flow.started(RegisterPatientReferralActivity.class);
        ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        RegisterPatientReferralActivity referral = Flow.open(RegisterPatientReferralActivity.class, next);
        Flow.until("the shimmer to go", () -> referral.findViewById(R.id.ShimmerLayout).getVisibility() == View.GONE);
        // The failed load ends the shimmer and shows the connection error as a toast.
        assertEquals(referral.getString(R.string.defaul_internet_connection_error), ShadowToast.getTextOfLatestToast());
        // The network returns before Cancel, which goes on to the OTP with no company chosen.
        shadowOf(network).setActiveNetworkInfo(online);
        referral.findViewById(R.id.DrappIdBottomButtons).findViewById(R.id.CancelTextView).performClick();
        completeOtp();
    }

    @Test
    public void registerWithInsuranceAndDocumentPhotos() {
        String email = "insured" + SERIAL.incrementAndGet() + "@example.com";
        RegisterPatientActivity form = Flow.open(RegisterPatientActivity.class);
        fillRegistration(form, "Rana", "Khalil", freshPhone(), email);
        ((Spinner) form.findViewById(R.id.ReferralCodeSpinner)).setSelection(2);
        Flow.pass(100);
        form.findViewById(R.id.NextButton).performClick();
        InsuranceBenefitsActivity insurance = Flow.follow(InsuranceBenefitsActivity.class);
        Spinner companies = insurance.findViewById(R.id.CompaniesSpinner);
        Flow.until("the insurance companies", () -> companies.getAdapter() != null);
        // Index 1 picks the first real company; the pass lets the selection listener run.
        companies.setSelection(1);
        Flow.pass(100);
        EditText insuredId = insurance.findViewById(R.id.InsuranceIdEditText);
        insuredId.requestFocus();
        insuredId.setText("CH-1002");
        // Enter on the insured ID field starts its server check.
        insuredId.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // A crop app that answers with the picture's address but no bitmap leaves the slot empty.
        addPhoto(insurance, R.id.FrontInsuranceLayout, false);
        assertEquals(View.GONE, insurance.findViewById(R.id.FrontInsuranceCardView).getVisibility());
        // Four document photos, front and back of the insurance card and of the ID, all required
        // before Confirm enables.
        for (int slot : new int[]{R.id.FrontInsuranceLayout, R.id.BackInsuranceLayout, R.id.FrontIDLayout, R.id.BackIDLayout}) {
            addPhoto(insurance, slot);
        }
        View confirm = insurance.findViewById(R.id.InsuranceBenefitBottomButton).findViewById(R.id.ConfirmButton);
        Flow.until("the four uploads and the insured ID check", confirm::isEnabled);
        confirm.performClick();
        completeOtp();
        JsonObject patient = backendUser(email).getAsJsonObject("patient");
        // Insurance gives planType 2, and the policy records the company, the insured ID and the
        // four uploaded documents.
        assertEquals(2, patient.get("planType").getAsInt());
        JsonObject policy = patient.getAsJsonObject("insurance");
        assertEquals("ins-1", policy.get("insuranceCompanyId").getAsString());
        assertEquals("CH-1002", policy.get("insuranceId").getAsString());
        assertEquals(4, policy.getAsJsonArray("documents").size());
    }

    /** Fills the patient form as a person does (each field checked by the server as focus leaves it) and accepts the terms. */
    private static void fillRegistration(RegisterPatientActivity form, String first, String last, String phone, String email) {
        // The form loads its referral types from the server; the referral spinner is used by
        // callers right after this helper.
        Flow.until("the referral types", () -> form.findViewById(R.id.ReferralLayout).getVisibility() == View.VISIBLE);
        ((EditText) form.findViewById(R.id.FirstNameEditText)).setText(first);
        ((EditText) form.findViewById(R.id.LastNameEditText)).setText(last);
        EditText phoneField = form.findViewById(R.id.MobileNumberEditText);
        EditText emailField = form.findViewById(R.id.EmailEditText);
        // Focusing each field in turn makes the previous one lose focus and start its server
        // check; the last focus move checks the e-mail.
        phoneField.requestFocus();
        phoneField.setText(phone);
        emailField.requestFocus();
        emailField.setText(email);
        form.findViewById(R.id.FirstNameEditText).requestFocus();
        form.findViewById(R.id.TermsAndConditionsCheckBox).performClick();
        // Next enables only after both server checks pass and the terms are accepted.
        Flow.until("the server checks of phone and e-mail", () -> form.findViewById(R.id.NextButton).isEnabled());
    }

    /** Picks a photo from the gallery for one document slot and returns the crop the system's cropper makes of it. */
    private void addPhoto(InsuranceBenefitsActivity insurance, int slot) {
        addPhoto(insurance, slot, true);
    }

    private void addPhoto(InsuranceBenefitsActivity insurance, int slot, boolean cropReturnsBitmap) {
        insurance.findViewById(slot).performClick();
        // The slot opens a popup menu whose ListView is found inside the latest popup window.
        ListView menu = findList(shadowOf(app).getLatestPopupWindow().getContentView());
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            // Clicks each menu item whose id is from_gallery, passing that id as the item id.
            if (((MenuItem) menu.getAdapter().getItem(i)).getItemId() == R.id.from_gallery) menu.performItemClick(null, i, R.id.from_gallery);
        }
        // The gallery pick must be started for a result with ACTION_PICK.
        Intent pick = shadowOf(insurance).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A 256 by 256 solid-colour bitmap written as JPEG at quality 90; the file name includes
        // the slot, so each slot gets its own file.
        Bitmap photo = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(30, 120, 200));
        File file = new File(app.getCacheDir(), "card-" + slot + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        // The pick result carries the file's URI, after which the app starts the system cropper.
        shadowOf(insurance).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Intent crop = shadowOf(insurance).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Intent cropped = new Intent().setData(Uri.fromFile(file));
        // With cropReturnsBitmap false the result has only the URI and no "data" extra, and the
        // slot is then expected to stay empty.
        if (cropReturnsBitmap) cropped.putExtra("data", photo);
        shadowOf(insurance).receiveResult(crop, Activity.RESULT_OK, cropped);
        // Lets the app handle the crop result before the next slot.
        Flow.pass(100);
    }

    /** Types the code UserVerificationActivity shows (the backend's stand-in for the SMS) and returns the screen the app goes to. */
    private Intent completeOtp() {
        UserVerificationActivity verify = Flow.follow(UserVerificationActivity.class);
        TextView otp = verify.findViewById(R.id.testOtpTextView);
        Flow.until("the OTP", () -> otp.getText().toString().matches("\\d{6}"));
        typeOtp(verify, otp.getText().toString());
        // Returns the intent of the screen started after the code, checked to be MainActivity.
        return Flow.started(MainActivity.class);
    }

    /** The field loses the focus (the wizard's page in ViewPager2 takes no focus on this host, so its listener is told directly). */
    private static void leave(View field) {
        // The field must have a focus change listener; without one this call throws
        // NullPointerException.
        field.getOnFocusChangeListener().onFocusChange(field, false);
    }

    /** Types the code digit by digit; each box takes one digit and passes the focus on. */
    static void typeOtp(Activity verify, String code) {
        // The six boxes get code's first six characters, so code must be at least six characters
        // long or substring throws.
        int[] boxes = {R.id.OtpOneEditText, R.id.OtpTwoEditText, R.id.OtpThreeEditText, R.id.OtpFourEditText, R.id.OtpFiveEditText, R.id.OtpSixEditText};
        View otp = verify.findViewById(R.id.UserVerificationOTP);
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) otp.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
    }

    private static View popup(String what) {
        Flow.until(what, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The title view is looked up only to reach the dialog's root view, from which callers
        // find the other popup views.
        return ShadowDialog.getLatestDialog().findViewById(R.id.PopupTitleTextView).getRootView();
    }

    /** The message of Requester's alert (the server's ErrorResponse), closed with its OK button. */
    private static String alert(String what) {
        // Reads the detail text before closing, since the confirm click dismisses the popup.
        View popup = popup(what);
        String message = ((TextView) popup.findViewById(R.id.PopupDetailTextView)).getText().toString();
        popup.findViewById(R.id.PopupConfirm).performClick();
        return message;
    }

    /**
     * Depth-first search returning the first ListView in the tree, or null when there is none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private String pref(String key) {
        return DrappSharedClass.getInstance().getSharedPreferencesValue(app, key);
    }

    static String freshPhone() {
        // 79000000 plus the serial modulo 900000, e.g. serial 123456 gives 79123456; numbers
        // repeat after 900000 increments.
        return String.valueOf(79000000 + SERIAL.incrementAndGet() % 900000);
    }

    private static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        // isShown also needs every ancestor visible, so text inside hidden sections is left out.
        if (view instanceof TextView && view.isShown()) found.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return found;
    }

    /** Branch's API answers every request with a session holding these link data (a stand-in for Branch's servers). */
    private static void branchAnswers(String linkData) {
        // GET requests get an empty JSON object; every POST, such as opening a session, gets a
        // session whose data field holds linkData as a string.
        Branch.getInstance().setBranchRemoteInterface(new BranchRemoteInterface() {
            @Override
            public BranchResponse doRestfulGet(String url) {
                return new BranchResponse("{}", 200);
            }

            @Override
            public BranchResponse doRestfulPost(String url, JSONObject payload) {
                try {
                    JSONObject session = new JSONObject().put("session_id", "session-1").put("randomized_bundle_token", "bundle-1")
                            .put("randomized_device_token", "device-1").put("link", "https://medapp.app.link/x").put("data", linkData);
                    return new BranchResponse(session.toString(), 200);
                } catch (org.json.JSONException e) {
                    // A JSONException here becomes an AssertionError, failing the test.
                    throw new AssertionError(e);
                }
            }
        });
    }

    /** Branch's API refuses every request (its answer to a key it does not know). */
    private static void branchRefuses() {
        Branch.getInstance().setBranchRemoteInterface(new BranchRemoteInterface() {
            @Override
            public BranchResponse doRestfulGet(String url) {
                // Every GET gets status 400 with an error body naming an invalid key.
                return new BranchResponse("{\"error\":{\"code\":400,\"message\":\"Invalid or missing app id, Branch key, or secret\"}}", 400);
            }

            @Override
            public BranchResponse doRestfulPost(String url, JSONObject payload) {
                // POST requests get the same refusal as GET.
                return doRestfulGet(url);
            }
        });
    }

    /** An account made straight through the backend's registration API (the setup of the recovery job). */
    static void backendRegisterPatient(String email, String phone) {
        // First and last names are fixed; only the e-mail and phone vary between calls.
        Flow.registerPatient("Sami", "Rizk", email, phone);
    }

    /** The backend stand-in's state (not reachable through its API): a field of its store. */
    static Object backendState(String field) {
        try {
            // The store is a static field of BackendServer, so it is read with a null receiver.
            Field storeField = BackendServer.class.getDeclaredField("store");
            storeField.setAccessible(true);
            Object store = storeField.get(null);
            Field f = store.getClass().getDeclaredField(field);
            f.setAccessible(true);
            // Returns the live field, not a copy; callers lock or copy before reading it.
            return f.get(store);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static JsonObject backendDevice(String deviceId) {
        // devices maps a device id to its registration record.
        Map<String, JsonObject> devices = (Map<String, JsonObject>) backendState("devices");
        synchronized (BackendServer.class) {
            JsonObject device = devices.get(deviceId);
            // Under the BackendServer class lock, returns a copy parsed from the record's JSON
            // string, or null for an unknown device.
            return device == null ? null : JsonParser.parseString(device.toString()).getAsJsonObject();
        }
    }

    static JsonObject backendUser(String email) {
        // Iterates over a copy of the users list and matches the e-mail ignoring case; the
        // returned user object is the store's own.
        for (JsonObject user : new ArrayList<>((List<JsonObject>) backendState("users"))) {
            if (email.equalsIgnoreCase(user.get("email").getAsString())) return user;
        }
        // A missing user fails the test instead of returning null.
        throw new AssertionError("no backend user " + email);
    }

    /** The code the backend sent (by e-mail or SMS) to this key. */
    private static String backendOtp(String key) {
        // otps maps keys such as "email:" plus the address to the last code sent; an unknown key
        // gives null.
        return ((Map<String, String>) backendState("otps")).get(key);
    }
}
