/*
 * Row-level edit callbacks, each keyed by list position; text changes also carry the new text.
 */
package com.zalmerio.Interfaces;

public interface EPrescriptionListener {
    void onAddItem(int position);
    void onDeleteItem(int position);
    void onTextChange(int position, String text);
}
