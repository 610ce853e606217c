/*
 * Edits a patient's health profile. The profile arrives as JSON in the launching Intent's "Data"
 * extra, fills name, date, spinner, checkbox and list controls, and a newly built model is saved
 * when the confirm button is pressed. Allergies, diseases and medications are edited as rows in
 * three lists; the add and delete callbacks change them, and the save and the change check read
 * them. A picture picked from the gallery (then cropped) or taken with onLaunchCamera reaches
 * loadAndSaveBitmap, which compresses, shows and uploads it separately from the profile save.
 * Leaving with differences from the loaded profile asks for confirmation first.
 */
package com.zalmerio.Activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalmerio.Adapters.AllergiesAdapter;
import com.zalmerio.Asynctasks.SavePatientHealthProfileAsyncTask;
import com.zalmerio.Asynctasks.UploadPatientPictureAsyncTask;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.CustomControl.DrappDatePicker;
import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.CustomControl.DrappSpinner;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Helpers.ImageCompressionAsyncTask;
import com.zalmerio.Helpers.ImageResizer;
import com.zalmerio.Interfaces.AlertResult;
import com.zalmerio.Interfaces.EPrescriptionListener;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.IdDescModel;
import com.zalmerio.Models.PatientAllergiesModel;
import com.zalmerio.Models.PatientDiseasesModel;
import com.zalmerio.Models.PatientInfoModel;
import com.zalmerio.Models.PatientMedicationModel;
import com.zalmerio.Models.PatientProfileModal;
import com.zalmerio.Models.PictureModel;
import com.zalmerio.Models.UploadPictureModal;
import com.zalmerio.NotificationUtils.FireStoreManager;
import com.zalmerio.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.moengage.inapp.MoEInAppHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Acts as its own popup menu, bottom button and action bar listener, so every user action arrives
 * in this one object. The view fields below are set only in initializeControls and must not be
 * used before onCreate has run it.
 */
public class PatientProfileEditActivity extends BaseActivity implements PopupMenu.OnMenuItemClickListener, DrappBottomButtons.IBottomButton, DrappActionBar.IDrappActionBar {

    ShapeableImageView PatientImageView;
    AppCompatImageView AddPictureImageView;
    DrappEditText PatientFirstNameEditText;
    DrappEditText PatientLastNameEditText;
    DrappEditText WeightEditText;
    DrappEditText HeightEditText;
    RecyclerView allergiesRecyclerView;
    DrappDatePicker PatientDateOfBirthDate;
    DrappSpinner PatientGenderSpinner;
    DrappSpinner PatientBloodTypeSpinner;
    AppCompatCheckBox SmokerCheckBox;
    AppCompatCheckBox AllergiesCheckBox;
    AppCompatCheckBox DiseasesCheckBox;
    AppCompatCheckBox medicationCheckBox;
    AppCompatCheckBox vaccinatedCheckBox;
    AppCompatCheckBox ViewHealthProfileCheckBox;
    LinearLayoutCompat medicationLayout;
    LinearLayoutCompat AllergiesLayout;
    /**
     * Confirm goes to savePatientProfile and cancel goes through onBackPressed. The two name
     * watchers control whether confirm is enabled.
     */
    DrappBottomButtons EditProfileBottomButton;
    LinearLayoutCompat DiseasesLayout;
    /**
     * Backing list of the blood type spinner. Index 0 is the prompt and indexes 1 to 8 are the
     * types, so a selected position maps straight to the saved text; e.g. position 3 gives "B+".
     */
    ArrayList<String> ListBloodType;
    ProgressBar uploadImageProgressBar;

    RecyclerView diseasesRecyclerView;
    RecyclerView medicationRecyclerView;

    /**
     * Rows of the allergies list, handed to allergiesAdapter. The add and delete callbacks change
     * this list and then notify the adapter, and savePatientProfile and checkIfEdited read the
     * descriptions from it.
     */
    ArrayList<IdDescModel> allergies = new ArrayList<>();

    /**
     * Rows of the diseases list, kept and read the same way as allergies.
     */
    ArrayList<IdDescModel> diseases = new ArrayList<>();

    /**
     * Rows of the medications list, kept and read the same way as allergies.
     */
    ArrayList<IdDescModel> medications = new ArrayList<>();

    /**
     * One adapter class serves all three lists. The instances differ only in the list, the
     * AutoCompleteType value and the callbacks given in fillData.
     */
    AllergiesAdapter diseasesAdapter;
    AllergiesAdapter medicationAdapter;
    AllergiesAdapter allergiesAdapter;

    /**
     * Gender spinner adapter built in fillSpinnerGender. fillData needs it for its getPosition
     * lookup, as adapterBlood is needed for the blood type.
     */
    ArrayAdapter<String> adapter;
    ArrayAdapter<String> adapterBlood;

    /**
     * Profile parsed from the Intent, or null when the "Data" extra is missing. It is not changed
     * while editing and is the baseline checkIfEdited compares the form with. savePatientProfile
     * sends a separate new model.
     */
    PatientProfileModal patientProfileModal = new PatientProfileModal();

    /**
     * Absolute path of the last file created by createImageFile.
     */
    String currentPhotoPath;
    /**
     * Target file of the current camera capture. onLaunchCamera sets it and cameraResultLauncher
     * decodes from the same field.
     */
    File photoFile;
    /**
     * Destination passed to saveBitmap. It is created on the first picture and reused for every
     * later one in this activity instance.
     */
    Uri selectedImageUri;

