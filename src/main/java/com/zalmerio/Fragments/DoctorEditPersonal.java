/*
 * Lets a doctor edit personal profile details and picture, working on two models supplied by the
 * host: fields are filled from the DoctorInfoModel, and every edit is written into the shared
 * UpdateDoctorProfileModel. onCreateView binds the views and then fills the gender adapter, loads
 * the data and attaches the listeners, in that order. An additional email is checked by an async
 * verify call whose outcome is kept as a verified flag on the update model. A picture from the
 * gallery or camera is rotated, saved, compressed, base64-encoded and uploaded. The returned
 * picture is then written into the profile JSON cached in shared preferences.
 */
package com.zalmerio.Fragments;

import android.app.Activity;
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
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.zalmerio.Activities.BaseActivity;
import com.zalmerio.Adapters.UploadDoctorPictureAsyncTask;
import com.zalmerio.Asynctasks.VerifyAdditionalEmailsAsyncTask;
import com.zalmerio.CustomControl.DrappDatePicker;
import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.CustomControl.DrappSpinner;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Helpers.ImageCompressionAsyncTask;
import com.zalmerio.Helpers.ImageResizer;
import com.zalmerio.Interfaces.BottomSheetEvents;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.DoctorInfoModel;
import com.zalmerio.Models.PictureModel;
import com.zalmerio.Models.UpdateDoctorProfileModel;
import com.zalmerio.Models.UploadPictureModal;
import com.zalmerio.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.moengage.inapp.MoEInAppHelper;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * fillData dereferences both models with no null checks, so a working page must come from the
 * two-argument constructor.
 */
public class DoctorEditPersonal extends BaseFragment {
    View view;
    Context mContext;
    AppCompatTextView emailErrorTextView, emailVerifyTextView;
    AppCompatImageView emailStatusImageView, addPictureImageView;
    ShapeableImageView doctorImageView;
    DoctorInfoModel doctorInfoModel;
    ProgressBar emailProgressBar, uploadImageProgressBar;
    DrappEditText doctorNameEditText, arabicDoctorNameEditText;
    AppCompatEditText ePrescriptionEditText, doctorNationalitySpinner;
    DrappDatePicker doctorDateOfBirthDate;
    DrappSpinner doctorGenderSpinner;
    ArrayAdapter<String> adapterGender;
    /**
     * The host's own instance is kept by reference, so every setter call below changes the object
     * the host later submits.
     */
    UpdateDoctorProfileModel updateDoctorProfileModel;
    /**
     * ISO code of the current nationality, handed to the country sheet each time it opens; it
     * stays empty unless the profile has a country or the user picks one.
     */
    String CountryIzo = "";
    public DoctorEditPersonal(DoctorInfoModel doctorInfoModel, UpdateDoctorProfileModel updateDoctorProfileModel) {
        this.doctorInfoModel = doctorInfoModel;
        this.updateDoctorProfileModel = updateDoctorProfileModel;
    }

    /**
     * Used when the system recreates the page; onCreate then removes it because no models are
     * present.
     */
    public DoctorEditPersonal() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A page the system recreates comes back through the empty constructor, without the
        // activity's models. The activity builds its pages again from a fresh fetch, so it leaves.
        if (savedInstanceState != null && doctorInfoModel == null) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

