/*
 * Shows the referral program screen for a user who has already joined. onCreate inflates the
 * layout and binds the views in initializeControls. It then wires the action bar and bottom
 * buttons, and getData starts a GetReferralProgramJoinedAsyncTask. The task's RequesterResult
 * callback fills the text fields, the how-it-works list, the section grid and a coloured status
 * badge from a ReferralProgramJoinedModel, then swaps the shimmer for the content. Back closes the
 * screen, while confirm opens InviteActivity and finishes this one.
 */
package com.zalmerio.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Adapters.PartnerForLifeGridViewAdapter;
import com.zalmerio.Adapters.ReferralHowToWorkAdapter;
import com.zalmerio.Asynctasks.GetReferralProgramJoinedAsyncTask;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.ReferralProgramJoinedModel;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.HashMap;

// Activity for doctor
public class PartnerForLifeJoinedActivity extends BaseActivity
{
    /**
     * shimmerLayout and mainLayout are toggled as a pair, so that one is VISIBLE while the other
     * is GONE.
     */
    ShimmerFrameLayout shimmerLayout;
    LinearLayout mainLayout;
    DrappActionBar actionBar;
    AppCompatTextView title;
    AppCompatTextView eligibilityTitle;
    AppCompatTextView eligibilityBody;
    RecyclerView howToWorkRecyclerView;
    GridView gridView;
    DrappBottomButtons buttons;
    /**
     * Both status views get their style, text, background and icon from the status value in the
     * response.
     */
    AppCompatTextView statusTextView;
    AppCompatTextView statusDetailTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partner_for_life_joined);
        // Must run before initializeEvents and getData, because both dereference the view fields
        // assigned here and would hit null otherwise.
        this.initializeControls();
        this.initializeEvents();
        this.getData();
    }

    void initializeControls()
    {
        title = this.findViewById(R.id.title);
        eligibilityTitle = findViewById(R.id.eligibility_Title);
        eligibilityBody = findViewById(R.id.eligibility_Body);
        howToWorkRecyclerView = findViewById(R.id.HowToWorkRecyclerView);
        gridView = findViewById(R.id.gridView);
        statusTextView = findViewById(R.id.StatusTextView);
        statusDetailTextView = findViewById(R.id.StatusDetailTextView);
        actionBar = findViewById(R.id.actionBar);
        buttons = findViewById(R.id.buttons);
        shimmerLayout = findViewById(R.id.shimmerLayout);
        mainLayout = findViewById(R.id.mainLayout);
    }

    void initializeEvents()
    {
        // Only OnBackClick has a body, so search, filter and edit events from the action bar are
        // ignored on this screen.
        this.actionBar.setEventHandler(new DrappActionBar.IDrappActionBar()
        {
            @Override
            public void OnSearchButtonClick()
            {

            }

            @Override
            public void onFilterClick()
            {

            }

            @Override
            public void onEditButtonClick()
            {

            }

            @Override
            public void OnSearchEditTextFocus()
            {

            }

            @Override
            public void OnSearchButtonClick(String searchText)
            {

            }

            @Override
            public void OnSearchTextChanged(String searchText)
            {

            }

            @Override
            public void OnBackClick()
            {
                finish();
            }
        });
        this.buttons.setEventHandler(new DrappBottomButtons.IBottomButton()
        {
            @Override
            public void OnConfirmClick()
            {
                // finish() after startActivity takes this screen off the back stack, so Back from
                // the invite screen skips past it.
                Intent intent = new Intent(PartnerForLifeJoinedActivity.this, InviteActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void OnCancelClick()
            {

            }
        });
    }

    /**
     * The shimmer is shown and the content hidden until a response arrives. onResponse and onError
     * swap them back, while onCancelled leaves the loading state as it is.
     */
    void getData()
    {
        this.shimmerLayout.setVisibility(View.VISIBLE);
        this.mainLayout.setVisibility(View.GONE);

        // The callback is the only place the screen leaves its loading state, and only onResponse
        // and onError do so.
        GetReferralProgramJoinedAsyncTask task = new GetReferralProgramJoinedAsyncTask(this, new RequesterResult()
        {
            @Override
            public void onCancelled()
            {

            }

            @Override
            public void onError(HashMap<String, Object> errorResponse)
            {
                // Visibility changes are posted with runOnUiThread because Android views may only
                // be touched on the main thread. The content then appears with whatever text the
                // layout inflated with.
                runOnUiThread(() -> {
                    shimmerLayout.setVisibility(View.GONE);
                    mainLayout.setVisibility(View.VISIBLE);
                });
            }

            @Override
            public void onResponse(Object result)
            {
                // The cast assumes the task delivers a ReferralProgramJoinedModel; any other type
                // throws ClassCastException here.
                final ReferralProgramJoinedModel model = (ReferralProgramJoinedModel) result;
                // FROM_HTML_MODE_COMPACT renders HTML tags in the server strings as styled text,
                // separating block elements with single line breaks.
                title.setText(Html.fromHtml(model.getTitle(), Html.FROM_HTML_MODE_COMPACT));
                // A null eligibility title or body leaves the layout's existing text in place
                // instead of clearing it.
                if(model.getEligibilityTitle()!= null)
                    eligibilityTitle.setText(Html.fromHtml(model.getEligibilityTitle(), Html.FROM_HTML_MODE_COMPACT));
                if(model.getEligibilityBody() != null)
                    eligibilityBody.setText(Html.fromHtml(model.getEligibilityBody(), Html.FROM_HTML_MODE_COMPACT));
                // The adapter is attached only for a non-empty list; a null or empty list leaves
                // the RecyclerView without an adapter, so it draws no rows.
                if(model.getHowItWorksBody() != null && model.getHowItWorksBody().size() > 0)
                {
                    ReferralHowToWorkAdapter adapter = new ReferralHowToWorkAdapter(PartnerForLifeJoinedActivity.this, model.getHowItWorksBody());
                    howToWorkRecyclerView.setLayoutManager(new LinearLayoutManager(PartnerForLifeJoinedActivity.this));
                    howToWorkRecyclerView.setAdapter(adapter);
                }

                // More than two sections switches the grid to three columns. For example, 3 or 5
                // sections give 3 columns, while 1 or 2 keep the column count from the layout.
                if(model.getDoctorReferralInfo().getReferralSections().size() > 2)
                {
                    gridView.setNumColumns(3);
                }
                // The grid adapter is set whatever the section count, including zero.
                PartnerForLifeGridViewAdapter gradViewAdapter = new PartnerForLifeGridViewAdapter(PartnerForLifeJoinedActivity.this, model.getDoctorReferralInfo().getReferralSections());
                gridView.setAdapter(gradViewAdapter);
                // The three status checks are separate ifs over the same value. A status equal to
                // none of the three enum values leaves the badge as inflated.
                if(model.getDoctorReferralInfo().getStatus() == Enums.ReferralInfoStatus.Active.getValue())
                {
                    // Active hides the detail line, so no feedback message is read in this case.
                    statusTextView.setTextAppearance(R.style.Partner_For_Life_Active);
                    statusTextView.setText("Active");
                    statusTextView.setBackground(getDrawable(R.drawable.partner_active_layout));
                    statusTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(R.drawable.ic_success), null, null, null);
                    statusDetailTextView.setVisibility(View.GONE);

                }
                // Deactivated and Paused both show the detail line with the feedback-alert
                // message. The badge icon sits at the start, and the detail icon sits in the end
                // slot of the relative compound drawables (start, top, end, bottom).
                if(model.getDoctorReferralInfo().getStatus() == Enums.ReferralInfoStatus.Deactivated.getValue())
                {
                    statusTextView.setTextAppearance(R.style.Partner_For_Life_Deactivated);
                    statusTextView.setText("Deactivated");
                    statusTextView.setBackground(getDrawable(R.drawable.partner_deactivated_layout));
                    statusTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(R.drawable.ic_failure_old), null, null, null);
                    statusDetailTextView.setVisibility(View.VISIBLE);
                    statusDetailTextView.setText(Html.fromHtml(model.getFeedBackAlert().getMessage(), Html.FROM_HTML_MODE_COMPACT));
                    statusDetailTextView.setBackground(getDrawable(R.drawable.partner_deactivated_layout));
                    statusDetailTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getDrawable(R.drawable.ic_failure_old), null);
                }
                if(model.getDoctorReferralInfo().getStatus() == Enums.ReferralInfoStatus.Paused.getValue())
                {
                    statusTextView.setTextAppearance(R.style.Partner_For_Life_Paused);
                    statusTextView.setText("Paused");
                    statusTextView.setBackground(getDrawable(R.drawable.partner_paused_layout));
                    statusTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(R.drawable.ic_paused_referral), null, null, null);
                    statusDetailTextView.setVisibility(View.VISIBLE);
                    statusDetailTextView.setText(Html.fromHtml(model.getFeedBackAlert().getMessage(), Html.FROM_HTML_MODE_COMPACT));
                    statusDetailTextView.setBackground(getDrawable(R.drawable.partner_paused_layout));
                    statusDetailTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getDrawable(R.drawable.ic_paused_referral), null);
                }
                // The content is revealed only after every field above is bound, so the user never
                // sees a half-filled screen.
                shimmerLayout.setVisibility(View.GONE);
                mainLayout.setVisibility(View.VISIBLE);
            }
        });
        // The (Void) null cast passes a one-element array holding null as the varargs parameters.
        // An uncast null would instead be taken as the array itself.
        task.execute((Void) null);
    }
}
