package com.zalmerio.Models;

/**
 * Result of a top-up holding one read-only payment URI.
 */
public class TopUpResultModel {
    String paymentUri;

    public String getPaymentUri() {
        return paymentUri;
    }
}
