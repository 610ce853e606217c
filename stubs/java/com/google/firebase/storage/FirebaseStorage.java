// Stand-in for Firebase Storage (not served by any registry here): a file store for the running app
// that keeps each object's bytes under the app's files directory, in firebase-storage/<bucket>/<path>.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.firebase.FirebaseApp;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class FirebaseStorage {
    private static final String DOWNLOAD_HOST_PREFIX = "https://firebasestorage.googleapis.com/v0/b/";

    private final String bucket;

    private FirebaseStorage(String bucket) {
        this.bucket = bucket;
    }

    public static FirebaseStorage getInstance() {
        return new FirebaseStorage(FirebaseApp.getInstance().getOptions().getStorageBucket());
    }

    public StorageReference getReference() {
        return new StorageReference(bucket, "");
    }

    /** Accepts gs://bucket/path, the https download form of the hosted service, and the file:// download URLs this store hands out. */
    public StorageReference getReferenceFromUrl(String url) {
        if (url.startsWith("gs://")) {
            String rest = url.substring("gs://".length());
            int slash = rest.indexOf('/');
            return slash < 0 ? new StorageReference(rest, "") : new StorageReference(rest.substring(0, slash), rest.substring(slash + 1));
        }
        if (url.startsWith(DOWNLOAD_HOST_PREFIX)) {
            String rest = url.substring(DOWNLOAD_HOST_PREFIX.length());
            int query = rest.indexOf('?');
            if (query >= 0) {
                rest = rest.substring(0, query);
            }
            int objects = rest.indexOf("/o/");
            if (objects > 0) {
                try {
                    return new StorageReference(rest.substring(0, objects), URLDecoder.decode(rest.substring(objects + 3), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalArgumentException(e);
                }
            }
        }
        if (url.startsWith("file:")) {
            String path = Uri.parse(url).getPath();
            String root = root().getAbsolutePath() + "/";
            if (path != null && path.startsWith(root)) {
                String rest = path.substring(root.length());
                int slash = rest.indexOf('/');
                if (slash > 0) {
                    return new StorageReference(rest.substring(0, slash), rest.substring(slash + 1));
                }
            }
        }
        throw new IllegalArgumentException("The storage Uri could not be parsed: " + url);
    }

    static File root() {
        return new File(FirebaseApp.getInstance().getApplicationContext().getFilesDir(), "firebase-storage");
    }
}
