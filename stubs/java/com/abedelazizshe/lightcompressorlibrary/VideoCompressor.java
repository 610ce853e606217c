/*
 * Stand-in for LightCompressor's VideoCompressor (com.github.AbedElazizShe:LightCompressor, not served by any
 * registry). There is no video codec here: each video is copied unchanged to the app-specific output file on a
 * background thread, reporting onStart, onProgress and onSuccess (or onFailure on an IO error) on the main looper.
 */
package com.abedelazizshe.lightcompressorlibrary;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.abedelazizshe.lightcompressorlibrary.config.AppSpecificStorageConfiguration;
import com.abedelazizshe.lightcompressorlibrary.config.Configuration;
import com.abedelazizshe.lightcompressorlibrary.config.SharedStorageConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Copies each video unchanged to a file in app-specific storage on one background thread, posting
 * start, progress and then success or failure to the main looper. LightCompressor itself
 * re-encodes the video, but this stub ignores isStreamable, the shared storage configuration and
 * every Configuration setting.
 */
public final class VideoCompressor {

    public static final VideoCompressor INSTANCE = new VideoCompressor();

    private VideoCompressor() {
    }

    public static void start(Context context, List<Uri> uris, boolean isStreamable,
                             SharedStorageConfiguration sharedStorageConfiguration,
                             AppSpecificStorageConfiguration appSpecificStorageConfiguration,
                             Configuration configuration, CompressionListener listener) {
        Context appContext = context.getApplicationContext();
        List<Uri> videos = new ArrayList<>(uris);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            for (int index = 0; index < videos.size(); index++) {
                final int i = index;
                main.post(() -> listener.onStart(i));
                if (appSpecificStorageConfiguration == null) {
                    main.post(() -> listener.onFailure(i, "No app-specific storage configuration"));
                    continue;
                }
                String name = videos.size() == 1 ? appSpecificStorageConfiguration.videoName
                        : index + "_" + appSpecificStorageConfiguration.videoName;
                File dir = outputDirectory(appContext, appSpecificStorageConfiguration.subFolderName);
                File output = new File(dir, name);
                try {
                    copy(appContext, videos.get(index), output, percent -> main.post(() -> listener.onProgress(i, percent)));
                    long size = output.length();
                    String path = output.getAbsolutePath();
                    main.post(() -> listener.onSuccess(i, size, path));
                } catch (IOException | RuntimeException e) {
                    String message = String.valueOf(e.getMessage());
                    main.post(() -> listener.onFailure(i, message));
                }
            }
        }, "VideoCompressor").start();
    }

    private interface ProgressSink {
        void progress(float percent);
    }

    private static File outputDirectory(Context context, String subFolderName) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        return subFolderName == null ? base : new File(base, subFolderName);
    }

    private static void copy(Context context, Uri source, File output, ProgressSink sink) throws IOException {
        File dir = output.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        long total = -1;
        try (AssetFileDescriptor fd = context.getContentResolver().openAssetFileDescriptor(source, "r")) {
            if (fd != null) {
                total = fd.getLength();
            }
        } catch (IOException | RuntimeException ignored) {
        }
        try (InputStream in = context.getContentResolver().openInputStream(source)) {
            if (in == null) {
                throw new IOException("Cannot open " + source);
            }
            try (OutputStream out = new FileOutputStream(output)) {
                byte[] buffer = new byte[64 * 1024];
                long copied = 0;
                int lastReported = -1;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    copied += n;
                    if (total > 0) {
                        int percent = (int) (copied * 100 / total);
                        if (percent != lastReported) {
                            lastReported = percent;
                            sink.progress(percent);
                        }
                    }
                }
                if (lastReported != 100) {
                    sink.progress(100f);
                }
            }
        }
    }
}
