/*
 * Shows a list of benefit rows, each with a title, a subtitle and an icon that Glide loads from
 * the model's URL, and opens MyBenefitActivity when a row is tapped. The adapter keeps the
 * caller's list itself. onCreateViewHolder inflates a row and makes the whole row clickable.
 * onBindViewHolder hands the item at that position to the holder's updateView. The holder's
 * onClick reads the same list again by adapter position to fill the intent, so the list must not
 * change between binding and a tap without the adapter being told.
 */
package com.zalmerio.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zalmerio.Activities.MyBenefitActivity;
import com.zalmerio.Models.MyBenefitMainModel;
import com.zalmerio.R;

import java.util.ArrayList;

public class MyBenefitMainAdapter extends RecyclerView.Adapter {

    LayoutInflater mInflater;
    Context mContext;
    /**
     * Stored by reference from the constructor, so items added or removed by the caller only
     * appear after a RecyclerView notify call.
     */
    ArrayList<MyBenefitMainModel> list;

    public MyBenefitMainAdapter(Context mContext,  ArrayList<MyBenefitMainModel> list) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.row_my_beneifts_main_layout, parent, false);
        return new MyBenefitMainAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Null entries are skipped, so updateView never receives a null benefit.
        if (list.get(position) != null){
            ((MyBenefitMainAdapterViewHolder)holder).updateView(list.get(position));
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyBenefitMainAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        AppCompatTextView title,subTitle;
        AppCompatImageView image;
        RelativeLayout layout;
        Drawable defaultBackground;

        public  MyBenefitMainAdapterViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.Title);
            subTitle = itemView.findViewById(R.id.SubTitle);
            image = itemView.findViewById(R.id.Image);
            layout = itemView.findViewById(R.id.Layout);
            defaultBackground = layout.getBackground();
            // The whole row is the click target; which item was tapped is resolved at tap time
            // from getAdapterPosition, not captured at bind time.
            itemView.setOnClickListener(this);
        }

        void updateView(MyBenefitMainModel benefit){
            title.setText(benefit.getTitle());
            subTitle.setText(benefit.getSubtitle());
            // A fresh spinning drawable is made on every bind and used as the Glide placeholder
            // until the icon arrives; without start() it would be drawn as a still ring.
            final CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(mContext);
            circularProgressDrawable.setStrokeWidth(5f);
            circularProgressDrawable.setCenterRadius(30f);
            circularProgressDrawable.start();
            image.setVisibility(View.VISIBLE);

            // getIcon() must be non-null here. The failure callback sets the avatar drawable and
            // returns true so Glide leaves the target alone; the ready callback returns false so
            // Glide still sets the loaded icon itself.
            Glide.with(mContext)
                    .load(benefit.getIcon().getOriginal())
                    .listener(new RequestListener<Drawable>() {

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            image.setImageResource(R.drawable.ic_avatar);
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })

                    .placeholder(circularProgressDrawable)
                    .into(image);

            // Only rows whose app action equals 63 get this background color; other rows get the
            // layout's original background back.
            if (benefit.getAppAction() == 63){
                int color = Color.parseColor("#1932BCAD");
                layout.setBackgroundColor(color);
            } else {
                layout.setBackground(defaultBackground);
            }
        }

        @Override
        public void onClick(View view) {
            // The extras use the keys "appActionType" and "title", which the receiving activity
            // has to read with the same names.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            Intent intent = new Intent(mContext , MyBenefitActivity.class);
            intent.putExtra("appActionType",list.get(getAdapterPosition()).getAppAction());
            intent.putExtra("title",list.get(getAdapterPosition()).getTitle());

            mContext.startActivity(intent);
        }
    }




}
