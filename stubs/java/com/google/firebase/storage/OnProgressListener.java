// Stand-in for Firebase Storage (not served by any registry here): the progress callback of a
// transfer of the file store.
package com.google.firebase.storage;

public interface OnProgressListener<ProgressT> {
    void onProgress(ProgressT snapshot);
}
