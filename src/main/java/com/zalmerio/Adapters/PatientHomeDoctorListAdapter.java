/*
 * Binds a horizontal row of doctor cards for one home-screen section, optionally followed by a
 * trailing "more" tile. getItemCount adds one slot when viewMore is set, and onBindViewHolder
 * treats the position equal to the list size as that tile, hiding the doctor layout and showing
 * the more layout. Each doctor card loads its thumbnail through Glide with a spinning placeholder
 * and reads a country flag image from the app's assets. Taps are handled by the view holder: a
 * doctor card logs the click and opens DoctorBioActivity with the doctor id, while the more tile
 * passes sectionId to the DoctorBioListener.
 */
package com.zalmerio.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zalmerio.Activities.DoctorBioActivity;
import com.zalmerio.CustomControl.TopCropImageView;
import com.zalmerio.Helpers.DrappEvents;
import com.zalmerio.Helpers.DrappEventsTracker;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Interfaces.DoctorBioListener;
import com.zalmerio.Models.ExploreDoctorDataModel;
import com.zalmerio.NotificationUtils.FireStoreManager;
import com.zalmerio.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

/**
 * Nested inside a section row of the home list; one instance is created per bind of that row, so
 * it holds no scroll or selection state of its own.
 */
public class PatientHomeDoctorListAdapter extends RecyclerView.Adapter{

    Context mContext;
    LayoutInflater mInflater;
    /**
     * Held by reference from the caller; positions below its size map one-to-one to doctors, and
     * any position at or past it is the more tile.
     */
    List<ExploreDoctorDataModel> ListDoctors;
    /**
     * Section identifier reported back when the more tile is tapped, so the host knows which
     * section to expand.
     */
    String sectionId;
    boolean viewMore;
    /**
     * Callback for the more tile; it is not used for doctor taps, which start an activity
     * directly.
     */
    DoctorBioListener doctorBioListener;

    public PatientHomeDoctorListAdapter(Context context,String section, List<ExploreDoctorDataModel> DoctorList,boolean viewMoreBool,
                                        DoctorBioListener bioListener) {
        mContext=context;
        mInflater=LayoutInflater.from(mContext);
        ListDoctors =DoctorList;
        doctorBioListener = bioListener;
        viewMore = viewMoreBool;
        sectionId = section;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mItemView = mInflater
                .inflate(R.layout.patient_home_doctor_list_recycler_view_layout, parent, false);
        return new PatientDoctorListViewHolder(mItemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever returns PatientDoctorListViewHolder, so this cast holds for
        // every position.
        PatientDoctorListViewHolder viewholder = ((PatientDoctorListViewHolder) holder);
        // The position equal to the size exists only when viewMore added the extra slot; for
        // example, with 4 doctors and viewMore set, positions 0 to 3 are doctors and position 4 is
        // the more tile. Both layouts' visibility is set on every bind because holders are
        // recycled between the two kinds.
        if(position == ListDoctors.size()){
            viewholder.moreLayout.setVisibility(View.VISIBLE);
            viewholder.doctorLayout.setVisibility(View.GONE);
        }else {
            viewholder.moreLayout.setVisibility(View.GONE);
            viewholder.doctorLayout.setVisibility(View.VISIBLE);
            ExploreDoctorDataModel currentDoctor = ListDoctors.get(position);
            // A new progress drawable is built per bind as the Glide placeholder; each branch
            // below stops it, on load success, load failure, or when there is no picture to load.
            CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(mContext);
            circularProgressDrawable.setStrokeWidth(5f);
            circularProgressDrawable.setCenterRadius(30f);
            circularProgressDrawable.start();
            // A null entry leaves the card's text, image and flag as they were from the holder's
            // previous bind.
            if (currentDoctor != null) {
                viewholder.DoctorNameTextView.setText(currentDoctor.getName());
                viewholder.DoctorSpecialityTextView.setText(currentDoctor.getSpecialty());
                // A picture is shown only when the model has a profile picture whose original URL
                // is non-empty; the thumbnail URL is the one Glide loads.
                if (currentDoctor.getProfilePicture() != null && currentDoctor.getProfilePicture().getOriginal().length() > 0) {
                    viewholder.DoctorImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    Glide.with(mContext).load(currentDoctor.getProfilePicture().getThumb()).placeholder(circularProgressDrawable).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            circularProgressDrawable.stop();
                            // Returning false lets Glide carry on with its default handling of the
                            // target, so the listener only stops the spinner.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            circularProgressDrawable.stop();
                            return false;
                        }
                    }).into(viewholder.DoctorImageView);
                } else {
                    circularProgressDrawable.stop();
                    // Clearing cancels any pending Glide request from an earlier bind of this
                    // recycled holder, so a previous doctor's image cannot arrive late; the
                    // drawable is then emptied.
                    Glide.with(mContext).clear(viewholder.DoctorImageView);
                    viewholder.DoctorImageView.setImageDrawable(null);
                    viewholder.DoctorImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                }
                if(currentDoctor.getCountryISO()!= null && currentDoctor.getCountryISO().length()>0){
                    // Flags are asset files named by the lower-cased country code, for example
                    // "US" opens "us.png"; try-with-resources closes the stream on both paths.
                    try (InputStream flagStream = mContext.getAssets().open(currentDoctor.getCountryISO().toLowerCase()+".png")) {
                        Drawable drawable = Drawable.createFromStream(flagStream, null);
                        viewholder.doctorCountryImage.setImageDrawable(drawable);
                        viewholder.doctorCountryImage.setVisibility(View.VISIBLE);
                    } catch (IOException error) {
                        // A missing or unreadable asset hides the flag view instead of leaving the
                        // image from the holder's previous bind.
                        viewholder.doctorCountryImage.setVisibility(View.GONE);
                        error.printStackTrace();
                    }
                }else {
                    viewholder.doctorCountryImage.setVisibility(View.GONE);
                }

            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra trailing item for the "more" tile
        if(viewMore){
            return ListDoctors.size()+1;
        }else {
            return ListDoctors.size();
        }

    }

