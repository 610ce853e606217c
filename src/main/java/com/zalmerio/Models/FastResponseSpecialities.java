/*
 * Parcelable specialty choice with an int id, a name, an icon URL and a selected flag; only the
 * flag can change after construction. The parcel constructor reads id, name, iconUrl and then the
 * flag byte, in the order writeToParcel writes them.
 */
package com.zalmerio.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class FastResponseSpecialities implements Parcelable {
    int id;
    String name;
    String iconUrl;
    boolean isSelected;

    /**
     * Builds an entry from the id alone, leaving name and iconUrl null and isSelected false until
     * changed.
     */
    public FastResponseSpecialities(int id) {
        this.id = id;
    }

    protected FastResponseSpecialities(Parcel in) {
        id = in.readInt();
        name = in.readString();
        iconUrl = in.readString();
        // Turns the byte back into a boolean: the 1 from writeToParcel gives true, and 0 gives
        // false.
        isSelected = in.readByte() != 0;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(iconUrl);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FastResponseSpecialities> CREATOR = new Creator<FastResponseSpecialities>() {
        @Override
        public FastResponseSpecialities createFromParcel(Parcel in) {
            return new FastResponseSpecialities(in);
        }

        @Override
        public FastResponseSpecialities[] newArray(int size) {
            return new FastResponseSpecialities[size];
        }
    };
}
