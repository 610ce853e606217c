/*
 * Holds the texts of a doctor agreement as four strings with plain accessors: a title, a short
 * message, the full body and a tooltip. No constructor is declared, so the default one leaves all
 * four null until the setters fill them.
 */
package com.zalmerio.Models;

public class DoctorAgreementModel {
    String agreementTitle;
    String agreementMessage;
    String agreementBody;
    String doctotAgreementTooltip;

    public String getAgreementTitle() {
        return agreementTitle;
    }

    public void setAgreementTitle(String agreementTitle) {
        this.agreementTitle = agreementTitle;
    }

    public String getAgreementMessage() {
        return agreementMessage;
    }

    public void setAgreementMessage(String agreementMessage) {
        this.agreementMessage = agreementMessage;
    }

    public String getAgreementBody() {
        return agreementBody;
    }

    public void setAgreementBody(String agreementBody) {
        this.agreementBody = agreementBody;
    }

    public String getDoctotAgreementTooltip() {
        return doctotAgreementTooltip;
    }

    public void setDoctotAgreementTooltip(String doctotAgreementTooltip) {
        this.doctotAgreementTooltip = doctotAgreementTooltip;
    }
}
