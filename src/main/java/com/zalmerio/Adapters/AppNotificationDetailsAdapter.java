/*
 * Renders the body of an app notification as a list of typed elements (text, doctor, title, date,
 * link, video or image), each with its own layout and view holder. getItemViewType returns the
 * position itself, so onCreateViewHolder can look up the element by that number and choose a
 * layout from its body type. onBindViewHolder then casts the holder by the same body type and
 * calls its update, passing the context to the holders that take one. The two switches must cover
 * the same body types, or the cast in binding would not match the holder created.
 */
package com.zalmerio.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Adapters.appnotificationholders.NotificationTemplateDateViewHolder;
import com.zalmerio.Adapters.appnotificationholders.NotificationTemplateDoctorViewHolder;
import com.zalmerio.Adapters.appnotificationholders.NotificationTemplateImageViewHolder;
import com.zalmerio.Adapters.appnotificationholders.NotificationTemplateLinkViewHolder;
import com.zalmerio.Adapters.appnotificationholders.NotificationTemplateTextViewHolder;
import com.zalmerio.Adapters.appnotificationholders.NotificationTemplateTitleViewHolder;
import com.zalmerio.Adapters.appnotificationholders.NotificationTemplateVideoViewHolder;
import com.zalmerio.Models.AppNotificationBodyElementModel;
import com.zalmerio.R;

import java.util.ArrayList;

public class AppNotificationDetailsAdapter extends RecyclerView.Adapter {

    Context mContext;
    LayoutInflater mInflater;
    /**
     * List order is display order, and its size is the item count.
     */
    ArrayList<AppNotificationBodyElementModel> items;


    public AppNotificationDetailsAdapter(Context context, ArrayList<AppNotificationBodyElementModel> items) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;


        // The view type is the item position, see getItemViewType
        AppNotificationBodyElementModel model = items.get(viewType);
        switch (model.getBodyType()) {
            case Text://text
                view = mInflater.inflate(R.layout.row_notification_template_text, parent, false);
                return new NotificationTemplateTextViewHolder(view);
            case Doctor://Doctor
                view = mInflater.inflate(R.layout.row_notification_template_doctor, parent, false);
                return new NotificationTemplateDoctorViewHolder(view);
            case Title://Title
                view = mInflater.inflate(R.layout.row_notification_template_title, parent, false);
                return new NotificationTemplateTitleViewHolder(view);
            case Date://Date
                view = mInflater.inflate(R.layout.row_notification_template_date, parent, false);
                return new NotificationTemplateDateViewHolder(view);
            case Link://Link
                view = mInflater.inflate(R.layout.row_notification_template_link, parent, false);
                return new NotificationTemplateLinkViewHolder(view);
            case Video://Video
                view = mInflater.inflate(R.layout.row_notification_template_video, parent, false);
                return new NotificationTemplateVideoViewHolder(view);
            case Image://Image
                view = mInflater.inflate(R.layout.row_notification_template_image, parent, false);
                return new NotificationTemplateImageViewHolder(view);

        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AppNotificationBodyElementModel model = items.get(position);
        // The cast assumes the holder at this position was created from this same element's body
        // type, so the body type at a position must not change once its holder exists.
        switch (model.getBodyType()) {
            // Text, Date and Title holders take only the model; Link, Video, Image and Doctor also
            // take the adapter's context.
            case Text://text
                ((NotificationTemplateTextViewHolder) holder).update(model);
                break;
            case Link://Link
                ((NotificationTemplateLinkViewHolder) holder).update(model, mContext);
                break;
            case Date://Date
                ((NotificationTemplateDateViewHolder) holder).update(model);
                break;
            case Title://Title
                ((NotificationTemplateTitleViewHolder) holder).update(model);
                break;
            case Video://Video
                ((NotificationTemplateVideoViewHolder) holder).update(model, mContext);
                break;
            case Image://Image
                ((NotificationTemplateImageViewHolder) holder).update(model, mContext);
                break;
            case Doctor://Doctor
                ((NotificationTemplateDoctorViewHolder) holder).update(model, mContext);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position lets onCreateViewHolder recover the element, because that method
        // receives only the view type and not the position.
        return position;
    }



}
