/*
 * Single success callback with no payload and no failure path.
 */
package com.zalmerio.Interfaces;

public interface RequestResult {
    void onSuccess();
}
