/*
 * Binds a notification element that carries a doctor. update copies four fields of model.doctor
 * into the text views: name, specialty, countryName (into the view with id date_text) and trt
 * (into the price view). The image view either loads elementUrlThumb through Glide behind a
 * spinning green placeholder or is hidden when there is no thumbnail.
 */
package com.zalmerio.Adapters.appnotificationholders;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.zalmerio.Models.AppNotificationBodyElementModel;
import com.zalmerio.R;
import com.google.android.material.imageview.ShapeableImageView;

public class NotificationTemplateDoctorViewHolder extends RecyclerView.ViewHolder {
   ShapeableImageView imageView;
   public AppCompatTextView name , specialty , date , price;

  public NotificationTemplateDoctorViewHolder(View itemView) {
    super(itemView);
    imageView = itemView.findViewById(R.id.image_view);
    name = itemView.findViewById(R.id.name_text);
    specialty = itemView.findViewById(R.id.specialty_text);
    date = itemView.findViewById(R.id.date_text);
    price  = itemView.findViewById(R.id.price_text);
  }

  /**
   * model.doctor is dereferenced without a check, so it must be non-null. Every call sets all four
   * texts and the image visibility, so a recycled holder keeps neither from the element it showed
   * before.
   */
  public void update(AppNotificationBodyElementModel model , Context context){
    name.setText(model.doctor.name);
    specialty.setText(model.doctor.specialty);
    date.setText(model.doctor.countryName);
    price.setText(model.doctor.trt);

    if (model.elementUrlThumb != null && !model.elementUrlThumb.isEmpty()) {

      // The progress drawable is started before it is handed to Glide, so it spins while the image
      // loads until Glide swaps in the loaded image. The stroke width of 3 and center radius of 20
      // are in pixels.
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
  }
}
