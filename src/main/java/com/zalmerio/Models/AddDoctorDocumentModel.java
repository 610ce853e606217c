/*
 * Pairs an integer document type with a DoctorDocumentFileInfoModel through plain accessors.
 * documentType starts at 0 and fileInfo at null until they are set.
 */
package com.zalmerio.Models;

public class AddDoctorDocumentModel {
    int documentType;
    DoctorDocumentFileInfoModel fileInfo;

    public int getDocumentType() {
        return documentType;
    }

    public void setDocumentType(int documentType) {
        this.documentType = documentType;
    }

    public DoctorDocumentFileInfoModel getFileInfo() {
        return fileInfo;
    }

    public void setFileInfo(DoctorDocumentFileInfoModel fileInfo) {
        this.fileInfo = fileInfo;
    }
}
