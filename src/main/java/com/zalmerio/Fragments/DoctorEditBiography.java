/*
 * Drives a doctor's biography editing page: five vertical lists and a horizontal certificate
 * strip, each bound to lists taken from the DoctorInfoModel handed in by the constructor. The
 * adapters get the model's own list objects, not new copies, so the lists the adapters hold are
 * the lists inside that model. Tapping the certificate strip's add action opens a popup, and the
 * photo or camera choice starts another activity through one of two launchers. When the result
 * comes back, the image is decoded to a bitmap, rotated by its EXIF orientation and inserted at
 * the front of the strip. onAddListener is the callback from DoctorProfileBiographyAdapter; it
 * inserts or deletes rows in list and keeps their title flags in order.
 */
package com.zalmerio.Fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Activities.BaseActivity;
import com.zalmerio.Adapters.CertificateAdapter;
import com.zalmerio.Adapters.DoctorBiographyClinicsAdapter;
import com.zalmerio.Adapters.DoctorBiographyEducationAdapter;
import com.zalmerio.Adapters.DoctorBiographyOtherAdapter;
import com.zalmerio.Adapters.DoctorProfileBiographyAdapter;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Helpers.ImageResizer;
import com.zalmerio.Interfaces.AlertResult;
import com.zalmerio.Interfaces.DoctorDocumentListener;
import com.zalmerio.Models.DoctorBioCertificationModal;
import com.zalmerio.Models.ClinicsModel;
import com.zalmerio.Models.DoctorBiographyModel;
import com.zalmerio.Models.DoctorDocumentModel;
import com.zalmerio.Models.DoctorInfoModel;
import com.zalmerio.Models.EducationModel;
import com.zalmerio.Models.UpdateDoctorProfileModel;
import com.zalmerio.Models.idNameModel;
import com.zalmerio.R;
import com.moengage.inapp.MoEInAppHelper;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Implements the biography adapter's callback, so row add and delete requests come back into
 * onAddListener below.
 */
public class DoctorEditBiography extends BaseFragment implements DoctorProfileBiographyAdapter.IDoctorProfileBiographyAdapter {
    View view;
    Context mContext;

    RecyclerView servicesRecyclerView;
    RecyclerView hospitalsRecyclerView;
    RecyclerView educationRecyclerView;
    RecyclerView clinicsRecyclerView;
    RecyclerView membershipsRecyclerView;

    /**
     * Request code sent with the camera permission request in openCamera.
     */
    private static final int MY_CAMERA_PERMISSION_CODE = 100;
    private final String photoFileName = "photo.jpeg";
    /**
     * Set in onLaunchCamera just before the camera starts, then read back in cameraResultLauncher.
     * Because the name is fixed, each capture overwrites the file from the previous one.
     */
    private File photoFile;
    /**
     * Backing list of the certificate strip. It ends with one empty model, and new images are
     * inserted at index 0, so that empty entry always stays last.
     */
    ArrayList<DoctorDocumentModel> listCertificate;


    DoctorBiographyClinicsAdapter clinicsAdapter;
    DoctorBiographyOtherAdapter hospitalsAdapter;
    DoctorBiographyEducationAdapter educationAdapter;
    DoctorBiographyOtherAdapter servicesAdapter;
    DoctorBiographyOtherAdapter memberAdapter;
    DoctorProfileBiographyAdapter adapter;

    RecyclerView certificationsRecyclerView;
    CertificateAdapter certificateAdapter;

    DoctorInfoModel doctorInfoModel;
    UpdateDoctorProfileModel updateDoctorProfileModel;

    /**
     * Rows of DoctorProfileBiographyAdapter, reordered and flagged by onAddListener.
     */
    ArrayList<DoctorBiographyModel> list = new ArrayList<>();

    /**
     * Keeps references to both models; everything in onCreateView reads from doctorInfoModel.
     */
    public DoctorEditBiography(DoctorInfoModel doctorInfoModel, UpdateDoctorProfileModel updateDoctorProfileModel) {
        this.doctorInfoModel = doctorInfoModel;
        this.updateDoctorProfileModel = updateDoctorProfileModel;
    }

