/*
 * Shows a saved card's details, passed in through the launching intent, and lets the user delete
 * the card. onCreate inflates the layout, and initializeControls binds the views, fills them from
 * the intent extras and then wires the action bar through initializeEvents. The action-bar button
 * shows a delete icon, and tapping it opens a confirmation alert whose OK path runs deleteCard,
 * which sends the stored card id to DeleteCardAsyncTask and backs out of the screen on success.
 * onResume closes the screen whenever the shared Constants.needClose flag is set.
 */
package com.zalmerio.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.zalmerio.Asynctasks.DeleteCardAsyncTask;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.Helpers.Constants;
import com.zalmerio.Interfaces.AlertResult;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.R;
import com.moengage.inapp.MoEInAppHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class ViewCardInfoActivity extends BaseActivity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_card_info);
        initializeControls();
    }

    String cardId;
    DrappActionBar viewCardActionBar;
    DrappEditText cardNameEditText;
    DrappEditText cardNumberEditText;
    DrappEditText expiryDateEditText;
    DrappEditText currencyEditText;
    AppCompatTextView cardHolderTextView;

    /**
     * Each time the screen becomes visible, the in-app messaging helper's context is replaced with
     * a one-entry set naming this screen.
     */
    protected void onStart() {
        super.onStart();
        Set<String> inApp = new HashSet<String>();
        inApp.add("View Card Info");
        MoEInAppHelper.getInstance().setInAppContext(inApp);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This check runs on every resume, including the first one after onCreate, so a flag set
        // elsewhere closes this screen as soon as the user comes back to it.
        if (Constants.needClose) {
            finish();
        }
    }

    void initializeControls() {
        viewCardActionBar = (DrappActionBar) findViewById(R.id.ViewCardActionBar);
        cardNameEditText = (DrappEditText) findViewById(R.id.CardNameEditText);
        cardNumberEditText = (DrappEditText) findViewById(R.id.CardNumberEditText);
        expiryDateEditText = (DrappEditText) findViewById(R.id.ExpiryDateEditText);
        currencyEditText = (DrappEditText) findViewById(R.id.CurrencyEditText);
        cardHolderTextView = (AppCompatTextView) findViewById(R.id.CardHolderTextView);

        // The id is kept in a field because deleteCard sends it later, while the other extras are
        // only copied into the views.
        cardId = getIntent().getStringExtra("Id");
        cardNumberEditText.setText(getIntent().getStringExtra("CardNumber"));
        expiryDateEditText.setText(getIntent().getStringExtra("ExpiryDate"));
        currencyEditText.setText(getIntent().getStringExtra("Currency"));

        String cardHolderName = getIntent().getStringExtra("CardHolderName");
        // A null or empty holder name hides both the name field and its label, so no blank row is
        // shown; otherwise both are made visible.
        if (cardHolderName != null && cardHolderName.length() > 0) {
            cardNameEditText.setVisibility(View.VISIBLE);
            cardHolderTextView.setVisibility(View.VISIBLE);
            cardNameEditText.setText(getIntent().getStringExtra("CardHolderName"));
        } else {
            cardNameEditText.setVisibility(View.GONE);
            cardHolderTextView.setVisibility(View.GONE);
        }

        // Events are wired only after the views are bound, because the handlers use
        // viewCardActionBar.
        initializeEvents();
    }

    void initializeEvents() {
        // The action bar's button visibility is changed and its icon set to a delete glyph; a tap
        // on it arrives in onEditButtonClick below.
        viewCardActionBar.changeActionBarButtonVisibility();
        viewCardActionBar.changeActionBarButtonIcon(getDrawable(R.drawable.ic_delete));
        viewCardActionBar.setEventHandler(new DrappActionBar.IDrappActionBar() {
            @Override
            public void OnBackClick() {
                onBackPressed();
            }

            @Override
            public void onEditButtonClick() {
                // Deletion starts only from the alert's OK button; cancelling does nothing and
                // leaves the card as shown.
                showDrappAlert(getString(R.string.delete_card), getString(R.string.are_you_sure_you_want_to_delete),
                        getString(R.string.delete), getString(R.string.cancel), new AlertResult() {
                            @Override
                            public void onOkClicked() {
                                deleteCard();
                            }

                            @Override
                            public void onCancelClicked() {

                            }
                        });
            }

            @Override
            public void OnSearchButtonClick() {

            }

            @Override
            public void OnSearchButtonClick(String text) {

            }

            @Override
            public void OnSearchTextChanged(String text) {

            }

            @Override
            public void OnSearchEditTextFocus() {

            }

            @Override
            public void onFilterClick() {

            }
        });
    }

    /**
     * Sends the card id taken from the intent to DeleteCardAsyncTask. On success the response
     * string is not used and the screen backs out. On error the MessageBody text from the error
     * map is shown in a toast.
     */
    void deleteCard() {

        DeleteCardAsyncTask asyncTask = new DeleteCardAsyncTask(this, this.cardId, new RequesterResult() {
            @Override
            public void onResponse(Object object) {
                String result = (String) object;
                onBackPressed();
            }

            @Override
            public void onError(HashMap<String, Object> hashMap) {
                // This expects the error map to carry a MessageBody entry, and it posts the toast
                // through runOnUiThread so it is shown on the main thread.
                runOnUiThread(() -> Toast.makeText(ViewCardInfoActivity.this, hashMap.get("MessageBody").toString(), Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onCancelled() {
            }
        });
        // The task takes no parameters, so a single null Void is passed to execute.
        asyncTask.execute((Void) null);
    }
}
