/*
 * Read-only benefit record: ids for the benefit and its purchase, an int type code, display
 * strings, an icon as a PictureModel, and a purchase code with a message for sharing it. The
 * price, count, expiry and doctor fields are stored as strings, so this class does no parsing or
 * formatting.
 */
package com.zalmerio.Models;

public class BenefitDataModel {
    String id;
    String purchaseId;
    int benefitType;
    String title;
    PictureModel icon;
    String doctorInfoStr;
    String consultationCountStr;
    String priceStr;
    String expiryDateStr;
    String purchaseCode;
    String codeShareMessage;

    public String getId() {
        return id;
    }

    public String getPurchaseId() {
        return purchaseId;
    }

    public int getBenefitType() {
        return benefitType;
    }

    public String getTitle() {
        return title;
    }

    public PictureModel getIcon() {
        return icon;
    }

    public String getDoctorInfoStr() {
        return doctorInfoStr;
    }

    public String getConsultationCountStr() {
        return consultationCountStr;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public String getExpiryDateStr() {
        return expiryDateStr;
    }

    public String getPurchaseCode() {
        return purchaseCode;
    }

    public String getCodeShareMessage() {
        return codeShareMessage;
    }
}
