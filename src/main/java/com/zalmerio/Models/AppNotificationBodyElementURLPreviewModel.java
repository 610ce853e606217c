/*
 * Carries a link preview across Android parcels: URL, host, title, description, text and a list of
 * image strings. writeToParcel sends the five strings as one array and then the images list. The
 * private Parcel constructor reads them back in that order, so instances come only from CREATOR.
 */
package com.zalmerio.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AppNotificationBodyElementURLPreviewModel implements Parcelable {
    public String url;
    public String host;
    public String title;
    public String description;
    public String text;
    public ArrayList<String> images;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The array order is url, host, title, description, text, and the constructor assigns the
        // fields by the same indexes.
        dest.writeStringArray(new String[]{this.url, this.host, this.title, this.description, this.text});
        dest.writeList(this.images);

    }

    public static final Parcelable.Creator<AppNotificationBodyElementURLPreviewModel> CREATOR = new Parcelable.Creator<AppNotificationBodyElementURLPreviewModel>() {
        @Override
        public AppNotificationBodyElementURLPreviewModel createFromParcel(Parcel source) {
            return new AppNotificationBodyElementURLPreviewModel(source);
        }

        @Override
        public AppNotificationBodyElementURLPreviewModel[] newArray(int size) {
            return new AppNotificationBodyElementURLPreviewModel[size];
        }
    };

    private AppNotificationBodyElementURLPreviewModel(Parcel in) {
        String[] stringData = new String[5];
        in.readStringArray(stringData);
        this.url = stringData[0];
        this.host = stringData[1];
        this.title = stringData[2];
        this.description = stringData[3];
        this.text = stringData[4];

        // A null images list is written by writeList as null and comes back here as null.
        this.images = in.readArrayList(String.class.getClassLoader());

    }

}
