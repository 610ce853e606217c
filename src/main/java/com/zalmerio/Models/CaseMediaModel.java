/*
 * Describes one media item by an id, a URL, an optional Base64 string and raw bytes, along with a
 * selection flag and a Firebase Storage reference. It is Parcelable so it can be passed between
 * Android components, but only five fields are written to the parcel. The StorageReference is not
 * written, so copies rebuilt through CREATOR have it null. The public constructor sets the id,
 * URL, flag and reference, and the image data is supplied later through its setters.
 */
package com.zalmerio.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.storage.StorageReference;

public class CaseMediaModel implements Parcelable {
    String id, Url, imageBase64;
    boolean isSelected;
    StorageReference storageReference;
    byte[] imageByte;

    /**
     * Reads the id, the URL, the Base64 string, the selection byte and then the byte array, in the
     * same order writeToParcel wrote them. storageReference is left null on this path.
     */
    protected CaseMediaModel(Parcel in) {
        id = in.readString();
        Url = in.readString();
        imageBase64 = in.readString();
        isSelected = in.readByte() != 0;
        // createByteArray reads back the length-prefixed array that writeByteArray produced.
        imageByte = in.createByteArray();
    }

    public static final Creator<CaseMediaModel> CREATOR = new Creator<CaseMediaModel>() {
        @Override
        public CaseMediaModel createFromParcel(Parcel in) {
            return new CaseMediaModel(in);
        }

        @Override
        public CaseMediaModel[] newArray(int size) {
            return new CaseMediaModel[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public byte[] getImageByte() {
        return imageByte;
    }

    public void setImageByte(byte[] imageByte) {
        this.imageByte = imageByte;
    }

    /**
     * Creates an item without image data, so imageBase64 and imageByte stay null until
     * setImageBase64 or setImageByte runs.
     */
    public CaseMediaModel(String id, String url, boolean isSelected, StorageReference storageReference) {
        this.id = id;
        Url = url;
        this.isSelected = isSelected;
        this.storageReference = storageReference;
    }

    public StorageReference getStorageReference() {
        return storageReference;
    }

    public void setStorageReference(StorageReference storageReference) {
        this.storageReference = storageReference;
    }

    public String getImageBase64() {
        return imageBase64;
    }

    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(Url);
        dest.writeString(imageBase64);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        // The byte array is written last so that it lines up with the constructor's final read.
        dest.writeByteArray(imageByte);
    }
}
