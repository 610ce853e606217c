/*
 * Pairs a certification id with its file information held as a PictureModel; the two-argument
 * constructor sets both, while the no-argument one leaves both null for the setters.
 */
package com.zalmerio.Models;

public class DoctorBioCertificationModal {
    String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public PictureModel getBlobFileInfo() {
        return blobFileInfo;
    }

    public void setBlobFileInfo(PictureModel blobFileInfo) {
        this.blobFileInfo = blobFileInfo;
    }

    PictureModel blobFileInfo;
    public DoctorBioCertificationModal(String _id, PictureModel _blobFileInfo){

        this.id=_id;
        this.blobFileInfo=_blobFileInfo;
    }
    public DoctorBioCertificationModal(){

    }
}
