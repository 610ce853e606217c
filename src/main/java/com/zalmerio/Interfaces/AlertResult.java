/*
 * Callback pair telling the caller whether OK or Cancel was chosen.
 */
package com.zalmerio.Interfaces;

public interface AlertResult {
    void onOkClicked();
    void onCancelClicked();
}
