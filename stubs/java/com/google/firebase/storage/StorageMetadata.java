// Stand-in for Firebase Storage (not served by any registry here): the metadata given with an upload
// to the file store and reported back by it.
package com.google.firebase.storage;

public class StorageMetadata {
    private final String path;
    final String contentType;

    StorageMetadata(String path, String contentType) {
        this.path = path;
        this.contentType = contentType;
    }

    public String getPath() {
        return path;
    }

    public static class Builder {
        private String contentType;

        public Builder() {
        }

        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public StorageMetadata build() {
            return new StorageMetadata(null, contentType);
        }
    }
}
