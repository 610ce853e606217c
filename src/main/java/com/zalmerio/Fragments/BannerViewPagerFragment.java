/*
 * Shows one page of a banner carousel. When the image is first about to draw, it sets the image
 * height so the banner keeps its width-to-height ratio at the measured width, then loads the
 * original-size image with Glide behind a spinning placeholder. Tapping the image turns the
 * banner's action fields into an AppActionModel and passes it to AppActionsUtils. The data arrives
 * only through the four-argument constructor. With the empty constructor the model stays null, and
 * both listeners then return without doing anything.
 */
package com.zalmerio.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.zalmerio.Helpers.AppActionsUtils;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Models.AppActionModel;
import com.zalmerio.Models.ExploreBannersDataModel;
import com.zalmerio.R;

public class BannerViewPagerFragment extends BaseFragment {

    ExploreBannersDataModel exploreBannersDataModel;
    int bannerWidth;
    int bannerHeight;
    int position;

    /**
     * This is the no-argument form the fragment framework needs when it recreates a fragment. It
     * leaves the model null and the dimensions and position at 0.
     */
    public BannerViewPagerFragment() {
    }

    public BannerViewPagerFragment(ExploreBannersDataModel exploreBannersDataModel, int bannerWidth, int bannerHeight, int position) {
        this.exploreBannersDataModel = exploreBannersDataModel;
        this.bannerWidth = bannerWidth;
        this.bannerHeight = bannerHeight;
        this.position = position;
    }

    AppCompatImageView bannerImageView;
    AppCompatTextView test;
    Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_banner_view_pager, container, false);

        bannerImageView = view.findViewById(R.id.BannerImageView);
        test = view.findViewById(R.id.test);
        mContext = getActivity();
        // Concatenating with "" turns the position into text; setText with a bare int would be
        // treated as a string resource id.
        test.setText(position + "");

        bannerImageView.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {

                        // Removing the listener first makes the sizing run only once. Otherwise
                        // the height change, which causes another layout pass, would call this
                        // again on the next draw.
                        bannerImageView.getViewTreeObserver().removeOnPreDrawListener(this);
                        if (exploreBannersDataModel == null) {
                            return true;
                        }
                        int finalWidth = bannerImageView.getMeasuredWidth();
                        // The banner's native width is divided by the width it actually received.
                        // For example, a 1200x600 banner shown at 400 px gives a scale of 3.0 and
                        // a height of 600 / 3.0 = 200.
                        double imageScale = (double)(bannerWidth) / (double)(finalWidth);

                        bannerImageView.getLayoutParams().height = (int)(bannerHeight / imageScale);

                        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(mContext);
                        circularProgressDrawable.setStrokeWidth(5f);
                        circularProgressDrawable.setCenterRadius(30f);
                        // The spinner is started here so it animates until Glide replaces it with
                        // the loaded image.
                        circularProgressDrawable.start();

                        Glide
                                .with(mContext)
                                .load(exploreBannersDataModel.getBannerUrl().getOriginal())
                                .placeholder(circularProgressDrawable)
                                .into(bannerImageView);
                        // Returning true lets the current draw go ahead.
                        return true;
                    }
                });


        bannerImageView.setOnClickListener((View v)->{
            if (exploreBannersDataModel == null) {
                return;
            }

            AppActionModel appActionModel = new AppActionModel();

            appActionModel.setURLTitle(exploreBannersDataModel.getBannerTitle());
            appActionModel.setActionValue(exploreBannersDataModel.getActionValue());

            // The raw action type from the model is mapped to an AppActionType through the Enums
            // helper.
            appActionModel.setAppActionType(Enums.AppActionType.getTypeFromValue(exploreBannersDataModel.getActionType()));

            // The extra values are copied only when present, so the AppActionModel keeps its own
            // defaults for any that are missing.
            if (exploreBannersDataModel.getExtraActionValue1() != null){
                appActionModel.setActionValue1(exploreBannersDataModel.getExtraActionValue1());
            }
            if (exploreBannersDataModel.getExtraActionValue2() != null){
                appActionModel.setActionValue2(exploreBannersDataModel.getExtraActionValue2());
            }
            if (exploreBannersDataModel.getExtraActionValue3() != null){
                appActionModel.setActionValue3(exploreBannersDataModel.getExtraActionValue3());
            }

            // mContext is the activity captured when the view was created.
            AppActionsUtils.getInstance().fireAction(mContext, appActionModel);

        });

        return view;
    }
}
