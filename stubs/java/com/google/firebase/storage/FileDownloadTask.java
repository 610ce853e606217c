// Stand-in for Firebase Storage (not served by any registry here): a download of an object of the
// file store into a local file.
package com.google.firebase.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class FileDownloadTask extends StorageTask<FileDownloadTask.TaskSnapshot> {
    private final StorageReference reference;
    private final File destination;

    FileDownloadTask(StorageReference reference, File destination) {
        this.reference = reference;
        this.destination = destination;
    }

    @Override
    TaskSnapshot transfer() throws Exception {
        File source = reference.existingFile();
        long bytes;
        try (InputStream in = new FileInputStream(source)) {
            bytes = StorageReference.copy(in, destination);
        }
        return new TaskSnapshot(bytes, bytes);
    }

    public static class TaskSnapshot {
        private final long bytesTransferred;
        private final long totalByteCount;

        TaskSnapshot(long bytesTransferred, long totalByteCount) {
            this.bytesTransferred = bytesTransferred;
            this.totalByteCount = totalByteCount;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            return totalByteCount;
        }
    }
}
