/*
 * Holds one document tied to a doctor profile. It combines server-side ids, URLs, file name,
 * numeric type and creation text with local-side state: a file path, an in-memory Android Bitmap
 * and an upload flag.
 */
package com.zalmerio.Models;

import android.graphics.Bitmap;

/**
 * Plain data holder. Fields are package-private, so classes in com.zalmerio.Models can set them
 * without going through the setters.
 */
public class DoctorDocumentModel {

    String id;
    String doctorProfileId;
    String blobFileId;
    String thumbUrl;
    String fileUrl;
    String fileName;
    /**
     * Raw int with no check on its value here, and 0 when never set.
     */
    int documentType;
    /**
     * Kept as an unparsed String, so any date handling is up to callers.
     */
    String createdOn;
    String localFilePath;
    /**
     * Holding this model keeps a strong reference to the Bitmap, so its pixel memory stays
     * reachable as long as the model does.
     */
    Bitmap documentBitmap;
    /**
     * Defaults to false until setUploaded(true) is called.
     */
    boolean isUploaded;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDoctorProfileId() {
        return doctorProfileId;
    }

    public void setDoctorProfileId(String doctorProfileId) {
        this.doctorProfileId = doctorProfileId;
    }

    public String getBlobFileId() {
        return blobFileId;
    }

    public void setBlobFileId(String blobFileId) {
        this.blobFileId = blobFileId;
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

    public int getDocumentType() {
        return documentType;
    }

    public void setDocumentType(int documentType) {
        this.documentType = documentType;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }

    public Bitmap getDocumentBitmap() {
        return documentBitmap;
    }

    /**
     * Stores the given reference without copying or recycling any previous Bitmap.
     */
    public void setDocumentBitmap(Bitmap documentBitmap) {
        this.documentBitmap = documentBitmap;
    }

    public boolean isUploaded() {
        return isUploaded;
    }

    public void setUploaded(boolean uploaded) {
        isUploaded = uploaded;
    }
}
