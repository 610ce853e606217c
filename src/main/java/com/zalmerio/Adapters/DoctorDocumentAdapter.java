/*
 * Shows a grid of a doctor's document images for one document type, with the last position as an
 * add tile and every other position as an image. An entry holding a local bitmap that is not yet
 * uploaded shows a progress bar and starts a chain. The bitmap is saved to a file and compressed,
 * then the Base64 bytes are stored on a file-info object. The bitmap is saved again under the
 * thumbnail directory and compressed with other settings, and SaveDoctorDocumentAsyncTask sends
 * both payloads. Two synchronized maps tie the chain to its entry: one keyed by bitmap blocks
 * duplicate starts, and one keyed by the file-info object lets the reply update the right entry.
 * The context must be a BaseActivity, because saving bitmaps and posting results go through it.
 */
package com.zalmerio.Adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.zalmerio.Activities.BaseActivity;
import com.zalmerio.Asynctasks.SaveDoctorDocumentAsyncTask;
import com.zalmerio.Helpers.ChatUtils;
import com.zalmerio.Helpers.ImageCompressionAsyncTask;
import com.zalmerio.Interfaces.DoctorDocumentListener;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.AddDoctorDocumentModel;
import com.zalmerio.Models.DoctorDocumentFileInfoModel;
import com.zalmerio.Models.DoctorDocumentModel;
import com.zalmerio.R;
import com.google.android.material.imageview.ShapeableImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class DoctorDocumentAdapter extends RecyclerView.Adapter {

    Context mContext;
    DoctorDocumentListener doctorDocumentListener;
    LayoutInflater mInflater;
    ArrayList<DoctorDocumentModel> listDoctorDocument;
    /**
     * The constructor always overwrites this. It is stamped on each save request and on each
     * updated entry, and it is passed to delete callbacks.
     */
    int typeDocument = 1;
    Activity activity;
    /**
     * Static, so every adapter instance shares the counter and file names stay distinct across
     * instances within the same second.
     */
    private static final AtomicInteger fileCounter = new AtomicInteger();
    /**
     * An entry lives here from the first bind of a pending item until its upload succeeds or
     * fails, so rebinds during that time skip the start.
     */
    private final Map<Bitmap, DoctorDocumentModel> uploadingDocuments = Collections.synchronizedMap(new HashMap<>());
    /**
     * IdentityHashMap compares keys by reference, so each new file-info object is its own key
     * whatever its equals method does.
     */
    private final Map<DoctorDocumentFileInfoModel, DoctorDocumentModel> uploadTargets = Collections.synchronizedMap(new IdentityHashMap<>());

    public DoctorDocumentAdapter(Context context, int _typeDocument, DoctorDocumentListener _doctorDocumentListener, ArrayList<DoctorDocumentModel> _listDoctorDocument) {

        mContext = context;
        doctorDocumentListener = _doctorDocumentListener;
        // LayoutInflater.from is static, so calling it through the unassigned field resolves on
        // the class.
        mInflater = mInflater.from(context);
        listDoctorDocument = _listDoctorDocument;
        typeDocument = _typeDocument;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.doctor_document_recycler_view_layout, parent, false);
        return new DoctorDocumentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        DoctorDocumentViewHolder _holder = (DoctorDocumentViewHolder) holder;
        DoctorDocumentModel model = listDoctorDocument.get(position);

        if (model != null) {

            // With 4 entries, position 3 shows only the add image and positions 0 to 2 show
            // documents. The add click passes the tile view and this entry's document type to the
            // listener.
            if (position == listDoctorDocument.size() - 1) {
                _holder.addPictureImageView.setVisibility(View.VISIBLE);
                _holder.doctorDocumentImageView.setVisibility(View.GONE);
                _holder.test.setVisibility(View.GONE);
                _holder.addPictureImageView.setOnClickListener(view -> doctorDocumentListener.onAddClick(_holder.addPictureImageView, model.getDocumentType()));
            } else {

                _holder.addPictureImageView.setVisibility(View.GONE);
                _holder.doctorDocumentImageView.setVisibility(View.VISIBLE);
                _holder.test.setVisibility(View.VISIBLE);

                // A pending item starts the save-and-upload chain once per bitmap, until
                // isUploaded turns true.
                if (model.getDocumentBitmap() != null && !model.isUploaded()) {
                    _holder.uploadProgressBar.setVisibility(View.VISIBLE);
                    // Clearing the click means a pending image cannot be tapped for delete while
                    // it has no server reply yet.
                    _holder.doctorDocumentImageView.setOnClickListener(null);
                    _holder.doctorDocumentImageView.setImageBitmap(model.getDocumentBitmap());
                    // put returns the previous value. Null means this bitmap was not in flight, so
                    // the chain starts, and any later bind finds the entry and skips the start.
                    if (uploadingDocuments.put(model.getDocumentBitmap(), model) == null) {
                        loadAndSaveBitmap(model.getDocumentBitmap());
                    }
                } else {

                    _holder.uploadProgressBar.setVisibility(View.GONE);

                    // Tapping a finished image hands its type, id, URL, file name and bound
                    // position to the listener, which handles the delete.
                    _holder.doctorDocumentImageView.setOnClickListener(view -> {

                        doctorDocumentListener.onDeleteResult(typeDocument, model.getId(), model.getFileUrl(), model.getFileName(), position);

                    });

                    // A bitmap captured on the device stays on screen after upload. Only entries
                    // without one load their thumbnail URL.
                    if (model.getDocumentBitmap() != null) {
                        _holder.doctorDocumentImageView.setImageBitmap(model.getDocumentBitmap());
                    } else {

                        // The spinning drawable is the Glide placeholder while the thumbnail
                        // loads. With a null or empty URL, nothing is loaded into the view.
                        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(mContext);
                        circularProgressDrawable.setStrokeWidth(5f);
                        circularProgressDrawable.setCenterRadius(30f);
                        circularProgressDrawable.start();

                        if (model.getThumbUrl() != null && model.getThumbUrl().length() > 0) {
                            Glide.with(mContext).load(model.getThumbUrl()).placeholder(circularProgressDrawable).into(_holder.doctorDocumentImageView);
                        }
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return listDoctorDocument.size();
    }

    public class DoctorDocumentViewHolder extends RecyclerView.ViewHolder {

        ShapeableImageView addPictureImageView, doctorDocumentImageView;
        ProgressBar uploadProgressBar;
        /**
         * The card around the document image, hidden on the add tile and shown for documents.
         */
        CardView test;

        public DoctorDocumentViewHolder(@NonNull View itemView) {
            super(itemView);

            addPictureImageView = itemView.findViewById(R.id.AddPictureImageView);
            doctorDocumentImageView = itemView.findViewById(R.id.DoctorDocumentImageView);
            uploadProgressBar = itemView.findViewById(R.id.UploadProgressBar);
            test = itemView.findViewById(R.id.test);
        }
    }

    private void loadAndSaveBitmap(Bitmap _bitmap) {

        // AsyncTask.execute(Runnable) runs on AsyncTask's shared serial executor, so the file work
        // stays off the main thread.
        AsyncTask.execute(() -> {
            try {
                DoctorDocumentFileInfoModel doctorDocumentFileInfoModel = new DoctorDocumentFileInfoModel();
                // The link is recorded before any file work so the server reply can find its
                // entry. The value read here is the entry that bind just put for this bitmap.
                uploadTargets.put(doctorDocumentFileInfoModel, uploadingDocuments.get(_bitmap));

                File directory = ChatUtils.getImagesDirectoryForCaseId(mContext, "DoctorDocument");

                // The name is the epoch second plus a running counter, so saves within the same
                // second get distinct files.
                String fileName = Calendar.getInstance().toInstant().getEpochSecond() + "_" + fileCounter.incrementAndGet() + ".jpeg";
                String fileLocalPath = ChatUtils.getImagesPathForCaseId("DoctorDocument") + "/" + fileName;
                doctorDocumentFileInfoModel.setFileName(fileName);
                doctorDocumentFileInfoModel.setExtension("jpeg");

                File fullImagePath = new File(directory, fileName);
                // An empty file is created when needed before saveBitmap writes to its file URI.
                if (!fullImagePath.exists()) {
                    fullImagePath.createNewFile();
                }
                Uri universalImageUri = Uri.fromFile(fullImagePath);
                // The cast needs a BaseActivity context. A null path from saveBitmap ends the
                // chain here without sending a request.
                String imageFullPath = ((BaseActivity) mContext).saveBitmap(_bitmap, universalImageUri);
                if (imageFullPath != null) {

                    new ImageCompressionAsyncTask(mContext) {
                        @Override
                        protected void onPostExecute(byte[] imageByteArray) {

                            // onPostExecute runs on the main thread. The compressed byte count
                            // becomes the file size, and Base64.DEFAULT adds line breaks to the
                            // encoded text.
                            String fileInBase64 = Base64.encodeToString(imageByteArray, Base64.DEFAULT);
                            doctorDocumentFileInfoModel.setSize(imageByteArray.length);
                            doctorDocumentFileInfoModel.setBase64File(fileInBase64);
                            compressThumbnail(fileLocalPath, imageByteArray.length, _bitmap, doctorDocumentFileInfoModel);
                        }
                    }.execute(imageFullPath);
                }
            } catch (Exception e) {
                // Any exception, including a failed file creation or a context that is not a
                // BaseActivity, is only printed, and no request is sent.
                e.printStackTrace();
            }
        });
    }

    private void compressThumbnail(String _fileLocalPath, int fileSize, Bitmap _bitmap, DoctorDocumentFileInfoModel doctorDocumentFileInfoModel) {

        // The thumbnail step runs as a second background task, started from the main-thread
        // callback of the first compression.
        AsyncTask.execute(() -> {
            try {

                File directory = ChatUtils.getThumbsDirectoryForCaseId(mContext, "DoctorDocument");

                // This takes its own epoch second and counter value, so the thumbnail name differs
                // from the full image name, and saves within the same second get distinct files.
                String fileName = Calendar.getInstance().toInstant().getEpochSecond() + "_" + fileCounter.incrementAndGet() + ".jpeg";
                String fileLocalThumbPath = ChatUtils.getThumbsPathForCaseId("DoctorDocument") + "/" + fileName;

                File fullImagePath = new File(directory, fileName);
                if (!fullImagePath.exists()) {
                    fullImagePath.createNewFile();
                }
                Uri universalImageUri = Uri.fromFile(fullImagePath);
                // The same bitmap passed to loadAndSaveBitmap is written again here, and the
                // compression settings below set the thumbnail apart.
                String imageFullPath = ((BaseActivity) mContext).saveBitmap(_bitmap, universalImageUri);
                if (imageFullPath != null) {

                    new ImageCompressionAsyncTask(mContext, 200f, 200f) {
                        @Override
                        protected void onPostExecute(byte[] imageThumbByteArray) {

                            String fileThumbInBase64 = Base64.encodeToString(imageThumbByteArray, Base64.DEFAULT);
                            doctorDocumentFileInfoModel.setBase64Thumb(fileThumbInBase64);
                            // The upload starts only after both the full payload and the thumbnail
                            // payload sit on the same file-info object.
                            saveDoctorDocument(doctorDocumentFileInfoModel);
                        }
                    }.execute(imageFullPath);
                }
            } catch (IOException e) {
                e.printStackTrace();

            }
        });
    }

    void saveDoctorDocument(DoctorDocumentFileInfoModel _doctorDocumentFileInfoModel) {

        AddDoctorDocumentModel addDoctorDocumentModel = new AddDoctorDocumentModel();
        // The request carries the adapter's document type and the file info holding both Base64
        // payloads and the size.
        addDoctorDocumentModel.setDocumentType(typeDocument);
        addDoctorDocumentModel.setFileInfo(_doctorDocumentFileInfoModel);

        SaveDoctorDocumentAsyncTask saveDoctorDocumentAsyncTask = new SaveDoctorDocumentAsyncTask(mContext, addDoctorDocumentModel, new RequesterResult() {
            @Override
            public void onResponse(Object result) {

                ((com.zalmerio.Activities.BaseActivity) mContext).runOnUiThread(() -> {

                    DoctorDocumentModel responseModel = (DoctorDocumentModel) result;

                    // The result lands on the entry whose bitmap started this upload. Setting
                    // uploaded stops the chain from restarting on the next bind.
                    DoctorDocumentModel uploadedModel = uploadTargets.remove(_doctorDocumentFileInfoModel);
                    // Null means no link is left for this file info, so the reply is dropped
                    // without touching the list.
                    if (uploadedModel == null) {
                        return;
                    }
                    // Removing the bitmap key together with the link above leaves nothing in
                    // flight for this upload.
                    uploadingDocuments.remove(uploadedModel.getDocumentBitmap());
                    uploadedModel.setUploaded(true);
                    uploadedModel.setId(responseModel.getId());
                    uploadedModel.setDocumentType(typeDocument);
                    uploadedModel.setFileName(responseModel.getFileName());
                    uploadedModel.setFileUrl(responseModel.getFileUrl());
                    uploadedModel.setThumbUrl(responseModel.getThumbUrl());

                    // The index is looked up now because the list may have shifted during the
                    // upload. An entry removed in the meantime gets no refresh.
                    int index = listDoctorDocument.indexOf(uploadedModel);
                    if (index >= 0) {
                        notifyItemChanged(index);
                    }

                });
            }

            @Override
            public void onCancelled() {

            }

            @Override
            public void onError(HashMap<String, Object> error) {

                ((com.zalmerio.Activities.BaseActivity) mContext).runOnUiThread(() -> {

                    // Both maps are cleared, but isUploaded stays false, so the next bind of that
                    // entry starts the whole chain again.
                    DoctorDocumentModel failedModel = uploadTargets.remove(_doctorDocumentFileInfoModel);
                    if (failedModel != null) {
                        uploadingDocuments.remove(failedModel.getDocumentBitmap());
                    }

                    // The error text is read from the MessageBody key of the error map.
                    Toast.makeText(mContext, error.get("MessageBody").toString(), Toast.LENGTH_SHORT).show();

                });
            }
        });

        saveDoctorDocumentAsyncTask.execute((Void) null);
    }
}
