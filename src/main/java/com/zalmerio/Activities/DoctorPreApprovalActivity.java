/*
 * Lets a doctor gather three kinds of approval documents, stored as types 1, 2 and 3, and then
 * submit them. getData fetches the saved documents and splits them by type into three lists.
 * fillAdapters appends a placeholder "add" item to the end of each list and binds each list to a
 * horizontal RecyclerView. Picking an image with the camera or gallery puts a new item at the
 * front of the list chosen by typeDocument, and the viewer activity can remove one. check runs
 * after each list change and enables Confirm only when every list holds a real document beside its
 * placeholder; submitApproval then sends the submission and closes the screen on success.
 */
package com.zalmerio.Activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Adapters.DoctorDocumentAdapter;
import com.zalmerio.Asynctasks.GetDoctorDocumentAsyncTask;
import com.zalmerio.Asynctasks.SaveDoctorDocumentAsyncTask;
import com.zalmerio.Asynctasks.SubmitDoctorDocumentAsyncTask;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.Helpers.ChatUtils;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Helpers.ImageCompressionAsyncTask;
import com.zalmerio.Helpers.ImageResizer;
import com.zalmerio.Interfaces.DoctorDocumentListener;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.AddDoctorDocumentModel;
import com.zalmerio.Models.DoctorDocumentFileInfoModel;
import com.zalmerio.Models.DoctorDocumentModel;
import com.zalmerio.NotificationUtils.FireStoreManager;
import com.zalmerio.R;
import com.moengage.inapp.MoEInAppHelper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Receives the adapters' add and delete taps through DoctorDocumentListener, and keeps the three
 * lists in step with their adapters by hand through notifyItemInserted and notifyItemRemoved
 * calls.
 */
