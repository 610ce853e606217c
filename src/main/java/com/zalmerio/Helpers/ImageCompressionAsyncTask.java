package com.zalmerio.Helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/**
 * Shrinks the JPEG/PNG image at the given file path to fit inside maxWidth x maxHeight (aspect
 * ratio kept, never enlarged), re-encodes it as JPEG at Constants.IMAGE_COMPRESS_QUALITY, writes
 * the result back over the same file and hands the bytes to onPostExecute. Callers subclass it
 * and override onPostExecute.
 */
public class ImageCompressionAsyncTask extends AsyncTask<String, Void, byte[]> {

    private static final float DEFAULT_MAX_SIZE = 1280f;

    private final float maxWidth;
    private final float maxHeight;

    public ImageCompressionAsyncTask(Context context) {
        this(context, DEFAULT_MAX_SIZE, DEFAULT_MAX_SIZE);
    }

    public ImageCompressionAsyncTask(Context context, float maxWidth, float maxHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    /**
     * When the file can't be decoded its bytes are returned unchanged, and an unreadable file
     * gives an empty array, so onPostExecute never receives null.
     */
    @Override
    protected byte[] doInBackground(String... paths) {
        File file = new File(paths[0]);
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), options);
            int width = options.outWidth;
            int height = options.outHeight;
            if (width <= 0 || height <= 0)
                return Files.readAllBytes(file.toPath());

            float scale = Math.min(1f, Math.min(maxWidth / width, maxHeight / height));
            int targetWidth = Math.max(1, Math.round(width * scale));
            int targetHeight = Math.max(1, Math.round(height * scale));

            // Decoding at a power-of-two sample size first keeps memory low for large photos; the
            // exact size is reached by the scaling below.
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            while (width / (options.inSampleSize * 2) >= targetWidth && height / (options.inSampleSize * 2) >= targetHeight)
                options.inSampleSize *= 2;
            Bitmap decoded = BitmapFactory.decodeFile(file.getPath(), options);
            if (decoded == null)
                return Files.readAllBytes(file.toPath());

            Bitmap scaled = decoded;
            if (decoded.getWidth() != targetWidth || decoded.getHeight() != targetHeight)
                scaled = Bitmap.createScaledBitmap(decoded, targetWidth, targetHeight, true);

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            scaled.compress(Bitmap.CompressFormat.JPEG, Constants.IMAGE_COMPRESS_QUALITY, out);
            byte[] bytes = out.toByteArray();
            if (scaled != decoded)
                scaled.recycle();
            decoded.recycle();

            try (FileOutputStream fileOut = new FileOutputStream(file)) {
                fileOut.write(bytes);
            }
            return bytes;
        } catch (Exception e) {
            e.printStackTrace();
            try {
                return Files.readAllBytes(file.toPath());
            } catch (Exception ignored) {
                return new byte[0];
            }
        }
    }
}
