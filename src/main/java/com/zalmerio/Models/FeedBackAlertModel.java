/*
 * Read-only holder for a single message string.
 */
package com.zalmerio.Models;

public class FeedBackAlertModel {
    String message;

    public String getMessage() {
        return message;
    }
}
