/*
 * Shows a notification element's message as a date. update passes model.message to
 * getNotificationDate, which parses it with the ISO-style pattern and reformats it as
 * day/month/year with a 12-hour clock and AM/PM marker, using the default locale and time zone.
 */
package com.zalmerio.Adapters.appnotificationholders;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Models.AppNotificationBodyElementModel;
import com.zalmerio.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class NotificationTemplateDateViewHolder extends RecyclerView.ViewHolder {

  public AppCompatTextView dateText;

  public NotificationTemplateDateViewHolder(View itemView) {
    super(itemView);
    dateText = itemView.findViewById(R.id.date_text);

  }

  public void update(AppNotificationBodyElementModel model) {
    dateText.setText(getNotificationDate(model.message));
  }

  /**
   * Any input the first pattern cannot parse falls into the catch block, which prints the stack
   * trace and returns the string unchanged, so the view shows the raw message instead of failing.
   */
  private String getNotificationDate(String date) {
    try {
      String pattern = "yyyy-MM-dd'T'HH:mm:ss";
      SimpleDateFormat format = new SimpleDateFormat(pattern);
      Date d = format.parse(date);
      pattern = "dd/MM/yyyy hh:mm aa";
      format = new SimpleDateFormat(pattern);
      return format.format(d);
    } catch (Exception ex) {
      ex.printStackTrace();
      return date;
    }
  }
}
