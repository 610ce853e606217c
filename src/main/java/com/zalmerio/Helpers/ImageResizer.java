package com.zalmerio.Helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/**
 * Image helpers for pictures taken with the camera or picked from the gallery.
 */
public class ImageResizer {

    /**
     * Reads the EXIF orientation of the image behind the Uri (file or content) and returns the
     * bitmap turned upright. Images without EXIF data, or with normal orientation, are returned
     * as they are, and so is the bitmap when there is no Uri. Throws IOException when the Uri
     * can't be opened.
     */
    public static Bitmap rotateImageIfRequired(Bitmap img, Context context, Uri selectedImage) throws IOException {
        if (selectedImage == null)
            return img;
        int orientation;
        try (InputStream input = context.getContentResolver().openInputStream(selectedImage)) {
            if (input == null)
                return img;
            ExifInterface exif = new ExifInterface(input);
            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        }

        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return rotateImage(img, 90);
            case ExifInterface.ORIENTATION_ROTATE_180:
                return rotateImage(img, 180);
            case ExifInterface.ORIENTATION_ROTATE_270:
                return rotateImage(img, 270);
            default:
                return img;
        }
    }

    private static Bitmap rotateImage(Bitmap img, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // The source bitmap is left alone: callers such as BaseActivity.saveBitmap may use it again.
        return Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
    }
}
