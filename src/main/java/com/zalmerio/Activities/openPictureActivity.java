/*
 * Shows one image, loaded with Glide from the "picture" extra, lets the user pinch to scale it,
 * and saves it as a JPEG under public Documents storage. Touches that reach the activity go to a
 * ScaleGestureDetector. Its ScaleListener keeps one running scale factor across gestures and
 * applies it to the ImageView. Saving runs from the action bar's onEditButtonClick callback, whose
 * button onCreate shows and gives a download icon.
 */
package com.zalmerio.Activities;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.Helpers.ChatUtils;
import com.zalmerio.Interfaces.AlertResult;
import com.zalmerio.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Instant;
import java.util.Calendar;

public class openPictureActivity extends BaseActivity {
    private ScaleGestureDetector mScaleGestureDetector;
    /**
     * A cumulative factor across all pinches, starting at 1.0 (unscaled); onScale keeps it between
     * 0.1 and 10.
     */
    float mScaleFactor = 1.0f;

    ImageView PictureImageView;
    DrappActionBar imageViewActionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_picture);

        PictureImageView = findViewById(R.id.PictureImageView);
        imageViewActionBar = findViewById(R.id.ImageViewActionBar);
        imageViewActionBar.changeActionBarButtonVisibility();
        imageViewActionBar.changeActionBarButtonIcon(getDrawable(R.drawable.ic_download_image));

        mScaleGestureDetector = new ScaleGestureDetector(this, new ScaleListener());

        String imageUri = getIntent().getStringExtra("picture");

        // A null or empty extra loads nothing, and the view keeps what the layout gives it.
        if(imageUri!=null&&imageUri.length()>0)
            Glide.with(openPictureActivity.this).load(imageUri).into(PictureImageView);


        imageViewActionBar.setEventHandler(new DrappActionBar.IDrappActionBar() {
            @Override
            public void OnBackClick() {
                onBackPressed();
            }

            @Override
            public void onEditButtonClick() {
                try {

                    // Saves go to Documents/Drapp/SavedImages; mkdirs also creates any missing
                    // parent folders.
                    File myDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/Drapp", "SavedImages");
                    if (!myDir.exists())
                        myDir.mkdirs();
                    // The cast needs the displayed drawable to be a BitmapDrawable. A null or
                    // other drawable throws into the catch below, which only prints the error and
                    // shows no alert.
                    Bitmap bitmap = ((BitmapDrawable) PictureImageView.getDrawable()).getBitmap();

                    ByteArrayOutputStream stream = new ByteArrayOutputStream();

                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    byte[] byteArray = stream.toByteArray();
                    Instant instant = Calendar.getInstance().toInstant();
                    // The name is seconds since the epoch, so two saves in the same second point
                    // at the same file.
                    String fileName = instant.getEpochSecond() + ".jpeg";
                    File file = new File(myDir, fileName);
                    if (!file.exists())
                        file.createNewFile();
                    ChatUtils.storeImage(bitmap, file);
                    // The confirmation alert appears only if every step above completed without
                    // throwing; pressing OK closes the viewer.
                    showDrappAlert(getString(R.string.saved), getString(R.string.your_image_has_been_saved_to_your_photos_app), getString(R.string.Ok), "", new AlertResult() {
                        @Override
                        public void onOkClicked() {
                            finish();
                        }

                        @Override
                        public void onCancelClicked() {

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFilterClick() {

            }

            @Override
            public void OnSearchButtonClick() {

            }

            @Override
            public void OnSearchTextChanged(String query) {

            }

            @Override
            public void OnSearchButtonClick(String query) {

            }

            @Override
            public void OnSearchEditTextFocus() {

            }
        });
    }


    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Every event reaches the detector first, but the return value comes from super, so the
        // detector does not decide whether the event is consumed.
        mScaleGestureDetector.onTouchEvent(motionEvent);
        return super.onTouchEvent(motionEvent);
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScale(@NonNull ScaleGestureDetector scaleGestureDetector) {
            mScaleFactor *= scaleGestureDetector.getScaleFactor();
            // The product is clamped to [0.1, 10]: a factor of 8.0 pinched by 1.5 gives 12.0,
            // which becomes 10.0.
            mScaleFactor = Math.max(0.1f, Math.min(mScaleFactor, 10.0f));
            // The same factor on both axes keeps the image's aspect ratio, scaled about the view's
            // pivot.
            PictureImageView.setScaleX(mScaleFactor);
            PictureImageView.setScaleY(mScaleFactor);
            return true;
        }
    }
}
