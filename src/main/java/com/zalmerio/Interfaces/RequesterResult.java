/*
 * Request callbacks for an untyped result, a cancellation, or an error map of key/value details.
 */
package com.zalmerio.Interfaces;

import java.util.HashMap;

public interface RequesterResult {
    void onResponse(Object result);
    void onCancelled();
    void onError(HashMap<String, Object> error);
}
