/*
 * Carries one app notification across Android parcels: identifiers, send time, title, icon URL, an
 * action with its values, and a list of body elements. writeToParcel writes each field singly and
 * the body as a typed list, and the protected Parcel constructor reads them back one by one in the
 * same order. Reordering either side alone corrupts every field after that point. The action type
 * is kept as a raw int and converted to Enums.AppActionType on each getActionType call.
 */
package com.zalmerio.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmerio.Helpers.Enums;

import java.util.ArrayList;

public class AppNotificationModel implements Parcelable {
    public String id;
    public String notificationId;
    public String sentOn;
    public String title;
    public String iconUrl;
    public String actionTitle;
    public int actionType;
    public String actionValue;
    public String actionValue1;
    public String actionValue2;
    public String actionValue3;
    public ArrayList<AppNotificationBodyElementModel> body;

    @Override
    public int describeContents() {
        return 0;
    }

    public Enums.AppActionType getActionType() {
        return Enums.AppActionType.getTypeFromValue(actionType);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.notificationId);
        dest.writeString(this.sentOn);
        dest.writeString(this.title);
        dest.writeString(this.iconUrl);
        dest.writeString(this.actionTitle);
        // Written as a bare int between actionTitle and actionValue, and read back with readInt at
        // the same position.
        dest.writeInt(this.actionType);
        dest.writeString(this.actionValue);
        dest.writeString(this.actionValue1);
        dest.writeString(this.actionValue2);
        dest.writeString(this.actionValue3);
        // Pairs with createTypedArrayList in the constructor, which rebuilds each element through
        // AppNotificationBodyElementModel.CREATOR; a null body list comes back as null.
        dest.writeTypedList(this.body);
    }

    public static final Parcelable.Creator<AppNotificationModel> CREATOR = new Parcelable.Creator<AppNotificationModel>() {
        @Override
        public AppNotificationModel createFromParcel(Parcel source) {
            return new AppNotificationModel(source);
        }

        @Override
        public AppNotificationModel[] newArray(int size) {
            return new AppNotificationModel[size];
        }
    };

    protected AppNotificationModel(Parcel in) {
        this.id = in.readString();
        this.notificationId = in.readString();
        this.sentOn = in.readString();
        this.title = in.readString();
        this.iconUrl = in.readString();
        this.actionTitle = in.readString();
        this.actionType = in.readInt();
        this.actionValue = in.readString();
        this.actionValue1 = in.readString();
        this.actionValue2 = in.readString();
        this.actionValue3 = in.readString();
        this.body = in.createTypedArrayList(AppNotificationBodyElementModel.CREATOR);
    }

}
