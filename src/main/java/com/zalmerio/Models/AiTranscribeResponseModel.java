/*
 * Holds the text field of a transcription response.
 */
package com.zalmerio.Models;

public class AiTranscribeResponseModel {
    String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
