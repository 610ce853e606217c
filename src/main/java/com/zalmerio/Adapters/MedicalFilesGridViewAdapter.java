/*
 * Backs a grid of a patient's medical files. Each MedicalFilesModel row is shown as a thumbnail
 * card or as a name-and-date document row, depending on the adapter-wide type. Binding also
 * triggers uploads: a row that is neither uploaded nor uploading is sent by extension to an image,
 * video or PDF preparation path. Each path builds a DoctorDocumentFileInfoModel with base64 file
 * and thumbnail and ends in addMedicalFile. addMedicalFile runs server uploads one after another
 * through the shared isUploading flag and pendingUploads queue. Deleting, saving images and
 * opening PDFs cast the context to BaseActivity, so the adapter must live in one.
 */
package com.zalmerio.Adapters;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.format.DateFormat;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.abedelazizshe.lightcompressorlibrary.CompressionListener;
import com.abedelazizshe.lightcompressorlibrary.VideoCompressor;
import com.abedelazizshe.lightcompressorlibrary.VideoQuality;
import com.abedelazizshe.lightcompressorlibrary.config.AppSpecificStorageConfiguration;
import com.abedelazizshe.lightcompressorlibrary.config.Configuration;
import com.bumptech.glide.Glide;
import com.zalmerio.Activities.BaseActivity;
import com.zalmerio.Activities.ConsultActivity;
import com.zalmerio.Activities.PreApprovalShowDocumentActivity;
import com.zalmerio.Activities.ViewVideoActivity;
import com.zalmerio.Asynctasks.AddMedicalFilesAsyncTask;
import com.zalmerio.Asynctasks.DeleteMedicalFileAsyncTask;
import com.zalmerio.Helpers.ChatUtils;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Helpers.ImageCompressionAsyncTask;
import com.zalmerio.Interfaces.AlertResult;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.DoctorDocumentFileInfoModel;
import com.zalmerio.Models.DownloadTask;
import com.zalmerio.Models.MedicalFilesModel;
import com.zalmerio.R;
import com.google.android.gms.common.util.Base64Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.UUID;

public class MedicalFilesGridViewAdapter extends BaseAdapter {


    /**
     * Callback fired after a server delete succeeds, with the deleted file's id and the row index
     * captured when that row was bound.
     */
    public interface IMedicalFiles
    {
        public void onDelete(String id, int position) ;
    }
    Context mContext;
    ArrayList<MedicalFilesModel> items;

    /**
     * Decides the layout of every row: Media shows the thumbnail card, and any other value shows
     * the file name and date row that opens as a PDF.
     */
    Enums.PatientMedicalFilesType type;

    LayoutInflater LayoutInflater;
    IMedicalFiles listener;

    /**
     * Set by addMedicalFile while an AddMedicalFilesAsyncTask is in flight and cleared in its
     * onResponse or onError; it is shared by all rows, not kept per file.
     */
    boolean isUploading=false;
    /**
     * Deferred addMedicalFile calls in arrival order; startNextPendingUpload always takes the
     * head, and each entry finds its row again by object identity when it runs.
     */
    ArrayList<Runnable> pendingUploads = new ArrayList<>();

    /**
     * The list is held by reference, so the removal in the delete callback also changes the
     * caller's list.
     */
    public MedicalFilesGridViewAdapter(Context context, ArrayList<MedicalFilesModel> items, Enums.PatientMedicalFilesType type,IMedicalFiles listener) {
        this.mContext=context;
        this.items=items;
        this.type=type;
        this.listener=listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot be used to tell rows apart.
        return 0;
    }

