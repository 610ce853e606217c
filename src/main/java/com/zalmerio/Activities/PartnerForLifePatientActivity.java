/*
 * Shows the referral program to a patient and offers a share button. onCreate inflates the layout
 * and calls initializeControls, which binds the views and then itself calls initializeEvents and
 * getData. getData runs a GetReferralProgramInfoAsyncTask whose ReferralProgramUnJoinedModel
 * result fills the title, detail, hint and an image with a spinner placeholder. On error the
 * shimmer is hidden and a toast is shown instead of the content.
 */
package com.zalmerio.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.zalmerio.Asynctasks.GetReferralProgramInfoAsyncTask;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.ReferralProgramUnJoinedModel;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.HashMap;

public class PartnerForLifePatientActivity extends BaseActivity
{
    /**
     * mainLayout and shimmerLayout are toggled against each other while data loads.
     */
    LinearLayoutCompat mainLayout;
    ShimmerFrameLayout shimmerLayout;
    DrappActionBar actionBar;
    AppCompatTextView title;
    AppCompatTextView detail;
    AppCompatTextView hint;
    AppCompatImageView image;
    DrappBottomButtons ShareBottomButtons;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partner_for_life_patient);
        // initializeControls also wires events and fetches data, so this single call completes the
        // setup.
        this.initializeControls();
    }

    void initializeControls()
    {
        this.mainLayout = findViewById(R.id.mainLayout);
        this.shimmerLayout = findViewById(R.id.shimmerLayout);
        this.actionBar = findViewById(R.id.actionBar);
        this.title = findViewById(R.id.title);
        this.detail = findViewById(R.id.detail);
        this.hint = findViewById(R.id.hint);
        this.image = findViewById(R.id.image);
        this.ShareBottomButtons = findViewById(R.id.ShareBottomButtons);
        // Runs after every findViewById above, because the handlers and getData use these fields.
        this.initializeEvents();
        this.getData();
    }

    void initializeEvents()
    {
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
        this.ShareBottomButtons.setEventHandler(new DrappBottomButtons.IBottomButton()
        {
            @Override
            public void OnConfirmClick()
            {
                // finish() removes this screen, so Back from InviteActivity does not return here.
                Intent intent = new Intent(PartnerForLifePatientActivity.this, InviteActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void OnCancelClick()
            {

            }
        });
    }

    void getData()
    {
        // Content is hidden before the request starts, so only the shimmer shows while loading.
        this.mainLayout.setVisibility(View.GONE);
        this.shimmerLayout.setVisibility(View.VISIBLE);

        GetReferralProgramInfoAsyncTask task = new GetReferralProgramInfoAsyncTask(this, new RequesterResult()
        {
            @Override
            public void onCancelled()
            {

            }

            @Override
            public void onError(HashMap<String, Object> errorResponse)
            {
                // mainLayout is not made visible here, so after an error the content area stays
                // hidden and the toast is what tells the user.
                runOnUiThread(() -> {
                    shimmerLayout.setVisibility(View.GONE);
                    Toast.makeText(PartnerForLifePatientActivity.this, "Unable to load the referral program. Please try again later.", Toast.LENGTH_LONG).show();
                });
            }

            @Override
            public void onResponse(Object result)
            {
                // The cast assumes the task returns a ReferralProgramUnJoinedModel; another type
                // throws ClassCastException.
                ReferralProgramUnJoinedModel info = (ReferralProgramUnJoinedModel) result;
                // A null result skips everything, leaving the shimmer running and the content
                // hidden.
                if(info != null)
                {
                    title.setText(Html.fromHtml(info.getTitle(), Html.FROM_HTML_MODE_COMPACT));
                    detail.setText(Html.fromHtml(info.getSubtitle(), Html.FROM_HTML_MODE_COMPACT));
                    hint.setText(Html.fromHtml(info.getHeaderMessage(), Html.FROM_HTML_MODE_COMPACT));
                    // The placeholder is a spinner with a 5-pixel stroke and a 30-pixel radius.
                    // start() is needed to animate it.
                    CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(PartnerForLifePatientActivity.this);
                    circularProgressDrawable.setStrokeWidth(5f);
                    circularProgressDrawable.setCenterRadius(30f);
                    circularProgressDrawable.start();
                    // Glide shows the spinner until the image at getMainImageUrl arrives, then
                    // replaces it.
                    Glide.with(PartnerForLifePatientActivity.this).load(info.getMainImageUrl()).placeholder(circularProgressDrawable).into(image);
                    // The content is revealed only after the texts are set and the image load has
                    // begun.
                    mainLayout.setVisibility(View.VISIBLE);
                    shimmerLayout.setVisibility(View.GONE);
                }
            }
        });
        // The (Void) null cast hands execute a one-element array holding null as its parameters.
        task.execute((Void) null);
    }
}
