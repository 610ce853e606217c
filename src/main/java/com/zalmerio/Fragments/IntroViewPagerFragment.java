/*
 * Shows one page of a five-page intro pager: the host calls setIndex before the view is built, and
 * onCreateView uses that index to pick an image, a title and a detail text. The index is written
 * to the saved-state bundle and read back on recreation, so a recreated page shows the same
 * content. Page 5 colours the first 13 characters of its detail text and opens
 * ExploreBeforeLoginActivity when that text is tapped.
 */
package com.zalmerio.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.zalmerio.Activities.ExploreBeforeLoginActivity;
import com.zalmerio.R;

public class IntroViewPagerFragment extends BaseFragment {

    AppCompatTextView DetailHeaderTextView, DetailTextView;
    AppCompatImageView ViewPagerImageView;
    Context mContext;

    /**
     * One-based page number; only 1 to 5 fill the views, and any other value leaves the layout's
     * default content.
     */
    int PageIndex;

    /**
     * Must run before onCreateView reads the index; after a recreation, the value saved in the
     * bundle replaces whatever was set here.
     */
    public void setIndex(int pageNumber) {
        this.PageIndex = pageNumber;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("PageIndex", PageIndex);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_intro_view_pager, container, false);

        ViewPagerImageView = view.findViewById(R.id.ViewPagerImageView);
        DetailHeaderTextView = view.findViewById(R.id.DetailHeaderTextView);
        DetailTextView = view.findViewById(R.id.DetailTextView);

        mContext = getActivity();

        if (savedInstanceState != null) {
            // The current field value is the fallback, so a bundle without the key keeps the index
            // given by setIndex.
            PageIndex = savedInstanceState.getInt("PageIndex", PageIndex);
        }

        switch (PageIndex) {
            case 1:
                // The drawable is found by its resource name at runtime through getImage, not by a
                // compiled R.drawable id.
                Glide.with(mContext).load(getImage("ic_intro_one")).into(ViewPagerImageView);

                DetailHeaderTextView.setText(getString(R.string.IntroOneTitle));
                DetailTextView.setText(getString(R.string.IntroOneDetail));

                break;
            case 2:
                Glide.with(mContext).load(getImage("ic_intro_two")).into(ViewPagerImageView);

                DetailHeaderTextView.setText(getString(R.string.IntroTwoTitle));
                DetailTextView.setText(getString(R.string.IntroTwoDetail));

                break;
            case 3:
                Glide.with(mContext).load(getImage("ic_intro_three")).into(ViewPagerImageView);

                DetailHeaderTextView.setText(getString(R.string.IntroThreeTitle));
                DetailTextView.setText(getString(R.string.IntroThreeDetail));

                break;
            case 4:
                Glide.with(mContext).load(getImage("ic_intro_four")).into(ViewPagerImageView);

                DetailHeaderTextView.setText(getString(R.string.IntroFourTitle));
                DetailTextView.setText(getString(R.string.IntroFourDetail));

                break;
            case 5:
                Glide.with(mContext).load(getImage("ic_intro_five")).into(ViewPagerImageView);

                DetailHeaderTextView.setText(getString(R.string.IntroFiveTitle));

                String detailString = getString(R.string.IntroFiveDetail2);
                Spannable styledDetail = new SpannableString(detailString);
                // Styles characters 0 to 12 of the detail string, so the string must be at least
                // 13 characters long or setSpan throws.
                styledDetail.setSpan(new TextAppearanceSpan(mContext, R.style.BoldOrange), 0, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                DetailTextView.setText(styledDetail);
                // Only page 5 makes the detail text clickable; a tap opens
                // ExploreBeforeLoginActivity on top of the intro.
                DetailTextView.setOnClickListener(v -> startActivity(new Intent(getActivity(), ExploreBeforeLoginActivity.class)));

                break;
        }

        return view;
    }

    public int getImage(String imageName) {
        // getIdentifier returns 0 when no drawable has that name; the fragment must be attached,
        // because getActivity() supplies the package name.
        return this.getResources().getIdentifier(imageName, "drawable", getActivity().getPackageName());
    }
}