    /**
     * Binds one row and, as a side effect, may start its upload. The grid calls this again on
     * every refresh, so the uploading flag on each item is what keeps one file from being prepared
     * and sent more than once.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if(convertView==null)
            convertView = LayoutInflater.from(mContext).inflate(R.layout.medical_files_grid_view_layout,parent,false);

        MedicalFilesModel item=items.get(position);
        CardView MedicalFilesCardView=convertView.findViewById(R.id.SMedicalFilesCardView);
        AppCompatImageView MedicalFilesImageView=convertView.findViewById(R.id.MedicalFilesImageView);
        RelativeLayout DeleteView=convertView.findViewById(R.id.delete_view);

        LinearLayoutCompat UploadContaier =convertView.findViewById(R.id.upload_container);

        LinearLayoutCompat PlayLayout = convertView.findViewById(R.id.PlayLayout);
        LinearLayoutCompat FileLayout = convertView.findViewById(R.id.FileLayout);

        AppCompatTextView FileNameTextView = convertView.findViewById(R.id.FileNameTextView);
        AppCompatTextView DateTextView = convertView.findViewById(R.id.DateTextView);

        // The play badge is hidden first and is shown again only for uploaded mp4 rows near the
        // end of this method.
        PlayLayout.setVisibility(View.GONE);

        // The extension is lower-cased before comparing, so MP4 also opens the video player; every
        // other extension opens the document viewer with URL, id and name. The Media branch below
        // sets an identical listener again.
        MedicalFilesImageView.setOnClickListener(v->{
            if (item.getExtention().toLowerCase().equals("mp4")) {
                Intent intent = new Intent(mContext, ViewVideoActivity.class);
                intent.putExtra("url",item.getFileUrl());
                mContext.startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, PreApprovalShowDocumentActivity.class);
                intent.putExtra("imageUrl",item.getFileUrl());
                intent.putExtra("documentId",item.getId());
                intent.putExtra("fileName",item.getFileName());
                intent.putExtra("title","Medical Files");
                intent.putExtra("type","MedicalFiles");
                mContext.startActivity(intent);
            }
        });

        // Deletion goes through the host activity's confirm dialog; only the OK button calls
        // deleteMedicalFile, with the position this row had at bind time.
        DeleteView.setOnClickListener(v->{
            ((BaseActivity) mContext).showDrappAlert(mContext.getString(R.string.warning_title),
                    mContext.getString(R.string.are_you_sure_delete),
                    mContext.getString(R.string.yes_delete),
                    mContext.getString(R.string.cancel), new AlertResult() {
                @Override
                public void onOkClicked() {
                    deleteMedicalFile(item.getId(),position );
                }

                @Override
                public void onCancelClicked() {

                }
            });

        });


        // Media rows show the image card and hide the document row layout.
        if(type == Enums.PatientMedicalFilesType.Media) {
            MedicalFilesCardView.setVisibility(View.VISIBLE);
            FileLayout.setVisibility(View.GONE);
            MedicalFilesImageView.setOnClickListener(v->{

                if (item.getExtention().toLowerCase().equals("mp4")) {
                    Intent intent = new Intent(mContext, ViewVideoActivity.class);
                    intent.putExtra("url",item.getFileUrl());
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, PreApprovalShowDocumentActivity.class);
                    intent.putExtra("imageUrl",item.getFileUrl());
                    intent.putExtra("documentId",item.getId());
                    intent.putExtra("fileName",item.getFileName());
                    intent.putExtra("title","Medical Files");
                    intent.putExtra("type","MedicalFiles");
                    mContext.startActivity(intent);
                }
            });


                // Spinning placeholder shown in the image view while Glide fetches the remote
                // thumbnail.
                CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(mContext);
                circularProgressDrawable.setStrokeWidth(5f);
                circularProgressDrawable.setCenterRadius(30f);
                circularProgressDrawable.start();


            // Thumbnail sources in order of preference: the server thumb URL, then the in-memory
            // bitmap, then a frame taken from the local video file. If none is present, no image
            // is set here.
            if(item.getThumbUrl()!=null &&  item.getThumbUrl().length()>0) {
                Glide.with(mContext).load(item.getThumbUrl()).placeholder(circularProgressDrawable).into(MedicalFilesImageView);
            }
            else
            {
                if(item.getThumbBitmap()!=null){
                    MedicalFilesImageView.setImageBitmap(item.getThumbBitmap());
                } else if(item.getFileUri()!=null) {
                    // createVideoThumbnail needs a filesystem path, so the content Uri is first
                    // turned into a MediaStore DATA path; this runs on the UI thread during
                    // binding.
                    MedicalFilesImageView.setImageBitmap(ThumbnailUtils.createVideoThumbnail(getPathFromURI(mContext,item.getFileUri()) ,
                            MediaStore.Video.Thumbnails.MINI_KIND));
                }
            }

        }
        else {
            // Document rows hide the image card and show the file name with its creation day.
            MedicalFilesCardView.setVisibility(View.GONE);
            FileLayout.setVisibility(View.VISIBLE);

            FileNameTextView.setText(item.getFileName());
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            try {
                // Only the first ten characters of createdOn are parsed, so a value shaped
                // YYYY-MM-DDThh:mm:ssZ is shown as DD/MM/YYYY and the time part is dropped. On a
                // ParseException the trace is printed and the date text is not set.
                String date = item.getCreatedOn().substring(0, 10);
                Date parsedDate = new SimpleDateFormat("yyyy-MM-dd").parse(date);
                int year = parsedDate.getYear();
                date =  DateFormat.format("dd/MM/yyyy", parsedDate).toString();

                Calendar mCalendar = new GregorianCalendar();
                int curY = mCalendar.get(Calendar.YEAR);
                DateTextView.setText(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Tapping a document row downloads its file URL with a .pdf extension; once onFinish
            // reports the saved file name, the PDF is handed to an external viewer.
            FileLayout.setOnClickListener(v->{
                DownloadTask downloadTask = new DownloadTask(mContext, "", ".pdf", new DownloadTask.IDownloadTask() {
                    @Override
                    public void onProgress(int i) {
                    }

                    @Override
                    public void onFinish(String file) {
                        openPDF(file);
                    }
                });
                downloadTask.execute(item.getFileUrl());
            });


        }

        // Only jpeg, png, mp4 and pdf extensions (case-insensitive) start a preparation path; rows
        // with other extensions show the upload container but start nothing.
        if(!item.isUploaded()) {

            if(!item.isUploading()) {
                UploadContaier.setVisibility(View.VISIBLE);
                if (item.getExtention().toLowerCase().equals("jpeg") || item.getExtention().toLowerCase().equals("png")) {
                    // The image and video paths mark the item uploading before returning. The PDF
                    // path marks it when it reaches addMedicalFile inside the same call, so the
                    // next rebind skips the row.
                    uploadImage(position, items.get(position));
                }

                if (item.getExtention().toLowerCase().equals("mp4")) {
                    uploadVideo(position, items.get(position));
                }

                if (item.getExtention().toLowerCase().equals("pdf")) {
                    uploadPdf(position, items.get(position));
                }
            }
        }
        else
        {
            // Uploaded rows hide the upload overlay; the play badge appears only over mp4 files.
            UploadContaier.setVisibility(View.GONE);
            if (item.getExtention().toLowerCase().equals("mp4")) {
                PlayLayout.setVisibility(View.VISIBLE);
            }
            else {
                PlayLayout.setVisibility(View.GONE);
            }


        }


        return convertView;
    }

    /**
     * Looks for the file under a Files subfolder of a folder in the public Documents directory. It
     * exposes the file through the app's FileProvider, using the package name plus ".provider" as
     * authority. The Uri is also set as ClipData so the read and write grant flags reach the
     * viewer. If no app can open it, the exception is only printed.
     */
    protected void openPDF(String filename) {

        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "Drapp");

