/*
 * The same three bot hooks, plus a callback that hands over a ChatModel to send to Firestore.
 */
package com.zalmerio.Interfaces;

import com.zalmerio.Models.ChatModel;

public interface ChatViewHolderListener {
    void showRatePopup();
    void openBillCase();
    void showFillEPrescriptionPopup();
    void sendChatToFirestore(ChatModel chatModel);
}
