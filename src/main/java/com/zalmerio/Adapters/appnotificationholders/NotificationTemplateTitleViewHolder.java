/*
 * Renders a notification title element's message as compact-mode HTML in the title view.
 */
package com.zalmerio.Adapters.appnotificationholders;

import android.text.Html;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Models.AppNotificationBodyElementModel;
import com.zalmerio.R;

public class NotificationTemplateTitleViewHolder extends RecyclerView.ViewHolder {

  public AppCompatTextView titleText;

  public NotificationTemplateTitleViewHolder(View itemView) {
    super(itemView);
    titleText = itemView.findViewById(R.id.title_text);

  }

  public void update(AppNotificationBodyElementModel model){
    // Setting an empty string on a null message keeps a reused holder from showing the previous
    // element's title.
    if(model.message != null){
      titleText.setText(Html.fromHtml(model.message, Html.FROM_HTML_MODE_COMPACT));
    }else {
      titleText.setText("");
    }
  }
}