        File pdfFile = new File(file,"/Files/"+filename);
        Uri path = FileProvider.getUriForFile(mContext, ((BaseActivity)mContext).getApplicationContext().getPackageName() + ".provider", pdfFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClipData(ClipData.newRawUri("", path));
        intent.setDataAndType(path, "application/pdf");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the delete with the app profile id kept in shared preferences. Only a successful
     * response changes anything: the row at the captured position is removed, the listener is
     * told, and the grid is redrawn. Errors and cancels leave the list as it was.
     */
    void deleteMedicalFile(String id , int position)
    {

        String appProfileId = DrappSharedClass.getInstance().getSharedPreferencesValue(mContext, "APP_PROFILE_ID_KEY");
        DeleteMedicalFileAsyncTask deleteMedicalFileAsyncTask = new DeleteMedicalFileAsyncTask(mContext, id, appProfileId, new RequesterResult() {
            @Override
            public void onCancelled() {

            }

            @Override
            public void onError(HashMap<String, Object> response) {

            }

            @Override
            public void onResponse(Object result) {
                 items.remove(position);
                if(listener!=null)
                {
                    listener.onDelete(id, position);
                }
                // Redrawn after the listener runs, so the grid reflects the list after both the
                // removal and anything the listener changed.
                notifyDataSetChanged();
            }
        });
        deleteMedicalFileAsyncTask.execute((Void)null);
    }

    /**
     * The adapter-wide isUploading flag lets only one AddMedicalFilesAsyncTask run at a time. A
     * call made while one is running is queued and started once onResponse or onError clears the flag.
     */
    void addMedicalFile(int position, DoctorDocumentFileInfoModel DoctorDocumentFileInfo){
        // The item is captured as an object here, so callbacks and queued retries follow this
        // exact model even if its index changes before they run.
        MedicalFilesModel target = items.get(position);

        if(!isUploading) {
            isUploading=true;
            // Marking the item before the task starts keeps rebinds during the network call from
            // preparing the file again.
            items.get(position).setUploading(true);
            AddMedicalFilesAsyncTask addMedicalFilesAsyncTask = new AddMedicalFilesAsyncTask(mContext, DoctorDocumentFileInfo, new RequesterResult() {
                @Override
                public void onCancelled() {

                }

                @Override
                public void onError(HashMap<String, Object> response) {
                    // Failure frees the shared slot and clears the row's flag, so the next rebind
                    // of this row runs its whole preparation again; the queue advances either way.
                    isUploading=false;
                    target.setUploading(false);
                    startNextPendingUpload();

                }

                // The result is written to the item that sat at the given index when the upload
                // began, even if rows are removed or reordered before it returns.
                @Override
                public void onResponse(Object result) {
                    isUploading=false;
                    // The task's result is cast to MedicalFilesModel; only its id, file URL and
                    // thumb URL are copied onto the row.
                    MedicalFilesModel file = (MedicalFilesModel) result;
                    target.setId(file.getId());
                    target.setFileUrl(file.getFileUrl());
                    target.setUploaded(true);
                    target.setUploading(false);
                    target.setThumbUrl(file.getThumbUrl());
                    notifyDataSetChanged();
                    startNextPendingUpload();
                }
            });

            addMedicalFilesAsyncTask.execute((Void) null);
        } else {
            // While another upload runs, the row is still marked uploading so rebinds wait. The
            // queued entry looks the item up again when it runs. If the row was deleted meanwhile,
            // the entry is dropped and the next queued entry runs instead.
            target.setUploading(true);
            pendingUploads.add(() -> {
                int index = items.indexOf(target);
                if (index >= 0) {
                    addMedicalFile(index, DoctorDocumentFileInfo);
                } else {
                    startNextPendingUpload();
                }
            });
        }

    }
    /**
     * Works from the item's in-memory thumb bitmap, not its file Uri. The bitmap is saved and
     * compressed as the full image, saved and compressed again as the thumbnail, and then passed
     * to addMedicalFile.
     */
    void uploadImage(int position, MedicalFilesModel file){
        file.setUploading(true);
        loadAndSaveBitmap(position, file.getThumbBitmap());
    }

    /**
     * Runs the oldest queued upload, if any. It is called right after the slot is freed, so the
     * entry normally finds isUploading false and starts at once.
     */
    private void startNextPendingUpload() {
        if (!pendingUploads.isEmpty()) {
            pendingUploads.remove(0).run();
        }
    }

    /**
     * Runs on the AsyncTask thread pool: resolves the picked video's path and grabs a mini
     * MediaStore thumbnail. It saves that thumb and a full copy into the DoctorDocument folders,
     * then builds a file info with both base64-encoded. The full-size base64 is later replaced by
     * the compressed bytes in compressAndUpload.
     */
    void uploadVideo(int position, MedicalFilesModel model) {
        model.setUploading(true);
        AsyncTask.execute(() -> {
        try {
            Uri FileUri = model.getFileUri();
            File FilesDirectory = ChatUtils.getFilesDirectoryForCaseId(mContext, "DoctorDocument");
            File ThumbsDirectory = ChatUtils.getThumbsDirectoryForCaseId(mContext, "DoctorDocument");

            String FilesSubPath = ChatUtils.getFilesPathForCaseId("DoctorDocument");
            String ThumbsSubPath = ChatUtils.getThumbsPathForCaseId("DoctorDocument");

            Uri uri = model.getFileUri();

            String path = getPathFromURI(mContext, uri);

            // Any exception here, including an unresolvable path or a thumbnail that could not be
            // made, drops to the catch below, which clears the uploading flag so a later rebind
            // retries.
            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);
            ByteArrayOutputStream eBOS = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, eBOS);
            String base64Thumb = Base64Utils.encode(eBOS.toByteArray());

            File file = new File(path);

            // For epoch second N, the thumb is saved as N.jpeg and the video as N.mp4, so both
            // files of one pick share a name stem.
            String fileDate = Calendar.getInstance().toInstant().getEpochSecond() + "";

            String ThumbFileName = fileDate + ".jpeg";
            File thumbsFile = new File(ThumbsDirectory, ThumbFileName);

            // 🔥 Если файл не существует — создаём
            if (!thumbsFile.exists()) {
                thumbsFile.createNewFile();
            }

            ChatUtils.storeImage(bitmap, thumbsFile);

            // The whole video is read into memory, and this array backs both the saved copy and
            // the size recorded below.
            byte[] videoArray = BaseActivity.getBytesFromInputStream(
                    mContext.getContentResolver().openInputStream(FileUri)
            );

            // 🔥 Имя видео
            String videoName = fileDate + ".mp4";
            ChatUtils.saveFile(videoArray, FilesDirectory, videoName);
            String videoSubPathName = FilesSubPath + "/" + videoName;
            String thumbsSubPathName = ThumbsSubPath + "/" + ThumbFileName;
            String vidBase64 = Base64Utils.encode(videoArray);

            DoctorDocumentFileInfoModel FileInfo = new DoctorDocumentFileInfoModel();
            FileInfo.setFileName(videoName);
            FileInfo.setExtension("mp4");
            FileInfo.setBase64Thumb(base64Thumb);
            FileInfo.setBase64File(vidBase64);
            FileInfo.setSize(videoArray.length);

            // This is set before compression starts, so rebinds during the long compression do not
            // start a second upload. If compression fails, the flag is cleared so a later rebind
            // retries the row.
            model.setUploading(true);

            compressAndUpload(position, model, FileInfo);

        } catch (Exception e) {
            model.setUploading(false);
            Log.d("Harlow : Upload video", e.getMessage());
        }
        });
    }


    /**
     * This compresses the picked video and, on success, sends the compressed bytes through
     * addMedicalFile. Failure clears the row's uploading flag so a later rebind retries; cancel only logs.
     */
    void compressAndUpload(int rowPostion, MedicalFilesModel fileMedia, DoctorDocumentFileInfoModel doctorDocumentFileInfo)
    {



        // Output goes under the DoctorDocument files sub-path; destPath is that directory, taken
        // by resolving the full path and removing the file name from it.
        String SubPath = ChatUtils.getFilesPathForCaseId("DoctorDocument");
        Uri uri =ChatUtils.getUriFromSubPath(mContext, SubPath);
        // The name joins the epoch second with a random UUID, as Compressed_N_<uuid>.mp4, so two
        // compressions started in the same second still get distinct names.
        String fName = "Compressed_" + Calendar.getInstance().toInstant().getEpochSecond() + "_" + UUID.randomUUID() + ".mp4";
        String fSubPath = SubPath + "/" + fName;
        Uri furi = fileMedia.getFileUri();
        String destPath = ChatUtils.getUriFromSubPath(mContext, fSubPath).getPath().replace(fName, "");

        File file = new File(destPath);
        // The destination directory is created with mkdirs if it is missing; a failure is only
        // printed and logged.
        if (!file.exists()) {
            try {
                Log.d("Verin", "VideoCompressor - Creating file: " + file.getPath());
                boolean result = file.mkdirs();
                Log.d("Verin", "VideoCompressor - File created: " + result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        ArrayList<Uri> videos = new ArrayList<>();
        videos.add(furi);// It's a Uri object of selected image/video

        // set your desired configuration
        AppSpecificStorageConfiguration appSpecStorage = new AppSpecificStorageConfiguration( fName, null);
        // VERY_LOW quality gives the smallest output, which keeps the base64 payload sent to the
        // server small.
        Configuration config = new Configuration(
                VideoQuality.VERY_LOW,
                false,
                1,
                false,
                false,
                null,null
        );
        VideoCompressor.INSTANCE.start(mContext, videos, false, null, appSpecStorage, config, new CompressionListener() {
            @Override
            public void onStart(int i) {
                //called when  start for  a single uri
            }

            @Override
            public void onSuccess(int i, long l, String path) {

                //called when  success for  a single uri
                Log.v("Harlow","VideoCompressor - onSuccess"+ path);

                try  {
                    // Reads the compressed file at the returned path and saves a copy named fName
                    // in the DoctorDocument files folder. It then swaps the base64 and size in the
                    // file info, replacing the uncompressed values set in uploadVideo.
                    Uri fUri = Uri.fromFile(new File(path));
                    byte[] vidBuffer = null;
                    vidBuffer = ConsultActivity.getBytesFromInputStream(mContext.getContentResolver().openInputStream(fUri));

                    File dFile = ChatUtils.getFilesDirectoryForCaseId(mContext, "DoctorDocument");
                    ChatUtils.saveFile(vidBuffer, dFile, fName);

                    String dstBase64 = Base64Utils.encode(vidBuffer);
                    doctorDocumentFileInfo.setBase64File(dstBase64);
                    doctorDocumentFileInfo.setSize(vidBuffer.length);

                    // rowPostion is the bind-time index; addMedicalFile reads the list at that
                    // index when it runs, not the model passed in.
                    addMedicalFile(rowPostion, doctorDocumentFileInfo);

                } catch (Exception e) {
                    e.printStackTrace();
                    // A read or save failure clears the flag so a later rebind starts the video
                    // path again.
                    fileMedia.setUploading(false);
                }
            }

            @Override
            public void onFailure(int i, String s) {
                Log.v("Verin","VideoCompressor - onFailure"+ s);
                fileMedia.setUploading(false);
                //called when  failure for  a single uri
            }

            @Override
            public void onProgress(int i, float v) {
                //Called occasionally by the library to let you know how's the compression going
            }

            @Override
            public void onCancelled(int i) {
                //When you call stop this will be called
            }
        });
    }



    /**
     * Runs synchronously on the caller's thread, which from getView is the UI thread. It renders
     * page one into a thumbnail, reads the whole PDF, saves a copy under the model's file name,
     * and sends both base64-encoded with the page count as metadata. Exceptions are only printed;
     * the row is not yet marked uploading then, so the next rebind tries again.
     */
    void uploadPdf(int position, MedicalFilesModel model) {
        try {
            Uri fileUri = model.getFileUri();
            File FilesDirectory = ChatUtils.getFilesDirectoryForCaseId(mContext, "Medical-Files");
            File ThumbsDirectory = ChatUtils.getThumbsDirectoryForCaseId(mContext, "Medical-Files");
            String FilesSubPath = ChatUtils.getFilesPathForCaseId("Medical-Files");
            String ThumbsSubPath = ChatUtils.getThumbsPathForCaseId("Medical-Files");

            ParcelFileDescriptor parcelFileDescriptor = mContext.getContentResolver().openFileDescriptor(fileUri, "r");
            PdfRenderer renderer = new PdfRenderer(parcelFileDescriptor);

            final int pageCount = renderer.getPageCount();
            final PdfRenderer.Page page = renderer.openPage(0);
            // PdfRenderer page sizes are in points, so the bitmap matches the page, for example
            // 612 by 792 for a US Letter page.
            Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bitmap);
            // The white fill matters because render draws over the bitmap's existing pixels, and
            // areas left transparent would turn black once compressed to JPEG.
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(bitmap, 0, 0, null);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);

            // Keeps the top 60% of the page and trims 30 from each side. For a 612 by 792 page,
            // cropHeight is (int) 475.2 = 475 and cropWidth is 612 - 60 = 552. A page narrower
            // than 60 gives a non-positive width, and createBitmap throws into the catch.
            int cropHeight = (int) (page.getHeight() * 0.6);
            int cropX = 30;
            int cropY = 0;
            int cropWidth = page.getWidth() - (cropX * 2); // Ширина минус отступы с обеих сторон
            int cropHeightFinal = cropHeight;

            Bitmap croppedBitmap = Bitmap.createBitmap(bitmap, cropX, cropY, cropWidth, cropHeightFinal);

            String ThumbFileName = Calendar.getInstance().toInstant().getEpochSecond() + ".jpeg";
            File thumbsFile = new File(ThumbsDirectory, ThumbFileName);
            if (!thumbsFile.exists())
                thumbsFile.createNewFile();

            ChatUtils.storeImage(croppedBitmap, thumbsFile);
            String subPathName = ThumbsSubPath + "/" + ThumbFileName;
            // The cropped bitmap holds its own pixels, so it is still usable after the page,
            // renderer and descriptor are closed.
            page.close();
            renderer.close();
            parcelFileDescriptor.close();

            ByteArrayOutputStream eBOS = new ByteArrayOutputStream();
            croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, eBOS);
            String base64Thumb = Base64Utils.encode(eBOS.toByteArray());
            // The cropped bitmap is recycled only after its JPEG bytes are encoded; it must not be
            // used after this.
            croppedBitmap.recycle();

            String fName = "";
            Cursor returnCursor = mContext.getContentResolver().query(fileUri, null, null, null, null);
            int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
            returnCursor.moveToFirst();
            returnCursor.close();
            byte[] vidBuffer = null;
            vidBuffer = ConsultActivity.getBytesFromInputStream(mContext.getContentResolver().openInputStream(fileUri));
            fName = model.getFileName();

            ChatUtils.saveFile(vidBuffer, FilesDirectory, fName);
            String fileSubPathName = FilesSubPath + "/" + fName;

            DoctorDocumentFileInfoModel fileinfo = new DoctorDocumentFileInfoModel();
            fileinfo.setFileName(fName);
            fileinfo.setExtension("pdf");
            fileinfo.setBase64Thumb(base64Thumb);
            fileinfo.setBase64File(Base64Utils.encode(vidBuffer));
            fileinfo.setSize(vidBuffer.length);

            // 🔥 Добавляем в meta_data количество страниц
            HashMap<String, String> meta = new HashMap<>();
            meta.put("numberOfPages", String.valueOf(pageCount));

            fileinfo.setMetaData(meta);

            addMedicalFile( position, fileinfo);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }



    /**
     * Queries the Uri for the MediaStore DATA column and returns its value from the first row. A
     * provider without that column makes getColumnIndexOrThrow throw to the caller, and the
     * finally block still closes the cursor.
     */
    public String getPathFromURI(Context context,Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = { MediaStore.Images.Media.DATA };
            cursor = context.getContentResolver().query(contentUri,  proj, null, null, null);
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
     * First background step of the image path. It writes the bitmap to a new epoch-named jpeg in
     * the DoctorDocument images folder through the host activity's saveBitmap. It then compresses
     * that file and stores the result as the base64 file and size before compressThumbnail
     * continues. If saveBitmap returns null, nothing further runs for this row.
     */
    private void loadAndSaveBitmap(int position, Bitmap bitmap) {
        AsyncTask.execute(() -> {
            try {
                DoctorDocumentFileInfoModel doctorfileInfo= new DoctorDocumentFileInfoModel();
                File ImagesDirectory = ChatUtils.getImagesDirectoryForCaseId(mContext, "DoctorDocument");

                String fileDate = Calendar.getInstance().toInstant().getEpochSecond() + "";
                String cameraFileName = fileDate + ".jpeg";

                //file path
                String subPathName = ChatUtils.getImagesPathForCaseId("DoctorDocument") + "/" + cameraFileName;
                doctorfileInfo.setFileName(cameraFileName);
                doctorfileInfo.setExtension("jpeg");
                doctorfileInfo.setThumbBitmap(bitmap);

                File mFile = new File(ImagesDirectory, cameraFileName);
                if(!mFile.exists())
                    mFile.createNewFile();
                Uri UFile = Uri.fromFile(mFile);

                String filePath = ((BaseActivity) mContext).saveBitmap(bitmap, UFile);

                if(filePath!=null) {
                    new ImageCompressionAsyncTask(mContext) {
                        @Override
                        protected void onPostExecute(byte[] imgData) {

                            // android.util.Base64 with DEFAULT wraps its output with line breaks,
                            // unlike the Base64Utils encoding used by the video and PDF paths.
                            String imgBase64Array = Base64.encodeToString(imgData, Base64.DEFAULT);

                            doctorfileInfo.setSize(imgData.length);
                            doctorfileInfo.setBase64File(imgBase64Array);
                            // Passes the compressed image size and the images sub-path along with
                            // the same source bitmap, which compressThumbnail saves again as the
                            // thumbnail.
                            compressThumbnail(position,subPathName, imgData.length, bitmap, doctorfileInfo);
                        }
                    }.execute(filePath);

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Second background step of the image path. It saves the source bitmap again as an epoch-named
     * jpeg in the thumbs folder and compresses it with the 200f, 200f arguments. It stores the
     * result as the base64 thumb, then hands the finished file info to addMedicalFile with the
     * bind-time position. Only IOException is caught here.
     */
    private void compressThumbnail(int position,String FileSubPath, int fileSz, Bitmap avatarBitmap, DoctorDocumentFileInfoModel doctorfileInfo) {

        AsyncTask.execute(() -> {
            try {
                File ThumbsDirectory = ChatUtils.getThumbsDirectoryForCaseId(mContext, "DoctorDocument");

                // The thumb name comes from the epoch second at this moment and may repeat the
                // image's name stem, but it lives in the thumbs folder, not the images folder.
                String fileDate = Calendar.getInstance().toInstant().getEpochSecond() + "";
                String thumbFileName = fileDate + ".jpeg";

                //file path
                String thumbsubPathName =ChatUtils.getThumbsPathForCaseId("DoctorDocument") +"/"+thumbFileName;

                File mFile = new File(ThumbsDirectory, thumbFileName);
                if(!mFile.exists())
                    mFile.createNewFile();
                Uri UFile = Uri.fromFile(mFile);
                String filePath = ((BaseActivity) mContext).saveBitmap(avatarBitmap, UFile);

                if(filePath!=null) {
                    new ImageCompressionAsyncTask(mContext,200f,200f) {
                        @Override
                        protected void onPostExecute(byte[] imgData) {

                            String imgBase64Array = Base64.encodeToString(imgData, Base64.DEFAULT);
                            doctorfileInfo.setBase64Thumb(imgBase64Array);
                            addMedicalFile(position,doctorfileInfo);
                        }
                    }.execute(filePath);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        });

    }

}
