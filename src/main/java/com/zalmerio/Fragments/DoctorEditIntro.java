/*
 * Edits a doctor's free-text description and list of intro videos for a profile editor that owns
 * the two models passed in. Each keystroke in the text box is copied into the update model. The
 * info model's video list is the same list object the horizontal adapter shows, so adding a picked
 * video or removing a deleted one changes that list in place and then refreshes the adapter.
 * Picking and deleting go through activity-result launchers created as fields, because they must
 * be registered before the fragment is created. Uploading a video runs as an async task whose
 * callbacks switch the add, play and progress layouts.
 */
package com.zalmerio.Fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalmerio.Activities.ViewVideoActivity;
import com.zalmerio.Adapters.DoctorIntroRecyclerViewAdapter;
import com.zalmerio.Asynctasks.UploadDoctorIntroAsyncTask;
import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.Interfaces.DoctorDocumentListener;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.DoctorInfoModel;
import com.zalmerio.Models.PictureModel;
import com.zalmerio.Models.UpdateDoctorProfileModel;
import com.zalmerio.Models.UploadPictureModal;
import com.zalmerio.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.moengage.inapp.MoEInAppHelper;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Keeps only view references and the two models; every edit is written into those models rather
 * than into fields of this class.
 */
public class DoctorEditIntro extends BaseFragment {

    CardView addCardView, playCardView;
    ShapeableImageView introImageView;
    LinearLayoutCompat addLayout, playLayout, progressLayout;
    DrappEditText introEditText;
    View view;
    Context mContext;
    DoctorInfoModel doctorInfoModel;
    UpdateDoctorProfileModel updateDoctorProfileModel;
    DoctorIntroRecyclerViewAdapter adapter;
    RecyclerView introRecyclerView;
    AppCompatTextView limitText;

    /**
     * Both models are kept by reference, so changes made here are visible to the caller that
     * passed them in.
     */
    public DoctorEditIntro(DoctorInfoModel doctorInfoModel, UpdateDoctorProfileModel updateDoctorProfileModel) {
        this.doctorInfoModel = doctorInfoModel;
        this.updateDoctorProfileModel = updateDoctorProfileModel;
    }

