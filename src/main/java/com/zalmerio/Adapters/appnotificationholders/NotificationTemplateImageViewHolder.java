/*
 * Shows a notification image element. When elementUrlThumb is non-empty, the image view is made
 * visible and Glide loads model.message into it behind a spinning green placeholder; otherwise the
 * view is hidden.
 */
package com.zalmerio.Adapters.appnotificationholders;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.zalmerio.Models.AppNotificationBodyElementModel;
import com.zalmerio.R;
import com.google.android.material.imageview.ShapeableImageView;

public class NotificationTemplateImageViewHolder extends RecyclerView.ViewHolder {
   ShapeableImageView imageView;

  public NotificationTemplateImageViewHolder(View itemView) {
    super(itemView);
    imageView = itemView.findViewById(R.id.image_view);
  }

  public void update(AppNotificationBodyElementModel model , Context context){

    // This check reads only elementUrlThumb, while the source handed to Glide below is
    // model.message. A null or empty thumbnail hides the view whatever the message holds.
    if (model.elementUrlThumb != null && !model.elementUrlThumb.isEmpty()) {

      // The placeholder is started so it animates until the loaded image replaces it. Stroke 3 and
      // radius 20 are pixel values.
      CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
      circularProgressDrawable.setStrokeWidth(3f);
      circularProgressDrawable.setTint(context.getColor(R.color.Primary_Green));
      circularProgressDrawable.setCenterRadius(20f);
      circularProgressDrawable.start();

      Glide.with(context).load(model.message).placeholder(circularProgressDrawable).into(imageView);
      imageView.setVisibility(View.VISIBLE);

    } else {
      imageView.setVisibility(View.GONE);
    }
  }
}
