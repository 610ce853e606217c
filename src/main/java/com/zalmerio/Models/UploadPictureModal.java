package com.zalmerio.Models;

/**
 * Write-only upload payload: file name, extension, an int size, and the file and its thumbnail as
 * base64 strings. The size is whatever the caller passes; nothing here checks it against the
 * base64 data, and an int caps it at Integer.MAX_VALUE.
 */
public class UploadPictureModal {
    String fileName;
    String extension;
    int size;
    String base64File;
    String base64Thumb;

    public void setFileName(String fileName) {
        this.fileName = fileName;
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
}