    /**
     * Leaves both models null; onCreate removes a page built this way after re-creation, since
     * initializeControls reads doctorInfoModel.
     */
    public DoctorEditIntro() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A page the system recreates comes back through the empty constructor, without the
        // activity's models. The activity builds its pages again from a fresh fetch, so it leaves.
        if (savedInstanceState != null && doctorInfoModel == null) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_doctor_edit_intro, container, false);
        // mContext is the host activity and must be set before initializeControls, which passes it
        // to Glide and the adapter.
        mContext = getActivity();
        initializeControls();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the in-app messaging context to this screen's name on every return to the
        // foreground.
        Set hSet = new HashSet<String>();
        hSet.add("Doctor Edit Intro");
        MoEInAppHelper.getInstance().setInAppContext(hSet);
    }

    void initializeControls() {
        introEditText = view.findViewById(R.id.introEditText);
        introImageView = view.findViewById(R.id.IntroImageView);
        addLayout = view.findViewById(R.id.AddLayout);
        playLayout = view.findViewById(R.id.PlayLayout);
        progressLayout = view.findViewById(R.id.ProgressLayout);
        playCardView = view.findViewById(R.id.PlayCardView);
        addCardView = view.findViewById(R.id.addCardView);
        introRecyclerView = view.findViewById(R.id.IntroRecyclerView);
        limitText = view.findViewById(R.id.limitText);

        // Lets the description wrap over several lines instead of scrolling as one.
        introEditText.setSingleLine(false);
        if (doctorInfoModel.getDoctorDescription() != null)
            introEditText.setText(doctorInfoModel.getDoctorDescription());

        // Each condition guards the next: the list must exist and be non-empty, its first entry
        // non-null, and that entry's thumbnail non-null and non-empty. For example, a first entry
        // whose thumb is "" fails the last check, so the play card is hidden.
        if (doctorInfoModel.getDoctorVideoIntro() != null &&
                doctorInfoModel.getDoctorVideoIntro().size() > 0 &&
                doctorInfoModel.getDoctorVideoIntro().get(0) != null &&
                doctorInfoModel.getDoctorVideoIntro().get(0).getThumb() != null &&
                doctorInfoModel.getDoctorVideoIntro().get(0).getThumb().length() > 0) {
            Glide.with(mContext)
                    .load(doctorInfoModel.getDoctorVideoIntro().get(0).getThumb())
                    .into(introImageView);
            playCardView.setVisibility(View.VISIBLE);
        } else {
            playCardView.setVisibility(View.GONE);
        }

        // An empty list is stored on the model before the adapter receives it. The adapter and
        // both launcher callbacks can then add and remove without null checks, and they all share
        // that one list.
        if (doctorInfoModel.getDoctorVideoIntro() == null) {
            doctorInfoModel.setDoctorVideoIntro(new ArrayList<>());
        }

        // The adapter is given the model's own list. An add tap opens the video picker; a delete
        // tap opens the viewer with the video's url and id, and its result removes the entry.
        adapter = new DoctorIntroRecyclerViewAdapter(mContext, getActivity(), doctorInfoModel.getDoctorVideoIntro(), true, new DoctorDocumentListener() {
            @Override
            public void onAddClick(View view, int position) {
                openGallery();

            }

            @Override
            public void onDeleteResult(int position, String id, String docurl, String thumbUrl, int docType) {
                Intent intent = new Intent(mContext, ViewVideoActivity.class);
                intent.putExtra("url", docurl);
                intent.putExtra("Id", id);
                deleteResultLauncher.launch(intent);
            }
        });

        // Lays the video entries out in a single horizontal row.
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        introRecyclerView.setLayoutManager(layoutManager);
        introRecyclerView.setAdapter(adapter);

        initializeEvents();
    }


    /**
     * Plays the first video's original url, so the list must hold at least one entry or get(0)
     * throws.
     */
    void openVideo() {
        Intent intent = new Intent(mContext, ViewVideoActivity.class);
        intent.putExtra("url", doctorInfoModel.getDoctorVideoIntro().get(0).getOriginal());
        startActivity(intent);
    }

    void initializeEvents() {
        introEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke overwrites the description in the update model, so it always
                // holds the current text.
                updateDoctorProfileModel.setDescription(s.toString());
                // Shows the current length against 500. For example, 37 characters display as "37
                // / 500"; the text itself is not cut here.
                limitText.setText(s.length() + " / " + "500");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    void openGallery() {
        try {
            // ACTION_PICK with a video MIME type asks the system for one video. Any failure to
            // launch is only logged.
            Intent i = new Intent(Intent.ACTION_PICK);
            i.setType("video/*");
            if (galleryResultLauncher != null)
                galleryResultLauncher.launch(i);
        } catch (Exception ex) {
            Log.d("Open Gallery : ", ex.getMessage());
        }
    }

    /**
     * Runs when the viewer returns. Only RESULT_OK with a non-empty "id" extra removes anything; a
     * cancel or a missing id leaves the list as it is. The request sends the key "Id", but the
     * reply is read from "id".
     */
    ActivityResultLauncher<Intent> deleteResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    try {
                        String id = result.getData().getStringExtra("id");
                        if (id != null && id.length() > 0) {
                            // Removes only the first entry whose id matches. The break stops the
                            // loop right after removal, so the shifted indexes are never visited.
                            for (int i = 0; i < doctorInfoModel.getDoctorVideoIntro().size(); i++) {
                                if (doctorInfoModel.getDoctorVideoIntro().get(i).getId().equals(id)) {
                                    doctorInfoModel.getDoctorVideoIntro().remove(i);
                                    adapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

    /**
     * Runs when the picker returns. On success it appends an entry built from the video's device
     * path.
     */
    ActivityResultLauncher<Intent> galleryResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    try {
                        Uri uri = result.getData().getData();
                        // Resolve the picked video's file path on the device
                        String path = getPathFromURI(mContext, uri);
                        getBase64FromPath(path);

                        // Empty id, original and thumb mark an entry that has a local path but no
                        // server copy yet.
                        PictureModel pm = new PictureModel();
                        pm.setPathToUpload(path);
                        pm.setId("");
                        pm.setOriginal("");
                        pm.setThumb("");
                        doctorInfoModel.getDoctorVideoIntro().add(pm);
                        adapter.notifyDataSetChanged();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

    /**
     * Asks the content resolver for the file-path data column of the given URI and returns it from
     * the first row.
     */
    public String getPathFromURI(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(uri, proj, null, null, null);
            // If the query returns no cursor, this line throws; the gallery callback catches that
            // and adds nothing.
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
     * Reads the file with a single read call into a buffer 100 bytes longer than the file, then
     * encodes only the bytes actually read. For example, a 1000-byte file gets an 1100-byte buffer
     * and up to 1000 encoded bytes.
     */
    public static String getBase64FromPath(String path) {
        String base64 = "";
        try {
            File file = new File(path);
            byte[] buffer = new byte[(int) file.length() + 100];
            try (FileInputStream in = new FileInputStream(file)) {
                int length = in.read(buffer);
                // DEFAULT flags insert line breaks into the Base64 output.
                base64 = Base64.encodeToString(buffer, 0, length,
                        Base64.DEFAULT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return base64;
    }

    /**
     * Packs the Base64 video, its Base64 thumbnail and the byte size into an upload model with a
     * fixed "mp4" extension and file name.
     */
    void uploadIntro(String base64, String thumbBase64, int size) {
        UploadPictureModal upm = new UploadPictureModal();
        upm.setBase64Thumb(thumbBase64);
        upm.setBase64File(base64);
        upm.setExtension("mp4");
        upm.setFileName("DoctorIntro");
        upm.setSize(size);
        UploadDoctorIntroAsyncTask uploadDoctorIntroAsyncTask = new UploadDoctorIntroAsyncTask(mContext, upm,
                new RequesterResult() {
                    @Override
                    public void onResponse(Object result) {
                        // On success only the play card is shown; the returned model is cast but
                        // not stored in the list.
                        playCardView.setVisibility(View.VISIBLE);
                        PictureModel resultModel = (PictureModel) result;

                    }

                    @Override
                    public void onError(HashMap<String, Object> error) {
                        // On failure a toast appears and the screen returns to its add state, with
                        // the play and progress layouts hidden.
                        Toast.makeText(mContext, "Error", Toast.LENGTH_SHORT).show();
                        addLayout.setVisibility(View.VISIBLE);
                        playLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onCancelled() {

                    }
                });
        // Starts the upload; the task needs no parameters, so a single null is passed.
        uploadDoctorIntroAsyncTask.execute((Void) null);
    }


}