    /**
     * Holds one card's views and handles taps on the whole item, whether it shows a doctor or the
     * more tile.
     */
    class PatientDoctorListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        AppCompatTextView DoctorNameTextView, DoctorSpecialityTextView;
        TopCropImageView DoctorImageView;
        LinearLayoutCompat moreLayout,doctorLayout;
        CardView viewMoreCardView;
        AppCompatImageView doctorCountryImage;

        public PatientDoctorListViewHolder(View itemView) {
            super(itemView);
            DoctorNameTextView = (AppCompatTextView) itemView.findViewById(R.id.DoctorNameTextView);
            DoctorSpecialityTextView = (AppCompatTextView) itemView.findViewById(R.id.DoctorSpecialityTextView);
            DoctorImageView = (TopCropImageView) itemView.findViewById(R.id.DoctorImageView);
            moreLayout = (LinearLayoutCompat) itemView.findViewById(R.id.MoreLayout);
            doctorLayout = (LinearLayoutCompat) itemView.findViewById(R.id.DoctorLayout);
            viewMoreCardView= (CardView) itemView.findViewById(R.id.ListenerCardView);
            doctorCountryImage= (AppCompatImageView) itemView.findViewById(R.id.DoctorCountryImage);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            HashMap<String, String> dicEvent = new HashMap<>();
            dicEvent.put("", "");
            DrappEventsTracker.getInstance().trackEvent(mContext, DrappEvents.ExploreAction, dicEvent);
            // NO_POSITION is reported while the adapter data is changing; returning here keeps the
            // list lookups below from using -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // Positions below the list size are doctors; the only other position is the trailing
            // more tile that getItemCount adds when viewMore is set.
            if((getAdapterPosition()) < ListDoctors.size()) {
                ((FragmentActivity) mContext).getSupportFragmentManager();
                FireStoreManager.getInstance().logEvents(mContext, false, "Explore click doctor : " + ListDoctors.get(getAdapterPosition()).getName(), Enums.FireStoreLogTag.explore);
                Intent intent=new Intent(mContext,DoctorBioActivity.class);
                // DoctorBioActivity receives the doctor id under the "DoctorId" extra.
                intent.putExtra("DoctorId",ListDoctors.get((getAdapterPosition())).getDoctorId());
                mContext.startActivity(intent);
            }else {
               doctorBioListener.onMoreClick(sectionId);
            }
        }
    }

}
