/*
 * Holds a bank name, currency and IBAN number that can only be written; the class offers setters
 * but no getters for them.
 */
package com.zalmerio.Models;

public class IbanDetailModel {
    String bankName;
    String currency;
    String ibanNumber;

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setIbanNumber(String ibanNumber) {
        this.ibanNumber = ibanNumber;
    }
}
