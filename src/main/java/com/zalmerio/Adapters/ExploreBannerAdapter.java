/*
 * Shows explore banners and sizes each banner's card from the banner's own width and height,
 * scaled to the width the image view actually gets. The image then loads at that size. Sizing
 * waits for a one-shot pre-draw listener because measured sizes exist only after layout. A tap
 * turns the banner's action fields into an AppActionModel, records an analytics event and a
 * Firestore log line, and passes the model to AppActionsUtils to carry out.
 */
package com.zalmerio.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.zalmerio.Helpers.AppActionsUtils;
import com.zalmerio.Helpers.DrappEvents;
import com.zalmerio.Helpers.DrappEventsTracker;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Models.AppActionModel;
import com.zalmerio.Models.ExploreBannersDataModel;
import com.zalmerio.NotificationUtils.FireStoreManager;
import com.zalmerio.R;

import java.util.HashMap;
import java.util.List;

public class ExploreBannerAdapter extends RecyclerView.Adapter {
    Context mContext;
    LayoutInflater mInflater;
    /**
     * Held by reference; its size also picks the single-banner or multi-banner sizing branch.
     */
    List<ExploreBannersDataModel> items;

    public ExploreBannerAdapter(Context mContext, List<ExploreBannersDataModel> items) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.fragment_banner_view_pager, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
        ExploreBannersDataModel item = items.get(position);
        if (item != null) {

            // Registered on every bind. The listener removes itself on its first run, so it sizes
            // the card once per bind.
            bannerViewHolder.bannerImageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {

                    // Remove after the first run so it doesn't fire forever
                    bannerViewHolder.bannerImageView.getViewTreeObserver().removeOnPreDrawListener(this);
                    int imageHeight = bannerViewHolder.bannerImageView.getMeasuredHeight();
                    int imageWidth = bannerViewHolder.bannerImageView.getMeasuredWidth();
                    double ratio;
                    // A lone banner keeps the full measured width. With several banners the width
                    // drops by 50dp: measured 1080px with dpToPx(50) giving 150px leaves 930px.
                    if (items.size() == 1) {
                        // low padding in case of item count == 1
                        ratio = (double) item.getBannerWidth() / (double) imageWidth;
                        bannerViewHolder.card_view.getLayoutParams().height = (int) (item.getBannerHeight() / (ratio));
                        bannerViewHolder.card_view.getLayoutParams().width = imageWidth;
                    } else {
                        imageWidth =  imageWidth - DrappSharedClass.dpToPx(50, mContext);
                        ratio = (double) item.getBannerWidth() / (double) imageWidth;
                        bannerViewHolder.card_view.getLayoutParams().height = (int) (item.getBannerHeight() / (ratio));
                        bannerViewHolder.card_view.getLayoutParams().width = imageWidth;
                    }
                    // This is the same height given to the card. Glide's override uses it with the
                    // width, so the image is decoded at the card's size.
                    int requiredImageHeight = (int) (item.getBannerHeight() / (ratio));
                    // A spinner placeholder shows until the image arrives; start() makes it
                    // animate.
                    CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(mContext);
                    circularProgressDrawable.setStrokeWidth(5f);
                    circularProgressDrawable.setCenterRadius(30f);
                    circularProgressDrawable.start();
                    Glide.with(mContext)
                            .load(item.getBannerUrl().getOriginal())
                            .override(imageWidth, requiredImageHeight)
                            .placeholder(circularProgressDrawable)
                            .into(bannerViewHolder.bannerImageView);
                    // Returning true lets this frame draw.
                    return true;
                }
            });


            bannerViewHolder.bannerImageView.setOnClickListener(view -> {
                        AppActionModel appActionModel = new AppActionModel();

                        appActionModel.setURLTitle(item.getBannerTitle());
                        appActionModel.setActionValue(item.getActionValue());
                        // The stored action type value is mapped to its enum. Each extra value is
                        // set only when it is non-null; otherwise its setter is not called.
                        appActionModel.setAppActionType(Enums.AppActionType.getTypeFromValue(item.getActionType()));

                        if (item.getExtraActionValue1() != null) {
                            appActionModel.setActionValue1(item.getExtraActionValue1());
                        }
                        if (item.getExtraActionValue2() != null) {
                            appActionModel.setActionValue2(item.getExtraActionValue2());
                        }
                        if (item.getExtraActionValue3() != null) {
                            appActionModel.setActionValue3(item.getExtraActionValue3());
                        }

                        HashMap<String, String> parameters = new HashMap<>();
                        // The event goes out with an empty parameter map; the banner title appears
                        // only in the Firestore log message.
                        DrappEventsTracker.getInstance().trackEvent(mContext, DrappEvents.ExploreAction, parameters);
                        FireStoreManager.getInstance().logEvents(mContext, false, "Explore banner click : " + item.getBannerTitle(), Enums.FireStoreLogTag.explore);
                        // The action fires last, so tracking and logging run before any navigation
                        // it starts.
                        AppActionsUtils.getInstance().fireAction(mContext, appActionModel);
                    }

            );
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView bannerImageView;
        CardView card_view;

        public BannerViewHolder(View itemView) {
            super(itemView);
            bannerImageView = itemView.findViewById(R.id.BannerImageView);
            card_view = itemView.findViewById(R.id.card_view);

        }
    }

}
