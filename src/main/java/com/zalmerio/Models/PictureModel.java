/*
 * Describes an image by id, thumbnail and original locations, a local upload path and an
 * in-progress flag, and can be passed between Android components as a Parcelable. The parcel
 * constructor reads the fields in exactly the order writeToParcel writes them: id, thumbnail,
 * original, pathToUpload, then inProcess as a single byte.
 */
package com.zalmerio.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class PictureModel implements Parcelable {
    String id;
    String thumbnail;
    String original;
    boolean inProcess;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The shorter getThumb and setThumb names read and write the thumbnail field.
     */
    public String getThumb() {
        return thumbnail;
    }

    public void setThumb(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getOriginal() {
        return original;
    }

    public boolean isInProcess() {
        return inProcess;
    }

    public void setInProcess(boolean inProcess) {
        this.inProcess = inProcess;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public String getPathToUpload() {
        return pathToUpload;
    }

    public void setPathToUpload(String pathToUpload) {
        this.pathToUpload = pathToUpload;
    }

    /**
     * Declared below the accessors, but it is still written to and read from the parcel in fourth
     * place.
     */
    String pathToUpload;
    public PictureModel(){

    }
    /**
     * Must mirror the write order exactly; swapping two reads would silently put one string into
     * another field.
     */
    protected PictureModel(Parcel in) {
        id = in.readString();
        thumbnail = in.readString();
        original = in.readString();
        pathToUpload = in.readString();
        // Any nonzero byte reads as true and 0 as false, matching the 1 or 0 written below.
        inProcess = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(thumbnail);
        dest.writeString(original);
        dest.writeString(pathToUpload);
        // Parcel has no plain boolean write here, so the flag goes out as byte 1 for true and 0
        // for false.
        dest.writeByte((byte) (inProcess ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds instances from a parcel through this public static CREATOR, which delegates
     * to the parcel constructor.
     */
    public static final Creator<PictureModel> CREATOR = new Creator<PictureModel>() {
        @Override
        public PictureModel createFromParcel(Parcel in) {
            return new PictureModel(in);
        }

        @Override
        public PictureModel[] newArray(int size) {
            return new PictureModel[size];
        }
    };
}
