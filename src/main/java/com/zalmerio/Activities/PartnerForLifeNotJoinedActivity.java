/*
 * Shows the referral program pitch to a user who has not joined yet. onCreate binds the views
 * inline, sets the bottom-button handlers and starts a GetReferralProgramUnJoinedAsyncTask. Its
 * response fills the title, two hint lines, a Glide-loaded main image, the eligibility texts and
 * the how-it-works list, then swaps the shimmer for the layout. Confirm logs a
 * DoctorShareReferralLink event, opens InviteActivity and finishes; cancel just finishes.
 */
package com.zalmerio.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalmerio.Adapters.ReferralHowToWorkAdapter;
import com.zalmerio.Asynctasks.GetReferralProgramUnJoinedAsyncTask;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.Helpers.DrappEvents;
import com.zalmerio.Helpers.DrappEventsTracker;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.ReferralProgramUnJoinedModel;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.HashMap;

public class PartnerForLifeNotJoinedActivity extends BaseActivity
{
    /**
     * shimmerLayout and layout are shown alternately: one VISIBLE and the other GONE.
     */
    ShimmerFrameLayout shimmerLayout;
    LinearLayoutCompat layout;
    AppCompatTextView title;
    AppCompatTextView firstHint;
    AppCompatTextView secondHint;
    AppCompatImageView partnerForLifeImageView;
    AppCompatTextView eligibilityTitle;
    AppCompatTextView eligibilityBody;
    RecyclerView howToWorkRecyclerView;
    DrappBottomButtons partnerBottomButtons;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_partner_for_life);
        // All lookups must come before initializeEvents and getData, which use these fields
        // directly.
        this.title = this.findViewById(R.id.title);
        this.firstHint = this.findViewById(R.id.firstHint);
        this.secondHint = this.findViewById(R.id.secondHint);
        this.partnerForLifeImageView = this.findViewById(R.id.PartnerForLifeImageView);
        this.eligibilityTitle = this.findViewById(R.id.eligibility_Title);
        this.eligibilityBody = this.findViewById(R.id.eligibility_Body);
        this.howToWorkRecyclerView = this.findViewById(R.id.HowToWorkRecyclerView);
        this.partnerBottomButtons = this.findViewById(R.id.PartnerBottomButtons);
        this.layout = this.findViewById(R.id.layout);
        this.shimmerLayout = this.findViewById(R.id.shimmerLayout);
        this.initializeEvents();
        this.getData();
    }

    void initializeEvents()
    {
        partnerBottomButtons.setEventHandler(new DrappBottomButtons.IBottomButton()
        {
            @Override
            public void OnConfirmClick()
            {
                // The event is tracked with an empty property map, so only the event name and
                // context are passed.
                HashMap<String, String> events = new HashMap<>();
                // Tracking is called before startActivity and finish, while this activity is still
                // the context handed to the tracker.
                DrappEventsTracker.getInstance().trackEvent(PartnerForLifeNotJoinedActivity.this, DrappEvents.DoctorShareReferralLink, events);
                Intent intent = new Intent(PartnerForLifeNotJoinedActivity.this, InviteActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void OnCancelClick()
            {
                // Cancel closes the screen without tracking anything.
                finish();
            }
        });
    }

    /**
     * The content stays hidden behind the shimmer until onResponse or onError. A cancel leaves the
     * shimmer showing.
     */
    void getData()
    {
        this.shimmerLayout.setVisibility(View.VISIBLE);
        this.layout.setVisibility(View.GONE);

        GetReferralProgramUnJoinedAsyncTask task = new GetReferralProgramUnJoinedAsyncTask(this, new RequesterResult()
        {
            @Override
            public void onCancelled()
            {

            }

            @Override
            public void onError(HashMap<String, Object> errorResponse)
            {
                // Posted to the main thread because view visibility may only be changed there.
                runOnUiThread(() -> {
                    shimmerLayout.setVisibility(View.GONE);
                    layout.setVisibility(View.VISIBLE);
                });
            }

            @Override
            public void onResponse(Object result)
            {
                // The cast assumes the task returns a ReferralProgramUnJoinedModel; another type
                // throws ClassCastException.
                final ReferralProgramUnJoinedModel model = (ReferralProgramUnJoinedModel) result;
                title.setText(Html.fromHtml(model.getTitle(), Html.FROM_HTML_MODE_COMPACT));
                firstHint.setText(Html.fromHtml(model.getSubtitle(), Html.FROM_HTML_MODE_COMPACT));
                secondHint.setText(Html.fromHtml(model.getHeaderMessage(), Html.FROM_HTML_MODE_COMPACT));
                // Glide loads the image URL asynchronously and ties the request to this activity's
                // lifecycle, so the view is filled after the content is already visible.
                Glide.with(PartnerForLifeNotJoinedActivity.this).load(model.getMainImageUrl()).into(partnerForLifeImageView);
                // Null eligibility strings keep the layout's default text.
                if(model.getEligibilityTitle()!= null)
                    eligibilityTitle.setText(Html.fromHtml(model.getEligibilityTitle(), Html.FROM_HTML_MODE_COMPACT));
                if(model.getEligibilityBody() != null)
                    eligibilityBody.setText(Html.fromHtml(model.getEligibilityBody(), Html.FROM_HTML_MODE_COMPACT));
                // The list is wired only when it has at least one step; otherwise the RecyclerView
                // stays without an adapter.
                if(model.getHowItWorksBody() != null && model.getHowItWorksBody().size() > 0)
                {
                    ReferralHowToWorkAdapter adapter = new ReferralHowToWorkAdapter(PartnerForLifeNotJoinedActivity.this, model.getHowItWorksBody());
                    howToWorkRecyclerView.setLayoutManager(new LinearLayoutManager(PartnerForLifeNotJoinedActivity.this));
                    howToWorkRecyclerView.setAdapter(adapter);
                }
                // The layout is shown only once all fields are set.
                shimmerLayout.setVisibility(View.GONE);
                layout.setVisibility(View.VISIBLE);
            }
        });
        // The (Void) null cast passes a single null parameter, not a null varargs array.
        task.execute((Void) null);
    }
}
