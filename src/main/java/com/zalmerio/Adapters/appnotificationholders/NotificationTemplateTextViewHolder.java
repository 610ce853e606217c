/*
 * Renders a notification text element's message as compact-mode HTML in the description view.
 */
package com.zalmerio.Adapters.appnotificationholders;

import android.text.Html;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Models.AppNotificationBodyElementModel;
import com.zalmerio.R;

public class NotificationTemplateTextViewHolder extends RecyclerView.ViewHolder {

  public AppCompatTextView text;

  public NotificationTemplateTextViewHolder(View itemView) {
    super(itemView);
    text = itemView.findViewById(R.id.description_text);

  }

  public void update(AppNotificationBodyElementModel model){
    // A null message sets empty text, so a recycled holder does not keep the text of the element
    // it showed before.
    if(model.message != null){
      text.setText(Html.fromHtml(model.message, Html.FROM_HTML_MODE_COMPACT));
    }else {
      text.setText("");
    }
  }
}
