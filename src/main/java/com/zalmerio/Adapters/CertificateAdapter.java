/*
 * Shows a doctor's certificate images in a grid whose last row is always an add button, and
 * uploads each newly picked bitmap. Binding a row that holds a local, not yet uploaded bitmap
 * starts a chain: the full image is saved and compressed to Base64 on a background thread, then a
 * thumbnail is made the same way, and then CertificateAsyncTask sends both. The two maps link a
 * pending upload back to its row, so that a reply marks the matching item uploaded and rebinds it,
 * while an error lets the same bitmap upload again on a later bind.
 */
package com.zalmerio.Adapters;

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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.zalmerio.Activities.BaseActivity;
import com.zalmerio.Asynctasks.CertificateAsyncTask;
import com.zalmerio.Helpers.ChatUtils;
import com.zalmerio.Helpers.ImageCompressionAsyncTask;
import com.zalmerio.Interfaces.DoctorDocumentListener;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.DoctorBioCertificationModal;
import com.zalmerio.Models.DoctorDocumentFileInfoModel;
import com.zalmerio.Models.DoctorDocumentModel;
import com.zalmerio.R;
import com.google.android.material.imageview.ShapeableImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;

public class CertificateAdapter extends RecyclerView.Adapter {

    LayoutInflater mInflater;
    Context mContext;
    /**
     * The caller's list, held by reference; its last entry must be the add-button placeholder,
     * because onBindViewHolder treats the final position that way whatever it holds.
     */
    ArrayList<DoctorDocumentModel> items;
    DoctorDocumentListener doctorDocumentListener;
    /**
     * Bitmaps whose upload chain has begun; a failed upload takes its bitmap out again, so only
     * failures can lead to a second attempt.
     */
    private final HashSet<Bitmap> startedBitmaps = new HashSet<>();
    /**
     * Keyed by identity, so each upload's own file-info instance finds its bitmap whatever that
     * model's equals does; entries are added when the thumbnail is ready and removed in the reply
     * or error callback.
     */
    private final IdentityHashMap<DoctorDocumentFileInfoModel, Bitmap> uploadBitmaps = new IdentityHashMap<>();
    public CertificateAdapter(Context context, ArrayList<DoctorDocumentModel> items, DoctorDocumentListener doctorDocumentListener) {
        this.mContext = context;
        this.doctorDocumentListener = doctorDocumentListener;
        this.mInflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.doctor_document_recycler_view_layout, parent, false);
        return new CertificateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final CertificateViewHolder certificateViewHolder = (CertificateViewHolder) holder;
        // A null entry binds nothing, so a recycled holder keeps the views from its previous row.
        DoctorDocumentModel model = items.get(position);
        if(model!=null){
            // The last item is the "add picture" button
            if(position==items.size()-1){
                certificateViewHolder.addPictureImageView.setVisibility(View.VISIBLE);
                certificateViewHolder.doctorDocumentImageView.setVisibility(View.GONE);
                certificateViewHolder.test.setVisibility(View.GONE);
                // The listener always gets 0 as its second argument from this adapter.
                certificateViewHolder.addPictureImageView.setOnClickListener(v -> doctorDocumentListener.onAddClick(certificateViewHolder.addPictureImageView,0));
            }
            else{
                certificateViewHolder.addPictureImageView.setVisibility(View.GONE);
                certificateViewHolder.doctorDocumentImageView.setVisibility(View.VISIBLE);
                certificateViewHolder.test.setVisibility(View.VISIBLE);
                // A local bitmap that is not yet uploaded shows the progress bar and starts the
                // save, compress and upload chain once per bitmap. The delete click is set only in the else
                // branch, for uploaded or remote items.
                if(model.getDocumentBitmap()!=null && !model.isUploaded()){
                    certificateViewHolder.uploadProgressBar.setVisibility(View.VISIBLE);
                    certificateViewHolder.doctorDocumentImageView.setImageBitmap(model.getDocumentBitmap());
                    // add returns false for a bitmap already in the set, so rebinding the same row
                    // while it uploads only shows the progress bar again.
                    if(startedBitmaps.add(model.getDocumentBitmap()))
                        loadAndSaveBitmap(model.getDocumentBitmap());
                }
                else{
                    certificateViewHolder.uploadProgressBar.setVisibility(View.GONE);
                    // The position is captured at bind time; it stays correct only while rows
                    // before this one are not inserted or removed without a rebind.
                    certificateViewHolder.doctorDocumentImageView.setOnClickListener(v -> doctorDocumentListener.onDeleteResult(0,model.getId(),model.getFileUrl(),model.getFileName(),position));
                    if(model.getDocumentBitmap()!=null){
                        certificateViewHolder.doctorDocumentImageView.setImageBitmap(model.getDocumentBitmap());
                    }
                    else{
                        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(mContext);
                        circularProgressDrawable.setStrokeWidth(5f);
                        circularProgressDrawable.setCenterRadius(30f);
                        circularProgressDrawable.start();
                        // With no thumbnail URL nothing is loaded, and the image view keeps
                        // whatever it showed last.
                        if(model.getThumbUrl()!=null && model.getThumbUrl().length()>0)
                            Glide.with(mContext).load(model.getThumbUrl()).placeholder(circularProgressDrawable).into(certificateViewHolder.doctorDocumentImageView);
                    }
                }
            }

        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    public class CertificateViewHolder extends RecyclerView.ViewHolder {
        ShapeableImageView addPictureImageView,doctorDocumentImageView;
        ProgressBar uploadProgressBar;
        CardView test;
        public CertificateViewHolder(View view) {
            super(view);
            addPictureImageView = view.findViewById(R.id.AddPictureImageView);
            doctorDocumentImageView = view.findViewById(R.id.DoctorDocumentImageView);
            uploadProgressBar = view.findViewById(R.id.UploadProgressBar);
            test = view.findViewById(R.id.test);
        }
    }

    /**
     * Runs on the AsyncTask background executor and writes the full-size image under the
     * "DoctorDocument" images directory, named by the current epoch second plus ".jpeg". The file
     * info model made here is passed down the chain and filled step by step: name and extension
     * now, size and Base64 body after compression, thumbnail in compressThumbnail.
     */
    private void loadAndSaveBitmap(Bitmap imageBitmap) {
        AsyncTask.execute(() -> {
            try{
                DoctorDocumentFileInfoModel doctorDocumentFileInfoModel = new DoctorDocumentFileInfoModel();
                File myDir = ChatUtils.getImagesDirectoryForCaseId(mContext, "DoctorDocument");
                String fname = Calendar.getInstance().toInstant().getEpochSecond()+ ".jpeg";
                String actualLocal = ChatUtils.getImagesPathForCaseId("DoctorDocument")+ "/" + fname;
                doctorDocumentFileInfoModel.setFileName(fname);
                doctorDocumentFileInfoModel.setExtension("jpeg");
                File imageFile = new File(myDir,fname);
                if (!imageFile.exists()) {
                    imageFile.createNewFile();
                }

                Uri destinationUri = Uri.fromFile(imageFile);
                // saveBitmap lives on BaseActivity, so the adapter's context must be one; any
                // exception here, the cast included, is printed and the chain stops silently,
                // leaving the bitmap marked as started.
                String compressImagePath = ((BaseActivity)mContext).saveBitmap(imageBitmap,destinationUri);
                // A null path ends the chain without an error callback, so no retry happens for
                // this bitmap.
                if(compressImagePath!=null){
                    new ImageCompressionAsyncTask(mContext) {
                        @Override
                        protected void onPostExecute(byte[] imageBytes) {
                            // The byte count of the compressed image, not the bitmap's memory
                            // size, becomes the model's size.
                            String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                            doctorDocumentFileInfoModel.setSize(imageBytes.length);
                            doctorDocumentFileInfoModel.setBase64File(encodedImage);
                            compressThumbnail(actualLocal,imageBytes.length,imageBitmap,doctorDocumentFileInfoModel);
                        }
                    }.execute(compressImagePath);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        });

    }

    /**
     * Repeats the save and compress steps for a thumbnail in the thumbs directory, using the
     * compression task's 200f by 200f constructor. actualLocal and size are accepted but not read
     * here.
     */
    private void compressThumbnail(String actualLocal,int size,Bitmap imageBitmap,DoctorDocumentFileInfoModel doctorDocumentFileInfoModel){
        AsyncTask.execute(()-> {
            try{
                File myDir = ChatUtils.getThumbsDirectoryForCaseId(mContext, "DoctorDocument");
                // Also named by epoch second, in a separate directory from the full image, so the
                // two files do not collide.
                String fname = Calendar.getInstance().toInstant().getEpochSecond()+ ".jpeg";
                String thumbLocal = ChatUtils.getThumbsPathForCaseId("DoctorDocument")+ "/" + fname;
                File imageFile = new File(myDir,fname);
                if (!imageFile.exists()) {
                    imageFile.createNewFile();
                }
                Uri destinationUri = Uri.fromFile(imageFile);
                String compressImagePath = ((BaseActivity)mContext).saveBitmap(imageBitmap,destinationUri);
                if(compressImagePath!=null){
                    new ImageCompressionAsyncTask(mContext, 200f, 200f) {
                        @Override
                        protected void onPostExecute(byte[] imageBytes) {
                            String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                            doctorDocumentFileInfoModel.setBase64Thumb(encodedImage);
                            // The entry must be in place before saveCertificate starts, because
                            // the reply callback looks it up to find the row.
                            uploadBitmaps.put(doctorDocumentFileInfoModel, imageBitmap);
                            saveCertificate(doctorDocumentFileInfoModel);
                        }
                    }.execute(compressImagePath);
                }
            }catch (IOException e){
                e.printStackTrace();
            }

        });
    }

    /**
     * Sends one prepared file info model and applies the result through callbacks that run their
     * work via runOnUiThread, where items is changed and the adapter notified.
     */
    void saveCertificate(DoctorDocumentFileInfoModel doctorDocumentFileInfoModel){
        // A one-element array of null satisfies the task's Void parameter.
        Void[] voids = {null};
        new CertificateAsyncTask(mContext, doctorDocumentFileInfoModel, new RequesterResult() {
            @Override
            public void onResponse(Object responseObject) {
                ((BaseActivity)mContext).runOnUiThread(()->{
                    // The response must be a DoctorBioCertificationModal with non-null blob file info,
                    // which supplies the original and thumbnail URLs.
                    DoctorBioCertificationModal certificationModel = (DoctorBioCertificationModal)responseObject;
                    // The model is the map key, so removal returns the exact bitmap instance that
                    // started this upload, or null if it was already removed, which makes the loop
                    // below run zero times.
                    Bitmap uploadedBitmap = uploadBitmaps.remove(doctorDocumentFileInfoModel);
                    for(int i=0;uploadedBitmap!=null && i<items.size();i++){
                        DoctorDocumentModel item = items.get(i);
                        // Matching uses ==, so only the row still holding that same bitmap object
                        // is updated, even if rows moved while the upload ran. The update marks
                        // the item uploaded, clears its file name and stores both URLs. The rebind
                        // then takes the uploaded branch, hiding the progress bar and enabling the
                        // delete click, and it still shows the local bitmap.
                        if(item!=null && item.getDocumentBitmap()==uploadedBitmap){
                            item.setUploaded(true);
                            item.setFileName("");
                            item.setFileUrl(certificationModel.getBlobFileInfo().getOriginal());
                            item.setThumbUrl(certificationModel.getBlobFileInfo().getThumb());
                            notifyItemChanged(i);
                            break;
                        }
                    }
                });
            }

            // A failed upload may start again on the next bind. The error map must hold a
            // non-null "MessageBody"; otherwise toString throws inside the UI runnable.
            @Override
            public void onError(HashMap<String, Object> error) {
                ((BaseActivity)mContext).runOnUiThread(()->{
                    // remove on the identity map gives the bitmap, and taking it out of
                    // startedBitmaps lets the next bind start the chain again; if no entry exists,
                    // null is passed and the set is unchanged.
                    startedBitmaps.remove(uploadBitmaps.remove(doctorDocumentFileInfoModel));
                    Toast.makeText(mContext,error.get("MessageBody").toString(),Toast.LENGTH_SHORT).show();
                });
            }

            // Cancellation leaves both maps as they are, so the row keeps its progress bar and a
            // bind will not start a new upload.
            @Override
            public void onCancelled() {

            }
        }).execute(voids);

    }

}
