/*
 * Shows a doctor's intro videos with an optional trailing add cell, and starts an upload for any
 * entry still holding a local video path. When such an entry is bound and not yet in the uploading
 * set, onBindViewHolder encodes the extracted frame and the file and passes them to uploadIntro,
 * which runs UploadDoctorIntroAsyncTask. Each callback drops the entry from the uploading set,
 * looking it up again by the captured position. A successful result copies the server's id,
 * thumbnail and original into the entry, clears its pending path and rebinds the row. Add and play
 * taps go to the DoctorDocumentListener.
 */
package com.zalmerio.Adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalmerio.Asynctasks.UploadDoctorIntroAsyncTask;
import com.zalmerio.Interfaces.DoctorDocumentListener;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.PictureModel;
import com.zalmerio.Models.UploadPictureModal;
import com.zalmerio.R;
import com.google.android.material.imageview.ShapeableImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Set;

public class DoctorIntroViewRecyclerViewAdapter
        extends RecyclerView.Adapter {
    ArrayList<PictureModel> items;
    Activity activity;
    LayoutInflater mInflater ;
    DoctorDocumentListener listener;
    Context mContext;
    boolean withAbilityToAdd = false;
    /**
     * The set is reference-based, so it tracks the exact model objects being uploaded. A failed
     * add() means an upload for that object is already running.
     */
    private final Set<PictureModel> uploading = Collections.newSetFromMap(new IdentityHashMap<>());

    // data is passed into the constructor
    public DoctorIntroViewRecyclerViewAdapter(Context context, Activity activity, ArrayList<PictureModel> items, boolean withAbilityToAdd, DoctorDocumentListener listener) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.items = items;
        this.listener = listener;
        this.withAbilityToAdd = withAbilityToAdd;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.row_intro_view_recycler_view_item, parent, false);
        return new IntroViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        IntroViewHolder theViewHolder = (IntroViewHolder)viewHolder;
        // Removes the previous row's picture from the reused holder before this row's image is
        // chosen.
        theViewHolder.introImageView.setImageBitmap(null);
        // The add cell sits at index items.size() and exists only when getItemCount adds its extra
        // slot. For example, 2 items with adding enabled give positions 0 and 1 as videos and 2 as
        // the add cell.
        if(position == items.size()){//Display Add Button
            theViewHolder.addLayout.setVisibility(View.VISIBLE);
            theViewHolder.playLayout.setVisibility(View.GONE);
            theViewHolder.progressLayout.setVisibility(View.GONE);
            theViewHolder.processingLayout.setVisibility(View.GONE);
        }else{

            PictureModel theModel = items.get(position);
            if(theModel != null){
                //Upload the pending file if there is one, else display the stored thumbnail
                if(theModel.getPathToUpload() != null && theModel.getPathToUpload().length() > 0){
                    // A pending local path shows the progress overlay while its upload runs.
                    theViewHolder.addLayout.setVisibility(View.GONE);
                    theViewHolder.playLayout.setVisibility(View.GONE);
                    theViewHolder.progressLayout.setVisibility(View.VISIBLE);
                    theViewHolder.processingLayout.setVisibility(View.GONE);

                    //Get Length of the file
                    int file_size = (int) new File(theModel.getPathToUpload()).length();

                    // The same frame serves as the on-screen preview and the uploaded thumbnail;
                    // it is null when the video yields no frame.
                    Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(theModel.getPathToUpload(), MediaStore.Video.Thumbnails.MINI_KIND);
                    theViewHolder.introImageView.setImageBitmap(bitmap);
                    // Only the first bind of a pending entry starts an upload. The thumbnail is
                    // encoded only when a frame exists, and the video's Base64 is passed on
                    // exactly as getBase64FromPath returns it.
                    if(uploading.add(theModel)){
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        String base64Thumb = "";
                        if(bitmap != null){
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                            base64Thumb = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                        }
                        String base64Video = getBase64FromPath(theModel.getPathToUpload());

                        uploadIntro(position, base64Video, base64Thumb, file_size);
                    }

                }else{
                    // Once no local path remains, isInProcess decides between the processing and
                    // play overlays.
                    if(theModel.isInProcess()){
                        theViewHolder.addLayout.setVisibility(View.GONE);
                        theViewHolder.playLayout.setVisibility(View.GONE);
                        theViewHolder.progressLayout.setVisibility(View.GONE);
                        theViewHolder.processingLayout.setVisibility(View.VISIBLE);
                    }else{
                        theViewHolder.addLayout.setVisibility(View.GONE);
                        theViewHolder.playLayout.setVisibility(View.VISIBLE);
                        theViewHolder.progressLayout.setVisibility(View.GONE);
                        theViewHolder.processingLayout.setVisibility(View.GONE);
                    }

                    // The server thumbnail is loaded with Glide only when its URL is non-empty.
                    if(theModel.getThumb() != null && theModel.getThumb().length() > 0){
                        Glide.with(mContext).load(theModel.getThumb()).into(theViewHolder.introImageView);
                    }
                }
            }
        }
    }

    /**
     * Reads the file in one read call into a buffer its length plus 100 bytes and encodes only the
     * bytes read. Any exception, including an empty file making read return -1, leaves the
     * returned string empty.
     */
    public static String getBase64FromPath(String path) {
        String base64 = "";
        try {
            File file = new File(path);
            byte[] buffer = new byte[(int) file.length() + 100];
            try (FileInputStream fis = new FileInputStream(file)) {
                int length = fis.read(buffer);
                base64 = Base64.encodeToString(buffer, 0, length,
                        Base64.DEFAULT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return base64;
    }

    /**
     * Sends the video with the fixed extension mp4 and name DoctorIntro. The callbacks below refer
     * back to the row through the position captured here.
     */
    void uploadIntro(int position, String base64Video, String base64Thumb, int size){
        UploadPictureModal theModal = new UploadPictureModal();
        theModal.setBase64Thumb(base64Thumb);
        theModal.setBase64File(base64Video);
        theModal.setExtension("mp4");
        theModal.setFileName("DoctorIntro");
        theModal.setSize(size);

        UploadDoctorIntroAsyncTask uploadDoctorIntroAsyncTask = new UploadDoctorIntroAsyncTask(mContext, theModal, new RequesterResult() {
            // On success the entry at position leaves the uploading set, and its id, thumbnail and
            // original are replaced by the server's values. Its pathToUpload is cleared so the
            // rebind shows the stored thumbnail rather than uploading again. The processing flag
            // is not copied.
            @Override
            public void onResponse(Object jsonObject) {


                //Parse the Object
                PictureModel theModel = (PictureModel)jsonObject;

                //Process the Result
                uploading.remove(items.get(position));
                items.get(position).setPathToUpload("");
                items.get(position).setId(theModel.getId());
                items.get(position).setThumb(theModel.getThumb());
                items.get(position).setOriginal(theModel.getOriginal());

                notifyItemChanged(position);

            }

            @Override
            public void onError(HashMap<String, Object> error) {
                // On error the entry is released with a toast. Its path stays set, so binding the
                // row again retries the upload.
                uploading.remove(items.get(position));
                Toast.makeText(mContext, "Error", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onCancelled() {
                // Cancellation only releases the entry.
                uploading.remove(items.get(position));
            }
        });
        uploadDoctorIntroAsyncTask.execute((Void) null);
    }

    // total number of rows
    @Override
    public int getItemCount() {
        // One extra row for the add cell when adding is enabled.
        if(withAbilityToAdd){
            return items.size() + 1;
        }else{
            return items.size();
        }
    }

    // stores and recycles views as they are scrolled off screen
    class IntroViewHolder extends RecyclerView.ViewHolder  {

        CardView playCardView;
        ShapeableImageView introImageView;
        LinearLayoutCompat playLayout;
        LinearLayoutCompat progressLayout;
        LinearLayoutCompat addLayout;
        RelativeLayout processingLayout;

        public IntroViewHolder(View itemView) {
            super(itemView);

            playCardView = itemView.findViewById(R.id.PlayCardView);
            introImageView = itemView.findViewById(R.id.IntroImageView);
            playLayout = itemView.findViewById(R.id.PlayLayout);
            progressLayout = itemView.findViewById(R.id.ProgressLayout);
            addLayout = itemView.findViewById(R.id.AddLayout);
            processingLayout = itemView.findViewById(R.id.processingLayout);

            // The add cell always reports index 0 to the listener.
            addLayout.setOnClickListener(vv -> {
                if(listener != null){
                    listener.onAddClick(vv, 0);
                }
            });

            // The play overlay forwards the row's id and original URL to onDeleteResult. A holder
            // without an adapter position ignores the tap.
            playLayout.setOnClickListener(view -> {
                if(listener != null){
                    int pos = getAdapterPosition();
                    if(pos == RecyclerView.NO_POSITION){
                        return;
                    }
                    listener.onDeleteResult(0, items.get(pos).getId(), items.get(pos).getOriginal(), "", pos);
                }
            });
        }
    }
}
