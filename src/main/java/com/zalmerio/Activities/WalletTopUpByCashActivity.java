/*
 * Lets the user top up a wallet by cash by attaching a photo of a receipt and sending it to the
 * server with an amount of zero. The photo is either taken with the camera or picked from the
 * gallery and then cropped. Both paths end in loadAndSaveBitmap, which saves, compresses and
 * Base64-encodes the image into base64Image, and confirm does nothing until that field is filled
 * and a provider was passed in. Camera capture writes into photoFile, which onLaunchCamera must
 * set before cameraResultLauncher reads it back. Gallery picks return through onActivityResult and
 * go on to a crop activity whose result arrives on activityResultLauncher. On a successful upload
 * an alert closes the screen and sets Constants.needClose; on error a failure bottom sheet is
 * shown.
 */
package com.zalmerio.Activities;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.zalmerio.Asynctasks.TopUpAsyncTask;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.Fragments.BottomSheetTopUpResultFragment;
import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappEvents;
import com.zalmerio.Helpers.DrappEventsTracker;
import com.zalmerio.Helpers.ImageCompressionAsyncTask;
import com.zalmerio.Helpers.ImageResizer;
import com.zalmerio.Interfaces.AlertResult;
import com.zalmerio.Interfaces.RequestResult;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.ProvidersModel;
import com.zalmerio.Models.TopUpModel;
import com.zalmerio.Models.TopUpResultModel;
import com.zalmerio.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.moengage.inapp.MoEInAppHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Implements the popup listener so the gallery and camera choices from the import menu are routed
 * to onMenuItemClick.
 */
public class WalletTopUpByCashActivity extends BaseActivity implements PopupMenu.OnMenuItemClickListener {

    DrappActionBar cashActionBar;
    AppCompatImageView providerImageView;
    AppCompatTextView descriptionTextView;
    DrappBottomButtons cashBottomButtons;
    AppCompatTextView shortDescriptionTextView;
    DrappEditText cashEditText;
    CardView receiptCardView;
    ShapeableImageView receiptImageView;
    RelativeLayout addLayout;
    /**
     * Compressed receipt as Base64 text; it stays null until loadAndSaveBitmap finishes, and
     * topUpByCash returns silently while it is null or empty.
     */
    String base64Image;

    /**
     * Request code sent with the camera permission request from onMenuItemClick.
     */
    private static final int MY_CAMERA_PERMISSION_CODE = 100;
    private static final int CAMERA_REQUEST = 1888;
    public static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 1034;

    /**
     * Target for the saved bitmap; it is created on the first save and reused afterwards, so later
     * receipts are written to the same place.
     */
    Uri selectedImageUri;

    /**
     * Set by onLaunchCamera just before the camera starts and read back by cameraResultLauncher,
     * which depends on that order.
     */
    File photoFile;
    /**
     * A fixed name, so each capture overwrites the same file.
     */
    public String photoFileName = "photo.jpeg";
    public final String APP_TAG = "DRAPP";

