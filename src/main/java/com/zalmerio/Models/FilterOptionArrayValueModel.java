/*
 * Represents one selectable filter option with an id, icon URL, display name, category, criteria
 * id and checked state, and parcels it as three arrays rather than field by field. writeToParcel
 * packs the four strings, the one int and the one boolean into arrays. The private Parcel
 * constructor reads them back into preallocated arrays of the same sizes, so both sides must agree
 * on counts and order. toString returns the display name, so anything that prints the object shows
 * that text.
 */
package com.zalmerio.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class FilterOptionArrayValueModel implements Parcelable {

    String id;
    String iconUrl;
    String displayName;
    boolean IsChecked;
    int CriteriaId;
    String category;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public boolean isChecked() {
        return IsChecked;
    }

    public void setChecked(boolean checked) {
        IsChecked = checked;
    }

    public int getCriteriaId() {
        return CriteriaId;
    }

    public void setCriteriaId(int criteriaId) {
        CriteriaId = criteriaId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public FilterOptionArrayValueModel() {
    }

    public FilterOptionArrayValueModel(String id, String iconUrl, String displayName, String category, int criteriaId, boolean isChecked) {
        this.id = id;
        this.iconUrl = iconUrl;
        this.displayName = displayName;
        this.category = category;
        CriteriaId = criteriaId;
        IsChecked = isChecked;
    }

    /**
     * Returns displayName as it is, which is null if it was never set.
     */
    @Override
    public String toString() {
        return displayName;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The array order id, iconUrl, displayName, category must match the indices read in the
        // Parcel constructor.
        dest.writeStringArray(new String[]{this.id, this.iconUrl, this.displayName, this.category});
        dest.writeIntArray(new int[]{this.CriteriaId});
        dest.writeBooleanArray(new boolean[]{this.IsChecked});
    }

    /**
     * Private, so only CREATOR builds instances from a Parcel.
     */
    private FilterOptionArrayValueModel(Parcel in) {
        // readStringArray needs an array whose length matches what was written, here four. A
        // different length throws.
        String[] strVales = new String[4];
        in.readStringArray(strVales);
        this.id = strVales[0];
        this.iconUrl = strVales[1];
        this.displayName = strVales[2];
        this.category = strVales[3];

        // Length one matches the single int written. The same length rule applies.
        int[] intValues = new int[1];
        in.readIntArray(intValues);
        this.CriteriaId = intValues[0];

        // Length one matches the single boolean written.
        boolean[] boolValues = new boolean[1];
        in.readBooleanArray(boolValues);
        this.IsChecked = boolValues[0];
    }

    public final static Creator<FilterOptionArrayValueModel> CREATOR = new Creator<FilterOptionArrayValueModel>() {

        @Override
        public FilterOptionArrayValueModel createFromParcel(Parcel in) {
            return new FilterOptionArrayValueModel(in);
        }

        @Override
        public FilterOptionArrayValueModel[] newArray(int size) {
            return new FilterOptionArrayValueModel[size];
        }
    };
}
