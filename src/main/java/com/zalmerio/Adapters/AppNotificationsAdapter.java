/*
 * Shows app notifications in a RecyclerView, one row per item, with the title rendered from HTML,
 * the sent date reformatted, an underlined action link for most action types, and an icon loaded
 * through Glide. A tap on the row opens AppNotificationDetailsActivity with that notification. A
 * tap on the link builds an AppActionModel and passes it to the listener, or to AppActionsUtils
 * when there is no listener. The constructor keeps a reference to the list it is given, so the
 * caller and the filter work on the same ArrayList. getFilter narrows that list in place by title,
 * using allNotifications as the full copy and lastFilterResults to tell a filtered list from a
 * refilled one.
 */
package com.zalmerio.Adapters;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.zalmerio.Activities.AppNotificationDetailsActivity;
import com.zalmerio.Helpers.AppActionsUtils;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Interfaces.INotificationListener;
import com.zalmerio.Models.AppActionModel;
import com.zalmerio.Models.AppNotificationModel;
import com.zalmerio.R;
import com.google.android.material.imageview.ShapeableImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AppNotificationsAdapter extends RecyclerView.Adapter implements Filterable {
    LayoutInflater mInflater;
    Context mContext;
    /**
     * This is the list passed to the constructor, not a copy. publishResults clears and refills
     * it, so the caller's reference shows the filtered rows too.
     */
    ArrayList<AppNotificationModel> notifications;
    /**
     * The filter searches allNotifications, a copy of the full list, and writes its results into
     * notifications in place. A copy is taken again whenever the list no longer holds the last
     * results, that is after the caller refilled it.
     */
    ArrayList<AppNotificationModel> allNotifications;
    /**
     * Snapshot of what publishResults last wrote into notifications. getFilter compares it with
     * notifications to decide whether allNotifications must be taken again. It stays null until
     * the first results are published.
     */
    ArrayList<AppNotificationModel> lastFilterResults;
    /**
     * Null when the two-argument constructor is used; action taps then go to AppActionsUtils.
     */
    INotificationListener listener;

    public AppNotificationsAdapter(Context context, ArrayList<AppNotificationModel> notifucationList) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        notifications = notifucationList;
    }

    /**
     * With a listener, a tap on an action link is handed to it instead of being fired here.
     */
    public AppNotificationsAdapter(Context context, ArrayList<AppNotificationModel> notifucationList, INotificationListener listener) {
        this(context, notifucationList);
        this.listener = listener;
    }

    // Falls back to the raw value when it cannot be parsed
    private String getNotificationDate(String date) {
        String str = date;
        try {
            // The pattern reads a date and a time separated by a literal T. parse(String) need not
            // consume the whole text, so any trailing text after the seconds is ignored. Both
            // formats use the default time zone, so the day shown is the one in the text. Any
            // exception, including for an unparsable value, leaves str as the input.
            Date date2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(date);
            str = new SimpleDateFormat("dd/MM/yyyy").format(date2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public long getItemId(int i) {
        return super.getItemId(i);
    }

    @NonNull
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = mInflater.inflate(R.layout.row_notification_list_item, parent, false);
        return new NotificationItemViewHolder(view);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // A null entry is skipped, so the row keeps what its previous bind set.
        final AppNotificationModel appNotificationModel = notifications.get(i);
        if (appNotificationModel != null) {
            NotificationItemViewHolder Listener = (NotificationItemViewHolder) viewHolder;
            if( appNotificationModel.title != null ) {
                // A null title is cleared explicitly so that a recycled row does not keep an
                // earlier title.
                Listener.title.setText( Html.fromHtml( appNotificationModel.title , Html.FROM_HTML_MODE_COMPACT ));
            }
            else{
                Listener.title.setText("");
            }
            Listener.dateText.setText( getNotificationDate(appNotificationModel.sentOn ) );
            // None and OpenCaseChat get no link. Every other action type shows the link, and with
            // a null actionTitle the link is empty text.
            if( appNotificationModel.getActionType() == Enums.AppActionType.None ||
                    appNotificationModel.getActionType() == Enums.AppActionType.OpenCaseChat ){
                Listener.actionButton.setVisibility(View.GONE);
            }
            else{
                if( appNotificationModel.actionTitle != null ){
                    SpannableString spanString = new SpannableString(appNotificationModel.actionTitle);
                    // The underline spans the whole title, from 0 to its length.
                    spanString.setSpan(new UnderlineSpan(), 0, appNotificationModel.actionTitle.length(), 0);
                    Listener.actionButton.setText(spanString );
                }
                else{
                    Listener.actionButton.setText("");
                }
                Listener.actionButton.setVisibility(View.VISIBLE );
                Listener.actionButton.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The model is captured at bind time, but the position is read at tap
                        // time, so it follows any move of the row since binding.
                        actionButtonClicked( appNotificationModel, Listener.getAdapterPosition() );
                    }
                });
            }
            // A null or empty URL hides the image. Otherwise a green spinner shows while Glide
            // loads.
            if(appNotificationModel.iconUrl != null &&  !appNotificationModel.iconUrl.isEmpty() ) {
                CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable( mContext );
                circularProgressDrawable.setStrokeWidth(3f);
                circularProgressDrawable.setTint( mContext.getColor(R.color.Primary_Green) );
                circularProgressDrawable.setCenterRadius(20f);
                circularProgressDrawable.start();

                Glide.with(mContext).load( appNotificationModel.iconUrl ).placeholder(circularProgressDrawable).into(Listener.imageView );
                Listener.imageView.setVisibility(View.VISIBLE);
            }
            else{
                // Clearing cancels any load started by an earlier bind of this recycled view, so
                // another notification's icon cannot land in it later.
                Glide.with(mContext).clear(Listener.imageView);
                Listener.imageView.setVisibility(View.GONE);
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return notifications.size();
    }

    /**
     * Copies the notification's action type, title and value into an action model and passes it on
     * to the listener when there is one, otherwise to fireAction.
     */
    private void actionButtonClicked(AppNotificationModel appNotificationModel, int position) {
        AppActionModel appActionModel = new AppActionModel();
        appActionModel.setAppActionType( appNotificationModel.getActionType() );
        appActionModel.setURLTitle(appNotificationModel.title );
        appActionModel.setActionValue( appNotificationModel.actionValue );
        if (listener != null) {
            listener.onNotificationActionClicked(position, appActionModel);
        } else {
            AppActionsUtils.getInstance().fireAction( mContext , appActionModel );
        }
    }

    /**
     * Matches the title's text, ignoring case and HTML tags. An empty query shows the full list
     * again.
     */
    @Override
    public Filter getFilter() {
        // A fresh copy is taken only when notifications no longer equals the last published
        // results. Example: 10 notifications, and the query "pay" publishes 3, so
        // lastFilterResults holds those 3. The next getFilter finds the lists equal and keeps the
        // 10-item copy, so an empty query restores all 10. If the caller had instead refilled the
        // list with 12, the lists would differ and the 12 would become the new full copy.
        if (lastFilterResults == null || !lastFilterResults.equals(notifications)) {
            allNotifications = new ArrayList<>(notifications);
        }
        // Each Filter keeps the source it was created with, even after a later getFilter replaces
        // allNotifications.
        final ArrayList<AppNotificationModel> source = allNotifications;
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // A null or empty query returns the whole source.
                if (constraint == null || constraint.length() == 0) {
                    filterResults.values = source;
                    filterResults.count = source.size();
                } else {
                    // Query and titles are both lower-cased with the default locale, so matching
                    // ignores case.
                    String searchStr = constraint.toString().toLowerCase();
                    List<AppNotificationModel> found = new ArrayList<>();
                    for (AppNotificationModel notification : source) {
                        // Matching runs on the rendered text, so tag names and markup never match.
                        // Items with a null title never match.
                        if (notification.title != null && Html.fromHtml(notification.title, Html.FROM_HTML_MODE_COMPACT).toString().toLowerCase().contains(searchStr)) {
                            found.add(notification);
                        }
                    }
                    filterResults.values = found;
                    filterResults.count = found.size();
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults filterResults) {
                // Filter calls this on the main thread. The list is cleared and refilled rather
                // than replaced so that the caller's reference stays valid. For an empty query,
                // values is allNotifications, a separate list, so the clear does not empty the
                // source.
                notifications.clear();
                notifications.addAll((List<AppNotificationModel>) filterResults.values);
                // This is a copy, so later changes the caller makes to notifications make the two
                // lists differ.
                lastFilterResults = new ArrayList<>(notifications);
                notifyDataSetChanged();
            }
        };
    }

    void openNotificationDetails(int position){
        // The position comes from the holder's click handler, which has already dropped
        // NO_POSITION.
        AppNotificationModel appNotificationModel = notifications.get( position );
        Intent intent = new Intent( mContext , AppNotificationDetailsActivity.class);
        // The detail screen receives the whole model under the key "notification".
        intent.putExtra("notification" , appNotificationModel);
        mContext.startActivity( intent );
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int i) {
        // Every position gets its own view type, so RecyclerView only reuses a holder for the same
        // position. onCreateViewHolder ignores the type and inflates the same layout for all of
        // them.
        return i;
    }

    class NotificationItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        AppCompatTextView actionButton;
        AppCompatTextView title;
        AppCompatTextView dateText;
        ShapeableImageView imageView;

        public NotificationItemViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image_view);
            title = view.findViewById( R.id.title );
            dateText = view.findViewById( R.id.date_text );
            actionButton = view.findViewById( R.id.action_button );
            // Tapping anywhere on the row opens the details.
            view.setOnClickListener(this);
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            int position = getAdapterPosition();
            // NO_POSITION means the row is being removed or has not been laid out since a data
            // change, so the tap is ignored.
            if (position != RecyclerView.NO_POSITION) {
                openNotificationDetails(position );
            }
        }
    }
}
