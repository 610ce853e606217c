/*
 * Binds one benefit-package notification row. update takes the element's packageDetail, loads its
 * icon through Glide with a green spinner as placeholder, and renders the title from HTML. It then
 * shows or hides the doctor, consultation-count and price rows depending on whether each string is
 * present. The constructor resolves all views once, so update can run again each time the
 * RecyclerView reuses the holder for another element.
 */
package com.zalmerio.Adapters.appnotificationholders;

import android.content.Context;
import android.text.Html;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.zalmerio.Models.AppNotificationBodyElementModel;
import com.zalmerio.Models.NotificationPackageModel;
import com.zalmerio.R;
import com.google.android.material.imageview.ShapeableImageView;

public class NotificationTemplateBenefitViewHolder extends RecyclerView.ViewHolder {

    ShapeableImageView image;
    AppCompatTextView title;
    AppCompatTextView doctorName;
    AppCompatTextView consultCount;
    AppCompatTextView price;
    /**
     * The layouts wrap the optional rows, so the whole row is hidden instead of only its text
     * being emptied.
     */
    LinearLayoutCompat doctorNameLayout;
    LinearLayoutCompat consultCountLayout;
    LinearLayoutCompat priceLayout;

    public NotificationTemplateBenefitViewHolder(View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.image);
        title = itemView.findViewById(R.id.title);
        doctorName = itemView.findViewById(R.id.doctorName);
        consultCount = itemView.findViewById(R.id.ConsultCount);
        price = itemView.findViewById(R.id.Price);

        doctorNameLayout = itemView.findViewById(R.id.DoctorNameLayout);
        consultCountLayout = itemView.findViewById(R.id.ConsultCountLayout);
        priceLayout = itemView.findViewById(R.id.PriceLayout);
    }

    /**
     * Touches views and starts Glide, so it runs on the main thread; context scopes the Glide
     * request and supplies the spinner color.
     */
    public void update(AppNotificationBodyElementModel element, Context context) {


        // With no element or no packageDetail nothing is rebound, so a reused holder keeps
        // whatever the previous element showed.
        if (element == null || element.packageDetail == null) {
            return;
        }

        NotificationPackageModel packageModel = element.packageDetail;

        // The spinner fills the image slot until Glide delivers; start() is needed because a
        // CircularProgressDrawable does not animate until started.
        CircularProgressDrawable circularProgressDrawable =
                new CircularProgressDrawable(context);
        circularProgressDrawable.setStrokeWidth(3F);
        circularProgressDrawable.setTint(context.getColor(R.color.Primary_Green));
        circularProgressDrawable.setCenterRadius(20f);
        circularProgressDrawable.start();

        // getIcon() is dereferenced directly, so the package must carry an icon object before its
        // original URL can be read.
        Glide.with(context)
                .load(packageModel.getIcon().getOriginal())
                .placeholder(circularProgressDrawable)
                .into(image);

        // title
        title.setText(Html.fromHtml(packageModel.getTitle(), Html.FROM_HTML_MODE_COMPACT));

        // doctor info
        if (packageModel.getDoctorInfoStr() != null && packageModel.getDoctorInfoStr().length() > 0) {
            // Each optional row follows the same rule: it is shown only when its string is
            // non-null and longer than zero, so both null and "" hide it. The else branches reset
            // visibility because a reused holder may still be showing the row.
            doctorNameLayout.setVisibility(View.VISIBLE);
            doctorName.setText(Html.fromHtml(packageModel.getDoctorInfoStr(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            doctorNameLayout.setVisibility(View.GONE);
        }

        // package consultation

        if (packageModel.getConsultationCountStr() != null && packageModel.getConsultationCountStr().length() > 0) {
            consultCountLayout.setVisibility(View.VISIBLE);
            consultCount.setText(Html.fromHtml(packageModel.getConsultationCountStr(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            consultCountLayout.setVisibility(View.GONE);
        }


        // price
        if (packageModel.getPriceStr() != null && packageModel.getPriceStr().length() > 0) {
            priceLayout.setVisibility(View.VISIBLE);
            price.setText(Html.fromHtml(packageModel.getPriceStr(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            priceLayout.setVisibility(View.GONE);
        }


    }


}
