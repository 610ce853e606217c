/*
 * Read-only holder for a single payment URI string.
 */
package com.zalmerio.Models;

public class AddCardsUrlModel {
    String paymentUri;

    public String getPaymentUri() {
        return paymentUri;
    }
}
