/*
 * Carries a fast-response request id, an int waiting time and a payment URI. The fields are public
 * and are also reached through plain accessors.
 */
package com.zalmerio.Models;

public class FastResponseSendModel {
    public String fastResponseRequestId;
    /**
     * Declared int here, whereas FastResponseCaseModel keeps its waitingTime as a long.
     */
    public int waitingTime;
    public String paymentUri;

    public String getFastResponseRequestId() {
        return fastResponseRequestId;
    }

    public void setFastResponseRequestId(String fastResponseRequestId) {
        this.fastResponseRequestId = fastResponseRequestId;
    }

    public int getWaitingTime() {
        return waitingTime;
    }

    public void setWaitingTime(int waitingTime) {
        this.waitingTime = waitingTime;
    }

    public String getPaymentUri() {
        return paymentUri;
    }

    public void setPaymentUri(String paymentUri) {
        this.paymentUri = paymentUri;
    }
}
