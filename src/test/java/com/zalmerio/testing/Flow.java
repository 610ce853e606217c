package com.zalmerio.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import com.zalmerio.Activities.LoginActivity;
import com.zalmerio.Activities.UserVerificationActivity;
import com.zalmerio.Helpers.Constants;
import com.zalmerio.R;
import com.zalmerio.backend.BackendServer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the job tests share: the backend stand-in, waiting on the main looper, following the screens the app starts. */
public final class Flow {
    private Flow() {
    }

    /** Starts the backend stand-in (once per sandbox) and points the app at it, as the start does. */
    public static void backend() {
        Constants.BASE_URL_LIVE = BackendServer.start();
    }

    /** Runs the main looper (and real time, for network replies) until {@code done} holds; fails after 20 s. */
    public static void until(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper for {@code millis} of app time (timers, delayed posts). */
    public static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Creates, starts and resumes the screen an intent names. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    private static Intent pending;

    /** Waits until the app starts an activity of {@code type} (others started meanwhile are passed over) and returns its intent. */
    public static Intent started(Class<? extends Activity> type) {
        Application app = RuntimeEnvironment.getApplication();
        until("a start of " + type.getSimpleName(), () -> {
            for (Intent intent = shadowOf(app).getNextStartedActivity(); intent != null; intent = shadowOf(app).getNextStartedActivity()) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                    pending = intent;
                    return true;
                }
            }
            return false;
        });
        return pending;
    }

    /** Follows the start of {@code type}: opens the screen with the intent the app sent. */
    public static <T extends Activity> T follow(Class<T> type) {
        return open(type, started(type));
    }

    /**
     * Signs in through the app's own screens, as a person does: LoginActivity with the phone, then the OTP the
     * backend sent (UserVerificationActivity shows it in place of the SMS). Returns the intent of the screen the
     * app goes to next (MainActivity, RegisterDoctorActivity or FreeConsultationActivity).
     */
    public static Intent signIn(String countryCode, String phone) {
        backend();
        LoginActivity login = open(LoginActivity.class);
        ((TextView) login.findViewById(R.id.SpCountryCode)).setText(countryCode);
        ((EditText) login.findViewById(R.id.MobileNumberEditText)).setText(phone);
        login.findViewById(R.id.BtnLogin).performClick();
        UserVerificationActivity verify = follow(UserVerificationActivity.class);
        TextView otp = verify.findViewById(R.id.testOtpTextView);
        until("the OTP", () -> otp.getText().toString().matches("\\d{6}"));
        verify.OnComplete(otp.getText().toString());
        Application app = RuntimeEnvironment.getApplication();
        until("the screen after sign-in", () -> shadowOf(app).peekNextStartedActivity() != null
                && !shadowOf(app).peekNextStartedActivity().getComponent().getClassName().equals(UserVerificationActivity.class.getName()));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("signed in", false, com.zalmerio.Helpers.DrappSharedClass.getInstance()
                .getSharedPreferencesValue(app, "APP_TOKEN_KEY").isEmpty());
        return next;
    }

    /** Registers a new patient through the backend's API (not the app's screens), then signs in as above. */
    public static Intent signInNewPatient() {
        backend();
        String phone = "77" + String.format("%06d", (System.nanoTime() / 1000) % 1_000_000);
        registerPatient("Hala", "Daher", "hala" + phone + "@example.com", phone);
        return signIn("961", phone);
    }

    /** An account made straight through the backend's registration API (a Lebanese number), not the app's screens. */
    public static void registerPatient(String firstName, String lastName, String email, String phone) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(BackendServer.baseUrl() + "register/registerpatient").openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json");
            String body = new JSONObject().put("firstName", firstName).put("lastName", lastName).put("email", email)
                    .put("countryCode", "+961").put("phoneNumber", phone).put("countryIso", "lb").toString();
            http.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
            assertEquals(200, http.getResponseCode());
            http.getInputStream().close();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The seeded patient (backend-seed.json). */
    public static Intent signInPatient() {
        return signIn("961", "70123456");
    }

    /** A seeded doctor with a complete profile (backend-seed.json). */
    public static Intent signInDoctor() {
        return signIn("961", "71200201");
    }
}