public class DoctorPreApprovalActivity extends BaseActivity implements DoctorDocumentListener {
    /**
     * Request code sent with the camera permission request; it is not compared anywhere in this
     * class.
     */
    private static final int MY_CAMERA_PERMISSION_CODE = 100;
    DrappActionBar doctorPreApprovalActionBar;
    DrappBottomButtons doctorPreApprovalBottomButtons;
    RecyclerView passportRecyclerView, professionProofRecyclerView, photoRecyclerView;
    /**
     * Each list ends with one placeholder item added in fillAdapters, so a size of 1 means no real
     * document yet; these stay null until getData's success callback assigns them.
     */
    ArrayList<DoctorDocumentModel> listPassport, listProfessionProof, listPhoto;
    DoctorDocumentAdapter adapterPassport, adapterProfessionProof, adapterPhoto;
    /**
     * Document type of the most recent add tap: 1, 2 or 3. The camera and gallery results read it
     * to pick the target list, and saveDoctorDocument copies it into its request.
     */
    int typeDocument;
    /**
     * Set in onLaunchCamera and read again by cameraResultLauncher, because the camera app writes
     * the full image here instead of returning it in the result intent.
     */
    private File photoFile;
    /**
     * Every capture uses this same name, so each new photo overwrites the previous file.
     */
    private final String photoFileName = "photo.jpeg";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_pre_approval);
        initializeControls();
        getData();
        // Storage permissions are requested at start with code 123; the result is not inspected,
        // because onRequestPermissionsResult only defers to super.
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 123);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, @NonNull int[] grantResults) {
        // Granting a permission here does not resume any action, so after the camera permission is
        // granted the user has to choose the camera again.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Set<String> set = new HashSet<String>();
        set.add("Doctor Pre Approval");
        // Sets the MoEngage in-app context to this screen's label on every start, so in-app
        // campaigns aimed at that context can show here.
        MoEInAppHelper.getInstance().setInAppContext(set);
    }

    void check() {
        // Each list must hold more than just its placeholder. For example, passport [doc, add],
        // proof [add] and photo [doc, add] give sizes 2, 1 and 2, so Confirm stays disabled. The
        // null tests cover the time before getData has assigned the lists.
        if (listPassport != null && listPassport.size() > 1 && listProfessionProof != null && listProfessionProof.size() > 1 && listPhoto != null && listPhoto.size() > 1)
            doctorPreApprovalBottomButtons.setConfirmEnabled(true);
        else
            doctorPreApprovalBottomButtons.setConfirmEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    void initializeControls() {
        doctorPreApprovalActionBar = findViewById(R.id.DoctorPreApprovalActionBar);
        passportRecyclerView = findViewById(R.id.PassportRecyclerView);
        professionProofRecyclerView = findViewById(R.id.ProfessionProofRecyclerView);
        photoRecyclerView = findViewById(R.id.PhotoRecyclerView);
        doctorPreApprovalBottomButtons = findViewById(R.id.DoctorPreApprovalBottomButtons);
        // Confirm starts disabled, because check only runs once the documents have loaded and
        // fillAdapters has bound them.
        doctorPreApprovalBottomButtons.setConfirmEnabled(false);
        initializeEvents();
    }

    void initializeEvents() {
        doctorPreApprovalActionBar.setEventHandler(new DrappActionBar.IDrappActionBar() {
            @Override
            public void OnBackClick() {
                onBackPressed();
            }

            @Override
            public void onFilterClick() {

            }

            @Override
            public void OnSearchButtonClick(String pText) {

            }

            @Override
            public void OnSearchButtonClick() {

            }

            @Override
            public void OnSearchTextChanged(String pText) {

            }

            @Override
            public void OnSearchEditTextFocus() {

            }

            @Override
            public void onEditButtonClick() {

            }
        });
        doctorPreApprovalBottomButtons.setEventHandler(new DrappBottomButtons.IBottomButton() {
            @Override
            public void OnConfirmClick() {
                // Confirm is the only bottom-button action; Cancel and most action-bar callbacks
                // are left empty, and back just calls onBackPressed.
                submitApproval();
            }

            @Override
            public void OnCancelClick() {

            }
        });

    }

    void fillAdapters() {
        // Builds one placeholder item per type, with no bitmap or file, to act as the trailing
        // "add" entry in each list.
        DoctorDocumentModel addDocument = new DoctorDocumentModel();
        addDocument.setDocumentType(1);
        DoctorDocumentModel addProfessionProofDocument = new DoctorDocumentModel();
        addProfessionProofDocument.setDocumentType(2);
        DoctorDocumentModel addPhotoDocument = new DoctorDocumentModel();
        addPhotoDocument.setDocumentType(3);
        // The placeholders are appended after the loaded documents, so each is the last item.
        // saveDoctorDocument relies on this when it inserts at size - 1.
        listPassport.add(addDocument);
        listProfessionProof.add(addProfessionProofDocument);
        listPhoto.add(addPhotoDocument);

        // The adapter gets the type number and this activity as its DoctorDocumentListener, so its
        // add and delete taps come back through onAddClick and onDeleteResult with that type.
        adapterPassport = new DoctorDocumentAdapter(this, 1, this, listPassport);
        passportRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        passportRecyclerView.setAdapter(adapterPassport);

        adapterProfessionProof = new DoctorDocumentAdapter(this, 2, this, listProfessionProof);
        professionProofRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        professionProofRecyclerView.setAdapter(adapterProfessionProof);

        adapterPhoto = new DoctorDocumentAdapter(this, 3, this, listPhoto);
        photoRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        photoRecyclerView.setAdapter(adapterPhoto);
        // Runs once the lists are bound, so Confirm is enabled right away when the server already
        // holds a document of every type.
        check();
    }

    public void showPopup(View v) {
        try {
            // Offers two sources, camera and photo gallery. Both read typeDocument, which
            // onAddClick sets just before this is called.
            PopupMenu popup = new PopupMenu(this, v);
            popup.setOnMenuItemClickListener(item -> {
                switch (item.getItemId()) {
                    case R.id.menu_camera:
                        openCamera();
                        break;

                    case R.id.menu_photos:
                        openGallery();
                        break;
                }

                // Returning false does not mark the click as consumed; the chosen action has
                // already started by then.
                return false;
            });
            popup.inflate(R.menu.chat_menu);

            MenuItem filesMenu = popup.getMenu().findItem(R.id.menu_files);
            // The chat menu is reused with its files entry hidden, leaving only camera and photos.
            filesMenu.setVisible(false);
            // The popup is shown before the reflective setForceShowIcon call, so if that call
            // fails, the menu is still visible, just without icons.
            popup.show();
            //try to set show icon mode.
            popup.getMenu().getClass().getDeclaredMethod("setForceShowIcon", boolean.class)
                    .invoke(popup.getMenu(), true);
        } catch (Exception ignore) {

            // Catches any failure here, including the reflective lookup, and only prints the stack
            // trace.
            ignore.printStackTrace();
        }
    }

    void openCamera() {
        // Without the camera permission it only requests it, and nothing is launched; the user
        // must pick the camera again once it is granted.
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_CAMERA_PERMISSION_CODE);
        } else
            onLaunchCamera();
    }

    public void onLaunchCamera() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Assigns photoFile inside the call, so the result callback decodes the same path. The
            // FileProvider authority must match the provider declared for this app, otherwise
            // getUriForFile throws, and the catch below swallows that.
            Uri fileProvider = FileProvider.getUriForFile(this, "com.zalmerio.provider", photoFile = getPhotoFileUri(photoFileName));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileProvider);

            // If no installed app can handle the capture intent, nothing happens and the user sees
            // no message.
            if (intent.resolveActivity(getPackageManager()) != null) {
                cameraResultLauncher.launch(intent);
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    void openGallery() {
        // ACTION_PICK restricted to image types; the chosen content URI comes back in the result
        // data.
        Intent i = new Intent(Intent.ACTION_PICK);
        i.setType("image/*");
        // Registered as a field initializer, so the launcher always exists by the time the menu
        // can be used.
        if (galleryResultLauncher != null)
            galleryResultLauncher.launch(i);
    }

    /**
     * Registered during construction, because registerForActivityResult must be called before the
     * activity is started. A cancelled capture returns a result code other than RESULT_OK and is
     * ignored.
     */
    ActivityResultLauncher<Intent> cameraResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // Any failure while decoding or inserting is logged without a message, so the list
            // is simply left unchanged.
            if (result.getResultCode() == RESULT_OK) {
                try {
                    // Decodes the full-size file the camera wrote to photoFile, then rotates it
                    // upright using the orientation data read through that file URI.
                    Bitmap resizedBitmap = ImageResizer.rotateImageIfRequired(BitmapFactory.decodeFile(photoFile.getAbsolutePath()), DoctorPreApprovalActivity.this, Uri.fromFile(photoFile));
                    DoctorDocumentModel addPhotoDocument = new DoctorDocumentModel();
                    addPhotoDocument.setDocumentBitmap(resizedBitmap);

                    // Inserting at index 0 puts new local images before any loaded ones and keeps
                    // the placeholder last. A typeDocument outside 1 to 3 adds nothing but still
                    // runs check.
                    switch (typeDocument) {
                        case 1:
                            listPassport.add(0, addPhotoDocument);
                            adapterPassport.notifyItemInserted(0);
                            FireStoreManager.getInstance().logEvents(DoctorPreApprovalActivity.this, false, "Add passport document", Enums.FireStoreLogTag.doctorDocuments);
                            break;
                        case 2:
                            listProfessionProof.add(0, addPhotoDocument);
                            adapterProfessionProof.notifyItemInserted(0);
                            FireStoreManager.getInstance().logEvents(DoctorPreApprovalActivity.this, false, "Add Profession Proof document", Enums.FireStoreLogTag.doctorDocuments);
                            break;
                        case 3:
                            listPhoto.add(0, addPhotoDocument);
                            adapterPhoto.notifyItemInserted(0);
                            FireStoreManager.getInstance().logEvents(DoctorPreApprovalActivity.this, false, "Add photo document", Enums.FireStoreLogTag.doctorDocuments);
                            break;
                    }
                    // After one insert, a list that held only its placeholder grows to size 2, so
                    // this type now counts toward enabling Confirm.
                    check();
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }
            }
        }
    });

    /**
     * Same flow as the camera callback, except that the image comes from a content URI chosen in
     * the gallery instead of photoFile.
     */
    ActivityResultLauncher<Intent> galleryResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == RESULT_OK) {
                try {
                    // A null result intent or URI throws here, and the catch leaves the lists
                    // unchanged.
                    Uri photoUri = result.getData().getData();
                    InputStream imageStream = getContentResolver().openInputStream(photoUri);
                    // The stream is closed right after decoding; the rotation step then reads the
                    // orientation through the URI again.
                    Bitmap selectedImage = BitmapFactory.decodeStream(imageStream);
                    imageStream.close();
                    selectedImage = ImageResizer.rotateImageIfRequired(selectedImage, DoctorPreApprovalActivity.this, photoUri);
                    DoctorDocumentModel addPhotoDocument = new DoctorDocumentModel();
                    addPhotoDocument.setDocumentBitmap(selectedImage);
                    switch (typeDocument) {
                        case 1:
                            listPassport.add(0, addPhotoDocument);
                            adapterPassport.notifyItemInserted(0);
                            FireStoreManager.getInstance().logEvents(DoctorPreApprovalActivity.this, false, "Add passport document", Enums.FireStoreLogTag.doctorDocuments);
                            break;
                        case 2:
                            listProfessionProof.add(0, addPhotoDocument);
                            adapterProfessionProof.notifyItemInserted(0);
                            FireStoreManager.getInstance().logEvents(DoctorPreApprovalActivity.this, false, "Add Profession Proof document", Enums.FireStoreLogTag.doctorDocuments);
                            break;
                        case 3:
                            listPhoto.add(0, addPhotoDocument);
                            adapterPhoto.notifyItemInserted(0);
                            FireStoreManager.getInstance().logEvents(DoctorPreApprovalActivity.this, false, "Add photo document", Enums.FireStoreLogTag.doctorDocuments);
                            break;
                    }
                    check();
                } catch (Exception ignore) {

                    ignore.printStackTrace();
                }
            }
        }
    });


    /**
     * Writes the bitmap to a file, compresses it, stores the size and Base64 data in a file-info
     * model, and hands off to compressThumbnail, which ends in saveDoctorDocument. Each stage runs
     * on a background thread or in an AsyncTask.
     */
    private void loadAndSaveBitmap(Bitmap imageBitmap) {
        // Inside this lambda, this still refers to the activity, so the compression task below is
        // given the activity as its context.
        AsyncTask.execute(() -> {
            try {
                DoctorDocumentFileInfoModel doctorDocumentFileInfoModel = new DoctorDocumentFileInfoModel();
                File localDirImages = ChatUtils.getImagesDirectoryForCaseId(DoctorPreApprovalActivity.this, "DoctorDocument");
                // The name is the current epoch second plus ".jpeg", e.g. 1700000000.jpeg. It is
                // stored as the file name, and the same pattern names the thumbnail.
                String fileNameImage = Calendar.getInstance().toInstant().getEpochSecond() + ".jpeg";
                String localImagePath = ChatUtils.getImagesPathForCaseId("DoctorDocument") + "/" + fileNameImage;
                doctorDocumentFileInfoModel.setFileName(fileNameImage);
                doctorDocumentFileInfoModel.setExtension("jpeg");

                File fileImage = new File(localDirImages, fileNameImage);
                if (!fileImage.exists())
                    fileImage.createNewFile();

                // The bitmap is written through saveBitmap, and the chain continues only when it
                // returns a non-null path.
                String localImageFullPath = saveBitmap(imageBitmap, Uri.fromFile(fileImage));
                if (localImageFullPath != null) {
                    // onPostExecute of an AsyncTask runs on the main thread, so the later stages
                    // start from there.
                    new ImageCompressionAsyncTask(this) {
                        @Override
                        protected void onPostExecute(byte[] byteArray) {
                            String encodedImage = Base64.encodeToString(byteArray, Base64.DEFAULT);
                            doctorDocumentFileInfoModel.setSize(byteArray.length);
                            doctorDocumentFileInfoModel.setBase64File(encodedImage);
                            // The full image's size and Base64 data are already stored in the
                            // model; the thumbnail step adds its own Base64 data before the save.
                            compressThumbnail(localImagePath, byteArray.length, imageBitmap, doctorDocumentFileInfoModel);
                        }
                    }.execute(localImageFullPath);
                }


            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
        });
    }

    /**
     * Writes the same bitmap again as a thumbnail file, compresses it with the 200 by 200
     * arguments, puts it on the model as Base64, and then calls saveDoctorDocument. The size and
     * path parameters are passed in but not read here.
     */
    private void compressThumbnail(String localImagePath, int size, Bitmap imageBitmap, DoctorDocumentFileInfoModel doctorDocumentFileInfoModel) {
        AsyncTask.execute(() -> {
            try {
                //thumb
                File localDirThumbs = ChatUtils.getThumbsDirectoryForCaseId(DoctorPreApprovalActivity.this, "DoctorDocument");
                // Thumbnails go in their own directory, so a thumbnail made in the same second as
                // its full image can share that image's file name.
                String fileNameThumb = Calendar.getInstance().toInstant().getEpochSecond() + ".jpeg";
                String localThumbPath = ChatUtils.getThumbsPathForCaseId("DoctorDocument") + "/" + fileNameThumb;

                File fileThumb = new File(localDirThumbs, fileNameThumb);
                if (!fileThumb.exists())
                    fileThumb.createNewFile();

                String localThumbFullPath = saveBitmap(imageBitmap, Uri.fromFile(fileThumb));
                if (localThumbFullPath != null) {
                    // Only IOException is caught in this method, unlike loadAndSaveBitmap, which
                    // catches every Exception.
                    new ImageCompressionAsyncTask(this, 200f, 200f) {
                        @Override
                        protected void onPostExecute(byte[] byteArray) {
                            String encodedImage = Base64.encodeToString(byteArray, Base64.DEFAULT);
                            doctorDocumentFileInfoModel.setBase64Thumb(encodedImage);
                            // This is the last step of the chain, and it runs only after both
                            // compressions have finished.
                            saveDoctorDocument(doctorDocumentFileInfoModel);
                        }
                    }.execute(localThumbFullPath);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        });

    }


    /**
     * Returns a path in the app-specific external pictures directory, under a "DRAPP" folder that
     * is created on first use; the file itself is not created here.
     */
    public File getPhotoFileUri(String fileName) {
        File mediaStorageDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "DRAPP");

        if (!mediaStorageDir.exists())
            mediaStorageDir.mkdirs();
        return new File(mediaStorageDir.getPath() + File.separator + fileName);
    }


    /**
     * Loads the documents already saved for this doctor. On error it only shows a toast, so the
     * lists stay null, no adapters are bound and Confirm stays disabled.
     */
    void getData() {
        GetDoctorDocumentAsyncTask getDoctorDocumentAsyncTask = new GetDoctorDocumentAsyncTask(DoctorPreApprovalActivity.this, new RequesterResult() {
            @Override
            public void onResponse(Object o) {
                runOnUiThread(() -> {
                    // The response is cast as a list of DoctorDocumentModel; each filter below
                    // keeps the server's order within one type.
                    ArrayList<DoctorDocumentModel> list = (ArrayList<DoctorDocumentModel>) o;
                    // A null or empty response gives three empty lists, which fillAdapters turns
                    // into lists holding only a placeholder.
                    if (list != null && list.size() > 0) {
                        listPassport = (ArrayList<DoctorDocumentModel>) list.stream().filter(l -> l.getDocumentType() == 1).collect(Collectors.toList());
                        listProfessionProof = (ArrayList<DoctorDocumentModel>) list.stream().filter(l -> l.getDocumentType() == 2).collect(Collectors.toList());
                        listPhoto = (ArrayList<DoctorDocumentModel>) list.stream().filter(l -> l.getDocumentType() == 3).collect(Collectors.toList());
                    } else {
                        listPassport = new ArrayList<DoctorDocumentModel>();
                        listProfessionProof = new ArrayList<DoctorDocumentModel>();
                        listPhoto = new ArrayList<DoctorDocumentModel>();
                    }
                    // Runs on the UI thread, because it touches the RecyclerViews and the bottom
                    // buttons.
                    fillAdapters();
                });
            }

            @Override
            public void onError(HashMap<String, Object> mapOfObjects) {
                runOnUiThread(() -> {
                    // The error map's "MessageBody" entry is shown as the toast text.
                    Toast.makeText(DoctorPreApprovalActivity.this, mapOfObjects.get("MessageBody").toString(), Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onCancelled() {

            }
        });
        getDoctorDocumentAsyncTask.execute((Void) null);
    }

    /**
     * Sends the submission with no body built here; the animation runs until either callback stops
     * it.
     */
    void submitApproval() {
        doctorPreApprovalBottomButtons.ConfirmButtonAnimation(true);
        SubmitDoctorDocumentAsyncTask submitDoctorDocumentAsyncTask = new SubmitDoctorDocumentAsyncTask(DoctorPreApprovalActivity.this, new RequesterResult() {
            @Override
            public void onResponse(Object o) {
                runOnUiThread(() -> {
                    doctorPreApprovalBottomButtons.ConfirmButtonAnimation(false);
                    // On success the stored profile status becomes "3" before the screen closes,
                    // so any later screen reading that key sees the new status.
                    DrappSharedClass.getInstance().setSharedPreferencesValue(DoctorPreApprovalActivity.this, "APP_PROFILE_STATUS_KEY", "3");
                    FireStoreManager.getInstance().logEvents(DoctorPreApprovalActivity.this, false, "Submit doctor document done", Enums.FireStoreLogTag.doctorDocuments);
                    // Finishes only after a successful response; on error the user stays here and
                    // can tap Confirm again.
                    finish();
                });
            }

            @Override
            public void onError(HashMap<String, Object> mapOfObjects) {
                runOnUiThread(() -> {
                    doctorPreApprovalBottomButtons.ConfirmButtonAnimation(false);
                    Toast.makeText(DoctorPreApprovalActivity.this, mapOfObjects.get("MessageBody").toString(), Toast.LENGTH_SHORT).show();
                    // Failures are logged with the error flag set to true and the server's message
                    // appended.
                    FireStoreManager.getInstance().logEvents(DoctorPreApprovalActivity.this, true, "Submit doctor document failure : " + mapOfObjects.get("MessageBody").toString(), Enums.FireStoreLogTag.doctorDocuments);
                });
            }

            @Override
            public void onCancelled() {

            }
        });
        submitDoctorDocumentAsyncTask.execute((Void) null);
    }

    /**
     * Called by an adapter when its add item is tapped. The type is stored before the popup opens,
     * because the camera and gallery callbacks read it only later.
     */
    @Override
    public void onAddClick(View view, int type) {
        typeDocument = type;
        showPopup(view);
    }

    @Override
    public void onDeleteResult(int type, String documentId, String imageUrl, String fileName, int position) {
        // Opens the document viewer with a title chosen by type; an unknown type sends no title.
        // The fileName parameter is not forwarded.
        Intent intent = new Intent(this, PreApprovalShowDocumentActivity.class);
        switch (type) {
            case 1:
                intent.putExtra("title", getString(R.string.id_passport));
                break;
            case 2:
                intent.putExtra("title", getString(R.string.practice_of_profession_proof));
                break;
            case 3:
                intent.putExtra("title", getString(R.string.photo));
                break;
        }

        intent.putExtra("documentId", documentId);
        intent.putExtra("imageUrl", imageUrl);
        // Type and position are sent as strings; the result callback below parses them back with
        // Integer.parseInt.
        intent.putExtra("doctorDocumentType", String.valueOf(type));
        intent.putExtra("position", String.valueOf(position));
        DeleteResultLauncher.launch(intent);
    }

    /**
     * Only result code 100 counts as a deletion, and any other code leaves the lists as they are.
     * A missing extra, an unknown type or a bad position throws, and the empty catch leaves the
     * lists unchanged.
     */
    ActivityResultLauncher<Intent> DeleteResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == 100) {
                try {
                    String doctorDocumentType = result.getData().getStringExtra("type");
                    String position = result.getData().getStringExtra("position");
                    // A switch on a null String throws a NullPointerException, which the empty
                    // catch below absorbs.
                    switch (doctorDocumentType) {
                        case "1":
                            listPassport.remove(Integer.parseInt(position));
                            adapterPassport.notifyItemRemoved(Integer.parseInt(position));
                            break;
                        case "2":
                            listProfessionProof.remove(Integer.parseInt(position));
                            adapterProfessionProof.notifyItemRemoved(Integer.parseInt(position));
                            break;
                        case "3":
                            listPhoto.remove(Integer.parseInt(position));
                            adapterPhoto.notifyItemRemoved(Integer.parseInt(position));
                            break;
                    }
                    // Removing the last real item drops that list back to size 1, so Confirm
                    // becomes disabled again.
                    check();
                } catch (Exception ignore) {

                }
            }
        }
    });

    /**
     * Sends one file-info model to the server as a document of the current type. On success it
     * inserts the returned model just before that list's placeholder.
     */
    void saveDoctorDocument(DoctorDocumentFileInfoModel doctorDocumentFileInfoModel) {
        AddDoctorDocumentModel addDoctorDocumentModel = new AddDoctorDocumentModel();
        // typeDocument is copied into the request here, and the response switch reads the type
        // from this model, so an add tap for another type during the request cannot change the
        // target list.
        addDoctorDocumentModel.setDocumentType(typeDocument);
        addDoctorDocumentModel.setFileInfo(doctorDocumentFileInfoModel);
        SaveDoctorDocumentAsyncTask saveDoctorDocumentAsyncTask = new SaveDoctorDocumentAsyncTask(DoctorPreApprovalActivity.this, addDoctorDocumentModel, new RequesterResult() {
            @Override
            public void onResponse(Object o) {
                runOnUiThread(() -> {
                    DoctorDocumentModel doctorDocumentModel = (DoctorDocumentModel) o;
                    switch (addDoctorDocumentModel.getDocumentType()) {
                        case 1:
                            // Inserting at size - 1 keeps the placeholder last, e.g. [A, add] has
                            // size 2, B goes in at index 1, and the list becomes [A, B, add].
                            int positionPassport = listPassport.size() - 1;
                            listPassport.add(positionPassport, doctorDocumentModel);
                            adapterPassport.notifyItemInserted(positionPassport);
                            break;
                        case 2:
                            int positionProfessionProof = listProfessionProof.size() - 1;
                            listProfessionProof.add(positionProfessionProof, doctorDocumentModel);
                            adapterProfessionProof.notifyItemInserted(positionProfessionProof);
                            break;
                        case 3:
                            int positionPhoto = listPhoto.size() - 1;
                            listPhoto.add(positionPhoto, doctorDocumentModel);
                            adapterPhoto.notifyItemInserted(positionPhoto);
                            break;
                    }
                    // Runs after the insert, so Confirm turns on as soon as the third type gets
                    // its first saved document.
                    check();
                });
            }

            @Override
            public void onError(HashMap<String, Object> mapOfObjects) {
                runOnUiThread(() -> {
                    Toast.makeText(DoctorPreApprovalActivity.this, mapOfObjects.get("MessageBody").toString(), Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onCancelled() {

            }
        });
        saveDoctorDocumentAsyncTask.execute((Void) null);
    }
}
