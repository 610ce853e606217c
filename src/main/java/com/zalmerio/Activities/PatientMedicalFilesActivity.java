/*
 * Shows one patient's medical records in two tabs, Files for items with fileType 2 and Media for
 * items with fileType 1. listMedicalFile is the master list: it comes from the "MedicalFiles"
 * intent extra or from GetMedicalFilesAsyncTask, and every add or delete changes it. fillData then
 * rebuilds listData, the filtered copy the grid adapter shows. When userType is "1", the action
 * bar gets a plus button that opens a menu for camera, gallery or PDF picking. Each picker result
 * adds a not-yet-uploaded item to the master list and redraws the matching tab.
 */
package com.zalmerio.Activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.GridView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;

import com.zalmerio.Adapters.MedicalFilesGridViewAdapter;
import com.zalmerio.Asynctasks.AddMedicalFilesAsyncTask;
import com.zalmerio.Asynctasks.DeleteMedicalFileAsyncTask;
import com.zalmerio.Asynctasks.GetMedicalFilesAsyncTask;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappChoiceButton;
import com.zalmerio.Helpers.ChatUtils;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Helpers.ImageCompressionAsyncTask;
import com.zalmerio.Helpers.ImageResizer;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.DoctorDocumentFileInfoModel;
import com.zalmerio.Models.MedicalFilesModel;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.moengage.inapp.MoEInAppHelper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

