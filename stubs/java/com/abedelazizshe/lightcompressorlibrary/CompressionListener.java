/*
 * Stand-in for LightCompressor's CompressionListener (com.github.AbedElazizShe:LightCompressor, not served by any
 * registry). Callbacks arrive on the main looper; index is the position of the video in the list given to start.
 */
package com.abedelazizshe.lightcompressorlibrary;

public interface CompressionListener {
    void onStart(int index);

    void onSuccess(int index, long size, String path);

    void onFailure(int index, String failureMessage);

    void onProgress(int index, float percent);

    void onCancelled(int index);
}