    /**
     * Returns a File, not a Uri, in an APP_TAG subfolder of the app-specific Pictures directory,
     * and creates that folder if needed; the photo file itself is not created here. APP_TAG is an
     * instance field set during construction, so it is ready even though it is declared further
     * down.
     */
    public File getPhotoFileUri(String fileName) {
        // Get safe storage directory for photos
        // Use `getExternalFilesDir` on Context to access package-specific directories.
        // This way, we don't need to request external read/write runtime permissions.
        File mediaStorageDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), APP_TAG);

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }

        // Return the file target for the photo based on filename
        return new File(mediaStorageDir.getPath() + File.separator + fileName);
    }

    /**
     * Name of the subfolder getPhotoFileUri uses.
     */
    public final String APP_TAG = "DRAPP";
    /**
     * A fixed name, so each capture through onLaunchCamera overwrites the previous photo file.
     */
    public String photoFileName = "photo.jpeg";
    /**
     * Tags the camera permission request so onRequestPermissionsResult can recognise its answer.
     */
    private static final int MY_CAMERA_PERMISSION_CODE = 100;
    /**
     * Request code matched by the second branch of onActivityResult.
     */
    private static final int CAMERA_REQUEST = 1888;
    public static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 1034;

    /**
     * The layout must be set before initializeControls, since every findViewById there searches
     * it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_profile_edit);
        initializeControls();
    }

    /**
     * Runs each time the activity comes to the foreground, not once per creation. The
     * MoEInAppHelper context is therefore reset to this one label, and the screen event is logged,
     * on every return.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Set<String> inAppCon = new HashSet<>();
        inAppCon.add("Patient Edit Profile");
        MoEInAppHelper.getInstance().setInAppContext(inAppCon);
        FireStoreManager.getInstance().logEvents(this, false, "Patient Edit Profile", Enums.FireStoreLogTag.editProfile);
    }

    DrappActionBar PatientProfileEditActionBar;

    /**
     * Binds every view, hides the three list sections and parses the "Data" extra. The calls at
     * the end must keep their order: initializeControlsEvents creates the spinner adapters that
     * fillData looks up, and it attaches the checkbox and name listeners that react to the values
     * fillData sets.
     */
    void initializeControls() {
        PatientProfileEditActionBar = findViewById(R.id.PatientProfileEditActionBar);
        PatientImageView = findViewById(R.id.PatientImageView);
        AddPictureImageView = findViewById(R.id.AddPictureImageView);
        PatientFirstNameEditText = findViewById(R.id.PatientFirstNameEditText);
        PatientLastNameEditText = findViewById(R.id.PatientLastNameEditText);
        WeightEditText = findViewById(R.id.WeightEditText);
        HeightEditText = findViewById(R.id.HeightEditText);
        allergiesRecyclerView = findViewById(R.id.AllergiesRecyclerView);
        PatientDateOfBirthDate = findViewById(R.id.PatientDateOfBirthDate);
        PatientGenderSpinner = findViewById(R.id.PatientGenderSpinner);
        PatientBloodTypeSpinner = findViewById(R.id.PatientBloodTypeSpinner);
        SmokerCheckBox = findViewById(R.id.SmokerCheckBox);
        AllergiesCheckBox = findViewById(R.id.AllergiesCheckBox);
        DiseasesCheckBox = findViewById(R.id.DiseasesCheckBox);
        medicationCheckBox = findViewById(R.id.medicationCheckBox);
        vaccinatedCheckBox = findViewById(R.id.vaccinatedCheckBox);
        ViewHealthProfileCheckBox = findViewById(R.id.ViewHealthProfileCheckBox);
        medicationLayout = findViewById(R.id.medicationLayout);
        AllergiesLayout = findViewById(R.id.AllergiesLayout);
        EditProfileBottomButton = findViewById(R.id.EditProfileBottomButton);
        DiseasesLayout = findViewById(R.id.DiseasesLayout);
        uploadImageProgressBar = findViewById(R.id.uploadImageProgressBar);
        diseasesRecyclerView = findViewById(R.id.DiseasesRecyclerView);
        medicationRecyclerView = findViewById(R.id.MedicationRecyclerView);

        // The sections start hidden and become visible only through the checkbox listeners. One
        // case is fillData checking a box because the profile already has entries.
        medicationLayout.setVisibility(View.GONE);
        DiseasesLayout.setVisibility(View.GONE);
        AllergiesLayout.setVisibility(View.GONE);
        Type type = null;
        type = new TypeToken<PatientProfileModal>() {
        }.getType();
        String jsonData = getIntent().getStringExtra("Data");
        // Gson yields null for a missing extra. fillData then leaves the form empty, and
        // checkIfEdited returns true, so back navigation leaves without asking.
        patientProfileModal = new GsonBuilder().create().fromJson(jsonData, type);
        initializeControlsEvents();
        fillData();
    }

    /**
     * Builds the spinner adapters and attaches all listeners. It relies on initializeControls
     * having bound the views first.
     */
    void initializeControlsEvents() {
        fillSpinnerGender();

        EditProfileBottomButton.setEventHandler(this);

        PatientProfileEditActionBar.setEventHandler(this);

        // Tapping the small add icon or the picture itself opens the same gallery and camera
        // popup.
        AddPictureImageView.setOnClickListener(this::showPopup);

        PatientImageView.setOnClickListener(this::showPopup);

        // Each list section follows its checkbox. Unchecking only hides the rows, which stay in
        // memory, and savePatientProfile then sends an empty list for that section.
        medicationCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                medicationLayout.setVisibility(View.VISIBLE);
            } else {
                medicationLayout.setVisibility(View.GONE);
            }
        });

        AllergiesCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                AllergiesLayout.setVisibility(View.VISIBLE);
            } else {
                AllergiesLayout.setVisibility(View.GONE);
            }
        });

        DiseasesCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                DiseasesLayout.setVisibility(View.VISIBLE);
            } else {
                DiseasesLayout.setVisibility(View.GONE);
            }
        });

        // Both name watchers run the same test, so confirm is enabled only while both names are
        // non-empty, whichever field changed. The test uses untrimmed length.
        PatientFirstNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (PatientFirstNameEditText.getText().toString().length() > 0 && PatientLastNameEditText.getText().toString().length() > 0) {
                    EditProfileBottomButton.setConfirmEnabled(true);
                } else {
                    EditProfileBottomButton.setConfirmEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Both watchers are attached before fillData calls setText, so loading the names already
        // sets the confirm button state.
        PatientLastNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (PatientFirstNameEditText.getText().toString().length() > 0 && PatientLastNameEditText.getText().toString().length() > 0) {
                    EditProfileBottomButton.setConfirmEnabled(true);
                } else {
                    EditProfileBottomButton.setConfirmEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    /**
     * Copies the loaded profile into the controls and builds the three list adapters. With a null
     * profile nothing is filled and the list views get no adapter. Each list gets the loaded names
     * followed by one empty row for new input, and its checkbox is checked only when loaded
     * entries exist.
     */
    void fillData() {

        if (patientProfileModal != null) {

            // Glide loads the thumb value asynchronously. Without a picture or a thumb, the view
            // keeps its current image.
            if (patientProfileModal.getPatientProfilePicture() != null && patientProfileModal.getPatientProfilePicture().getThumb() != null) {
                Glide.with(PatientProfileEditActivity.this).load(patientProfileModal.getPatientProfilePicture().getThumb()).into(PatientImageView);
            }
            PatientFirstNameEditText.setText(patientProfileModal.getFirstName());

            PatientLastNameEditText.setText(patientProfileModal.getLastName());


            // This only ever checks the box, so the unchecked default stands for a non-smoker.
            if (patientProfileModal.isSmoker()) {
                SmokerCheckBox.setChecked(true);
            }

            if (patientProfileModal.getDiseases() != null && patientProfileModal.getDiseases().size() > 0) {

                for (int i = 0; i < patientProfileModal.getDiseases().size(); i++) {
                    PatientDiseasesModel diseasesModel = patientProfileModal.getDiseases().get(i);
                    // Loaded entries get an empty id and no focus. Ids are not kept, and
                    // savePatientProfile sends new models with empty ids too.
                    diseases.add(new IdDescModel("", diseasesModel.getDiseaseName(), false));
                }
                DiseasesCheckBox.setChecked(true);
            }
            // This trailing empty row is added even when no diseases were loaded, so the list
            // always shows one field to type in. E.g. loaded ["Asthma"] gives rows ["Asthma", ""].
            diseases.add(new IdDescModel("", "", false));
            diseasesAdapter = new AllergiesAdapter(this, diseases, Enums.AutoCompleteType.Diseases, new EPrescriptionListener() {
                @Override
                public void onAddItem(int position) {
                    if (diseases.get(position).getDescription().length() > 0) {
                        for (IdDescModel model : diseases) {
                            model.isFocused();
                        }
                        diseases.add(new IdDescModel("", "", true));
                        diseasesAdapter.notifyItemInserted(position + 1);
                        diseasesAdapter.notifyItemChanged(position);
                    } else {
                        Toast.makeText(PatientProfileEditActivity.this, "Please fill data before add new one", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onDeleteItem(int position) {
                    diseases.remove(position);
                    diseasesAdapter.notifyItemRemoved(position);
                    diseasesAdapter.notifyDataSetChanged();
                }

                @Override
                public void onTextChange(int position, String str) {

                }

            });
            diseasesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            diseasesRecyclerView.setAdapter(diseasesAdapter);

            // Same pattern as the diseases list: loaded names, one trailing empty row, then the
            // adapter with its callbacks.
            if (patientProfileModal.getAllergies() != null && patientProfileModal.getAllergies().size() > 0) {

                for (int i = 0; i < patientProfileModal.getAllergies().size(); i++) {
                    PatientAllergiesModel allergiesModel = patientProfileModal.getAllergies().get(i);
                    allergies.add(new IdDescModel(
                            "",
                            allergiesModel.getAllergyName(),
                            false));
                }
                AllergiesCheckBox.setChecked(true);
            }
            allergies.add(new IdDescModel("", "", false));
            allergiesAdapter = new AllergiesAdapter(this, allergies, Enums.AutoCompleteType.Allergies, new EPrescriptionListener() {
                @Override
                public void onAddItem(int position) {
                    // Same add rule as the diseases callback: a new row only after a filled one,
                    // appended at the end.
                    if (allergies.get(position).getDescription().length() > 0) {
                        for (IdDescModel model : allergies) {
                            model.isFocused();
                        }
                        allergies.add(new IdDescModel("", "", true));
                        allergiesAdapter.notifyItemInserted(position + 1);
                        allergiesAdapter.notifyItemChanged(position);
                    } else {
                        Toast.makeText(PatientProfileEditActivity.this, "Please fill data before add new one", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onDeleteItem(int position) {
                    // Same delete handling as the diseases callback.
                    allergies.remove(position);
                    allergiesAdapter.notifyItemRemoved(position);
                    allergiesAdapter.notifyDataSetChanged();
                }

                @Override
                public void onTextChange(int position, String str) {

                }

            });
            allergiesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            allergiesRecyclerView.setAdapter(allergiesAdapter);

            // Same pattern again for medications, with its own list, adapter and checkbox.
            if (patientProfileModal.getMedications() != null && patientProfileModal.getMedications().size() > 0) {

                for (int i = 0; i < patientProfileModal.getMedications().size(); i++) {
                    PatientMedicationModel medicationModel = patientProfileModal.getMedications().get(i);
                    medications.add(new IdDescModel("", medicationModel.getMedicationName(), false));
                }
                medicationCheckBox.setChecked(true);
            }
            medications.add(new IdDescModel("", "", false));
            medicationAdapter = new AllergiesAdapter(this, medications, Enums.AutoCompleteType.Medications, new EPrescriptionListener() {
                @Override
                public void onAddItem(int position) {
                    if (medications.get(position).getDescription().length() > 0) {
                        for (IdDescModel model : medications) {
                            model.isFocused();
                        }
                        medications.add(new IdDescModel("", "", true));
                        medicationAdapter.notifyItemInserted(position + 1);
                        medicationAdapter.notifyItemChanged(position);
                    } else {
                        Toast.makeText(PatientProfileEditActivity.this, "Please fill data before add new one", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onDeleteItem(int position) {
                    medications.remove(position);
                    medicationAdapter.notifyItemRemoved(position);
                    medicationAdapter.notifyDataSetChanged();
                }

                @Override
                public void onTextChange(int position, String str) {

                }

            });
            medicationRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            medicationRecyclerView.setAdapter(medicationAdapter);

            // As with the smoker box, this only checks; unchecked is the default.
            if (patientProfileModal.isConsentViewProfile()) {
                ViewHealthProfileCheckBox.setChecked(true);
            }

            ArrayList<String> list = new ArrayList<>();
            list.add(getString(R.string.male));
            list.add(getString(R.string.female));
            // toStringValue must yield the same text as a spinner entry for getPosition to find
            // it. Positions are 0 for the prompt, 1 for male and 2 for female, which are also the
            // numbers savePatientProfile passes to setGender.
            if (patientProfileModal.getGender() != Enums.GenderType.None) {
                int spinnerPosition = adapter.getPosition(patientProfileModal.getGender().toStringValue(this));
                PatientGenderSpinner.setSelection(spinnerPosition);
            }

            ArrayList<String> bloodType = new ArrayList<>();
            bloodType.add(getString(R.string.select_blood_type));
            bloodType.add("A+");
            bloodType.add("A-");
            bloodType.add("B+");
            bloodType.add("B-");
            bloodType.add("AB+");
            bloodType.add("AB-");
            bloodType.add("O+");
            bloodType.add("O-");
            // The stored blood type is matched as text against ListBloodType; e.g. "O-" selects
            // position 8.
            if (patientProfileModal.getBloodType() != null && !patientProfileModal.getBloodType().isEmpty()) {
                int spinnerPosition = adapterBlood.getPosition(patientProfileModal.getBloodType());
                PatientBloodTypeSpinner.setSelection(spinnerPosition);
            }

            if (patientProfileModal.getWeight() != null && !patientProfileModal.getWeight().isEmpty()) {
                WeightEditText.setText(patientProfileModal.getWeight());
            }

            if (patientProfileModal.getHeight() != null && !patientProfileModal.getHeight().isEmpty()) {
                HeightEditText.setText(patientProfileModal.getHeight());
            }

            // Only the first ten characters are parsed as yyyy-MM-dd, so a value with a time part
            // keeps just its date prefix. A shorter or unparsable value throws inside the try, and
            // the date control is left unset.
            if (patientProfileModal.getDateOfBirth() != null && patientProfileModal.getDateOfBirth().length() > 0) {
                try {
                    String dateOfBirth = patientProfileModal.getDateOfBirth().substring(0, 10);
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = format.parse(dateOfBirth);
                    PatientDateOfBirthDate.setDate(date);
                } catch (Exception e) {

                }
            }

            // Reached only when a profile was loaded.
            FireStoreManager.getInstance().logEvents(this, false, "Fill data Patient Profile", Enums.FireStoreLogTag.editProfile);
        }
    }

    /**
     * Each spinner list begins with a prompt at position 0, which savePatientProfile treats as no
     * selection. The closed spinner uses trt_spinner_item and the open list uses the platform's
     * simple dropdown item.
     */
    void fillSpinnerGender() {
        ArrayList<String> listGender = new ArrayList<>();
        listGender.add(getString(R.string.Select_Gender));
        listGender.add(getString(R.string.male));
        listGender.add(getString(R.string.female));
        adapter = new ArrayAdapter<>(this, R.layout.trt_spinner_item, listGender);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        PatientGenderSpinner.setAdapter(adapter);
        ListBloodType = new ArrayList<>();
        ListBloodType.add(getString(R.string.select_blood_type));
        ListBloodType.add("A+");
        ListBloodType.add("A-");
        ListBloodType.add("B+");
        ListBloodType.add("B-");
        ListBloodType.add("AB+");
        ListBloodType.add("AB-");
        ListBloodType.add("O+");
        ListBloodType.add("O-");
        adapterBlood = new ArrayAdapter<>(this, R.layout.trt_spinner_item, ListBloodType);
        adapterBlood.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        PatientBloodTypeSpinner.setAdapter(adapterBlood);
    }




    /**
     * A denial does nothing further; the popup must be used again to ask once more.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_CAMERA_PERMISSION_CODE) {
            // An interrupted request delivers empty results
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                OpenCamera();
            }
        }
    }

    /**
     * Anchors the popup to the tapped view, with this activity as its click listener. Any failure
     * is only logged. The reflective icon call comes after show(), so if it fails the menu still
     * appears, just without icons.
     */
    public void showPopup(View v) {
        try {
            PopupMenu popup = new PopupMenu(this, v);
            popup.setOnMenuItemClickListener(this);
            popup.inflate(R.menu.import_menu);
            popup.show();
            // Force the menu icons to be shown
            popup.getMenu().getClass().getDeclaredMethod("setForceShowIcon", boolean.class).invoke(popup.getMenu(), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gallery goes through startActivityForResult with request code 1, handled in
     * onActivityResult. The camera needs the CAMERA permission first; if it is missing, the
     * request is made and onRequestPermissionsResult opens the camera once it is granted.
     * Returning false reports the click as not consumed.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.from_gallery) {
            Intent gallery = new Intent(Intent.ACTION_PICK);
            gallery.setType("image/*");
            startActivityForResult(gallery, 1);
        }
        if (item.getItemId() == R.id.take_Picture) {
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_CAMERA_PERMISSION_CODE);
            } else {
                OpenCamera();
            }

        }
        return false;
    }

    /**
     * The camera app receives a FileProvider content Uri for photoFile through EXTRA_OUTPUT, since
     * it runs in another process. getUriForFile throws if the authority matches no declared
     * provider; that is caught here and only logged. When no app can handle the capture intent,
     * nothing happens and no message is shown.
     */
    public void onLaunchCamera() {
        try {
            // create Intent to take a picture and return control to the calling application
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            // Create a File reference for future access
            photoFile = getPhotoFileUri(photoFileName);

            // wrap File object into a content provider
            Uri fileProvider = FileProvider.getUriForFile(this, "com.zalmerio.provider", photoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileProvider);

            // Only launch when some app can handle the intent
            if (intent.resolveActivity(getPackageManager()) != null) {
                // Start the image capture intent to take photo
                cameraResultLauncher.launch(intent);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * createTempFile inserts random characters between the prefix and the suffix, so each call
     * creates a new, already existing file in app Pictures storage. Its path is kept in
     * currentPhotoPath.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Decoding the stream first makes an unreadable Uri throw here rather than in the crop app;
     * the decoded bitmap is discarded. The extras ask for a square 256 by 256 result returned
     * inline, which is why activityResultLauncher reads the "data" extra. If no app handles the
     * crop action, launch throws and the error is only logged.
     */
    void CropImage(Uri contentUri) {
        //call the standard crop action intent (the user device may not support it)
        try {
            BitmapFactory.decodeStream(getContentResolver().openInputStream(contentUri));
            Intent cropIntent = new Intent("com.android.camera.action.CROP");
            cropIntent.setDataAndType(contentUri, "image/*");
            //set crop properties
            cropIntent.putExtra("crop", "true");
            //indicate aspect of desired crop
            cropIntent.putExtra("aspectX", 1);
            cropIntent.putExtra("aspectY", 1);
            //indicate output X and Y
            cropIntent.putExtra("outputX", 256);
            cropIntent.putExtra("outputY", 256);
            //retrieve data on return
            cropIntent.putExtra("return-data", true);
            activityResultLauncher.launch(cropIntent);
        } catch (Exception anfe) {
            anfe.printStackTrace();
        }
    }

    /**
     * Registered during construction, as the Activity Result API requires registration before the
     * activity starts. Any result other than RESULT_OK, such as a cancelled capture, leaves the
     * picture unchanged.
     */
    ActivityResultLauncher<Intent> cameraResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK) {
            try {
                // Because EXTRA_OUTPUT was set, the full-size photo is read from photoFile rather
                // than from the result intent. Any failure is logged and the previous picture
                // stays.
                Bitmap bitmap = BitmapFactory.decodeFile(photoFile.getAbsolutePath());
                // The bitmap goes through rotateImageIfRequired with the file's own Uri before it
                // is shown and uploaded. Photos on this path skip the crop step.
                bitmap = ImageResizer.rotateImageIfRequired(bitmap, PatientProfileEditActivity.this, Uri.fromFile(photoFile));
                PatientImageView.setImageBitmap(bitmap);
                loadAndSaveBitmap(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    });
    /**
     * Handles crop results from both branches of onActivityResult and from CropImage. It checks
     * only that data is present, not the result code, and takes the inline bitmap from the "data"
     * extra; without one it returns and nothing changes. A rotation failure is logged and the
     * unrotated bitmap is still saved.
     */
    ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        Intent data = result.getData();
        if (data != null) {
            Bundle bundle = data.getExtras();
            Bitmap bmp = bundle != null ? (Bitmap) bundle.getParcelable("data") : null;
            if (bmp == null)
                return;
            try {
                bmp = ImageResizer.rotateImageIfRequired(bmp, PatientProfileEditActivity.this, result.getData().getData());
            } catch (IOException e) {
                e.printStackTrace();
            }
            // On this path the view is updated only after compression, in onPostExecute, while the
            // camera launcher also shows the uncompressed bitmap first.
            loadAndSaveBitmap(bmp);
        }
    });

    /**
     * Shared entry point for the menu click and the permission callback.
     */
    void OpenCamera() {
        onLaunchCamera();
    }

    /**
     * Only gallery picks (request code 1) and CAMERA_REQUEST results are handled here. Captures
     * from onLaunchCamera return through cameraResultLauncher instead. Both branches end by
     * launching the same square crop, whose result activityResultLauncher handles.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            try {
                Uri imageUri = data.getData();
                try (InputStream stream = getContentResolver().openInputStream(imageUri)) {
                    // Opening the stream makes an unreadable Uri fail here, before the crop screen starts.
                }
                Intent cropIntent = new Intent("com.android.camera.action.CROP");
                cropIntent.setDataAndType(imageUri, "image/*");
                //set crop properties
                cropIntent.putExtra("crop", "true");
                //indicate aspect of desired crop
                cropIntent.putExtra("aspectX", 1);
                cropIntent.putExtra("aspectY", 1);
                //indicate output X and Y
                cropIntent.putExtra("outputX", 256);
                cropIntent.putExtra("outputY", 256);
                //retrieve data on return
                cropIntent.putExtra("return-data", true);
                activityResultLauncher.launch(cropIntent);
            } catch (IOException e) {
                e.printStackTrace();
                // Only IOException is caught here, so this toast covers a Uri that cannot be
                // opened.
                Toast.makeText(this, "Something went wrong", Toast.LENGTH_LONG).show();
            }
        }
        // Takes the small bitmap from the "data" extra and makes a mutable RGB_565 copy at the
        // same size. It then gets a content Uri from saveImage and sends that Uri to the crop
        // screen.
        if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {

            data.getData();
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            data.getData();
            photo = (Bitmap) data.getExtras().get("data");
            WeakReference<Bitmap> result = new WeakReference<>(Bitmap.createScaledBitmap(photo, photo.getWidth(), photo.getHeight(), false).copy(Bitmap.Config.RGB_565, true));

            Bitmap bitmap = result.get();
            Uri uri = saveImage(bitmap, PatientProfileEditActivity.this);
            Intent cropIntent = new Intent("com.android.camera.action.CROP");

            cropIntent.setDataAndType(uri, "image/*");
            //set crop properties
            cropIntent.putExtra("crop", "true");
            //indicate aspect of desired crop
            cropIntent.putExtra("aspectX", 1);
            cropIntent.putExtra("aspectY", 1);
            //indicate output X and Y
            cropIntent.putExtra("outputX", 256);
            cropIntent.putExtra("outputY", 256);
            //retrieve data on return
            cropIntent.putExtra("return-data", true);
            activityResultLauncher.launch(cropIntent);
        }
    }

    /**
     * Shows the loader, writes the bitmap on a background thread, then compresses that file with
     * ImageCompressionAsyncTask. Its onPostExecute runs on the main thread, so it can set the
     * view, start the upload and hide the loader; if saveBitmap returns null, the loader is hidden
     * through runOnUiThread instead. The size sent is the byte count before encoding: e.g. 30000
     * bytes become about 40000 Base64 characters, plus the line breaks Base64.DEFAULT inserts.
     */
    private void loadAndSaveBitmap(final Bitmap bitmap) {
        showLoader();
        AsyncTask.execute(() -> {
            if (selectedImageUri == null) {
                // Created on the first picture only, so later pictures reuse the same destination.
                selectedImageUri = getOutputMediaFileUri(1);
            }
            String path = saveBitmap(bitmap, selectedImageUri);
            if (path != null) {
                ImageCompressionAsyncTask imageCompressionAsyncTask = new ImageCompressionAsyncTask(PatientProfileEditActivity.this) {
                    @Override
                    protected void onPostExecute(byte[] fileBytes) {
                        String base64String = Base64.encodeToString(fileBytes, Base64.DEFAULT);
                        Bitmap sourceBitmap = BitmapFactory.decodeByteArray(fileBytes, 0, fileBytes.length);
                        PatientImageView.setImageBitmap(sourceBitmap);
                        UpdatePatientPicture(base64String, fileBytes.length);
                        hideLoader();
                    }
                };
                imageCompressionAsyncTask.execute(path);
            } else {
                runOnUiThread(this::hideLoader);
            }
        });
    }

    /**
     * Uses a fixed file name in the cache "images" folder, so each call replaces the previous
     * file; mkdir is harmless when the folder already exists. Opening and closing the stream
     * creates or empties the file. Returns the FileProvider content Uri, or null when the file
     * cannot be opened.
     */
    Uri saveImage(Bitmap image, Context context) {
        File imagesFolder = new File(context.getCacheDir(), "images");
        Uri uri = null;
        try {
            imagesFolder.mkdir();
            File file = new File(imagesFolder, "Drapp.jpeg");
            FileOutputStream stream = new FileOutputStream(file);
            stream.flush();
            stream.close();
            uri = FileProvider.getUriForFile(context.getApplicationContext(),
                    "com.zalmerio.provider", file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return uri;
    }

    /**
     * Saves without consulting checkIfEdited, so an unchanged form is still sent.
     */
    @Override
    public void OnConfirmClick() {
        savePatientProfile();
    }

    /**
     * Goes through onBackPressed, so cancelling gets the same unsaved-changes prompt as the back
     * key.
     */
    @Override
    public void OnCancelClick() {
        onBackPressed();
    }

    /**
     * checkIfEdited returns true when the form still matches the loaded profile, and then the
     * activity leaves at once; any difference shows the warning. Choosing to go back calls the
     * superclass directly, so the check and the dialog are not run again.
     */
    @Override
    public void onBackPressed() {
        if (checkIfEdited()) {
            super.onBackPressed();
        } else {
            showDrappAlert(getString(R.string.warning_title), getString(R.string.cancel_save), getString(R.string.Go_back), getString(R.string.stay_here), new AlertResult() {
                @Override
                public void onOkClicked() {
                    PatientProfileEditActivity.super.onBackPressed();
                }

                @Override
                public void onCancelClicked() {

                }
            });
        }
    }

    /**
     * Starts the button animation, then builds a new model from the form alone. The id comes from
     * the stored profile id preference, not from the loaded profile. Weight, height, blood type
     * and gender are set only when filled, so empty ones keep the model's defaults, while an empty
     * date is set to null explicitly.
     */
    void savePatientProfile() {
        EditProfileBottomButton.ConfirmButtonAnimation(true);
        PatientProfileModal patientProfileModal = new PatientProfileModal();
        DrappSharedClass.getInstance().getSharedPreferencesValue(this, "APP_PROFILE_ID_KEY");
        patientProfileModal.setId(DrappSharedClass.getInstance().getSharedPreferencesValue(this, "APP_PROFILE_ID_KEY"));
        patientProfileModal.setFirstName(PatientFirstNameEditText.getText().toString().trim());
        patientProfileModal.setLastName(PatientLastNameEditText.getText().toString().trim());
        if(PatientDateOfBirthDate.getText().length() > 0)
            patientProfileModal.setDateOfBirth(PatientDateOfBirthDate.getDate());
        else
            patientProfileModal.setDateOfBirth(null);
        // Position 0 is the prompt and is never saved; e.g. position 5 saves "AB+".
        if (PatientBloodTypeSpinner.getSelectedItemPosition() > 0 && PatientBloodTypeSpinner.getSelectedItemPosition() < ListBloodType.size()) {
            patientProfileModal.setBloodType(ListBloodType.get(PatientBloodTypeSpinner.getSelectedItemPosition()));
        }

        // Gender is saved as its spinner position, 1 or 2. Position 0 leaves it unset.
        if (PatientGenderSpinner.getSelectedItemPosition() > 0)
            patientProfileModal.setGender(PatientGenderSpinner.getSelectedItemPosition());
        if (WeightEditText.getText().toString().length() > 0)
            patientProfileModal.setWeight(WeightEditText.getText().toString());
        if (HeightEditText.getText().toString().length() > 0)
            patientProfileModal.setHeight(HeightEditText.getText().toString());
        patientProfileModal.setSmoker(SmokerCheckBox.isChecked());
        patientProfileModal.setConsentViewProfile(ViewHealthProfileCheckBox.isChecked());
        // Blank rows, including the trailing empty one, are dropped; e.g. rows ["Pollen", " ", ""]
        // send one allergy. An unchecked box sends an empty list even when its rows hold text.
        if (AllergiesCheckBox.isChecked() && allergies.size() > 0) {
            ArrayList<PatientAllergiesModel> allergiesModels = new ArrayList<>();
            for (int i = 0; i < this.allergies.size(); i++) {
                if (this.allergies.get(i).getDescription() != null && this.allergies.get(i).getDescription().trim().length() > 0)
                    allergiesModels.add(new PatientAllergiesModel("", this.allergies.get(i).getDescription()));
            }
            patientProfileModal.setAllergies(allergiesModels);
        } else {
            patientProfileModal.setAllergies(new ArrayList<>());
        }

        // Disease names are sent trimmed; allergy and medication names are sent as typed.
        if (DiseasesCheckBox.isChecked() && diseases.size() > 0) {
            ArrayList<PatientDiseasesModel> diseasesModels = new ArrayList<>();
            for (int i = 0; i < diseases.size(); i++) {
                if (diseases.get(i).getDescription() != null && diseases.get(i).getDescription().trim().length() > 0)
                    diseasesModels.add(new PatientDiseasesModel("", diseases.get(i).getDescription().trim()));
            }
            patientProfileModal.setDiseases(diseasesModels);
        } else {
            patientProfileModal.setDiseases(new ArrayList<>());
        }
        if (medicationCheckBox.isChecked() && medications.size() > 0) {
            ArrayList<PatientMedicationModel> medicationModels = new ArrayList<>();
            for (int i = 0; i < this.medications.size(); i++) {
                if (this.medications.get(i).getDescription() != null && this.medications.get(i).getDescription().trim().length() > 0)
                    medicationModels.add(new PatientMedicationModel("", this.medications.get(i).getDescription()));
            }
            patientProfileModal.setMedications(medicationModels);
        } else {
            patientProfileModal.setMedications(new ArrayList<>());
        }
        // On success the activity finishes with RESULT_OK. On error it stays open and shows the
        // "MessageBody" entry as a toast. Success also reads the cached PATIENT_PROFILE_KEY JSON,
        // replaces its first and last names with the trimmed form values and writes it back; the
        // other edited fields are not copied into that cache.
        SavePatientHealthProfileAsyncTask savePatientHealthProfileAsyncTask = new SavePatientHealthProfileAsyncTask(PatientProfileEditActivity.this, patientProfileModal, new RequesterResult() {
            @Override
            public void onResponse(Object object) {
                EditProfileBottomButton.ConfirmButtonAnimation(false);
                setResult(RESULT_OK);
                FireStoreManager.getInstance().logEvents(PatientProfileEditActivity.this, false, "Patient Edit Profile successful", Enums.FireStoreLogTag.editProfile);
                String jsonData = DrappSharedClass.getInstance().getSharedPreferencesValue(PatientProfileEditActivity.this, "PATIENT_PROFILE_KEY");
                Type type = new TypeToken<PatientInfoModel>() {
                }.getType();
                PatientInfoModel patientInfoModel = new GsonBuilder().create().fromJson(jsonData, type);
                patientInfoModel.setFirstName(PatientFirstNameEditText.getText().toString().trim());
                patientInfoModel.setLastName(PatientLastNameEditText.getText().toString().trim());
                jsonData = new Gson().toJson(patientInfoModel);
                DrappSharedClass.getInstance().setSharedPreferencesValue(PatientProfileEditActivity.this, "PATIENT_PROFILE_KEY", jsonData);
                finish();
            }

            @Override
            public void onError(HashMap<String, Object> responseError) {
                runOnUiThread(() -> {
                    EditProfileBottomButton.ConfirmButtonAnimation(false);
                    Toast.makeText(PatientProfileEditActivity.this, responseError.get("MessageBody").toString(), Toast.LENGTH_SHORT).show();
                });

            }

            @Override
            public void onCancelled() {

            }
        });
        savePatientHealthProfileAsyncTask.execute((Void) null);
    }

    /**
     * Uploads the compressed picture on its own, independent of the profile save, so a new picture
     * is sent even if the user then leaves without saving. The request carries the Base64 text, a
     * fixed file name and extension, and the raw byte size. On success the returned PictureModel
     * replaces the picture in the cached PATIENT_PROFILE_KEY JSON; on error the "MessageTitle"
     * entry is shown. Both paths hide the progress bar on the main thread.
     */
    void UpdatePatientPicture(String base64Picture, int fileSize) {
        uploadImageProgressBar.setVisibility(View.VISIBLE);
        UploadPictureModal uploadPictureModal = new UploadPictureModal();
        uploadPictureModal.setExtension("jpeg");
        uploadPictureModal.setBase64File(base64Picture);
        uploadPictureModal.setFileName("PatientProfile");
        uploadPictureModal.setSize(fileSize);
        UploadPatientPictureAsyncTask uploadPatientPictureAsyncTask = new UploadPatientPictureAsyncTask(this, uploadPictureModal, new RequesterResult() {
            @Override
            public void onResponse(Object object) {

                runOnUiThread(new Runnable() {
                    // This cast runs when the Runnable is created, still on the thread that
                    // delivered the response.
                    PictureModel pictureModel = (PictureModel) object;

                    @Override
                    public void run() {
                        Type type = null;
                        String jsonData = "";
                        type = new TypeToken<PatientInfoModel>() {
                        }.getType();
                        jsonData = DrappSharedClass.getInstance().getSharedPreferencesValue(PatientProfileEditActivity.this, "PATIENT_PROFILE_KEY");
                        PatientInfoModel model = new GsonBuilder().create().fromJson(jsonData, type);
                        model.setPatientProfilePicture(pictureModel);
                        FireStoreManager.getInstance().logEvents(PatientProfileEditActivity.this, false, "change patient profile picture successful", Enums.FireStoreLogTag.editProfile);
                        jsonData = new Gson().toJson(model);
                        DrappSharedClass.getInstance().setSharedPreferencesValue(PatientProfileEditActivity.this, "PATIENT_PROFILE_KEY", jsonData);

                        uploadImageProgressBar.setVisibility(View.GONE);
                        Toast.makeText(PatientProfileEditActivity.this, "Upload Done", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onError(HashMap<String, Object> errorMessage) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        uploadImageProgressBar.setVisibility(View.GONE);
                        Toast.makeText(PatientProfileEditActivity.this, errorMessage.get("MessageTitle").toString(), Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onCancelled() {

            }
        });
        uploadPatientPictureAsyncTask.execute((Void) null);

    }

    @Override
    public void OnBackClick() {
        onBackPressed();
    }


    /**
     * Returns true when the form equals the loaded profile, or when no profile was loaded, and
     * false at the first difference found. Text fields are compared trimmed. A null stored weight
     * or height counts as empty, and the blood type and date are compared only when a stored value
     * is present.
     */
    boolean checkIfEdited() {
        if (patientProfileModal == null)
            return true;
        if (!patientProfileModal.getFirstName().equals(PatientFirstNameEditText.getText().toString().trim()))
            return false;
        if (!patientProfileModal.getLastName().equals(PatientLastNameEditText.getText().toString().trim()))
            return false;
        if (patientProfileModal.getDateOfBirth() != null && patientProfileModal.getDateOfBirth().length() > 0 && !patientProfileModal.getDateOfBirth().substring(0, 10).equals(PatientDateOfBirthDate.getDate()))
            return false;

        // The spinner prompt counts as "", so a stored empty blood type matches an unselected
        // spinner.
        if (patientProfileModal.getBloodType() != null && !patientProfileModal.getBloodType().equals(PatientBloodTypeSpinner.getSelectedItemPosition() > 0 ? ListBloodType.get(PatientBloodTypeSpinner.getSelectedItemPosition()) : ""))
            return false;
        PatientGenderSpinner.getSelectedItemPosition();
        patientProfileModal.getGender().getValue();
        // The enum's getValue() is compared directly with the spinner position. Those values must
        // therefore follow fillSpinnerGender's order: 0 for the prompt, 1 for male, 2 for female.
        if (patientProfileModal.getGender() != null && patientProfileModal.getGender().getValue() != PatientGenderSpinner.getSelectedItemPosition())
            return false;
        String weight = "";
        if (patientProfileModal.getWeight() != null)
            weight = patientProfileModal.getWeight();
        if (!weight.equals(WeightEditText.getText().toString().trim()))
            return false;
        String height = "";
        if (patientProfileModal.getHeight() != null)
            height = patientProfileModal.getHeight();
        if (!height.equals(HeightEditText.getText().toString().trim()))
            return false;

        // Parsed as (!isSmoker()) == isChecked(), which is true exactly when the two differ. E.g.
        // a stored smoker with the box unchecked gives false == false, so the method returns
        // false.
        if (!patientProfileModal.isSmoker() == SmokerCheckBox.isChecked()) {
            return false;
        }

        if (!patientProfileModal.isConsentViewProfile() == ViewHealthProfileCheckBox.isChecked()) {
            return false;
        }
        // Stored names are trimmed and joined with commas, in order, to compare with
        // joinDescriptions. E.g. stored ["Asthma"] against checked rows ["Asthma", ""] gives
        // "Asthma" on both sides; unchecking the box makes the form side "" and counts as a
        // change. The same names in another order also compare as different.
        String storedNames = "";
        if (patientProfileModal.getDiseases() != null && patientProfileModal.getDiseases().size() > 0) {
            for (int i = 0; i < patientProfileModal.getDiseases().size(); i++) {
                if (i > 0)
                    storedNames += ",";
                storedNames += patientProfileModal.getDiseases().get(i).getDiseaseName().trim();
            }
        }

        if (!storedNames.equals(joinDescriptions(DiseasesCheckBox, diseases))) {
            return false;
        }

        storedNames = "";
        if (patientProfileModal.getAllergies() != null && patientProfileModal.getAllergies().size() > 0) {
            for (int i = 0; i < patientProfileModal.getAllergies().size(); i++) {
                if (i > 0)
                    storedNames += ",";
                storedNames += patientProfileModal.getAllergies().get(i).getAllergyName().trim();
            }
        }

        if (!storedNames.equals(joinDescriptions(AllergiesCheckBox, this.allergies))) {
            return false;
        }

        storedNames = "";
        if (patientProfileModal.getMedications() != null && patientProfileModal.getMedications().size() > 0) {
            for (int i = 0; i < patientProfileModal.getMedications().size(); i++) {
                if (i > 0)
                    storedNames += ",";
                storedNames += patientProfileModal.getMedications().get(i).getMedicationName().trim();
            }
        }
        // The medications comparison is the last test, so its result becomes the method's result.
        return storedNames.equals(joinDescriptions(medicationCheckBox, medications));
    }

    /**
     * Returns "" for an unchecked box, whatever its rows hold. Otherwise it joins the trimmed
     * non-blank descriptions with commas, so the trailing empty row adds nothing.
     */
    private String joinDescriptions(AppCompatCheckBox checkBox, ArrayList<IdDescModel> list) {
        String joined = "";
        if (!checkBox.isChecked())
            return joined;
        for (IdDescModel model : list) {
            if (model.getDescription() != null && model.getDescription().trim().length() > 0) {
                if (joined.length() > 0)
                    joined += ",";
                joined += model.getDescription().trim();
            }
        }
        return joined;
    }


    /**
     * These action bar callbacks do nothing on this screen.
     */
    @Override
    public void OnSearchEditTextFocus() {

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
    public void onFilterClick() {

    }

    @Override
    public void onEditButtonClick() {

    }
}
