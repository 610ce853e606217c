/*
 * Extends the OK/Cancel callback pair with a third, second-button outcome.
 */
package com.zalmerio.Interfaces;

public interface AlertResult2 extends AlertResult {
    void onSecondButtonClicked();
}
