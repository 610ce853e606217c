/*
 * Binds a link-preview notification element. The title shows urlPreview.url and the body shows
 * urlPreview.description, both rendered as compact-mode HTML. The thumbnail is loaded through
 * Glide from elementUrlThumb or hidden when absent. Tapping anywhere on the row asks the hosting
 * BaseActivity to open a web view with the description and the URL.
 */
package com.zalmerio.Adapters.appnotificationholders;

import android.content.Context;
import android.text.Html;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.zalmerio.Activities.BaseActivity;
import com.zalmerio.Models.AppNotificationBodyElementModel;
import com.zalmerio.R;
import com.google.android.material.imageview.ShapeableImageView;

public class NotificationTemplateLinkViewHolder extends RecyclerView.ViewHolder {
   ShapeableImageView imageView;
   public AppCompatTextView title , text;

  public NotificationTemplateLinkViewHolder(View itemView) {
    super(itemView);
    imageView = itemView.findViewById(R.id.image_view);
    title = itemView.findViewById(R.id.title);
    text = itemView.findViewById(R.id.text);
  }

  public void update(AppNotificationBodyElementModel model , Context context){
    // model.urlPreview is read without a null check. Passing both strings through Html.fromHtml
    // makes tags in them render as styling rather than as literal text.
    title.setText(Html.fromHtml(model.urlPreview.url, Html.FROM_HTML_MODE_COMPACT));
    text.setText(Html.fromHtml(model.urlPreview.description,Html.FROM_HTML_MODE_COMPACT));
    if (model.elementUrlThumb != null && !model.elementUrlThumb.isEmpty()) {

      CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
      circularProgressDrawable.setStrokeWidth(3f);
      circularProgressDrawable.setTint(context.getColor(R.color.Primary_Green));
      circularProgressDrawable.setCenterRadius(20f);
      circularProgressDrawable.start();

      Glide.with(context).load(model.elementUrlThumb).placeholder(circularProgressDrawable).into(imageView);
      imageView.setVisibility(View.VISIBLE);

    } else {
      imageView.setVisibility(View.GONE);
    }

    // The listener is set again on every bind and replaces the previous one, so a recycled row
    // opens the preview it currently shows. The cast requires the context to be a BaseActivity;
    // any other Context type throws ClassCastException when the row is tapped.
    itemView.setOnClickListener(view -> {
      ((BaseActivity)context).openWebView(model.urlPreview.description , model.urlPreview.url);
    });
  }
}