    /**
     * Used when the system recreates the page; onCreate then removes it because no models were
     * supplied.
     */
    public DoctorEditBiography() {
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_doctor_edit_biography, container, false);
        // The hosting activity serves as the context for every adapter, layout manager and popup
        // built here.
        mContext = getActivity();

        /**RecyclerView**/
        servicesRecyclerView = view.findViewById(R.id.ServicesRecyclerView);
        clinicsRecyclerView = view.findViewById(R.id.ClinicsRecyclerView);
        hospitalsRecyclerView = view.findViewById(R.id.HospitalsRecyclerView);
        educationRecyclerView = view.findViewById(R.id.EducationRecyclerView);
        membershipsRecyclerView = view.findViewById(R.id.MembershipsRecyclerView);
        /**END**/

        if (doctorInfoModel.getDoctorClinics() == null || doctorInfoModel.getDoctorClinics().size() == 0)   {
            doctorInfoModel.getDoctorClinics().add(new ClinicsModel("","","",false));
        }

        if (doctorInfoModel.getDoctorEducations() == null || doctorInfoModel.getDoctorEducations().size() == 0)   {
            doctorInfoModel.getDoctorEducations().add(new EducationModel("","","",false));
        }

        if (doctorInfoModel.getDoctorServicesAndProcedures() == null || doctorInfoModel.getDoctorServicesAndProcedures().size() == 0)   {
            doctorInfoModel.getDoctorServicesAndProcedures().add(new idNameModel("","",false));
        }

        if (doctorInfoModel.getDoctorHospitalAffiliations() == null || doctorInfoModel.getDoctorHospitalAffiliations().size() == 0)   {
            doctorInfoModel.getDoctorHospitalAffiliations().add(new idNameModel("","",false));
        }

        if (doctorInfoModel.getDoctorMemberShips() == null || doctorInfoModel.getDoctorMemberShips().size() == 0)    {
            doctorInfoModel.getDoctorMemberShips().add(new idNameModel("","",false));
        }

        if (doctorInfoModel.getDoctorCertification() == null || doctorInfoModel.getDoctorMemberShips().size() == 0)    {
            doctorInfoModel.getDoctorCertification().add(new DoctorBioCertificationModal());
        }

        // Each adapter receives the model's list itself, together with the seed row added above.
        clinicsAdapter = new DoctorBiographyClinicsAdapter(mContext, doctorInfoModel.getDoctorClinics());
        clinicsRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        clinicsRecyclerView.setAdapter(clinicsAdapter);

        educationAdapter = new DoctorBiographyEducationAdapter(mContext, doctorInfoModel.getDoctorEducations());
        educationRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        educationRecyclerView.setAdapter(educationAdapter);

        // The boolean is false here and for memberships, and true for hospitals; the adapter
        // decides what it changes.
        servicesAdapter = new DoctorBiographyOtherAdapter(mContext, false, doctorInfoModel.getDoctorServicesAndProcedures());
        servicesRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        servicesRecyclerView.setAdapter(servicesAdapter);
        // Keeps up to ten off-screen service rows in the view cache, so scrolling back reuses them
        // without binding again.
        servicesRecyclerView.setItemViewCacheSize(10);

        hospitalsAdapter = new DoctorBiographyOtherAdapter(mContext, true, doctorInfoModel.getDoctorHospitalAffiliations());
        hospitalsRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        hospitalsRecyclerView.setAdapter(hospitalsAdapter);

        memberAdapter = new DoctorBiographyOtherAdapter(mContext, false, doctorInfoModel.getDoctorMemberShips());
        membershipsRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        membershipsRecyclerView.setAdapter(memberAdapter);

        certificationsRecyclerView = view.findViewById(R.id.CertificationsRecyclerView);
        listCertificate = new ArrayList<>();