public class PatientMedicalFilesActivity extends BaseActivity {
    DrappActionBar medicalFilesActionBar;
    DrappChoiceButton medicalFilesChoiceButton;
    GridView medicalFilesGridView;
    LinearLayoutCompat noResultFoundLayout;
    MedicalFilesGridViewAdapter medicalFilesGridViewAdapter;
    ShimmerFrameLayout medicalFileShimmer;
    String userType;
    String profileId;
    /**
     * Master list of every record across both tabs. It stays null until onCreate copies the intent
     * extra or getData's response arrives, so fillData must not run before one of those.
     */
    ArrayList<MedicalFilesModel> listMedicalFile;
    /**
     * Filtered subset handed to the adapter. fillData clears and refills this same object instead
     * of replacing it, and deleteMedicalFile indexes into it by position.
     */
    ArrayList<MedicalFilesModel> listData = new ArrayList<>();
    /**
     * Target file for the camera. onLaunchCamera sets it before launching and the camera callback
     * reads it back. It is always built from photoFileName, so each capture overwrites the
     * previous one.
     */
    private File photoFile;
    private static final int CAMERA_REQUEST = 1888;
    private final String photoFileName = "photo.jpeg";
    /**
     * Request code sent with the camera permission request in openCamera.
     */
    private static final int MY_CAMERA_PERMISSION_CODE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_medical_files);
        // The user type decides where the profile id comes from: type "1" reads its own stored id
        // from shared preferences, and any other type takes the "profileId" intent extra.
        userType = DrappSharedClass.getInstance().getSharedPreferencesValue(PatientMedicalFilesActivity.this, "APP_USER_TYPE_KEY");
        if (userType.equals("1")) {
            profileId = DrappSharedClass.getInstance().getSharedPreferencesValue(PatientMedicalFilesActivity.this, "APP_PROFILE_ID_KEY");
        } else
            profileId = getIntent().getStringExtra("profileId");

        // Must run before fillData or getData, since both touch views that are only found here.
        initializeControls();
        // A list passed by the caller is shown at once on the Files tab with no network call.
        // Otherwise getData fetches the list for profileId.
        ArrayList<MedicalFilesModel> medicalFilesModelArrayList = getIntent().getParcelableArrayListExtra("MedicalFiles");
        if (medicalFilesModelArrayList != null) {
            listMedicalFile = medicalFilesModelArrayList;
            fillData(Enums.PatientMedicalFilesType.Files);
        } else
            getData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        //set event to moengage in-app
        Set<String> moeScreenName = new HashSet<>();
        moeScreenName.add("Patient Medical Files");
        MoEInAppHelper.getInstance().setInAppContext(moeScreenName);

    }
    @Override
    protected void onResume() {
        super.onResume();


    }

    void initializeControls() {
        medicalFileShimmer = findViewById(R.id.MedicalFileShimmer);
        medicalFilesActionBar = findViewById(R.id.MedicalFilesActionBar);
        medicalFilesChoiceButton = findViewById(R.id.MedicalFilesChoiceButton);
        noResultFoundLayout = findViewById(R.id.NoResultFoundLayout);
        medicalFilesGridView = findViewById(R.id.MedicalFilesGridView);

        // Only user type "1" gets the action bar button, turned into a plus icon. Its click
        // arrives through onEditButtonClick below.
        if (userType.equals("1")) {
            medicalFilesActionBar.changeActionBarButtonVisibility();
            medicalFilesActionBar.changeActionBarButtonIcon(AppCompatResources.getDrawable(PatientMedicalFilesActivity.this, R.drawable.ic_plus));
        }
        initializeEvents();
    }

    void initializeEvents() {
        medicalFilesActionBar.setEventHandler(new DrappActionBar.IDrappActionBar() {
            @Override
            public void OnBackClick() {
                PatientMedicalFilesActivity.this.onBackPressed();
            }

            @Override
            public void OnSearchButtonClick() {

            }

            @Override
            public void OnSearchButtonClick(String newText) {

            }

            @Override
            public void onFilterClick() {

            }

            @Override
            public void OnSearchEditTextFocus() {

            }

            @Override
            public void OnSearchTextChanged(String searchText) {

            }

            @Override
            public void onEditButtonClick() {
                // Opens the upload menu anchored to the action bar button.
                showPopup(medicalFilesActionBar.ActionBarButton);
            }
        });

        medicalFilesChoiceButton.setEventHandler(new DrappChoiceButton.IDrappChoiceButton() {
            @Override
            public void FirstButtonClick() {
                // The first tab shows Files and the second shows Media. Each rebuilds listData
                // from the master list rather than reusing the last filter.
                fillData(Enums.PatientMedicalFilesType.Files);
            }

            @Override
            public void SecondButtonClick() {
                fillData(Enums.PatientMedicalFilesType.Media);
            }
        });
    }

    /**
     * Rebuilds the visible list for one tab by filtering the master list on fileType: 1 for Media,
     * 2 for anything else. For example, a master list with types 1, 2, 1 gives two Media items and
     * one File. A new adapter is created on each call when the result is non-empty; an empty
     * result shows the no-result layout instead of the grid.
     */
    void fillData(Enums.PatientMedicalFilesType patientMedicalFilesType) {
        if (listData == null)
            listData = new ArrayList<>();
        else
            listData.clear();
        ArrayList<MedicalFilesModel> list = new ArrayList<>();
        if(patientMedicalFilesType==Enums.PatientMedicalFilesType.Media)
            list =(ArrayList<MedicalFilesModel>) listMedicalFile.stream().filter( medicalFilesModel -> (medicalFilesModel.getFileType() == 1)).collect(Collectors.toList());
        else list= (ArrayList<MedicalFilesModel>) listMedicalFile.stream().filter( medicalFilesModel -> (medicalFilesModel.getFileType() == 2)).collect(Collectors.toList());
        listData.addAll(list);
        // The choice button appears as soon as the master list holds anything, even when the
        // chosen tab is empty, so the user can still switch tabs. Nothing here hides it again.
        if (!listMedicalFile.isEmpty())
            medicalFilesChoiceButton.setVisibility(View.VISIBLE);
         if (listData != null && listData.size() > 0) {
            noResultFoundLayout.setVisibility(View.GONE);
            medicalFilesGridView.setVisibility(View.VISIBLE);
            medicalFilesGridViewAdapter = new MedicalFilesGridViewAdapter(PatientMedicalFilesActivity.this,
                    listData,
                    patientMedicalFilesType,
                    (id, pos) -> {
                        for (MedicalFilesModel medicalFilesModel : listMedicalFile) {
                            if (medicalFilesModel.getId() == id) {
                                listMedicalFile.remove(medicalFilesModel);
                                break;
                            }
                        }
                        if (listData == null || listData.size() == 0) {
                            noResultFoundLayout.setVisibility(View.VISIBLE);
                            medicalFilesGridView.setVisibility(View.GONE);
                        }
                    });
            medicalFilesGridView.setAdapter(medicalFilesGridViewAdapter);
        } else {
            noResultFoundLayout.setVisibility(View.VISIBLE);
            medicalFilesGridView.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the delete with the profile id from shared preferences rather than the profileId
     * field. On success it removes the row by position from listData, refreshes the grid, then
     * drops the first master item with a matching id.
     */
    void deleteMedicalFile(String id, int position, Enums.PatientMedicalFilesType patientMedicalFilesType) {
        String profileId = DrappSharedClass.getInstance().getSharedPreferencesValue(PatientMedicalFilesActivity.this, "APP_PROFILE_ID_KEY");
        new DeleteMedicalFileAsyncTask(PatientMedicalFilesActivity.this, id, profileId, new RequesterResult() {
            @Override
            public void onResponse(Object response) {
                // position is the listData index captured when the delete was requested. The list
                // must not have been rebuilt or reordered before the response arrives.
                listData.remove(position);
                medicalFilesGridViewAdapter.notifyDataSetChanged();
                for (MedicalFilesModel medicalFilesModel : listMedicalFile) {
                    if (medicalFilesModel.getId() == id) {
                        listMedicalFile.remove(medicalFilesModel);
                        break;
                    }
                }
            }

            @Override
            public void onError(HashMap<String, Object> hashError) {
                // Errors are shown as a short toast of the map's "MessageBody" entry, posted to
                // the UI thread. The entry is read with toString, so the key must be present.
                runOnUiThread(() -> Toast.makeText(PatientMedicalFilesActivity.this, hashError.get("MessageBody").toString(), Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onCancelled() {

            }
        }).execute((Void) null);
    }

    /**
     * While the fetch runs, only the shimmer placeholder is visible. The grid, the empty layout
     * and the tab switch stay hidden until fillData decides.
     */
    void getData() {
        medicalFileShimmer.setVisibility(View.VISIBLE);
        noResultFoundLayout.setVisibility(View.GONE);
        medicalFilesGridView.setVisibility(View.GONE);
        medicalFilesChoiceButton.setVisibility(View.GONE);
        new GetMedicalFilesAsyncTask(PatientMedicalFilesActivity.this, profileId, new RequesterResult() {
            @Override
            public void onResponse(Object response) {
                // Every server item is flagged as uploaded, unlike the items the picker callbacks
                // add locally, which are set to false.
                listMedicalFile = ((ArrayList<MedicalFilesModel>) response);
                for (MedicalFilesModel medicalFilesModel : listMedicalFile) {
                    medicalFilesModel.setUploaded(true);
                }

                // The view changes are posted to the main thread, since the response callback may
                // arrive on another thread.
                runOnUiThread(() -> {
                    medicalFileShimmer.setVisibility(View.GONE);
                    fillData(Enums.PatientMedicalFilesType.Files);
                });
            }

            @Override
            public void onError(HashMap<String, Object> hashError) {
                runOnUiThread(() -> {
                    // A failed fetch closes the screen and still shows the error message as a
                    // toast.
                    finish();
                    Toast.makeText(PatientMedicalFilesActivity.this, hashError.get("MessageBody").toString(), Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onCancelled() {

            }
        }).execute((Void) null);
    }

    /**
     * First selects the tab for the given type, then uploads the document. On success it appends
     * the server's returned model to the master list and redraws that tab. compressThumbnail calls
     * this with Media once both Base64 strings are set.
     */
    void addMedicalFile(DoctorDocumentFileInfoModel doctorDocumentFileInfoModel, Enums.PatientMedicalFilesType patientMedicalFilesType) {
        if (patientMedicalFilesType == Enums.PatientMedicalFilesType.Media)
            medicalFilesChoiceButton.setSecondButtonClick();
        else
            medicalFilesChoiceButton.setFirstButtonClick();
        MedicalFilesModel medicalFile = new MedicalFilesModel();
        medicalFile.setExtention(doctorDocumentFileInfoModel.getExtension());
        medicalFile.setThumbBitmap(doctorDocumentFileInfoModel.getThumbBitmap());

        fillData(patientMedicalFilesType);
        new AddMedicalFilesAsyncTask(PatientMedicalFilesActivity.this, doctorDocumentFileInfoModel, new RequesterResult() {
            @Override
            public void onResponse(Object response) {
                // The response is cast straight to MedicalFilesModel; any other type throws a
                // ClassCastException here.
                MedicalFilesModel newAddedPictureOrVideo = (MedicalFilesModel) response;
                listMedicalFile.add(newAddedPictureOrVideo);
                fillData(patientMedicalFilesType);
            }

            @Override
            public void onError(HashMap<String, Object> hashError) {
                runOnUiThread(() -> Toast.makeText(PatientMedicalFilesActivity.this, hashError.get("MessageBody").toString(), Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onCancelled() {

            }
        }).execute((Void) null);
    }

    ActivityResultLauncher<Intent> cameraResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        // The camera writes the full image into photoFile through EXTRA_OUTPUT, so
                        // the file is read directly instead of the result intent. The new item
                        // joins the full list and the Media tab is rebuilt from it. Any
                        // exception drops the capture and is logged.
                        if (result.getResultCode() == RESULT_OK)
                            try {
                                medicalFilesChoiceButton.setSecondButtonClick();

                                Bitmap takenImage = BitmapFactory.decodeFile(photoFile.getAbsolutePath());
                                // The file's Uri is passed along with the decoded bitmap so
                                // ImageResizer can orient it. The oriented bitmap becomes the
                                // item's thumbnail.
                                Bitmap jpeg = ImageResizer.rotateImageIfRequired(takenImage, PatientMedicalFilesActivity.this, Uri.fromFile(photoFile));
                                String fileName = Calendar.getInstance().toInstant().getEpochSecond() + ".jpeg";
                                MedicalFilesModel medicalFile = new MedicalFilesModel();
                                medicalFile.setExtention("jpeg");
                                // Marked as not uploaded, and fileType 1 places the capture in the
                                // Media tab.
                                medicalFile.setUploaded(false);
                                medicalFile.setFileType(1);
                                medicalFile.setThumbBitmap(jpeg);
                                listMedicalFile.add(medicalFile);
                                fillData(Enums.PatientMedicalFilesType.Media);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                    });

    ActivityResultLauncher<Intent> galleryResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        // A cancelled pick changes nothing. A null result intent or Uri throws
                        // inside the try and is only printed.
                        if (result.getResultCode() == RESULT_OK)
                            try {
                                Uri selectedImage = result.getData().getData();
                                // Videos are told apart by the text "video" in the Uri. A video
                                // item keeps only its Uri and an "mp4" extension, with no
                                // thumbnail bitmap; images are decoded and oriented below.
                                if (selectedImage.toString().contains("video")) {
                                    ChatUtils.getFilesDirectoryForCaseId(PatientMedicalFilesActivity.this, "DoctorDocument");
                                    ChatUtils.getThumbsDirectoryForCaseId(PatientMedicalFilesActivity.this, "DoctorDocument");
                                    ChatUtils.getFilesPathForCaseId("DoctorDocument");
                                    ChatUtils.getThumbsPathForCaseId("DoctorDocument");
                                    MedicalFilesModel medicalFileVideo = new MedicalFilesModel();
                                    medicalFileVideo.setExtention("mp4");
                                    medicalFileVideo.setUploaded(false);
                                    medicalFileVideo.setUploading(false);
                                    medicalFileVideo.setFileType(1);
                                    medicalFileVideo.setFileUri(selectedImage);
                                    listMedicalFile.add(medicalFileVideo);
                                } else {
                                    medicalFilesChoiceButton.setSecondButtonClick();
                                    InputStream imageStream = null;
                                    // The stream is closed right after decoding, so the rotation
                                    // step gets only the bitmap and the Uri.
                                    imageStream = getContentResolver().openInputStream(selectedImage);
                                    Bitmap image = BitmapFactory.decodeStream(imageStream);
                                    imageStream.close();
                                    Bitmap jpeg = ImageResizer.rotateImageIfRequired(image, PatientMedicalFilesActivity.this, selectedImage);
                                    MedicalFilesModel medicalFile = new MedicalFilesModel();
                                    medicalFile.setExtention("jpeg");
                                    medicalFile.setUploaded(false);
                                    medicalFile.setUploading(false);
                                    medicalFile.setFileType(1);
                                    medicalFile.setThumbBitmap(jpeg);
                                    listMedicalFile.add(medicalFile);
                                }
                                // Both branches end by rebuilding the Media list, since images and
                                // videos both have fileType 1.
                                fillData(Enums.PatientMedicalFilesType.Media);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                    });

    /**
     * Adds a picked PDF to the Files tab. Its name is the current epoch second plus ".pdf"; for
     * example, picking at second 1000 gives "1000.pdf". The creation time is stored as
     * Date.toString text.
     */
    ActivityResultLauncher<Intent> fileResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        if (result.getResultCode() == RESULT_OK)
                            try {
                                Uri imageUri = result.getData().getData();
                                medicalFilesChoiceButton.setFirstButtonClick();
                                String fileName = Calendar.getInstance().toInstant().getEpochSecond() + ".pdf";
                                MedicalFilesModel medicalFile = new MedicalFilesModel();
                                medicalFile.setExtention("pdf");
                                medicalFile.setUploaded(false);
                                medicalFile.setFileType(2);
                                medicalFile.setCreatedOn(new Date().toString());
                                medicalFile.setFileName(fileName);
                                medicalFile.setFileUri(imageUri);
                                listMedicalFile.add(medicalFile);
                                fillData(Enums.PatientMedicalFilesType.Files);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                    });

    /**
     * Inflates chat_menu and sends its camera, photos and files items to openCamera, openGallery
     * and openStorage. Other item ids fall through the switch and do nothing.
     */
    public void showPopup(View v) {
        try {
            PopupMenu popup = new PopupMenu(PatientMedicalFilesActivity.this, v);
            popup.setOnMenuItemClickListener(item -> {
                int id = item.getItemId();

                switch (id) {
                    case R.id.menu_camera:
                        openCamera();
                        break;
                    case R.id.menu_photos:
                        openGallery();
                        break;
                    case R.id.menu_files:
                        openStorage();
                        break;

                }
                return false;
            });
            popup.inflate(R.menu.chat_menu);
            popup.show();
            // Force the menu item icons to be shown
            popup.getMenu().getClass().getDeclaredMethod("setForceShowIcon", boolean.class).invoke(popup.getMenu(), true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Without the camera permission this call only asks for it and does not open the camera.
     */
    void openCamera() {
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = {Manifest.permission.CAMERA};
            requestPermissions(permissions, MY_CAMERA_PERMISSION_CODE);
        } else onLaunchCamera();
    }

    /**
     * Creates the target file and shares it through a FileProvider whose authority must equal
     * "com.zalmerio.provider". Without that, getUriForFile throws and the error is only printed.
     * If no app can handle the capture intent, nothing is launched and no message is shown.
     */
    public void onLaunchCamera() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            photoFile = getPhotoFileUri(photoFileName);
            Uri fileProvider = FileProvider.getUriForFile(PatientMedicalFilesActivity.this, "com.zalmerio.provider", photoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileProvider);
            if (intent.resolveActivity(getPackageManager()) != null)
                cameraResultLauncher.launch(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void openGallery() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setType("*/*");
        photoPickerIntent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        if (galleryResultLauncher != null)
            galleryResultLauncher.launch(photoPickerIntent);
    }

    /**
     * Looks up the DATA column for a content Uri. The result of moveToFirst is not checked, so an
     * empty result makes getString throw, and a null cursor throws on the column lookup. The
     * finally block closes any opened cursor even then.
     */
    public String getPathFromURI(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Starts the upload chain on a background thread. It creates an empty file named by the
     * current epoch second in the DoctorDocument images directory and passes it to saveBitmap. It
     * then compresses the non-null path it returns and moves on to compressThumbnail, which in
     * turn calls addMedicalFile.
     */
    private void loadAndSaveBitmap(Bitmap imageBitmap) {

        AsyncTask.execute(() -> {
            try {
                DoctorDocumentFileInfoModel doctorDocumentFileInfoModel = new DoctorDocumentFileInfoModel();
                String path = ChatUtils.getImagesDirectoryForCaseId(PatientMedicalFilesActivity.this, "DoctorDocument").getPath() + "/";
                File dataDir = new File(path);
                String compressedPath = ChatUtils.getImagesPathForCaseId("DoctorDocument");
                String fileName = Calendar.getInstance().toInstant().getEpochSecond() + ".jpeg";
                String localFilePath = compressedPath + "/" + fileName;
                doctorDocumentFileInfoModel.setFileName(fileName);
                doctorDocumentFileInfoModel.setExtension("jpeg");
                File file = new File(dataDir, fileName);
                // createNewFile runs only when the name is not taken. Two calls in the same second
                // get the same name and reuse that file.
                if (!file.exists()) file.createNewFile();
                String resizedImage = saveBitmap(imageBitmap, Uri.fromFile(file));
                if (resizedImage != null)
                    new ImageCompressionAsyncTask(PatientMedicalFilesActivity.this) {
                        @Override
                        protected void onPostExecute(byte[] imageBytes) {
                            String encodeData = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                            // The size recorded is the compressed byte count before Base64, which
                            // is about a third larger. For example, 3000 bytes become 4000
                            // characters plus the line breaks that Base64.DEFAULT inserts.
                            int unencoded_len = imageBytes.length;
                            doctorDocumentFileInfoModel.setSize(unencoded_len);
                            doctorDocumentFileInfoModel.setBase64File(encodeData);
                            compressThumbnail(localFilePath, unencoded_len, imageBitmap, doctorDocumentFileInfoModel);
                        }
                    }.execute(resizedImage);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

    }

    /**
     * Repeats the image steps for a thumbnail in the DoctorDocument thumbs directory, compressing
     * with the 200, 200 arguments. It stores the result as the Base64 thumb, then hands the now
     * complete model to addMedicalFile as Media.
     */
    private void compressThumbnail(String localFilePath, int unencoded_len, Bitmap imageBitmap, DoctorDocumentFileInfoModel doctorDocumentFileInfoModel) {

        AsyncTask.execute(() -> {
            try {
                String path = ChatUtils.getThumbsDirectoryForCaseId(PatientMedicalFilesActivity.this, "DoctorDocument").getPath() + "/";
                File dataDir = new File(path);
                String compressedPath = ChatUtils.getThumbsPathForCaseId("DoctorDocument");
                String fileName = Calendar.getInstance().toInstant().getEpochSecond() + ".jpeg";
                String localThumbPath = compressedPath + "/" + fileName;
                File file = new File(dataDir, fileName);
                if (!file.exists()) file.createNewFile();
                String resizedImage = saveBitmap(imageBitmap, Uri.fromFile(file));
                if (resizedImage != null)
                    new ImageCompressionAsyncTask(PatientMedicalFilesActivity.this, 200, 200) {
                        @Override
                        protected void onPostExecute(byte[] imageBytes) {
                            String encodeData = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                            doctorDocumentFileInfoModel.setBase64Thumb(encodeData);
                            addMedicalFile(doctorDocumentFileInfoModel, Enums.PatientMedicalFilesType.Media);
                        }
                    }.execute(resizedImage);
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Returns a File, not a Uri, inside the app's own external Pictures directory under "DRAPP".
     * It creates that folder when it does not exist yet.
     */
    public File getPhotoFileUri(String fileName) {
        File mediaStorageDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "DRAPP");
        if (!mediaStorageDir.exists())
            mediaStorageDir.mkdirs();
        return new File(mediaStorageDir.getPath() + File.separator + fileName);

    }

    void openStorage() {
        String[] mimeTypes =
                {"application/pdf"};
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        intent.setType("*/*");
        fileResultLauncher.launch(intent);
    }


}