    /**
     * Read from the Provider extra; it supplies the provider id and currency id for the request,
     * and while it is null the top-up is blocked.
     */
    ProvidersModel provider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_top_up_by_cash);

        cashActionBar = findViewById(R.id.CashActionBar);
        providerImageView = findViewById(R.id.ProviderImageView);
        descriptionTextView = findViewById(R.id.DescriptionTextView);
        cashBottomButtons = findViewById(R.id.CashBottomButtons);
        shortDescriptionTextView = findViewById(R.id.ShortDescriptionTextView);
        receiptCardView = findViewById(R.id.ReceiptCardView);
        receiptImageView = findViewById(R.id.ReceiptImageView);
        addLayout = findViewById(R.id.AddLayout);

        // All of these extras are optional: a null or empty icon or description hides its view,
        // and an empty short description leaves the layout's own text in place.
        String iconURL = getIntent().getStringExtra("iconURL");
        String description = getIntent().getStringExtra("description");
        String shortDescription = getIntent().getStringExtra("shortDescription");

        provider = getIntent().getParcelableExtra("Provider");

        if (iconURL != null && iconURL.length() > 0) {
            providerImageView.setVisibility(View.VISIBLE);
            Glide.with(this).load(iconURL).into(providerImageView);
        } else {
            providerImageView.setVisibility(View.GONE);
        }

        if (description != null && description.length() > 0) {
            descriptionTextView.setVisibility(View.VISIBLE);
            // The description is parsed as HTML, so tags in it render as formatting rather than
            // showing as text.
            descriptionTextView.setText(Html.fromHtml(description, Html.FROM_HTML_MODE_COMPACT));
        } else {
            descriptionTextView.setVisibility(View.GONE);
        }

        if (shortDescription != null && shortDescription.length() > 0) {
            shortDescriptionTextView.setText(shortDescription);
        }

        initializeEvents();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Set<String> inAppContext = new HashSet<>();
        inAppContext.add("Wallet Top Up by Cash");
        // Sets this screen's in-app context for the MoEngage SDK on every start, so campaigns
        // aimed at this context can be shown here.
        MoEInAppHelper.getInstance().setInAppContext(inAppContext);
    }

    void initializeEvents() {
        // Only back is handled; the other callbacks are required by the interface and left empty.
        cashActionBar.setEventHandler(new DrappActionBar.IDrappActionBar() {
            @Override
            public void OnBackClick() {
                WalletTopUpByCashActivity.this.finish();
            }

            @Override
            public void OnSearchButtonClick() {

            }

            @Override
            public void OnSearchButtonClick(String searchText) {

            }

            @Override
            public void OnSearchTextChanged(String searchText) {

            }

            @Override
            public void OnSearchEditTextFocus() {

            }

            @Override
            public void onFilterClick() {

            }

            @Override
            public void onEditButtonClick() {

            }
        });

        cashBottomButtons.setEventHandler(new DrappBottomButtons.IBottomButton() {
            @Override
            public void OnConfirmClick() {
                topUpByCash();
            }

            @Override
            public void OnCancelClick() {

            }
        });

        // Tapping the add area opens the image source menu; the listener is removed once a receipt
        // is shown.
        addLayout.setOnClickListener(view -> showPopup(view));
    }

    /**
     * Sends the receipt as a top-up with amount 0.0, no card token and an empty external
     * reference, using the provider's id and currency. Both guards return without any message, so
     * a confirm tap before the receipt is ready has no visible effect.
     */
    void topUpByCash() {
        if (provider == null)
            return;

        if (base64Image == null || base64Image.length() == 0)
            return;

        // Starts the button's busy animation; onResponse and onError each stop it again.
        cashBottomButtons.ConfirmButtonAnimation(true);

        TopUpModel topUpModel = new TopUpModel();
        topUpModel.setWalletId(Constants.walletID);
        topUpModel.setProviderId(provider.getId());
        topUpModel.setAmount(0.0);
        topUpModel.setCurrencyId(provider.getCurrencyId());
        topUpModel.setCardTokenId(null);
        topUpModel.setExternalReferanceNumber("");
        topUpModel.setBase64Receipt(base64Image);

        TopUpAsyncTask topUpAsyncTask = new TopUpAsyncTask(WalletTopUpByCashActivity.this, topUpModel, new RequesterResult() {
            @Override
            public void onResponse(Object success) {
                cashBottomButtons.ConfirmButtonAnimation(false);
                TopUpResultModel topUp = (TopUpResultModel) success;
                HashMap<String, String> properties = new HashMap<>();
                properties.put("payment method", "TopUp by Cash");
                // The payment-info analytics event is recorded only after the server accepted the
                // upload.
                DrappEventsTracker.getInstance().trackEvent(WalletTopUpByCashActivity.this, DrappEvents.AddPaymentInfo, properties);
                showDrappAlert(getString(R.string.receipt_uploaded), getString(R.string.validate_topup_wallet_by_cash), getString(R.string.Ok), "", new AlertResult() {
                    @Override
                    public void onOkClicked() {
                        // Finishing also sets the shared Constants.needClose flag.
                        WalletTopUpByCashActivity.this.finish();
                        Constants.needClose = true;
                    }

                    @Override
                    public void onCancelClicked() {

                    }
                });
            }

            @Override
            public void onError(HashMap<String, Object> errors) {
                cashBottomButtons.ConfirmButtonAnimation(false);
                // The false flag selects the failure form of the result sheet; its callback does
                // nothing, so the user stays here and can confirm again.
                new BottomSheetTopUpResultFragment(WalletTopUpByCashActivity.this, false, new RequestResult() {
                    @Override
                    public void onSuccess() {

                    }
                }).show(getSupportFragmentManager(), "");
            }

            @Override
            public void onCancelled() {

            }
        });
        // The (Void) null cast passes a single null argument, so the varargs call is not
        // ambiguous.
        topUpAsyncTask.execute((Void) null);
    }

    /**
     * Shows the import menu anchored on the tapped view. The icon call is looked up by reflection,
     * and if the lookup or call throws, the exception is only printed and the menu stays open
     * without forced icons.
     */
    public void showPopup(View v) {
        try {
            PopupMenu popup = new PopupMenu(WalletTopUpByCashActivity.this, v);
            popup.setOnMenuItemClickListener(this);
            popup.inflate(R.menu.import_menu);
            popup.show();

            // Force the popup menu to show item icons
            Object menuHelper;
            Class[] argTypes;
            Method method;
            menuHelper = popup.getMenu();
            argTypes = new Class[]{boolean.class};
            // getDeclaredMethod searches only the runtime class itself, not its superclasses, so a
            // menu class without this method throws NoSuchMethodException here.
            method = menuHelper.getClass().getDeclaredMethod("setForceShowIcon", argTypes);
            method.invoke(menuHelper, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The gallery pick uses startActivityForResult with request code 1, so its result comes
        // back in onActivityResult and not through a launcher.
        if (item.getItemId() == R.id.from_gallery) {
            Intent pickPhoto = new Intent(Intent.ACTION_PICK);
            pickPhoto.setType("image/*");
            startActivityForResult(pickPhoto, 1);
        }
        if (item.getItemId() == R.id.take_Picture) {
            // The camera opens from this tap only when the permission is already held; otherwise
            // only the permission request is made.
            if (checkSelfPermission(Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                //ask for permission
                requestPermissions(
                        new String[]{Manifest.permission.CAMERA},
                        MY_CAMERA_PERMISSION_CODE);
            } else {
                OpenCamera();
            }
        }

        return false;
    }

    void OpenCamera() {
        onLaunchCamera();
    }

    /**
     * Registered as a field initializer so it exists before the activity is started, as
     * registerForActivityResult requires. Because the camera was given EXTRA_OUTPUT, the full-size
     * image is read from photoFile rather than from the result intent.
     */
    ActivityResultLauncher<Intent> cameraResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK) {
                    try {
                        Bitmap photo = BitmapFactory.decodeFile(photoFile.getAbsolutePath());
                        photo = ImageResizer.rotateImageIfRequired(photo, WalletTopUpByCashActivity.this, Uri.fromFile(photoFile));

                        receiptCardView.setVisibility(View.VISIBLE);
                        receiptImageView.setImageBitmap(photo);

                        addLayout.setVisibility(View.VISIBLE);
                        // Removing the listener locks the add area once a receipt is shown, so a
                        // second image cannot be chosen from it.
                        addLayout.setOnClickListener(null);

                        loadAndSaveBitmap(photo);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Exceptions thrown before the background save starts end here with a
                        // toast, and base64Image keeps its previous value.
                        Toast.makeText(WalletTopUpByCashActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
                    }
                }
            });

    public void onLaunchCamera() {
        try {
            Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
            // Each launch reuses the same photo.jpeg path, replacing the previous capture.
            photoFile = getPhotoFileUri(photoFileName);
            // The camera app writes through a FileProvider content URI; the authority must match
            // the provider declared in the manifest, or getUriForFile throws and the catch below
            // prints it.
            Uri uri = FileProvider.getUriForFile(this, "com.zalmerio.provider", photoFile);

            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // When no app can handle image capture, resolveActivity returns null and the tap does
            // nothing.
            if (cameraIntent.resolveActivity(getPackageManager()) != null) {
                // Start the image capture intent to take photo
                cameraResultLauncher.launch(cameraIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the crop result. Because return-data is true, the cropped bitmap arrives inline in
     * the "data" extra. It proceeds only when the result code is OK and a result intent is
     * returned.
     */
    ActivityResultLauncher<Intent> activityResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                Intent data = result.getData();
                if (result.getResultCode() == RESULT_OK && data != null) {
                    // This bitmap is the one sized by the crop request in onActivityResult, which
                    // asks for 256 by 256.
                    Bitmap photo = (Bitmap) data.getExtras().getParcelable("data");

                    try {
                        // If rotation throws, the assignment is skipped and the unrotated crop is
                        // used.
                        photo = ImageResizer.rotateImageIfRequired(photo, WalletTopUpByCashActivity.this, result.getData().getData());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    receiptCardView.setVisibility(View.VISIBLE);
                    receiptImageView.setImageBitmap(photo);

                    addLayout.setVisibility(View.VISIBLE);
                    addLayout.setOnClickListener(null);

                    loadAndSaveBitmap(photo);
                }
            });

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1, the gallery pick, is handled here; camera and crop results arrive
        // through their launchers.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            try {
                final Uri imageUri = data.getData();
                // The picked image is decoded and the stream closed before cropping; the crop
                // activity then reads the same URI itself.
                final InputStream imageStream = getContentResolver().openInputStream(imageUri);
                final Bitmap selectedImage = BitmapFactory.decodeStream(imageStream);
                if (imageStream != null) {
                    imageStream.close();
                }

                // Crop the picked image to a square before using it as receipt
                Intent cropIntent = new Intent("com.android.camera.action.CROP");
                // Example: the user marks a square region of a 3000 by 2000 photo, and because
                // aspectX and aspectY are both 1 and outputX and outputY are both 256, the result
                // is a 256 by 256 bitmap. A device with no activity for this action throws
                // ActivityNotFoundException, which the catch turns into a toast.
                cropIntent.setDataAndType(imageUri, "image/*");
                cropIntent.putExtra("crop", "true");
                cropIntent.putExtra("aspectX", 1);
                cropIntent.putExtra("aspectY", 1);
                cropIntent.putExtra("outputX", 256);
                cropIntent.putExtra("outputY", 256);
                cropIntent.putExtra("return-data", true);

                activityResultLauncher.launch(cropIntent);
            } catch (IOException | ActivityNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(WalletTopUpByCashActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Returns a File, not a URI, in a DRAPP folder under the app's external pictures directory;
     * only the folder is created here, not the file. Example: photo.jpeg resolves to
     * Pictures/DRAPP/photo.jpeg inside the app's external files area.
     */
    public File getPhotoFileUri(String fileName) {
        // Get safe storage directory for photos
        // Use `getExternalFilesDir` on Context to access package-specific directories.
        // This way, we don't need to request external read/write runtime permissions.
        File mediaStorageDir = new File(WalletTopUpByCashActivity.this.getExternalFilesDir(Environment.DIRECTORY_PICTURES), APP_TAG);

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }

        // Return the file target for the photo based on filename
        return new File(mediaStorageDir.getPath() + File.separator + fileName);
    }

    /**
     * Saves the bitmap off the main thread, then compresses the saved file and stores the Base64
     * text that topUpByCash sends. The loader shown here is hidden in onPostExecute, which
     * AsyncTask runs on the main thread, so the views and base64Image are updated there.
     */
    private void loadAndSaveBitmap(final Bitmap image) {
        showLoader();
        android.os.AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                // getOutputMediaFileUri and saveBitmap come from the base class; saveBitmap
                // returns the written path or null, and no compression starts on null.
                if (selectedImageUri == null)
                    selectedImageUri = getOutputMediaFileUri(1);

                final String imagePath = saveBitmap(image, selectedImageUri);
                if (imagePath != null) {
                    new ImageCompressionAsyncTask(WalletTopUpByCashActivity.this) {
                        @Override
                        protected void onPostExecute(byte[] imageBytes) {
                            // Base64.DEFAULT wraps its output into lines, so the text contains
                            // line breaks; for example, 30,000 compressed bytes become 40,000
                            // characters before those breaks are added.
                            base64Image = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                            // The preview is replaced with the compressed image, so it shows what
                            // will be uploaded.
                            Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                            receiptImageView.setImageBitmap(bitmap);
                            hideLoader();
                        }
                    }.execute(imagePath);
                }
            }
        });
    }
}