     BottomSheetCountyFlag bottomSheetFragment;
     /**
      * Both launchers are registered in field initializers, during construction, which the
      * activity result API accepts. Registering them from a click handler would throw once the
      * fragment is started.
      */
     ActivityResultLauncher<Intent> cameraResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onActivityResult);

     /**
      * Gallery results are decoded from the picked URI's stream and passed through ImageResizer
      * before saving. Unlike the camera path, the preview is only set after compression finishes.
      */
     ActivityResultLauncher<Intent> galleryResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                Bitmap bitmap;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    try {
                        Uri selectedUri = result.getData().getData();
                        // try-with-resources closes the stream; a missing intent or URI throws
                        // inside the outer try and is only printed.
                        try (InputStream imageStream = getActivity().getContentResolver().openInputStream(selectedUri)) {
                        // Any URI whose text contains "Video" is skipped without feedback.
                        if (!selectedUri.toString().contains("Video")) {

                            Bitmap selectedImage = BitmapFactory.decodeStream(imageStream);
                            bitmap = ImageResizer.rotateImageIfRequired(selectedImage, mContext, selectedUri);


                            loadAndSaveBitmap(bitmap);

                        }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

    /**
     * Created on the first save and reused afterwards, so later picks write to the same output
     * location.
     */
    private Uri selectedImageUri;
    /**
     * Set by onLaunchCamera and read back by onActivityResult, so the camera result depends on
     * this instance still holding it.
     */
    File photoFile;
    /**
     * A fixed name, so each capture overwrites the previous photo file.
     */
    public String photoFileName = "photo.jpeg";

    /**
     * Sub-folder created under the app's external pictures directory for camera captures.
     */
    public final String APP_TAG = "DRAPP";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_doctor_edit_pesonal, container, false);
        // mContext must be set before initializeControls, because fillSpinnerGender builds its
        // adapter with it.
        mContext = getActivity();
        initializeControls();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Set<String> inappScreenNames = new HashSet<>();
        inappScreenNames.add("Doctor Edit Personal Info");
        // The in-app messaging context is reset to this screen's name every time the page comes to
        // the front.
        MoEInAppHelper.getInstance().setInAppContext(inappScreenNames);
    }

    void initializeControls(){
        doctorImageView = view.findViewById(R.id.DoctorImageView);
        addPictureImageView = view.findViewById(R.id.AddPictureImageView);
        uploadImageProgressBar = view.findViewById(R.id.uploadImageProgressBar);
        emailErrorTextView = view.findViewById(R.id.EmailErrorTextView);
        emailStatusImageView = view.findViewById(R.id.EmailStatusImageView);
        doctorNameEditText = view.findViewById(R.id.DoctorNameEditText);
        arabicDoctorNameEditText = view.findViewById(R.id.ArabicDoctorNameEditText);
        ePrescriptionEditText = view.findViewById(R.id.EprescriptionEditText);
        doctorDateOfBirthDate = view.findViewById(R.id.DoctorDateOfBirthDate);
        doctorGenderSpinner = view.findViewById(R.id.DoctorGenderSpinner);
        emailProgressBar = view.findViewById(R.id.EmailProgressBar);
        doctorNationalitySpinner = view.findViewById(R.id.DoctorNationalitySpinner);
        emailVerifyTextView = view.findViewById(R.id.EmailVerifyTextView);

        // The adapter must exist before fillData looks up the gender position. Listeners come last
        // so that fillData's setText calls don't fire the watchers, which would clear the verified
        // email flag and rewrite model values.
        fillSpinnerGender();
        fillData();
        initializeEvents();
    }

    void fillData(){
        if(doctorInfoModel.getDoctorProfilePicture() !=null && doctorInfoModel.getDoctorProfilePicture().getThumb() !=null)
            Glide.with(DoctorEditPersonal.this).load(doctorInfoModel.getDoctorProfilePicture().getThumb()).into(doctorImageView);
        doctorNameEditText.setText(doctorInfoModel.getFriendlyName());
        arabicDoctorNameEditText.setText(doctorInfoModel.getOtherLanguagesName());

        // The country fills both the shown text and the ISO, and the ISO is also copied into the
        // update model so an untouched nationality is still sent.
        if(doctorInfoModel.getCountry() != null && doctorInfoModel.getCountry().length()>0) {
            doctorNationalitySpinner.setText(doctorInfoModel.getCountry());
            CountryIzo=doctorInfoModel.getCountryISO();
            updateDoctorProfileModel.setNationalityISO(doctorInfoModel.getCountryISO());
        }

        if(doctorInfoModel.getDob() !=null && doctorInfoModel.getDob().length()>0){
            try {
                // Takes the date part of a timestamp, e.g. "1985-04-12T00:00:00" gives
                // "1985-04-12". A shorter string or a parse failure is ignored and leaves the
                // picker empty.
                String dateString = doctorInfoModel.getDob().substring(0, 10);

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date date = sdf.parse(dateString);
                doctorDateOfBirthDate.setDate(date);
            }catch (Exception ex){

            }
        }
        List<String> genders = new ArrayList<String>();
        genders.add(getString(R.string.male));
        genders.add(getString(R.string.female));

        if(doctorInfoModel.getGender()!= Enums.GenderType.None){
            // Looks up the adapter entry equal to the gender's display text, so that text must
            // match one of the adapter strings.
            int spinnerPosition = adapterGender.getPosition(doctorInfoModel.getGender().toStringValue(mContext));
            doctorGenderSpinner.setSelection(spinnerPosition);
        }
        // When set, the nationality text replaces the country name just shown, while the ISO taken
        // from the country stays.
        if(doctorInfoModel.getNationality() !=null && doctorInfoModel.getNationality().length()>0)
            doctorNationalitySpinner.setText(doctorInfoModel.getNationality());

        // The email comes from the update model, not the info model; only a verified one gets the
        // success icon and a hidden verify link.
        if(updateDoctorProfileModel.getAdditionalEmail() !=null && updateDoctorProfileModel.getAdditionalEmail().length()>0) {
            ePrescriptionEditText.setText(updateDoctorProfileModel.getAdditionalEmail());
            if(updateDoctorProfileModel.isAdditionalEmailVerified()){
                emailVerifyTextView.setVisibility(View.GONE);
                emailProgressBar.setVisibility(View.GONE);
                emailStatusImageView.setVisibility(View.VISIBLE);
                emailStatusImageView.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.ic_success));
                emailErrorTextView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * The adapter holds a prompt at index 0, then male at 1 and female at 2. The selected index is
     * passed straight to setGender, so picking female calls setGender(2) and the prompt calls
     * setGender(0).
     */
    void fillSpinnerGender(){
        List<String> genders = new ArrayList<String>();
        genders.add(getString(R.string.Select_Gender));
        genders.add(getString(R.string.male));
        genders.add(getString(R.string.female));

        adapterGender = new ArrayAdapter<String>(mContext, R.layout.trt_spinner_item, genders);
        adapterGender.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        doctorGenderSpinner.setAdapter(adapterGender);
    }

    void initializeEvents(){
        addPictureImageView.setOnClickListener(view -> showPopup(view));
        doctorImageView.setOnClickListener(view -> showPopup(view));

        doctorNationalitySpinner.setOnClickListener(view -> {
            // A new sheet is built on every click and preselected with the current CountryIzo.
            bottomSheetFragment = new BottomSheetCountyFlag(CountryIzo,
                    new BottomSheetEvents() {
                        @Override
                        public void OnCountryCodeSelect(String ISD, String ISO) {
                            CountryIzo = ISO;
                            // The shown name comes from the JVM locale tables in the device
                            // language, e.g. ISO "eg" reads "Egypt" in English.
                            Locale locale = new Locale("", ISO);
                            doctorNationalitySpinner.setText(locale.getDisplayCountry().trim());
                            bottomSheetFragment.dismiss();
                            // The model gets the upper-cased code, while CountryIzo keeps the code
                            // as the sheet returned it.
                            updateDoctorProfileModel.setNationalityISO(ISO.toUpperCase(Locale.ROOT));
                        }
                    });
            bottomSheetFragment.show(getActivity().getSupportFragmentManager(), "");
        });

        doctorDateOfBirthDate.datePickerEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every text change in the picker copies its current date into the model, so the
                // model follows whatever getDate returns.
                updateDoctorProfileModel.setDob(doctorDateOfBirthDate.getDate());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        ePrescriptionEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit clears the verified flag and restores the verify link, so a changed
                // address must be verified again before it counts.
                updateDoctorProfileModel.setAdditionalEmailVerified(false);
                emailVerifyTextView.setVisibility(View.VISIBLE);
                emailProgressBar.setVisibility(View.GONE);
                emailStatusImageView.setVisibility(View.GONE);
                emailErrorTextView.setVisibility(View.INVISIBLE);
                // The model stores the raw text, while verification sends the trimmed text.
                updateDoctorProfileModel.setAdditionalEmail(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        emailVerifyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The verify link is hidden while the request runs, which blocks a second request
                // for the same text.
                emailVerifyTextView.setVisibility(View.GONE);
                emailProgressBar.setVisibility(View.VISIBLE);
                emailErrorTextView.setVisibility(View.INVISIBLE);

                new VerifyAdditionalEmailsAsyncTask(getContext(), ePrescriptionEditText.getText().toString().trim(), new RequesterResult() {
                    @Override
                    public void onResponse(Object object) {
                        // Only a successful response marks the address verified; the flag then
                        // stays set until the next edit.
                        updateDoctorProfileModel.setAdditionalEmailVerified(true);
                        emailProgressBar.setVisibility(View.GONE);
                        emailStatusImageView.setVisibility(View.VISIBLE);
                        emailStatusImageView.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.ic_success));
                    }

                    @Override
                    public void onError(HashMap<String, Object> hashMap) {
                        // After a failure the verify link stays hidden, so a retry needs an edit,
                        // whose watcher shows the link again.
                        emailVerifyTextView.setVisibility(View.GONE);
                        emailProgressBar.setVisibility(View.GONE);
                        emailStatusImageView.setVisibility(View.VISIBLE);
                        emailErrorTextView.setVisibility(View.VISIBLE);
                        emailStatusImageView.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.ic_failure));
                        // The server's "MessageBody" entry is shown as is; String.valueOf prints
                        // "null" when the key is absent.
                        emailErrorTextView.setText(String.valueOf(hashMap.get("MessageBody")));
                    }

                    @Override
                    public void onCancelled() {

                    }
                }).execute((Void) null);
            }
        });

        doctorGenderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                updateDoctorProfileModel.setGender(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    public void showPopup(View v) {

        try {
            PopupMenu popup = new PopupMenu(mContext, v);
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // Gallery opens at once; the camera first needs the CAMERA permission.
                    if (item.getItemId() == R.id.from_gallery) {
                        openGallery();
                    }
                    if (item.getItemId() == R.id.take_Picture) {
                        if (ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            // Without the permission it only asks for it, using request code 123,
                            // and does not launch the camera.
                            requestPermissions(new String[]{android.Manifest.permission.CAMERA}, 123);
                        } else {
                            onLaunchCamera();

                        }

                    }
                    // Returning false leaves the click unconsumed for other menu handlers.
                    return false;
                }
            });
            popup.inflate(R.menu.import_menu);
            // The menu is shown before the reflective icon call below, so a failing reflection
            // still leaves a working menu and only prints the error.
            popup.show();
            // Force the popup menu to show item icons.
            popup.getMenu().getClass().getDeclaredMethod("setForceShowIcon", boolean.class).invoke(popup.getMenu(), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void openGallery(){
        // ACTION_PICK limited to image types; the result goes to galleryResultLauncher.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        if(galleryResultLauncher != null)
            galleryResultLauncher.launch(intent);
    }

    public void onLaunchCamera() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            photoFile = getPhotoFileUri(photoFileName);
            // The file is exposed through FileProvider under this authority, which must match a
            // provider declared in the manifest, so the camera app can write the full-size image
            // into it.
            Uri fileProvider = FileProvider.getUriForFile(mContext, "com.zalmerio.provider", photoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileProvider);
            // If no app can handle the capture intent, nothing is launched and the user gets no
            // feedback.
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                cameraResultLauncher.launch(intent);
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Handles the camera result: it decodes the file the camera wrote, rotates it and shows it at
     * once. The compressed version replaces the preview once loadAndSaveBitmap finishes.
     */
    private void onActivityResult(ActivityResult result) {
        Bitmap bitmap;
        if (result.getResultCode() == Activity.RESULT_OK) {
            try{
                Bitmap takenImage = BitmapFactory.decodeFile(photoFile.getAbsolutePath());
                Uri photoUri = Uri.fromFile(photoFile);
                bitmap = ImageResizer.rotateImageIfRequired(takenImage, mContext, photoUri);
                doctorImageView.setImageBitmap(bitmap);
                loadAndSaveBitmap(bitmap);
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
    }

    private void loadAndSaveBitmap(Bitmap bitmap) {
        // Saving runs on a background thread, and the cast requires the host activity to be a
        // BaseActivity.
        AsyncTask.execute(() -> {


            if(selectedImageUri == null)
                selectedImageUri  = BaseActivity.getOutputMediaFileUri(1);

            String imagePath = ((BaseActivity)getActivity()).saveBitmap(bitmap, selectedImageUri);


            // A null path from saveBitmap ends the flow without any upload or message.
            if (imagePath != null) {
                new ImageCompressionAsyncTask(mContext) {
                    @Override
                    protected void onPostExecute(byte[] newImage) {
                        // Base64.DEFAULT wraps the output with line breaks. The upload size is the
                        // raw byte count: 120000 compressed bytes are sent as size 120000 inside
                        // roughly 160000 base64 characters.
                        String base64 = Base64.encodeToString(newImage, Base64.DEFAULT);
                        Bitmap bmp = BitmapFactory.decodeByteArray(newImage, 0, newImage.length);
                        doctorImageView.setImageBitmap(bmp);

                        UpdateDoctorPicture(base64, newImage.length);
                    }
                }.execute(imagePath);
            }
        });
    }

    /**
     * Returns the File itself, not a URI, inside the app's external pictures directory. It creates
     * the folder when missing and ignores the mkdirs result.
     */
    public File getPhotoFileUri(String fileName) {
        File mediaStorageDir = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), APP_TAG);

        if (!mediaStorageDir.exists()){
            mediaStorageDir.mkdirs();
        }

        return new File(mediaStorageDir.getPath() + File.separator + fileName);
    }

    void UpdateDoctorPicture(String base64File, int size){
        uploadImageProgressBar.setVisibility(View.VISIBLE);
        UploadPictureModal uploadPictureModel = new UploadPictureModal();
        uploadPictureModel.setExtension("jpeg");
        uploadPictureModel.setBase64File(base64File);
        uploadPictureModel.setFileName("PatientProfile");
        uploadPictureModel.setSize(size);
        // The same base64 data is sent as both the full file and the thumbnail.
        uploadPictureModel.setBase64Thumb(base64File);
        new UploadDoctorPictureAsyncTask(mContext,uploadPictureModel, new RequesterResult() {
            @Override
            public void onResponse(Object object) {
                getActivity().runOnUiThread(new Runnable() {
                    // The response is cast to PictureModel when the Runnable is built, so a
                    // different response type throws before anything is posted.
                    PictureModel pictureModel = (PictureModel)object;
                    @Override
                    public void run() {
                        Type type = new TypeToken<DoctorInfoModel>() {}.getType();
                        String myJson = DrappSharedClass.getInstance().getSharedPreferencesValue(mContext, "DOCTOR_PROFILE_KEY");
                        // Only the cached profile JSON gets the new picture, so screens reading
                        // that key see it; the doctorInfoModel field keeps its old picture.
                        DoctorInfoModel contentDoctor = new GsonBuilder().create().fromJson(myJson, type);
                        contentDoctor.setDoctorProfilePicture(pictureModel);
                        String updateObject = new Gson().toJson(contentDoctor);
                        DrappSharedClass.getInstance().setSharedPreferencesValue(mContext, "DOCTOR_PROFILE_KEY", updateObject);

                        uploadImageProgressBar.setVisibility(View.GONE);
                        Toast.makeText(mContext, "Upload Done", Toast.LENGTH_SHORT).show();

                    }
                });
            }

            @Override
            public void onError(HashMap<String, Object> hashMap) {

                getActivity().runOnUiThread(() -> {

                    uploadImageProgressBar.setVisibility(View.GONE);
                    // Shows the server's "MessageTitle"; a response without that key throws here
                    // on the UI thread.
                    Toast.makeText(mContext, hashMap.get("MessageTitle").toString(), Toast.LENGTH_SHORT).show();
                });

            }

            @Override
            public void onCancelled() {

            }
        }).execute((Void)null);
    }
}
