/*
 * Tells the user that a confirmation email was sent to the address stored under APP_EMAIL_KEY. The
 * action bar shows only a close button, which finishes the activity. The resend button stays
 * disabled for a 30-second countdown and then calls sendConfirmation when tapped.
 */
package com.zalmerio.Activities;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappButton;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.R;
import com.moengage.inapp.MoEInAppHelper;

import java.util.HashSet;
import java.util.Set;

public class VerifyEmailActivity extends BaseActivity {
    AppCompatTextView verificationDetailTextView;
    AppCompatTextView resendCodeTextView;
    DrappActionBar verificationEmailActionBar;
    DrappButton resendCodeButton;
    /**
     * Seconds shown in the resend label; reset to 30 only when a countdown finishes.
     */
    int counter = 30;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_email);
        initializeControl();
    }

    /**
     * Sets the MoEngage in-app context to the single page name each time the screen starts.
     */
    protected void onStart() {
        super.onStart();
        final MoEInAppHelper object = MoEInAppHelper.getInstance();
        Set<String> pageContext = new HashSet<>();
        pageContext.add("Verify Email");
        object.setInAppContext(pageContext);
    }

    void initializeControl() {
        verificationDetailTextView = findViewById(R.id.VerificationDetailTextView);
        resendCodeTextView = findViewById(R.id.ResendCodeTextView);
        verificationEmailActionBar = findViewById(R.id.VerificationEmailActionBar);
        resendCodeButton = findViewById(R.id.ResendCodeButton);

        // Swaps the action-bar button to a close icon and hides Back; the handler below maps that
        // button's click to finish.
        verificationEmailActionBar.changeActionBarButtonVisibility();
        verificationEmailActionBar.changeActionBarButtonIcon(getDrawable(R.drawable.ic_close));
        verificationEmailActionBar.setBackVisibility(false);

        resendCodeButton.setEnabled(false);
        setTimer();

        // The stored address is wrapped in b tags so fromHtml renders it in bold inside the
        // message.
        String email = "We've sent an email to <b>" + DrappSharedClass.getInstance().getSharedPreferencesValue(VerifyEmailActivity.this, "APP_EMAIL_KEY") + "</b> Check your inbox including your spam and junk folders, tap the button, and you'll be directed back the app. Simple!";
        verificationDetailTextView.setText(Html.fromHtml(email, Html.FROM_HTML_MODE_COMPACT));

        verificationEmailActionBar.setEventHandler(new DrappActionBar.IDrappActionBar() {
            @Override
            public void onEditButtonClick() {
                finish();
            }

            @Override
            public void OnBackClick() {

            }

            @Override
            public void onFilterClick() {

            }

            @Override
            public void OnSearchButtonClick() {

            }

            @Override
            public void OnSearchButtonClick(String searchKeyword) {

            }

            @Override
            public void OnSearchTextChanged(String searchKeyword) {

            }

            @Override
            public void OnSearchEditTextFocus() {

            }
        });

        // A tap only calls sendConfirmation; the countdown is not started again here.
        resendCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendConfirmation();
            }
        });

    }

    void setTimer() {
        resendCodeButton.setEnabled(false);

        resendCodeTextView.setVisibility(View.VISIBLE);
        // Runs 30 seconds with one-second ticks. Single digits are padded, e.g. counter 5 shows
        // "0:05", and onFinish re-enables the button and hides the label.
        new CountDownTimer(30000, 1000) {

            public void onTick(long millisUntilFinished) {
                counter--;
                if (counter < 10) {
                    resendCodeTextView.setText(getString(R.string.Resend_in) + " 0:0" + String.valueOf(counter));
                } else {
                    resendCodeTextView.setText(getString(R.string.Resend_in) + " 0:" + String.valueOf(counter));
                }
            }

            public void onFinish() {
                resendCodeButton.setEnabled(true);
                resendCodeTextView.setText("");
                counter = 30;
                resendCodeTextView.setVisibility(View.GONE);
            }
        }.start();
    }


}
