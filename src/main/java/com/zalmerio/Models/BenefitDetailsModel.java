/*
 * Holds the display data for one benefit (an id, a title, a subtitle, a remaining-usage string, an
 * integer usage value and two hide flags) and flattens it into an Android Parcel so it can travel
 * between components. writeToParcel and the Parcel constructor must handle the fields in the same
 * order. CREATOR is what the framework calls to rebuild instances, and the only constructor reads
 * from a Parcel.
 */
package com.zalmerio.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class BenefitDetailsModel implements Parcelable {
    String id, title, subTitle, remainingUsage;
    int perOfUsage;
    boolean hideFrequency, hideUsage;

    /**
     * Reads four strings, one int and then two bytes, in exactly the order writeToParcel writes
     * them. Adding or reordering a field on one side alone shifts every later read. A flag comes
     * back true for any nonzero byte.
     */
    protected BenefitDetailsModel(Parcel in) {
        id = in.readString();
        title = in.readString();
        subTitle = in.readString();
        remainingUsage = in.readString();
        perOfUsage = in.readInt();
        hideFrequency = in.readByte() != 0;
        hideUsage = in.readByte() != 0;
    }

    /**
     * The Parcelable mechanism looks up this static field to rebuild objects. createFromParcel
     * hands off to the protected constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<BenefitDetailsModel> CREATOR = new Creator<BenefitDetailsModel>() {
        @Override
        public BenefitDetailsModel createFromParcel(Parcel in) {
            return new BenefitDetailsModel(in);
        }

        @Override
        public BenefitDetailsModel[] newArray(int size) {
            return new BenefitDetailsModel[size];
        }
    };

    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.subTitle);
        dest.writeString(this.remainingUsage);
        dest.writeInt(this.perOfUsage);
        // Each flag is stored as a single byte, 1 or 0, which the constructor decodes by comparing
        // it against 0.
        dest.writeByte(this.hideFrequency ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hideUsage ? (byte) 1 : (byte) 0);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getRemainingUsage() {
        return remainingUsage;
    }

    public void setRemainingUsage(String remainingUsage) {
        this.remainingUsage = remainingUsage;
    }

    public int getPerOfUsage() {
        return perOfUsage;
    }

    public void setPerOfUsage(int perOfUsage) {
        this.perOfUsage = perOfUsage;
    }

    public boolean isHideFrequency() {
        return hideFrequency;
    }

    public void setHideFrequency(boolean hideFrequency) {
        this.hideFrequency = hideFrequency;
    }

    public boolean isHideUsage() {
        return hideUsage;
    }

    public void setHideUsage(boolean hideUsage) {
        this.hideUsage = hideUsage;
    }
}
