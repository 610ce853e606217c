/*
 * Describes one medical file: ids, name, extension, URLs, creation text, type, size and a string
 * metadata map, plus local state such as a thumbnail bitmap, a file Uri and selection and upload
 * flags. Instances are either built empty and filled by setters, or rebuilt from a Parcel. In that
 * case writeToParcel and the parcel constructor must treat the fields in one fixed order.
 */
package com.zalmerio.Models;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class MedicalFilesModel implements Parcelable {
    String id;
    String patientProfileId;
    String extention;
    String thumbUrl;
    String fileUrl;
    String fileName;
    String createdOn;
    String encryptedPatientFileUrl;
    String encryptedDoctorFileUrl;
    int fileType;
    int size;
    boolean isSelected;
    /**
     * thumbBitmap, fileUri and isUploading are never written to the parcel, so a copy rebuilt from
     * one has them as null, null and false.
     */
    Bitmap thumbBitmap;
    boolean isUploaded;
    Uri fileUri;
    boolean isUploading;
    HashMap < String, String > metaDatas;

    /**
     * Reads the fields in exactly the order writeToParcel writes them: nine strings, two ints, two
     * flag bytes, then the map. Any change to one side must also be made on the other, or every
     * later read shifts.
     */
    protected MedicalFilesModel(Parcel in) {
        id = in.readString();
        patientProfileId = in.readString();
        extention = in.readString();
        thumbUrl = in.readString();
        fileUrl = in.readString();
        fileName = in.readString();
        createdOn = in.readString();
        encryptedPatientFileUrl = in.readString();
        encryptedDoctorFileUrl = in.readString();
        fileType = in.readInt();
        size = in.readInt();
        // Booleans travel as one byte each, 1 for true and 0 for false, and any non-zero byte
        // reads back as true.
        isSelected = in.readByte() != 0;
        isUploaded = in.readByte() != 0;
        // readSerializable gives an Object, so the cast is needed; a null map was written as null
        // and comes back null.
        metaDatas = (HashMap < String, String > ) in.readSerializable();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a Parcel and to make
     * arrays of them.
     */
    public static final Creator < MedicalFilesModel > CREATOR = new Creator < MedicalFilesModel > () {
        @Override
        public MedicalFilesModel createFromParcel(Parcel in) {
            return new MedicalFilesModel(in);
        }

        @Override
        public MedicalFilesModel[] newArray(int size) {
            return new MedicalFilesModel[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPatientProfileId() {
        return patientProfileId;
    }

    public void setPatientProfileId(String patientProfileId) {
        this.patientProfileId = patientProfileId;
    }

    public String getExtention() {
        return extention;
    }

    public void setExtention(String extention) {
        this.extention = extention;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    /**
     * Leaves every field at its default: the strings, map, bitmap and Uri null, the ints 0 and the
     * flags false.
     */
    public MedicalFilesModel() {
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public HashMap < String, String > getMetaDatas() {
        return metaDatas;
    }

    public void setMetaDatas(HashMap < String, String > metaDatas) {
        this.metaDatas = metaDatas;
    }

    public Bitmap getThumbBitmap() {
        return thumbBitmap;
    }

    public void setThumbBitmap(Bitmap thumbBitmap) {
        this.thumbBitmap = thumbBitmap;
    }

    public boolean isUploaded() {
        return isUploaded;
    }

    public void setUploaded(boolean uploaded) {
        isUploaded = uploaded;
    }

    public Uri getFileUri() {
        return fileUri;
    }

    public void setFileUri(Uri fileUri) {
        this.fileUri = fileUri;
    }

    public boolean isUploading() {
        return isUploading;
    }

    public void setUploading(boolean uploading) {
        isUploading = uploading;
    }

    public String getEncryptedPatientFileUrl() {
        return encryptedPatientFileUrl;
    }

    public void setEncryptedPatientFileUrl(String encryptedPatientFileUrl) {
        this.encryptedPatientFileUrl = encryptedPatientFileUrl;
    }

    public String getEncryptedDoctorFileUrl() {
        return encryptedDoctorFileUrl;
    }

    public void setEncryptedDoctorFileUrl(String encryptedDoctorFileUrl) {
        this.encryptedDoctorFileUrl = encryptedDoctorFileUrl;
    }

    @Override
    public int describeContents() {
        // Returns 0 since no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(patientProfileId);
        dest.writeString(extention);
        dest.writeString(thumbUrl);
        dest.writeString(fileUrl);
        dest.writeString(fileName);
        dest.writeString(createdOn);
        dest.writeString(encryptedPatientFileUrl);
        dest.writeString(encryptedDoctorFileUrl);
        dest.writeInt(fileType);
        dest.writeInt(size);
        // Writes each flag as a single byte, matching the readByte calls in the constructor.
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeByte((byte) (isUploaded ? 1 : 0));
        // The HashMap is written with Java serialization, so its keys and values must stay
        // serializable, which String keys and values are.
        dest.writeSerializable(metaDatas);
    }
}
