/*
 * Lists fast response types as cards with title, description, price, an optional name and an
 * optional icon, and sends a tap down one of two paths. If the tapped type's specialty selection
 * count is zero, a BottomSheetFastResponse is built with the type's specialties, price, id and
 * icon. It is shown through the activity's fragment manager, and the IBottomSheetFastResponse
 * callback is passed on to it. Otherwise the IFastResponseSpecialized callback receives the same
 * data plus the selection count, and the host takes the next step. The first path casts the
 * context to FragmentActivity, so the adapter must be built with one.
 */
package com.zalmerio.Adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.zalmerio.Fragments.BottomSheetFastResponse;
import com.zalmerio.Models.FastResponseModel;
import com.zalmerio.Models.FastResponseSpecialities;
import com.zalmerio.R;

import java.util.ArrayList;
import java.util.List;

public class FastResponseTypeAdapter extends RecyclerView.Adapter {


    Context mContext;
    List<FastResponseModel> frNetworks;
    LayoutInflater mInflater;
    /**
     * Handed to each bottom sheet that a tap creates. This adapter does not call it itself.
     */
    BottomSheetFastResponse.IBottomSheetFastResponse iBottomSheetFastResponse;
    /**
     * Receives taps on types whose specialty selection count is not zero.
     */
    IFastResponseSpecialized iFastResponseSpecialized;

    public FastResponseTypeAdapter(Context context, BottomSheetFastResponse.IBottomSheetFastResponse IBottomSheetFastResponse, List<FastResponseModel> frNetworks, IFastResponseSpecialized ir) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.frNetworks = frNetworks;
        iBottomSheetFastResponse = IBottomSheetFastResponse;
        iFastResponseSpecialized = ir;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.fast_response_recycler_view_layout, parent, false);
        return new FastResponseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        FastResponseModel item = frNetworks.get(position);

        // A null item skips all binding.
        if (item != null) {

            ((FastResponseViewHolder) holder).FastResponseTitleTextView.setText(Html.fromHtml(item.getTitle(), 0x3f));
            ((FastResponseViewHolder) holder).FastResponseDescriptionTextView.setText(Html.fromHtml(item.getDescription(), 0x3f));
            ((FastResponseViewHolder) holder).FastResponsePriceTextView.setText(Html.fromHtml(item.getPrice(), 0x3f));
            // The name is optional and is cleared when absent.
            if (item.getName() != null) {
                ((FastResponseViewHolder) holder).FastResponseTypeTextView.setText(Html.fromHtml(item.getName(), 0x3f));
            } else {
                ((FastResponseViewHolder) holder).FastResponseTypeTextView.setText("");
            }
            // The icon is loaded only for a non-empty URL. Otherwise the image view is
            // cleared.
            if (item.getIcon() != null && item.getIcon().length() > 0) {


                // A new spinning placeholder is built for each bind, and Glide shows it until the
                // icon arrives.
                CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(mContext);
                circularProgressDrawable.setStrokeWidth(5f);
                circularProgressDrawable.setCenterRadius(30f);
                circularProgressDrawable.start();
                Glide.with(mContext).load(item.getIcon())
                        .placeholder(circularProgressDrawable)
                        .into(((FastResponseViewHolder) holder).FastResponseImageView);
            } else {
                // Clearing cancels any pending load into this recycled view and removes its image,
                // so an icon requested for its previous row does not show up here.
                Glide.with(mContext).clear(((FastResponseViewHolder) holder).FastResponseImageView);
            }






        }

    }

    @Override
    public int getItemCount() {
        return frNetworks.size();
    }

    /**
     * The row's root view is clickable and this holder is its listener, so a tap finds its item
     * through the holder's position.
     */
    public class FastResponseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        AppCompatTextView FastResponseTitleTextView;
        AppCompatTextView FastResponseDescriptionTextView;
        AppCompatTextView FastResponsePriceTextView;
        AppCompatTextView FastResponseTypeTextView;
        AppCompatImageView FastResponseImageView;

        public FastResponseViewHolder(@NonNull View itemView) {
            super(itemView);

            FastResponseTitleTextView = itemView.findViewById(R.id.FastResponseTitleTextView);
            FastResponseDescriptionTextView = itemView.findViewById(R.id.FastResponseDescriptionTextView);
            FastResponsePriceTextView = itemView.findViewById(R.id.FastResponsePriceTextView);
            FastResponseTypeTextView = itemView.findViewById(R.id.FastResponseTypeTextView);
            FastResponseImageView = itemView.findViewById(R.id.FastResponseImageView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            // The index is read at tap time from the adapter position, not captured at bind time.
            FastResponseModel frnm = frNetworks.get(getAdapterPosition());
            // A count of zero opens the bottom sheet. Any other count, such as 2, goes to the host
            // callback together with that count.
            if (frnm.getSpecialtySelectionCount() == 0) {
                // This cast throws ClassCastException if the adapter's context is not a
                // FragmentActivity.
                FragmentManager fragmentManager = ((FragmentActivity) mContext).getSupportFragmentManager();
                String price = frnm.getPrice();
               BottomSheetFastResponse bottomSheetFastResponse = new BottomSheetFastResponse(
                        mContext, iBottomSheetFastResponse, frnm.getFastResponseSpecialties(),
                        price, frnm.getId(), frnm.getIcon());
                bottomSheetFastResponse.show(fragmentManager, "");


            } else {
                String price = frnm.getPrice();
                iFastResponseSpecialized.onFastResponseSpecializedClicked(price, frnm.getSpecialtySelectionCount(), frnm.getFastResponseSpecialties(), frnm.getId(), frnm.getIcon());

            }
        }
    }

    /**
     * Implemented by the host to handle types that carry a non-zero selection count. FRTAID
     * receives the type's id.
     */
    public interface IFastResponseSpecialized {
        void onFastResponseSpecializedClicked(String Price, int SelectionCount, ArrayList<FastResponseSpecialities> ListSpecialities, String FRTAID, String icon);


    }
}
