/*
 * Shows user notifications as rows with an optional title, detail message and action label, plus
 * either a dismiss icon or an arrow. Follow-up notifications get a sentence with the local date
 * and time. Tapping dismiss marks the item seen and removes it from the list. Tapping the row
 * builds an AppActionModel from the item's action type, value and parameters and passes it to
 * AppActionsUtils. Follow-up reconnect items stay in the list after their action fires, while
 * other items are marked seen and removed. The list given to the constructor is changed in place,
 * so the caller's list shrinks as rows go.
 */
package com.zalmerio.Adapters;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Helpers.AppActionsUtils;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Models.AppActionModel;
import com.zalmerio.Models.UserNotificationModel;
import com.zalmerio.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public class UserNotificationAdapter extends RecyclerView.Adapter {
    Context mContext;
    LayoutInflater mInflater;
    ArrayList<UserNotificationModel> items;

    public UserNotificationAdapter(Context context, ArrayList<UserNotificationModel> list) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        items = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.row_user_notification_layout, parent, false);
        RecyclerView.ViewHolder viewHolder = new UserNotificationHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserNotificationHolder viewHolder = (UserNotificationHolder) holder;

        UserNotificationModel model = items.get(position);

        // Null or empty parts are hidden and their text cleared, so a recycled row never shows the
        // previous item's text.
        if (model.getTitle() != null && model.getTitle().length() > 0) {
            viewHolder.notificationTitleTextView.setVisibility(View.VISIBLE);
            // Title and message are rendered as HTML; the two-argument Html.fromHtml needs API 24
            // or later.
            viewHolder.notificationTitleTextView.setText(Html.fromHtml(model.getTitle(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            viewHolder.notificationTitleTextView.setVisibility(View.GONE);
            viewHolder.notificationTitleTextView.setText("");
        }

        if (model.getActionTitle() != null && model.getActionTitle().length() > 0) {
            viewHolder.actionTextView.setVisibility(View.VISIBLE);
            viewHolder.actionTextView.setText(model.getActionTitle());
        } else {
            viewHolder.actionTextView.setText("");
            viewHolder.actionTextView.setVisibility(View.GONE);
        }

        // Exactly one of the dismiss icon and the arrow is visible: dismissible rows get the icon,
        // all others the arrow.
        if (model.isCanDismiss()) {
            viewHolder.dismissImageView.setVisibility(View.VISIBLE);
            viewHolder.arrowImageView.setVisibility(View.GONE);
        } else {
            viewHolder.dismissImageView.setVisibility(View.GONE);
            viewHolder.arrowImageView.setVisibility(View.VISIBLE);
        }

        if (model.getMessage() != null && model.getMessage().length() > 0 ) {

            viewHolder.notificationDetailTextView.setText(Html.fromHtml(model.getMessage(), Html.FROM_HTML_MODE_COMPACT));
            viewHolder.notificationDetailTextView.setVisibility(View.VISIBLE);
            // The follow-up sentence is built only when the action parameters contain
            // FollowUpDate; otherwise the HTML message set just above stays.
            if (model.getActionValueDic() != null && model.getActionValueDic().size() > 0 && model.getActionValueDic().containsKey("FollowUpDate")) {
                try {
                    // BillingType is optional and defaults to full price; a non-numeric value
                    // throws inside the try, which leaves the HTML message in place.
                    Enums.FollowUpBillType billingType = Enums.FollowUpBillType.FullPrice;
                    if (model.getActionValueDic().containsKey("BillingType")) {
                        billingType = Enums.FollowUpBillType.getTValue(Integer.parseInt(model.getActionValueDic().get("BillingType")));
                    }
                    String dateStr = model.getActionValueDic().get("FollowUpDate");
                    // The stored timestamp is parsed as 12-hour time in UTC, then shown as
                    // day/month/year and 12-hour time in the device zone. For example, 11:30:00 PM
                    // UTC in a zone two hours ahead shows as 01:30 AM on the next day.
                    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH);
                    SimpleDateFormat displaySdf = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
                    SimpleDateFormat timeSdf = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
                    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                    Date date = sdf.parse(dateStr);
                    displaySdf.setTimeZone(TimeZone.getDefault());
                    timeSdf.setTimeZone(TimeZone.getDefault());

                    String displayFollow = displaySdf.format(date);
                    String time = timeSdf.format(date);
                    Date today = new Date();
                    // Any follow-up time that has already passed, not only one falling on the
                    // current day, is labelled "Today".
                    if (date.before(today)) {
                        displayFollow = "Today";
                    }
                    // Only FollowUpReconnect notifications get the rewritten sentence; other
                    // action types that carry a FollowUpDate keep the plain message.
                    if (model.getActionType() == Enums.AppActionType.FollowUpReconnect.getValue()) {
                        String preTitle = mContext.getString(R.string.You_have_a_follow_up_with);
                        // The switch maps each billing type to its own opening phrase; full price
                        // repeats the default set just above.
                        switch (billingType) {
                            case FullPrice:
                                preTitle = mContext.getString(R.string.You_have_a_follow_up_with);
                                break;
                            case Discounted:
                                preTitle = mContext.getString(R.string.You_have_a_discounted_follow_up_with);
                                break;
                            case NoCharge:
                                preTitle = mContext.getString(R.string.You_have_a_no_charge_follow_up_with);
                                break;
                        }
                        // "Today" leaves out the "on" word, giving "<phrase> <message> Today <at>
                        // 02:30 PM". A future date reads "<phrase> <message> <on> 25/12/… <at>
                        // 02:30 PM".
                        if (displayFollow.equals("Today")) {
                            viewHolder.notificationDetailTextView.setText(preTitle + " " + model.getMessage() + " " + displayFollow + " " + mContext.getString(R.string.at) + " " + time);
                        } else {
                            viewHolder.notificationDetailTextView.setText(preTitle + " " + model.getMessage() + " " + mContext.getString(R.string.on) + " " + displayFollow + " " + mContext.getString(R.string.at) + " " + time);
                        }
                    }
                } catch (Exception exception) {
                    // Parse and lookup failures are printed and ignored, so the row keeps whatever
                    // text was set before the failure.
                    exception.printStackTrace();
                }

            }
        } else {
            // With no message the detail line is hidden, and its text is still reset so recycled
            // rows don't carry old text.
            viewHolder.notificationDetailTextView.setVisibility(View.GONE);
            viewHolder.notificationDetailTextView.setText(model.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class UserNotificationHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        AppCompatTextView notificationTitleTextView;
        AppCompatTextView notificationDetailTextView;
        AppCompatTextView actionTextView;
        AppCompatImageView dismissImageView;
        AppCompatImageView arrowImageView;

        public UserNotificationHolder(View itemView) {
            super(itemView);

            notificationTitleTextView = itemView.findViewById(R.id.notificationTitleTextView);
            notificationDetailTextView = itemView.findViewById(R.id.notificationDetailTextView);
            actionTextView = itemView.findViewById(R.id.ActionTextView);
            dismissImageView = itemView.findViewById(R.id.DismissImageView);
            arrowImageView = itemView.findViewById(R.id.ArrowImageView);
            // Dismiss marks the item seen before removing it. notifyDataSetChanged redraws every
            // row because no single removal is reported.
            dismissImageView.setOnClickListener(view -> {

                items.get(getAdapterPosition()).updateIsSeen();
                items.remove(getAdapterPosition());
                notifyDataSetChanged();
            });


            // The holder itself handles taps on the whole row through onClick.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            try {
                // Other action types pass their parameter map only when it is non-empty, and use
                // the two-argument constructor otherwise. After firing, the item is marked seen
                // and removed.
                if (items.get(getAdapterPosition()).getActionType() != Enums.AppActionType.FollowUpReconnect.getValue()) {
                    HashMap<String, String> tempParams = items.get(getAdapterPosition()).getActionValueDic();
                    AppActionModel model;
                    if (tempParams != null && tempParams.size() > 0) {
                        model = new AppActionModel(Enums.AppActionType.getTypeFromValue(items.get(getAdapterPosition()).getActionType()), items.get(getAdapterPosition()).getActionValue(), tempParams);
                    } else {
                        model = new AppActionModel(Enums.AppActionType.getTypeFromValue(items.get(getAdapterPosition()).getActionType()), items.get(getAdapterPosition()).getActionValue());

                    }
                    AppActionsUtils.getInstance().fireAction(mContext, model);
                    items.get(getAdapterPosition()).updateIsSeen();
                    items.remove(getAdapterPosition());
                    notifyDataSetChanged();
                } else {
                    // Follow-up reconnect always passes the parameter map, even when it is null or
                    // empty, and leaves the item in the list.
                    Enums.AppActionType actionType = Enums.AppActionType.getTypeFromValue(items.get(getAdapterPosition()).getActionType());
                    String actionValue = items.get(getAdapterPosition()).getActionValue();
                    HashMap<String, String> tempParams = items.get(getAdapterPosition()).getActionValueDic();
                    AppActionModel model = new AppActionModel(actionType, actionValue, tempParams);
                    AppActionsUtils.getInstance().fireAction(mContext, model);
                }

            } catch (Exception exception) {
                // Any failure, such as an index error when getAdapterPosition returns NO_POSITION
                // during a layout change, is only logged at debug level.
                Log.d("UserNotificationAdapter", exception.getMessage());
            }
        }
    }
}