        // Turns each certification into a strip entry holding its id, blob file id, thumbnail and
        // original URLs, an empty file name and document type 0.
        if (doctorInfoModel.getDoctorCertification() != null && doctorInfoModel.getDoctorCertification().size() > 0)   {
            for (int i = 0; i < doctorInfoModel.getDoctorCertification().size(); i++) {
                DoctorDocumentModel doctorDocumentModel = new DoctorDocumentModel();

                doctorDocumentModel.setBlobFileId(doctorInfoModel.getDoctorCertification().get(i).getBlobFileInfo().getId());
                doctorDocumentModel.setId(doctorInfoModel.getDoctorCertification().get(i).getId());
                doctorDocumentModel.setFileName("");
                doctorDocumentModel.setDocumentType(0);
                doctorDocumentModel.setThumbUrl(doctorInfoModel.getDoctorCertification().get(i).getBlobFileInfo().getThumb());
                doctorDocumentModel.setFileUrl(doctorInfoModel.getDoctorCertification().get(i).getBlobFileInfo().getOriginal());
                listCertificate.add(doctorDocumentModel);
            }
        }

        // The trailing empty model goes after any existing certificates.
        listCertificate.add(new DoctorDocumentModel());
        certificateAdapter = new CertificateAdapter(mContext, listCertificate, new DoctorDocumentListener() {
            @Override
            public void onAddClick(View view, int lastPosition) {
                // The add action on the strip opens the photo or camera popup next to the tapped
                // view.
                showPopup(view);
            }

            @Override
            public void onDeleteResult(int lastPosition, String  blobFileId, String  thumbUrl, String  fileUrl, int  documentType) {
            }
        });
        // Horizontal layout, so certificates scroll sideways.
        certificationsRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        certificationsRecyclerView.setAdapter(certificateAdapter);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tells the MoEngage in-app SDK which screen is showing, so in-app messages limited to
        // this context can appear. It is set again on every resume.
        Set<String> inAppContexts = new HashSet<>();
        inAppContexts.add("Doctor Edit Biography");
        MoEInAppHelper.getInstance().setInAppContext(inAppContexts);
    }

    /**
     * Builds a popup from chat_menu with the files entry hidden. Photos opens the gallery and
     * camera goes through the permission check.
     */
    public void showPopup(View v) {
        try {
            PopupMenu popup = new PopupMenu(mContext, v);
            popup.setOnMenuItemClickListener(item -> {
                switch (item.getItemId()) {
                    case R.id.menu_photos:
                        openGallery();

                        break;
                    case R.id.menu_camera:
                        openCamera();

                        break;
                    case R.id.menu_files:
                        break;
                }
                return false;
            });
            popup.inflate(R.menu.chat_menu);
            popup.getMenu().findItem(R.id.menu_files).setVisible(false);
            popup.show();
            // Forces menu icons on through reflection after the popup is shown. If the method is
            // missing, the exception lands in the catch below and the popup stays without icons.
            popup.getMenu().getClass().getDeclaredMethod("setForceShowIcon", boolean.class).invoke(popup.getMenu(), true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Without camera permission it only asks for it and returns. The camera starts from here only
     * when permission was already granted.
     */
    void openCamera()  {
        int permissionStatus = getActivity().checkSelfPermission(Manifest.permission.CAMERA);
        if(permissionStatus != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_CAMERA_PERMISSION_CODE);
        } else {
            onLaunchCamera();
        }
    }

    public void onLaunchCamera() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            photoFile = getPhotoFileUri(photoFileName);
            // The FileProvider URI gives the camera app a place to write the full-size image into
            // photoFile, instead of handing back only a thumbnail.
            Uri fileProvider = FileProvider.getUriForFile(mContext, "com.zalmerio.provider", photoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileProvider);

            // Starts the launcher only when some installed app can handle the capture intent;
            // otherwise nothing happens.
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                cameraResultLauncher.launch(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void openGallery() {
        try {
            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
            photoPickerIntent.setType("image/*");
            if (galleryResultLauncher != null)  {
                galleryResultLauncher.launch(photoPickerIntent);
            }
        } catch (Exception exp)   {
            Log.d("Open gallery : ", exp.getMessage());
        }
    }

    /**
     * Returns a File, not a Uri: fileName inside a DRAPP folder under the app's external pictures
     * directory. The folder is created first if it is missing.
     */
    public File getPhotoFileUri(String fileName) {
        File mediaStorageDir = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "DRAPP");
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }

        return new File(mediaStorageDir.getPath() + File.separator + fileName);
    }

    /**
     * Registered in a field initializer, so registration happens while the fragment is being
     * constructed, before it is created, as the Activity Result API requires.
     */
    ActivityResultLauncher<Intent> cameraResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),result -> {
        if(result.getResultCode() == Activity.RESULT_OK){
            try {
                // Reads the full-size image the camera wrote to photoFile. Any failure below is
                // logged and no document is added.
                Bitmap bitmap = BitmapFactory.decodeFile(photoFile.getAbsolutePath());

                Uri uri = Uri.fromFile(photoFile);
                // Uses the file's EXIF orientation so the bitmap is shown upright.
                Bitmap bitmapRotateInput = ImageResizer.rotateImageIfRequired(bitmap, mContext, uri);

                DoctorDocumentModel doctorDocumentModel = new DoctorDocumentModel();
                doctorDocumentModel.setDocumentBitmap(bitmapRotateInput);
                // Inserting at 0 and notifying only that position puts the new photo first and
                // leaves the trailing empty entry last.
                listCertificate.add(0, doctorDocumentModel);
                certificateAdapter.notifyItemInserted(0);
            }
            catch (Exception ex)  {
                ex.printStackTrace();
            }
        }
    });

    /**
     * Same flow as the camera result, except that the image is read from the content URI the
     * picker returns.
     */
    ActivityResultLauncher<Intent> galleryResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),result -> {
        if(result.getResultCode() == Activity.RESULT_OK){
            try {
                Uri imageUri = result.getData().getData();
                Bitmap image;
                // try-with-resources closes the stream even if decoding throws.
                try (InputStream imageStream = getActivity().getContentResolver().openInputStream(imageUri)) {
                    image = BitmapFactory.decodeStream(imageStream);
                }

                //get Exif orientation from uri
                Bitmap bitmapRotateInput = ImageResizer.rotateImageIfRequired(image, mContext, imageUri);

                DoctorDocumentModel doctorDocumentModel = new DoctorDocumentModel();
                doctorDocumentModel.setDocumentBitmap(bitmapRotateInput);
                listCertificate.add(0, doctorDocumentModel);
                certificateAdapter.notifyItemInserted(0);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    });

    /**
     * clickedFrom false means delete, which first asks for confirmation; true means add a row of
     * the same template right after position.
     */
    @Override
    public void onAddListener(int position, Enums.DoctorBiography template, String title, boolean clickedFrom) {
        if (clickedFrom == false)    {
            ((BaseActivity)getActivity()).showDrappAlert(getString(R.string.delete_card), getString(R.string.are_you_sure_you_want_to_delete), getString(R.string.delete), getString(R.string.cancel), new AlertResult() {
                @Override
                public void onOkClicked() {
                    // Removes the row at position only after the user confirms the alert; cancel
                    // leaves list untouched.
                    list.remove(position);
                    adapter.notifyItemRemoved(position);
                    adapter.notifyDataSetChanged();

                    // Gives the title flag again to the first remaining row of this template and
                    // clears it on the rest. For example, with rows A1 (titled), A2 and A3,
                    // deleting A1 makes A2 titled and A3 untitled.
                    boolean isWithTitle = true;;
                    for (int index = 0; index < list.size(); index++) {
                        if (list.get(index).getTemplate() == template)   {
                            list.get(index).setWithTitle(isWithTitle);

                            isWithTitle = false;
                        }
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onCancelClicked() {

                }
            });
        }
        else    {
            // Before the insert, every row of this template loses its last flag, and only the
            // first of them keeps the title.
            boolean isWithTitle = true;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getTemplate() == template)   {
                    list.get(i).setLast(false);
                    list.get(i).setWithTitle(isWithTitle);

                    isWithTitle = false;
                }
            }

            // The new row carries the given title and template with empty text fields. Its two
            // booleans are true then false.
            DoctorBiographyModel model = new DoctorBiographyModel("", title, "", "", "", "", "", "", template, true, false);
            // For example, an add at position 2 puts the new row at index 3, directly after the
            // row that was tapped.
            list.add(position + 1, model);
            adapter.notifyItemInserted(position + 1);
            // A full rebind follows the single insert because the flags on other rows of this
            // template changed as well.
            adapter.notifyDataSetChanged();
        }
    }
}
