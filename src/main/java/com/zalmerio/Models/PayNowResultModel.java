package com.zalmerio.Models;

/**
 * Result of a pay-now request: a success flag and a payment URI, both read-only.
 */
public class PayNowResultModel {
    boolean success;
    String paymentUri;

    public boolean isSuccess() {
        return success;
    }

    public String getPaymentUri() {
        return paymentUri;
    }
}
