/*
 * Scans codes with the back camera and sends the first decoded value to ValidateQrCodeAsyncTask. A
 * bottom sheet then reports success or the returned error message, and closing it ends the screen.
 * CameraX binds a preview and an image-analysis use case to the activity lifecycle. Frames are
 * analysed on one background executor and handed to ML Kit's barcode scanner. The tokenPassed flag
 * limits each activity instance to a single validation request. Every frame is closed on every
 * path so the analyser can deliver the next one.
 */
package com.zalmerio.Activities;

import android.media.Image;
import android.os.Bundle;
import android.util.Log;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.zalmerio.Asynctasks.ValidateQrCodeAsyncTask;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.Fragments.BottomSheetStatus;
import com.zalmerio.Helpers.DrappEventsTracker;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.R;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ScanQRActivity extends BaseActivity {
    DrappActionBar actionBar;
    private PreviewView previewView;
    private ExecutorService cameraExecutor;
    private BarcodeScanner scanner;
    /**
     * Starts false and is set once, when the first token is sent. It is never reset, so later
     * scans are ignored until the activity is recreated.
     */
    boolean tokenPassed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_qractivity);
        actionBar = findViewById(R.id.action_bar);
        previewView = findViewById(R.id.previewView);
        // The single background thread that receives analysis frames. It is shut down in
        // onDestroy.
        cameraExecutor = Executors.newSingleThreadExecutor();
        // The default client detects every supported barcode format, not only QR codes. It is
        // shared by all frames and closed in onDestroy.
        scanner = BarcodeScanning.getClient();

        actionBar.setEventHandler(new DrappActionBar.IDrappActionBar() {
            @Override
            public void OnBackClick() {
                finish();
            }

            @Override
            public void onFilterClick() {

            }

            @Override
            public void OnSearchEditTextFocus() {

            }

            @Override
            public void OnSearchTextChanged(String s) {

            }

            @Override
            public void OnSearchButtonClick() {

            }

            @Override
            public void OnSearchButtonClick(String text) {

            }

            @Override
            public void onEditButtonClick() {

            }
        });
        startCamera();
    }
    private void startCamera() {
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(this);

        // The provider future completes asynchronously, and the binding code runs on the main
        // thread once it is ready.
        cameraProviderFuture.addListener(() -> {
            try {
                ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
                // Clears any earlier bindings so that only the two use cases below are active.
                cameraProvider.unbindAll();

                CameraSelector cameraSelector = new CameraSelector.Builder()
                        .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                        .build();

                Preview preview = new Preview.Builder().build();
                preview.setSurfaceProvider(previewView.getSurfaceProvider());

                // KEEP_ONLY_LATEST drops frames that arrive while one is still being analysed,
                // instead of queueing them.
                ImageAnalysis imageAnalyzer = new ImageAnalysis.Builder()
                        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                        .build();

                imageAnalyzer.setAnalyzer(cameraExecutor, this::processImage);

                // Binding to the activity lifecycle starts and stops the camera along with the
                // screen, with no explicit release.
                cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageAnalyzer);

            } catch (Exception e) {
                Log.e("CameraX", "Use case binding failed", e);
            }
        }, ContextCompat.getMainExecutor(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        DrappEventsTracker.getInstance().trackScreenView("Scan QR");
    }

    private void processImage(ImageProxy imageProxy) {
        Image mediaImage = imageProxy.getImage();
        if (mediaImage != null) {
            // Passing the frame's rotation lets the scanner read codes in any phone orientation.
            InputImage image = InputImage.fromMediaImage(mediaImage, imageProxy.getImageInfo().getRotationDegrees());

            scanner.process(image)
                    .addOnSuccessListener(barcodes -> {
                        for (Barcode barcode : barcodes) {
                            String token = barcode.getRawValue();
                            // Task success listeners run on the main thread, where runOnUiThread
                            // executes at once. The flag is therefore set before any later result
                            // is checked, and only one token is submitted.
                            if (token != null && !tokenPassed) {
                                runOnUiThread(() -> {
                                    tokenPassed = true;
                                    new ValidateQrCodeAsyncTask(ScanQRActivity.this, token, new RequesterResult() {
                                        @Override
                                        public void onCancelled() {

                                        }

                                        @Override
                                        public void onResponse(Object response) {
                                            String res = (String) response;
                                            // The success text is fixed; the response's contents
                                            // are not shown. Dismissing the sheet closes the
                                            // scanner.
                                            BottomSheetStatus bottomSheetStatus = new BottomSheetStatus(ScanQRActivity.this, true, "Login On Dashboard successfully", () -> {
                                                finish();
                                            });
                                            bottomSheetStatus.show(getSupportFragmentManager(), null);
                                        }

                                        @Override
                                        public void onError(HashMap<String, Object> errorData) {
                                            // The error sheet shows the "MessageBody" entry from
                                            // the error data, and dismissing it also closes the
                                            // scanner.
                                            BottomSheetStatus bottomSheetStatus = new BottomSheetStatus(ScanQRActivity.this, false, errorData.get("MessageBody").toString(), () -> {
                                                finish();
                                            });
                                            bottomSheetStatus.show(getSupportFragmentManager(), null);
                                        }
                                    }).execute((Void) null);
                                });
                                // Stops after the first barcode with a non-null value, so other
                                // codes in the same frame are ignored.
                                break;
                            }
                        }
                        // The frame is closed after each result, whether or not a token was found.
                        // The failure path and the null-image path close it too, so analysis never
                        // stalls.
                        imageProxy.close();
                    })
                    .addOnFailureListener(e -> {
                        Log.e("QRScanner", "QR Code scan failed", e);
                        imageProxy.close();
                    });
        } else {
            imageProxy.close();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the analysis thread once the activity is destroyed.
        cameraExecutor.shutdown();
        scanner.close();
    }
}
