/*
 * Reports a chosen country as its calling-code and ISO-code strings.
 */
package com.zalmerio.Interfaces;

public interface BottomSheetEvents {
    void OnCountryCodeSelect(String callingCode, String isoCode);
}
