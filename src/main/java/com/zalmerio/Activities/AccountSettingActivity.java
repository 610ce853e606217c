/*
 * Shows the account settings screen: the stored email and phone number from shared preferences,
 * plus an expandable list of actions that is rebuilt on every resume. The list holds change
 * language, verify email (only while the email is not confirmed) and log out. Expanding is
 * coordinated between the list's own expand listener and OnExpand, which the adapter calls back
 * through MoreGroupListener; together they try to keep one group open and its arrow pointing up.
 * onCreate must bind the views before initializeControlsEvent attaches listeners to them.
 */
package com.zalmerio.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.zalmerio.Adapters.MoreExpandableAdapter;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Interfaces.MoreGroupListener;
import com.zalmerio.Models.MoreModal;
import com.zalmerio.R;
import com.moengage.inapp.MoEInAppHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AccountSettingActivity extends BaseActivity implements MoreGroupListener {
    DrappActionBar accountSettingActionBar;
    AppCompatTextView emailTextView, mobileNumberTextView;
    ExpandableListView listView;
    /**
     * Rebuilt in fillListItems; each item carries a numeric id from 1 to 3.
     */
    List<MoreModal> listMore = new ArrayList<>();
    /**
     * Holds -1 until a group has been expanded, then the last expanded group position.
     */
    private int lastPosition = -1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_setting);
        accountSettingActionBar = findViewById(R.id.AccountSettingActionBar);
        emailTextView = findViewById(R.id.EmailTextView);
        mobileNumberTextView = findViewById(R.id.MobileNumberTextView);
        listView = findViewById(R.id.expandable_list_view);

        // Any plus signs are removed from the stored email before it is displayed.
        emailTextView.setText(DrappSharedClass.getInstance().getSharedPreferencesValue(this, "APP_EMAIL_KEY").replace("+", ""));
        mobileNumberTextView.setText(DrappSharedClass.getInstance().getSharedPreferencesValue(this, "APP_PHONE_KEY"));
        initializeControlsEvent();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Sets the in-app messaging context to the single entry "Account Settings" each time the
        // screen starts.
        Set<String> contextList = new HashSet<>();
        contextList.add("Account Settings");
        MoEInAppHelper.getInstance().setInAppContext(contextList);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilding here means the verify email row disappears once APP_EMAIL_CONFIRMED reads
        // "true" on return from another screen.
        fillListItems();
    }

    // ****************** UI Helper Methods ******************

    void fillListItems() {
        // Clearing first stops repeated resumes from appending duplicate rows.
        listMore.clear();

        MoreModal changeLang = new MoreModal(1, getString(R.string.change_language), getString(R.string.language_label), true, Enums.DoctorMoreItemAction.ChangeLanguage);
        MoreModal logOut = new MoreModal(2, getString(R.string.Log_out), AppCompatResources.getDrawable(this, R.drawable.ic_logout), null, true, Enums.DoctorMoreItemAction.Logout);
        listMore.add(changeLang);
        // Any stored value other than exactly "true" adds the verify row between the other two.
        // For example, an unconfirmed email gives three rows at positions 0, 1 and 2, while a
        // confirmed one gives two.
        if (!DrappSharedClass.getInstance().getSharedPreferencesValue(this, "APP_EMAIL_CONFIRMED").equals("true")) {

            MoreModal verifyEmail = new MoreModal(3, getString(R.string.verify_email), "", true, Enums.DoctorMoreItemAction.VerifyEmail);
            listMore.add(verifyEmail);
        }
        listMore.add(logOut);

        // A new adapter is created on each rebuild, and this activity is passed both as the
        // context and as the group listener.
        MoreExpandableAdapter adapter = new MoreExpandableAdapter(this, this, listMore, this);
        listView.setAdapter(adapter);
    }

    void initializeControlsEvent() {
        // When a different group expands, the previously expanded one is collapsed first.
        listView.setOnGroupExpandListener(groupPosition -> {
            if (lastPosition != -1 && groupPosition != lastPosition) {
                listView.collapseGroup(lastPosition);

                AppCompatImageView arrowImage = listView.getChildAt(lastPosition).findViewById(R.id.ArrowImage);
                if (listView.isGroupExpanded(lastPosition)) {
                    arrowImage.setImageDrawable(ContextCompat.getDrawable(AccountSettingActivity.this, R.drawable.ic_arrow_down));
                }
            }
            // Records the newly expanded group for the next expand event.
            lastPosition = groupPosition;
        });
        accountSettingActionBar.setEventHandler(new DrappActionBar.IDrappActionBar() {
            @Override
            public void OnSearchButtonClick() {

            }

            @Override
            public void onEditButtonClick() {

            }

            @Override
            public void OnSearchTextChanged(String value) {

            }
            @Override
            public void OnSearchEditTextFocus() {

            }
            @Override
            public void OnSearchButtonClick(String onlineOffline) {

            }

            @Override
            public void OnBackClick() {
                // Back closes the screen; the other action bar callbacks do nothing here.
                AccountSettingActivity.this.finish();
            }

            @Override
            public void onFilterClick() {

            }
        });
    }

    @Override
    public void OnExpand(int position, View parentView) {
        // Treats each visible child index as a group position, then collapses every other group
        // and resets its arrow to point down. Failures on a row are swallowed, so the loop
        // continues.
        for (int i = 0; i < listView.getChildCount(); i++) {

            if (position != i) {

                try {
                    AppCompatImageView arrowImage = listView.getChildAt(i).findViewById(R.id.ArrowImage);
                    if (arrowImage != null) {
                        arrowImage.setImageDrawable(ContextCompat.getDrawable(AccountSettingActivity.this, R.drawable.ic_arrow_down));
                    }
                    listView.collapseGroup(i);
                } catch (Exception e) {

                }
            }
        }

        AppCompatImageView arrowImage = parentView.findViewById(R.id.ArrowImage);

        // Toggles the tapped group: an open group closes with a down arrow, and a closed one opens
        // with an up arrow.
        if (listView.isGroupExpanded(position)) {
            listView.collapseGroup(position);
            if (arrowImage != null)
                arrowImage.setImageDrawable(ContextCompat.getDrawable(AccountSettingActivity.this, R.drawable.ic_arrow_down));
        } else {
            listView.expandGroup(position);
            if (arrowImage != null)
                arrowImage.setImageDrawable(ContextCompat.getDrawable(AccountSettingActivity.this, R.drawable.ic_arrow_up));
        }
    }

}
