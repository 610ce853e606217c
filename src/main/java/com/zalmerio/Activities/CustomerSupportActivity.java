/*
 * Shows a customer-support form that a signed-in user fills with a reason, a preferred contact
 * method and a message, and that a guest fills with an e-mail, a mobile number and a message.
 * onCreate binds the views and wires the listeners. getData then fetches the reasons and contact
 * methods in the background, and fillSpinners loads them with a prompt entry at index 0 of each
 * list. Every field change runs checkData, which enables Confirm only when the fields required for
 * the current kind of user are filled. Confirm runs saveData, which posts the request; on success
 * an alert closes the screen, or for guests restarts at LoginActivity. userId, read once during
 * setup, decides both the visible layout and those rules.
 */
package com.zalmerio.Activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.zalmerio.Asynctasks.GetCustomerSupportInfoAsyncTask;
import com.zalmerio.Asynctasks.SaveRequestCustomerSupportAsyncTask;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.CustomControl.DrappSpinner;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Interfaces.AlertResult;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.CustomerSupportModel;
import com.zalmerio.Models.CustomerSupportRequestModel;
import com.zalmerio.R;
import com.google.android.material.navigation.NavigationBarView;
import com.moengage.inapp.MoEInAppHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class CustomerSupportActivity extends BaseActivity {


    //region PrivateField

    String userId;
    /**
     * Holds the lists fetched by getData and stays null until that response arrives; fillSpinners
     * inserts the prompt entries into these lists in place.
     */
    CustomerSupportModel customerSupportModel;

    //endregion

    //region Controls

    DrappSpinner reasonSpinner, preferredContactSpinner;
    DrappEditText customerSupportMessageEditText, emailEditText, mobileEditText;
    RelativeLayout whatsAppChatLayout;
    DrappBottomButtons customerSupportBottomButtons;
    DrappActionBar customerSupportActionBar;
    AppCompatTextView headerTextView;
    LinearLayoutCompat reasonLayout, emailLayout;

    //endregion

    //region Listeners

    private NavigationBarView.OnItemSelectedListener nav = item -> false;

    //endregion

    // region Activity Overrides


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_support);
        // Controls are bound before getData starts, because its response fills the spinners that
        // initializeControls looks up.
        initializeControls();
        getData();
    }

    // endregion

    @Override
    protected void onStart() {
        super.onStart();
        // On every start, sets the MoEngage in-app context to this single screen name.
        Set<String> inapps = new HashSet<>();
        inapps.add("Customer Support");
        MoEInAppHelper.getInstance().setInAppContext(inapps);
    }

    //region Functions

    void initializeControls() {
        reasonSpinner = findViewById(R.id.ReasonSpinner);
        preferredContactSpinner = findViewById(R.id.PreferredContactSpinner);
        customerSupportMessageEditText = findViewById(R.id.CustomerSupportMessageEditText);
        whatsAppChatLayout = findViewById(R.id.WhatsAppChatLayout);
        customerSupportBottomButtons = findViewById(R.id.CustomerSupportBottomButtons);
        customerSupportActionBar = findViewById(R.id.CustomerSupportActionBar);
        headerTextView = findViewById(R.id.HeaderTextView);
        reasonLayout = findViewById(R.id.ReasonLayout);
        emailLayout = findViewById(R.id.EmailLayout);
        emailEditText = findViewById(R.id.EmailEditText);
        mobileEditText = findViewById(R.id.MobileEditText);

        // A missing or empty user id counts as a guest. The value is read only here, so signing in
        // while this screen is open does not change which fields are required.
        userId = DrappSharedClass.getInstance().getSharedPreferencesValue(this, "APP_USER_ID_KEY");

        // Logged-in users pick a reason; guests give an e-mail instead
        if (userId != null && userId.length() > 0) {
            reasonLayout.setVisibility(View.VISIBLE);
            emailLayout.setVisibility(View.GONE);
        } else {
            reasonLayout.setVisibility(View.GONE);
            emailLayout.setVisibility(View.VISIBLE);
            headerTextView.setText("Our help desk team is ready to assist you within 24 hours.");
        }

        // Confirm starts disabled; checkData is the only place that turns it on.
        customerSupportBottomButtons.setConfirmEnabled(false);

        // Listeners are attached after every view is found, since their handlers read those
        // fields.
        initializeEvents();

    }

    void initializeEvents() {
        // Only Confirm has behaviour here; Cancel on the bottom bar does nothing.
        customerSupportBottomButtons.setEventHandler(new DrappBottomButtons.IBottomButton() {
            @Override
            public void OnConfirmClick() {

                saveData();

            }

            @Override
            public void OnCancelClick() {

            }
        });

        customerSupportActionBar.setEventHandler(new DrappActionBar.IDrappActionBar() {
            @Override
            public void OnBackClick() {
                onBackPressed();
            }

            @Override
            public void OnSearchButtonClick() {

            }

            @Override
            public void OnSearchButtonClick(String searchString) {

            }

            @Override
            public void OnSearchEditTextFocus() {

            }

            @Override
            public void OnSearchTextChanged(String searchText) {

            }

            @Override
            public void onFilterClick() {

            }

            @Override
            public void onEditButtonClick() {

            }
        });

        // Each selection re-runs checkData, where position 0 is the prompt inserted by
        // fillSpinners and counts as no choice.
        reasonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                checkData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        preferredContactSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                checkData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Every edit in any of the three text fields re-runs checkData, so the Confirm state
        // follows the current input.
        customerSupportMessageEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkData();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        emailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkData();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mobileEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkData();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Picks the support number from the SIM country code and opens a WhatsApp chat link
        // through ACTION_VIEW when the WhatsApp package is installed; otherwise it shows a toast.
        whatsAppChatLayout.setOnClickListener(v -> {
            String defaultCountryNumber;

            TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            // Any code other than "eg" selects the second number, including the empty code
            // returned when no SIM country is available.
            String countryCodeValue = manager.getSimCountryIso().toLowerCase();

            if (countryCodeValue.equals("eg")) {
                defaultCountryNumber = "201000000000";
            } else {
                defaultCountryNumber = "+96100000000";
            }

            // Only the result for the standard WhatsApp package decides whether the link opens.
            boolean isWhatsappInstalled = appInstalledOrNot("com.whatsapp");
            appInstalledOrNot("com.whatsapp.w4b");

            if (isWhatsappInstalled) {
                Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                // The text parameter is left empty, so the chat opens with no prefilled message.
                String url = ("http://api.whatsapp.com/send?phone=" + defaultCountryNumber + "&text=");
                sendIntent.setData(Uri.parse(url));
                startActivity(sendIntent);
            } else {
                Toast.makeText(this, "Please install WhatsApp to proceed!", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Signed-in users need a real choice in both spinners (position above 0) and a message that is
     * non-blank after trimming. Guests need non-empty e-mail and mobile text plus a non-blank
     * message. For example, a guest with e-mail and mobile filled but only spaces in the message
     * keeps Confirm disabled.
     */
    void checkData() {
        if (userId != null && userId.length() > 0){
            if (reasonSpinner.getSelectedItemPosition() > 0)
                if (preferredContactSpinner.getSelectedItemPosition() > 0)
                    if (customerSupportMessageEditText.getText().toString().trim().length() > 0)
                        customerSupportBottomButtons.setConfirmEnabled(true);
                    else {
                        customerSupportBottomButtons.setConfirmEnabled(false);
                    }
                else {
                    customerSupportBottomButtons.setConfirmEnabled(false);
                }
            else {
                customerSupportBottomButtons.setConfirmEnabled(false);
            }
        }else {
            // E-mail and mobile are checked without trimming, so a single space counts as filled,
            // while the message must contain a non-space character.
            if (emailEditText.getText().toString().length() > 0){
                if (mobileEditText.getText().toString().length() > 0){
                    if (customerSupportMessageEditText.getText().toString().trim().length() > 0)
                        customerSupportBottomButtons.setConfirmEnabled(true);
                    else {
                        customerSupportBottomButtons.setConfirmEnabled(false);
                    }
                }else {
                    customerSupportBottomButtons.setConfirmEnabled(false);
                }
            }else {
                customerSupportBottomButtons.setConfirmEnabled(false);
            }
        }
    }

    void getData() {
        // Both callbacks switch to the UI thread with runOnUiThread before they touch the model or
        // any views.
        GetCustomerSupportInfoAsyncTask task = new GetCustomerSupportInfoAsyncTask(this, new RequesterResult() {
            @Override
            public void onResponse(Object result) {
                runOnUiThread(() -> {
                    customerSupportModel = (CustomerSupportModel) result;

                    fillSpinners();
                });
            }

            @Override
            public void onError(HashMap<String, Object> result) {
                // On error, the response's MessageBody entry is shown as a toast and the spinners
                // stay empty.
                runOnUiThread(() ->
                        Toast.makeText(CustomerSupportActivity.this, result.get("MessageBody").toString(), Toast.LENGTH_SHORT).show());

            }

            @Override
            public void onCancelled() {

            }
        });
        // The task takes one Void argument, which is passed as null.
        task.execute((Void) null);
    }

    void fillSpinners() {
        // The prompt is inserted into the model's own list at index 0, so real options start at
        // position 1, and checkData's test for a position above 0 means a real choice. Each call
        // adds another prompt, so this runs once per fetched model.
        customerSupportModel.getReasons().add(0, getString(R.string.Select_your_reason));

        // Closed spinners use trt_spinner_item and the open list uses the platform dropdown row
        // layout.
        ArrayAdapter arrayAdapter =
                new ArrayAdapter<>(this,
                        R.layout.trt_spinner_item,
                        customerSupportModel.getReasons());
        arrayAdapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);

        reasonSpinner.setAdapter(arrayAdapter);

        customerSupportModel.getContactMethods().add(0, getString(R.string.Select));

        ArrayAdapter arrayMethodsAdapter =
                new ArrayAdapter<>(this,
                        R.layout.trt_spinner_item,
                        customerSupportModel.getContactMethods());
        arrayMethodsAdapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);

        preferredContactSpinner.setAdapter(arrayMethodsAdapter);
    }

    void saveData() {

        // The button animation starts before the request is built; both response paths stop it
        // again.
        customerSupportBottomButtons.ConfirmButtonAnimation(true);

        CustomerSupportRequestModel model = new CustomerSupportRequestModel();
        model.setMessage(customerSupportMessageEditText.getText().toString().trim());
        // A spinner with no adapter or selection returns null here, which is sent as an empty
        // string. Guests' hidden spinners are read the same way.
        model.setReason(reasonSpinner.getSelectedItem() != null ? reasonSpinner.getSelectedItem().toString() : "");
        model.setContactMethod(preferredContactSpinner.getSelectedItem() != null ? preferredContactSpinner.getSelectedItem().toString() : "");
        // E-mail and phone are sent trimmed for both kinds of user, even though only guests see
        // these fields.
        model.setEmail(emailEditText.getText().toString().trim());
        model.setPhoneNumber(mobileEditText.getText().toString().trim());

        SaveRequestCustomerSupportAsyncTask task = new SaveRequestCustomerSupportAsyncTask(this, model, new RequesterResult() {
            @Override
            public void onResponse(Object result) {

                runOnUiThread(() -> {

                    customerSupportBottomButtons.ConfirmButtonAnimation(false);

                    showDrappAlert(getString(R.string.message_sent),
                            getString(R.string.thank_you_for_your_feedback_),
                            getString(R.string.Done), "",
                            new AlertResult() {
                                @Override
                                public void onOkClicked() {

                                    // Signed-in users return to the previous screen. Guests get
                                    // LoginActivity as a fresh start, because finishAffinity
                                    // closes this task's activities before the login screen opens.
                                    if (userId != null && userId.length() > 0) {
                                        finish();
                                    } else {
                                        Intent intent = new Intent(CustomerSupportActivity.this, LoginActivity.class);
                                        finishAffinity();
                                        startActivity(intent);
                                    }

                                }

                                @Override
                                public void onCancelClicked() {

                                    // Dismissing the alert through its other button follows the
                                    // same route as Done.
                                    if (userId != null && userId.length() > 0) {
                                        finish();
                                    } else {
                                        Intent intent = new Intent(CustomerSupportActivity.this, LoginActivity.class);
                                        finishAffinity();
                                        startActivity(intent);
                                    }
                                }
                            });
                });
            }

            @Override
            public void onError(HashMap<String, Object> result) {

                runOnUiThread(() -> {
                    // Stopping the animation on error restores the button, so the user can send
                    // again.
                    customerSupportBottomButtons.ConfirmButtonAnimation(false);
                    Toast.makeText(CustomerSupportActivity.this, result.get("MessageBody").toString(), Toast.LENGTH_SHORT).show();
                });

            }

            @Override
            public void onCancelled() {

            }
        });
        task.execute((Void) null);

    }

    //endregion

}
