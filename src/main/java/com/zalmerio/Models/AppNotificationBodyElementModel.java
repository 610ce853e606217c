/*
 * Carries one element of a notification body across Android parcels: a message, a thumbnail URL,
 * an integer body type, a display order and up to four nested models. writeToParcel sends the two
 * strings as one array, the two ints as another, then the nested models one by one. The private
 * Parcel constructor reads the same groups back in that sequence. The body type is stored as its
 * raw int and becomes an Enums.NewsMessageBodyType only when getBodyType is called.
 */
package com.zalmerio.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmerio.Helpers.Enums;

public class AppNotificationBodyElementModel implements Parcelable {
    public int newsMessageBodyType;
    public String message;
    public String elementUrlThumb;
    public int order;
    public AppNotificationBodyElementDoctorModel doctor;
    public AppNotificationBodyElementURLPreviewModel urlPreview;
    public AppNotificationBodyElementActionModel action;
    public NotificationPackageModel packageDetail;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Converts on every call without caching, so a change to newsMessageBodyType shows at once;
     * getTypeFromValue decides how an unknown value maps.
     */
    public Enums.NewsMessageBodyType getBodyType() {
        return Enums.NewsMessageBodyType.getTypeFromValue(newsMessageBodyType);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(new String[]{this.message, this.elementUrlThumb});
        // Index 0 is the body type and index 1 is the order, and the constructor reads them back
        // by the same indexes into a two-element array.
        dest.writeIntArray(new int[]{this.newsMessageBodyType, this.order});
        // Each nested model is written with writeParcelable, which records null. A missing doctor,
        // urlPreview, action or packageDetail comes back as null.
        dest.writeParcelable(this.doctor, flags);
        dest.writeParcelable(this.urlPreview, flags);
        dest.writeParcelable(this.action, flags);
        dest.writeParcelable(this.packageDetail, flags);
    }

    public static final Parcelable.Creator<AppNotificationBodyElementModel> CREATOR = new Parcelable.Creator<AppNotificationBodyElementModel>() {
        @Override
        public AppNotificationBodyElementModel createFromParcel(Parcel source) {
            return new AppNotificationBodyElementModel(source);
        }

        @Override
        public AppNotificationBodyElementModel[] newArray(int size) {
            return new AppNotificationBodyElementModel[size];
        }
    };

    private AppNotificationBodyElementModel(Parcel in) {
        // Size 2 matches the message-and-thumbnail array written first; readStringArray expects
        // the same length that was written.
        String[] stringData = new String[2];
        in.readStringArray(stringData);
        this.message = stringData[0];
        this.elementUrlThumb = stringData[1];

        int[] intData = new int[2];
        in.readIntArray(intData);
        this.newsMessageBodyType = intData[0];
        this.order = intData[1];

        // Read in the write order: doctor, urlPreview, action, then packageDetail.
        this.doctor = in.readParcelable(AppNotificationBodyElementDoctorModel.class.getClassLoader());
        this.urlPreview = in.readParcelable(AppNotificationBodyElementURLPreviewModel.class.getClassLoader());
        this.action = in.readParcelable(AppNotificationBodyElementActionModel.class.getClassLoader());
        this.packageDetail = in.readParcelable(NotificationPackageModel.class.getClassLoader());
    }

}
