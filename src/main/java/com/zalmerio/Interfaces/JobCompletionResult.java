/*
 * Two-outcome completion callback that passes no data for success or failure.
 */
package com.zalmerio.Interfaces;

public interface JobCompletionResult {
    void onSuccess();
    void onFailure();
}
