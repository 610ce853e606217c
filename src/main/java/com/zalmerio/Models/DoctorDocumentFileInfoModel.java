/*
 * File payload holding a name, an extension, an int size, the file and its thumbnail as Base64
 * strings, and a string metadata map, all set through setters. A decoded thumbnail Bitmap is kept
 * alongside them.
 */
package com.zalmerio.Models;

import android.graphics.Bitmap;

import java.util.HashMap;

public class DoctorDocumentFileInfoModel {
    String fileName;
    String extension;
    int size;
    String base64File;
    String base64Thumb;
    HashMap<String, String> metaData;
    /**
     * transient keeps the Bitmap out of Java serialization and any serializer that skips transient
     * fields, so only the Base64 thumbnail is sent.
     */
    transient Bitmap thumbBitmap;

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setBase64File(String base64File) {
        this.base64File = base64File;
    }

    public void setBase64Thumb(String base64Thumb) {
        this.base64Thumb = base64Thumb;
    }

    public void setMetaData(HashMap<String, String> metaData) {
        this.metaData = metaData;
    }

    public Bitmap getThumbBitmap() {
        return thumbBitmap;
    }

    public void setThumbBitmap(Bitmap thumbBitmap) {
        this.thumbBitmap = thumbBitmap;
    }
}
