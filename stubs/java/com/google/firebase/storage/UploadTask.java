// Stand-in for Firebase Storage (not served by any registry here): an upload of a local file (read
// through the app's content resolver) into the file store.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.firebase.FirebaseApp;

import java.io.FileNotFoundException;
import java.io.InputStream;

public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {
    private final StorageReference reference;
    private final Uri uri;
    private final StorageMetadata metadata;

    UploadTask(StorageReference reference, Uri uri, StorageMetadata metadata) {
        this.reference = reference;
        this.uri = uri;
        this.metadata = metadata;
    }

    @Override
    TaskSnapshot transfer() throws Exception {
        long bytes;
        try (InputStream in = FirebaseApp.getInstance().getApplicationContext().getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new FileNotFoundException("Could not open " + uri);
            }
            bytes = reference.store(in);
        }
        return new TaskSnapshot(bytes, bytes, new StorageMetadata(reference.getObjectPath(), metadata.contentType));
    }

    public static class TaskSnapshot {
        private final long bytesTransferred;
        private final long totalByteCount;
        private final StorageMetadata metadata;

        TaskSnapshot(long bytesTransferred, long totalByteCount, StorageMetadata metadata) {
            this.bytesTransferred = bytesTransferred;
            this.totalByteCount = totalByteCount;
            this.metadata = metadata;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            return totalByteCount;
        }

        public StorageMetadata getMetadata() {
            return metadata;
        }
    }
}
