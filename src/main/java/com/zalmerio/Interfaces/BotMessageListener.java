/*
 * Three no-argument callbacks: requests for a rate popup, a bill case and an e-prescription popup.
 */
package com.zalmerio.Interfaces;

public interface BotMessageListener {
    void showRatePopup();
    void openBillCase();
    void showFillEPrescriptionPopup();
}
