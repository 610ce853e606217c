/*
 * Supports chat attachments on disk and during playback. It formats message times, durations and
 * byte sizes, builds the per-case folder tree under Documents/Drapp/<folderName>, and writes bytes
 * and bitmaps into it; the folder name is read from shared preferences on every call.
 * downloadFile, downloadSenderFile and downloadSenderFile2 pick a role-specific URL for encrypted
 * messages, fetch the file from Firebase Storage, decrypt it when needed, save the readable copy,
 * derive PDF or video thumbnails, and record relative paths such as "/Files/<caseId>/name" on the
 * ChatModel. Those relative strings come from the getXPathForCaseId methods and are resolved back
 * to files by getUriFromSubPath, getFileUriFromSubPath and isFileExists. initializeMediaPlayer
 * prepares a MediaPlayer off the main thread, binds it to a voice row and checks
 * AudioSharedManager's current player and URL first.
 */
package com.zalmerio.Helpers;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;

import com.zalmerio.Activities.BaseActivity;
import com.zalmerio.Adapters.chatholders.ChatBaseViewHolder;
import com.zalmerio.Adapters.chatholders.PdfReceiveViewHolder;
import com.zalmerio.Adapters.chatholders.VoiceBaseViewHolder;
import com.zalmerio.Models.ChatModel;
import com.zalmerio.NotificationUtils.FireStoreManager;
import com.zalmerio.R;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageReference;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.text.CharacterIterator;
import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Has only static members, and its one field is the log tag, so nothing is cached between calls
 * and each method re-reads FOLDER_NAME from preferences.
 */
public class ChatUtils {

    /**
     * Log tag used by the MediaStore audio queries in getAudioFiles and
     * getAudioFilesFromDocuments.
     */
    private static final String TAG = "AudioUtil";

    /**
     * Takes whole seconds since the epoch and renders the hour on a 12-hour clock, the minute and
     * the day-half marker. Calendar.getInstance uses the device's default time zone, and only the
     * locale is fixed here. For example, 0 seconds is shown as 12:00 with the morning marker on a
     * device set to UTC.
     */
    public static String getHourMinute(long milliSeconds) {
        // The value is in seconds, hence the conversion to milliseconds.
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(milliSeconds * 1000);
        return DateFormat.format("hh:mm AA", cal).toString();
    }

    /**
     * Any name starting with "http" counts as present without touching disk, so remote URLs stored
     * in a local-path field pass. downloadSenderFile stores such URLs for images. Other non-empty
     * names are resolved under Documents/Drapp/<folderName>. A relative string such as
     * "/Files/c42/a.pdf" from getFilesPathForCaseId works because File(parent, child) places a
     * leading-slash child under the parent on Android. Null or empty gives false.
     */
    public static boolean isFileExists(Context context, String fileName) {

        if (fileName != null && fileName.startsWith("http")) {
            return true;
        } else if (fileName != null && fileName.isEmpty() == false) {
            // Get the app's folder in the public Documents directory
            String folderName = DrappSharedClass.getInstance().getSharedPreferencesValue(context, Constants.FOLDER_NAME);
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "Drapp/" + folderName);

            // Path to the file you want to check
            File file = new File(dir, fileName);

            // Check if the file exists
            return file.exists();
        } else {
            return false;
        }
    }

    /**
     * Formats a duration in milliseconds as unpadded minutes and two-digit seconds. Minutes are
     * taken modulo one hour and the hours value does not appear in the output. So 125,000 ms gives
     * 2:05, and 3,725,000 ms (1 h 2 min 5 s) also gives 2:05. Callers pass MediaPlayer durations
     * and positions.
     */
    public static String getTimeString(long millis) {
        StringBuffer buf = new StringBuffer();

        long hours = (millis / (1000 * 60 * 60));
        long minutes = ((millis % (1000 * 60 * 60)) / (1000 * 60));
        long seconds = (((millis % (1000 * 60 * 60)) % (1000 * 60)) / 1000);

        buf
                .append(String.format("%01d", minutes))
                .append(":")
                .append(String.format("%02d", seconds));
        return buf.toString();
    }

    /**
     * Writes the bytes to folderPath/imageFileName, creating any missing parent folders first and
     * overwriting a file already there. If the folder cannot be made, it returns without writing.
     * Any I/O error is only printed, so callers cannot tell success from failure.
     * downloadPdfThumbnail uses this overload.
     */
    public static void saveFile(byte[] decodeResult, String imageFileName, String folderPath) {
        try {
            FileOutputStream out;
            File basePath = new File(folderPath);

            if (!(basePath.exists())) {
                if (!basePath.mkdirs()) {
                    return;
                }
            }

            File destination = new File(basePath, imageFileName);
            out = new FileOutputStream(destination);
            out.write(decodeResult);
            out.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same write as the String-path overload but takes the folder as a File. The download success
     * listeners use it to store the decrypted or copied bytes next to the "_Encrypted" download.
     * Folder-creation failure returns silently, and write errors are printed, not thrown.
     */
    public static void saveFile(byte[] data, File basePath, String imageFileName) {
        try {
            FileOutputStream out;
            if (!(basePath.exists())) {
                if (!basePath.mkdirs()) {
                    return;
                }
            }

            File destination = new File(basePath, imageFileName);
            destination.createNewFile();
            out = new FileOutputStream(destination);
            out.write(data);
            out.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static Uri getUriFromSubPath(Context context, String subPath) {

        // Get the app's folder in the public Documents directory
        String folderName = DrappSharedClass.getInstance().getSharedPreferencesValue(context, Constants.FOLDER_NAME);
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "Drapp/" + folderName);

        // File path
        File file = new File(dir, subPath);
        return Uri.parse("file://" + file.getPath());
    }

    public static Uri getFileUriFromSubPath(String fileSubPath, Context context) {

        // Get the app's folder in the public Documents directory
        String folderName = DrappSharedClass.getInstance().getSharedPreferencesValue(context, Constants.FOLDER_NAME);
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "Drapp/" + folderName);

        // File path
        File filePath = new File(dir, fileSubPath);
        return FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", filePath);
    }

    /**
     * Returns the Files/<caseId> folder after creating it, or null if any level cannot be made.
     * Its string twin is getFilesPathForCaseId.
     */
    public static File getFilesDirectoryForCaseId(Context context, String caseId) {
        return getDirectoryForCaseId(context, "Files", caseId);
    }

    /**
     * Returns the Images/<caseId> folder after creating it, or null on failure. Its string twin is
     * getImagesPathForCaseId.
     */
    public static File getImagesDirectoryForCaseId(Context context, String caseId) {
        return getDirectoryForCaseId(context, "Images", caseId);
    }

    /**
     * Returns the Thumbnails/<caseId> folder after creating it, or null on failure. Its string
     * twin is getThumbsPathForCaseId.
     */
    public static File getThumbsDirectoryForCaseId(Context context, String caseId) {
        return getDirectoryForCaseId(context, "Thumbnails", caseId);
    }

    /**
     * Creates Documents/Drapp/<folderName>, then <type>, then <caseId>, in that order. It stops at
     * the first level that fails and returns null. createDir also succeeds when a folder already
     * exists, so repeated calls on every download just re-check the chain. Example: type "Files"
     * and caseId "c42" yield .../Documents/Drapp/<folderName>/Files/c42.
     */
    private static File getDirectoryForCaseId(Context context, String type, String caseId) {
        String folderName = DrappSharedClass.getInstance().getSharedPreferencesValue(context, Constants.FOLDER_NAME);
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "Drapp/" + folderName);
        // Create our subDirectory
        File subDirectory = dir;
        boolean ok = createDir(subDirectory);
        if (ok) {
            subDirectory = new File(dir, type);
            ok = createDir(subDirectory);
            if (ok) {
                subDirectory = new File(subDirectory, caseId);
                ok = createDir(subDirectory);
                if (ok) {
                    return subDirectory;
                }
                ;
            }
            ;
        }
        ;
        return null;
    }

    /** The part after the last "/" that split keeps (trailing empty parts are dropped). */
    private static String lastPathSegment(String url) {
        String[] parts = url.split("/");
        return parts[parts.length - 1];
    }

    /**
     * Reduces a stored file name to its last component, so the result can only name an entry
     * directly inside the folder it is joined to. Both / and \ count as separators, so
     * "docs\report.pdf" becomes "report.pdf". Null input, an empty result, "." or ".." give null,
     * and the download methods then fall back to a timestamp or a fixed name.
     */
    private static String fileNameOnly(String name) {
        if (name == null) {
            return null;
        }
        // lastIndexOf returns -1 when a separator is absent, so max(-1, -1) + 1 = 0 and the whole
        // name is kept.
        String base = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
        if (base.isEmpty() || base.equals(".") || base.equals("..")) {
            return null;
        }
        return base;
    }

    /**
     * Returns true when the folder already exists or when mkdirs creates it together with its
     * parents. A failed mkdirs is logged under the "App" tag and returns false.
     */
    private static boolean createDir(File dir) {
        boolean finalResult = true;
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                Log.d("App", "failed to create directory");
                finalResult = false;
            }
            ;
        }
        ;
        return finalResult;
    }

    /**
     * Writes the bitmap as a JPEG at quality 100, opening the file first so it is created even if
     * compress then fails. A null bitmap throws inside the try; getThumbnailFromPDF returns null
     * after I/O errors, and a video thumbnail can also be null. The catch then deletes the file,
     * so no empty thumbnail is left. try-with-resources closes the stream before the catch runs.
     */
    public static void storeImage(Bitmap image, File pictureFile) {
        if (pictureFile == null) {
            return;
        }
        try (FileOutputStream fos = new FileOutputStream(pictureFile)) {
            image.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
            pictureFile.delete();
        }
    }

    /**
     * Prepares the app's working folders. Under the external cache directory it creates
     * <folderName> with AUDIO, IMAGES and FILES subfolders, each with a .nomedia marker. It then
     * removes any .nomedia from Documents/Drapp and finally builds the public document tree
     * through createDocumentDataFolder. Each marker step catches its own exception, so one failure
     * does not stop the later folders.
     */
    public static void createDataFolders(Context context) {

        String folderName = DrappSharedClass.getInstance().getSharedPreferencesValue(context, Constants.FOLDER_NAME);
        File folder = new File(context.getExternalCacheDir().getAbsolutePath() + "/" + folderName);

        if (!(folder.exists())) {
            // mkdir creates only one level, so this root must exist before the AUDIO, IMAGES and
            // FILES folders below it can be made.
            folder.mkdir();
        }
        File audiofolder = new File(context.getExternalCacheDir().getAbsolutePath() + "/" + folderName + "/AUDIO/");

        if (!(audiofolder.exists())) {
            audiofolder.mkdir();
        }
        try {
            // An empty .nomedia file tells the Android media scanner to skip this folder, so
            // cached audio stays out of the device's media collections.
            String nomediaPath = context.getExternalCacheDir().getAbsolutePath() + "/" + folderName + "/AUDIO/.nomedia";
            File nomediaFile = new File(nomediaPath);

            if (!(nomediaFile.exists())) {
                nomediaFile.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        File imagefolder = new File(context.getExternalCacheDir().getAbsolutePath() + "/" + folderName + "/IMAGES/");

        if (!(imagefolder.exists())) {
            imagefolder.mkdir();
        }
        try {
            String nomediaPath = context.getExternalCacheDir().getAbsolutePath() + "/" + folderName + "/IMAGES/.nomedia";
            File nomediaFile = new File(nomediaPath);

            if (!(nomediaFile.exists())) {
                nomediaFile.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Remove the .nomedia marker from the Documents/Drapp folder
        try {
            // Here the marker is removed instead of created, so the media scanner may index
            // Documents/Drapp. deleteAllFilesInDocuments finds files only through MediaStore rows.
            File documentDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "Drapp");
            String nomediaPath = documentDirectory.getPath() + "/.nomedia";
            File nomediaFile = new File(nomediaPath);
            if (nomediaFile.exists()) {
                nomediaFile.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        File filesfolder = new File(context.getExternalCacheDir().getAbsolutePath() + "/" + folderName + "/FILES/");

        if (!(filesfolder.exists())) {
            filesfolder.mkdir();
        }
        try {
            File nomediaFile = new File(context.getExternalCacheDir().getAbsolutePath() + "/" + folderName + "/FILES/.nomedia");

            if (!(nomediaFile.exists())) {
                nomediaFile.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        createDocumentDataFolder(context);
    }

    /**
     * Deletes every MediaStore file row whose RELATIVE_PATH contains "Documents/Drapp/", covering
     * every <folderName> and every depth below Drapp. It returns true once the query has run and
     * the loop has finished, whatever each delete removed. It returns false when the cursor is
     * null or any step throws; the exception is logged, not rethrown.
     */
    public static boolean deleteAllFilesInDocuments(Context context) {
        try {
            ContentResolver resolver;
            // Get the Files URI
            Uri filesUri = MediaStore.Files.getContentUri("external");

            // Define the columns you want to retrieve
            String[] projection = {
                    MediaStore.Files.FileColumns._ID,
                    MediaStore.Files.FileColumns.DISPLAY_NAME,
                    MediaStore.Files.FileColumns.RELATIVE_PATH,
                    MediaStore.Files.FileColumns.DATA
            };

            // Query only files under "Documents/Drapp/"
            String selection = MediaStore.Files.FileColumns.RELATIVE_PATH + " LIKE ?";
            // LIKE with % on both sides matches the text anywhere in the path, so
            // "Documents/Drapp/x/Files/c42/" matches as well as "Documents/Drapp/".
            String[] selectionArgs = new String[]{"%Documents/Drapp/%"};

            // Perform the query
            Cursor cursor = context.getContentResolver().query(filesUri, projection, selection, selectionArgs, null);

            if (cursor != null) {
                Log.d("TAG", "Cursor is not null. Count: " + cursor.getCount());

                // Loop through the cursor and delete each file
                while (cursor.moveToNext()) {
                    long fileId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID));
                    // Each row is addressed by appending its _ID to the same external Files URI,
                    // which is the MediaStore content URI for that single item.
                    Uri deleteUri = Uri.withAppendedPath(filesUri, String.valueOf(fileId));
                    resolver = context.getContentResolver();
                    resolver.delete(deleteUri, null, null);
                }

                cursor.close();
                return true;
            } else {
                Log.d("TAG", "Cursor is null.");
            }
        } catch (Exception e) {
            Log.e("TAG", "Error fetching audio files: " + e.getMessage());
        }
        return false;
    }

    /**
     * Builds Documents/Drapp/<folderName> with Files, Images, Audio and Thumbnails folders, each
     * holding a .nomedia marker, plus a SavedImages folder without one. It then deletes any
     * .nomedia at the <folderName> level. The four typed folders use mkdir, so they appear only
     * when Documents/Drapp/<folderName> already exists. SavedImages uses mkdirs, so on a first
     * call with no root the four fail, SavedImages creates the root, and a later call fills them
     * in. Files, Images and Thumbnails match the types used by getDirectoryForCaseId.
     */
    public static void createDocumentDataFolder(Context context) {

        String folderName = DrappSharedClass.getInstance().getSharedPreferencesValue(context, Constants.FOLDER_NAME);
        String pathName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getPath() + "/Drapp/" + folderName + "/Files";
        File folder = new File(pathName);

        if (!(folder.exists())) {
            folder.mkdir();
        }
        try {
            pathName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getPath() + "/Drapp/" + folderName + "/Files/.nomedia";
            File nomediaFile = new File(pathName);

            if (!(nomediaFile.exists())) {
                nomediaFile.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Images
        pathName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getPath() + "/Drapp/" + folderName + "/Images";
        folder = new File(pathName);

        if (!(folder.exists())) {
            folder.mkdir();
        }
        try {
            String nomediaPath = pathName + "/.nomedia";
            File nomediaFile = new File(nomediaPath);

            if (!(nomediaFile.exists())) {
                nomediaFile.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Audios
        pathName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getPath() + "/Drapp/" + folderName + "/Audio";
        folder = new File(pathName);

        if (!(folder.exists())) {
            folder.mkdir();
        }
        try {
            String nomediaPath = pathName + "/.nomedia";
            File nomediaFile = new File(nomediaPath);

            if (!(nomediaFile.exists())) {
                nomediaFile.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Thumbnails
        pathName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getPath() + "/Drapp/" + folderName + "/Thumbnails";
        folder = new File(pathName);

        if (!(folder.exists())) {
            folder.mkdir();
        }
        try {
            String nomediaPath = pathName + "/.nomedia";
            File nomediaFile = new File(nomediaPath);

            if (!(nomediaFile.exists())) {
                nomediaFile.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Saved images
        File saveFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/Drapp", folderName + "/SavedImages");
        if (!saveFolder.exists()) {
            saveFolder.mkdirs();
        }

        try {
            // delete old nomedia file
            String nomediaPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getPath() + "/Drapp/" + folderName + "/.nomedia";
            File nomediaFile = new File(nomediaPath);

            if (nomediaFile.exists()) {
                nomediaFile.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the DATA path of the first row in the external audio MediaStore table. It returns an
     * empty string when the table is empty, the column is missing or the query throws. The column
     * index is the same for every row, so the loop either returns on the first row or walks all
     * rows without a result. The finally block closes the cursor on every path, including the
     * early return.
     */
    public static String getAudioFiles(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        String selection = null; // Fetch all audios
        String[] selectionArgs = null; // Args if you want to filter
        String[] projection = {MediaStore.Audio.Media.DATA}; // Columns to retrieve
        String sortOrder = null;

        Cursor cursor = null;
        try {
            cursor = contentResolver.query(uri, projection, selection, selectionArgs, sortOrder);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    int columnIndex = cursor.getColumnIndex(MediaStore.Audio.Media.DATA);
                    if (columnIndex >= 0) {
                        return cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.e(TAG, "Error fetching audio files: " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return "";
    }

    /**
     * Lists DATA paths of audio rows whose RELATIVE_PATH ends with "Documents/Drapp" followed
     * directly by folderName. The pattern has a leading % only, and no slash is inserted, so
     * folderName "X" gives "%Documents/DrappX". A null cursor or an exception returns whatever was
     * collected so far, possibly an empty list.
     */
    private static List<String> getAudioFilesFromDocuments(Context context, String folderName) {
        List<String> audioFiles = new ArrayList<>();

        try {
            // Get the Audio URI
            Uri audioUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

            // Define the columns you want to retrieve
            String[] projection = {
                    MediaStore.Audio.Media._ID,
                    MediaStore.Audio.Media.DISPLAY_NAME,
                    MediaStore.Audio.Media.RELATIVE_PATH,
                    MediaStore.Audio.Media.DATA
            };

            // Query only files under "Documents/Drapp" + folderName
            String selection = MediaStore.Audio.Media.RELATIVE_PATH + " LIKE ?";
            String[] selectionArgs = new String[]{"%Documents/Drapp" + folderName};

            // Perform the query
            Cursor cursor = context.getContentResolver().query(audioUri, projection, selection, selectionArgs, null);

            if (cursor != null) {
                Log.d(TAG, "Cursor is not null. Count: " + cursor.getCount());

                // Loop through the cursor and get file paths
                while (cursor.moveToNext()) {
                    String filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                    audioFiles.add(filePath);
                    Log.d(TAG, "File: " + filePath);
                }

                cursor.close();
            } else {
                Log.d(TAG, "Cursor is null.");
            }

        } catch (Exception e) {
            Log.e(TAG, "Error fetching audio files: " + e.getMessage());
        }

        return audioFiles;
    }

    /**
     * Binds a voice-note row to its own MediaPlayer. A background task prepares the player from
     * the local file that fileUrl names under Documents/Drapp/<folderName>; the UI thread then
     * wires up the seek bars, speed, play/pause and completion handling. The row's player is kept
     * as the tag of playPauseImageView. context must be a BaseActivity; otherwise the cast inside
     * the task throws, the catch prints it and the new player is released.
     */
    public static void initializeMediaPlayer(String caseId, ChatModel chat, String fileUrl, VoiceBaseViewHolder holder, Context context) {
        if (AudioSharedManager.getInstance().mediaPlayer != null) {
            // If the shared player is already playing this very URL, the row is left alone. This
            // keeps the running playback and its timer instead of replacing them with a new idle
            // player.
            if (AudioSharedManager.getInstance().mediaPlayer.isPlaying() && AudioSharedManager.getInstance().currentPlayingUrl.equals(fileUrl)) {
                return;
            }
        }
        // prepare() below is synchronous and reads the file, so the whole setup runs on
        // AsyncTask's background executor rather than on the calling thread.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                MediaPlayer mediaPlayer = new MediaPlayer();
                try {
                    Handler handlerAudio = new Handler(Looper.getMainLooper());
                    AudioManager audioManager =
                            (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                    ((BaseActivity) context).setVolumeControlStream(AudioManager.STREAM_MUSIC);
                    audioManager.setSpeakerphoneOn(true);
                    Uri uri = ChatUtils.getUriFromSubPath(context, fileUrl);
                    String localFile = uri.toString();
                    mediaPlayer.setDataSource(localFile);
                    mediaPlayer.prepare();


                    ((BaseActivity) context).runOnUiThread(new Runnable() {
                        // Runs on the main thread because views may only be changed there;
                        // everything below reads or changes the holder.
                        @Override
                        public void run() {
                            // The row's previous player is released, unless the shared manager still holds it.
                            Object previousPlayer = holder.playPauseImageView.getTag();
                            if (previousPlayer != null && previousPlayer != AudioSharedManager.getInstance().mediaPlayer) {
                                ((MediaPlayer) previousPlayer).release();
                            }
                            // The tag keeps this player reachable from the row, so the next bind
                            // of the same holder can release it in the check just above.
                            holder.playPauseImageView.setTag(mediaPlayer);
                            if (holder.voiceWaveSeekBar != null) {
                                holder.voiceWaveSeekBar.setVisibility(View.VISIBLE);
                                holder.voiceWaveSeekBar.setProgress(0);
                                holder.voiceWaveSeekBar.setSampleFrom(localFile);
                            }
                            // Progress ticker. Each run sets the bars' maximum to the duration,
                            // re-registers the seek listener and shows the current position. It
                            // then reposts itself 50 ms later, about 20 times a second. It runs
                            // only while posted; pause and completion stop it with
                            // removeCallbacks. For a 3,000 ms note, the bar max is 3000 and a
                            // position of 1,500 ms puts the thumb halfway.
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {

                                    if (holder.voiceWaveSeekBar != null) {
                                        holder.voiceWaveSeekBar.setMaxProgress(mediaPlayer.getDuration());
                                    }
                                    // Max and progress are both in milliseconds, so a bar position
                                    // maps straight to seekTo without scaling.
                                    holder.voiceSeekBar.setMax(mediaPlayer.getDuration());
                                    holder.voiceSeekBar.setProgress(0);
                                    holder.voiceTimeTextView.setText(getTimeString(mediaPlayer.getDuration()));

                                    holder.voiceSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                        @Override
                                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                            // Mirrors every change, from the ticker or the user,
                                            // onto the wave bar so both bars show the same
                                            // millisecond.
                                            if (holder.voiceWaveSeekBar != null) {
                                                holder.voiceWaveSeekBar.setProgress(progress);
                                            }
                                        }

                                        @Override
                                        public void onStartTrackingTouch(SeekBar seekBar) {

                                        }

                                        @Override
                                        public void onStopTrackingTouch(SeekBar seekBar) {
                                            // Seeking happens only when the finger is lifted, so
                                            // dragging does not issue one seek per step.
                                            mediaPlayer.seekTo(seekBar.getProgress());
                                            if (holder.voiceWaveSeekBar != null) {
                                                holder.voiceWaveSeekBar.setProgress(seekBar.getProgress());
                                            }
                                            holder.voiceTimeTextView.setText(getTimeString(mediaPlayer.getCurrentPosition()));
                                        }
                                    });
                                    holder.voiceSeekBar.setProgress(mediaPlayer.getCurrentPosition());
                                    holder.voiceTimeTextView.setText(getTimeString(mediaPlayer.getCurrentPosition()));
                                    // Reposting with this keeps the loop alive. Removing the same
                                    // runnable reference elsewhere is what stops it.
                                    handlerAudio.postDelayed(this, 50);
                                }
                            };
                            // On natural end, the ticker is removed first so a pending tick cannot
                            // overwrite the reset. The row then returns to its idle look with the
                            // full duration shown.
                            mediaPlayer.setOnCompletionListener(mp -> {
                                holder.playPauseImageView.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_play, context.getTheme()));
                                handlerAudio.removeCallbacks(runnable);
                                holder.voiceTimeTextView.setText(getTimeString(mp.getDuration()));
                                holder.voiceSeekBar.setProgress(0);
                                holder.voiceSpeedTextView.setVisibility(View.GONE);
                                holder.receive2ImageView.setVisibility(View.VISIBLE);
                                holder.micImageView.setVisibility(View.VISIBLE);
                            });
                            if (holder.voiceSpeedTextView != null) {
                                // Each tap calls addPlayParams, then reads APP_CHAT_VOICE_SPEED
                                // from preferences for the label. The label therefore shows the
                                // stored value after that call, followed by "x".
                                holder.voiceSpeedTextView.setOnClickListener(view -> {
                                    mediaPlayer.setPlaybackParams(Enums.VoiceSpeed.addPlayParams(context));
                                    holder.voiceSpeedTextView.setText(DrappSharedClass.getInstance().getSharedPreferencesValue(context, "APP_CHAT_VOICE_SPEED") + "x");
                                });
                            }
                            // Toggles playback. updateVoicePlayed is called only while
                            // isVoiceNotePlayed is false. Pausing stops the ticker and restores
                            // the play icon and the hidden icons.
                            holder.playPauseImageView.setOnClickListener(view -> {
                                if (!chat.isVoiceNotePlayed()) {
                                    chat.updateVoicePlayed(context);
                                }
                                if (mediaPlayer.isPlaying()) {
                                    mediaPlayer.pause();
                                    handlerAudio.removeCallbacks(runnable);
                                    holder.playPauseImageView.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_play, context.getTheme()));
                                    holder.voiceSpeedTextView.setVisibility(View.GONE);
                                    holder.receive2ImageView.setVisibility(View.VISIBLE);
                                    holder.micImageView.setVisibility(View.VISIBLE);
                                } else {
                                    // Before starting, the player, its handler, the ticker, the
                                    // row's views and the URL are handed to
                                    // AudioSharedManager.setCurrentPlayer. The ticker's first run
                                    // follows 50 ms after start.
                                    AudioSharedManager.getInstance().setCurrentPlayer(mediaPlayer, handlerAudio, runnable, holder.playPauseImageView, holder.voiceSpeedTextView, holder.receive2ImageView, holder.micImageView, fileUrl, context);
                                    mediaPlayer.start();
                                    handlerAudio.postDelayed(runnable, 50);
                                    holder.playPauseImageView.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_pause, context.getTheme()));
                                    holder.voiceSpeedTextView.setText(DrappSharedClass.getInstance().getSharedPreferencesValue(context, "APP_CHAT_VOICE_SPEED") + "x");
                                    // Speed is applied after start from getPlayParams, so each
                                    // resume uses the preference value current at that moment.
                                    mediaPlayer.setPlaybackParams(Enums.VoiceSpeed.getPlayParams(context));
                                    holder.voiceSpeedTextView.setVisibility(View.VISIBLE);
                                    holder.receive2ImageView.setVisibility(View.GONE);
                                    holder.micImageView.setVisibility(View.GONE);
                                }
                            });
                        }
                    });
                } catch (Exception exception) {
                    // Every call here that can throw runs before the UI runnable is posted, so the
                    // holder never received this player; releasing it leaves the row untouched.
                    exception.printStackTrace();
                    mediaPlayer.release();
                }
            }
        });
    }

    /**
     * Formats a byte count with decimal (SI) units and one decimal place. Magnitudes under 1000
     * print as whole bytes, for example "999 B"; negative counts are handled symmetrically.
     */
    public static String humanReadableByteCountSI(long bytes) {

        if (-1000 < bytes && bytes < 1000) {
            return bytes + " B";
        }
        // The iterator starts on 'k'. Each division by 1000 in the loop moves it one unit up, so
        // after the loop bytes / 1000.0 is in the current unit.
        CharacterIterator ci = new StringCharacterIterator("kMGTPE");
        // The 999,950 threshold moves up a unit before rounding could print 1000.0. 999,949 prints
        // 999.9 kB, while 999,950 becomes 999 after one division and prints 1.0 MB. 1,500,000
        // becomes 1500 with unit M and prints 1.5 MB.
        while (bytes <= -999_950 || bytes >= 999_950) {
            bytes /= 1000;
            ci.next();
        }
        // String.format without a Locale uses the default one, so the decimal separator may be a
        // comma.
        return String.format("%.1f %cB", bytes / 1000.0, ci.current());
    }

    /**
     * Downloads an attachment into a row with downloadContainer progress. The file is fetched into
     * <name>_Encrypted inside Files/<caseId>; on success the decrypted bytes, or a plain copy when
     * the message is not encrypted, are stored as <name>. It then builds PDF or video thumbnails
     * and records the relative path on the sender or receiver side of the model. For the receiver
     * it also calls updateReceiverLocalFileOnFirestore. Task listeners added without an executor
     * run on the main thread, including the file read and decryption.
     */
    public static void downloadFile(String caseId, ChatModel chatModel, ChatBaseViewHolder holder, Context context) {
        try {
            String url;
            String currentUserId = DrappSharedClass.getInstance().getSharedPreferencesValue(context, "APP_PROFILE_ID_KEY");
            url = chatModel.getFileURL();
            // Encrypted messages keep a separate URL per role
            if (chatModel.isEncrypted) {
                // Chooses between getFileURLForDoctor and getFileURLForPatient according to
                // DrappSharedClass's currentUserIsDoctor check.
                if (DrappSharedClass.getInstance().currentUserIsDoctor(context)) {
                    url = chatModel.getFileURLForDoctor();
                } else {
                    url = chatModel.getFileURLForPatient();
                }
            }
            // A null or empty URL leaves the row untouched and starts nothing.
            if (url != null && !url.isEmpty()) {

                holder.downloadContainer.setVisibility(View.VISIBLE);
                holder.downloadIcon.setVisibility(View.GONE);
                if (holder.downloadSize != null) {
                    holder.downloadSize.setVisibility(View.GONE);
                }
                holder.downloadProgress.setVisibility(View.VISIBLE);
                holder.downloadProgress.setProgress(0);
                String[] urlParts = url.split("/");
                if (urlParts == null || urlParts.length < 3) {
                    return;
                }
                String fileName = "";
                // A stored name is reduced by fileNameOnly. Without one, a random UUID plus an
                // extension chosen by message type is used. Types the switch does not list keep
                // the empty name.
                if (chatModel.getFileName() != null && chatModel.getFileName().length() > 0) {
                    fileName = fileNameOnly(chatModel.getFileName());
                } else {
                    switch (chatModel.getMessageType()) {
                        case Video:
                            fileName = UUID.randomUUID().toString() + ".mp4";
                            break;
                        case Voice:
                            fileName = UUID.randomUUID().toString() + ".m4a";
                            break;
                        case Image:
                            fileName = UUID.randomUUID().toString() + ".jpeg";
                            break;
                        case PDF:
                            fileName = UUID.randomUUID().toString() + ".pdf";
                            break;
                        case WordDoc:
                        case ExcelDoc:
                        case PowerPointDoc:
                        case TxtDoc:
                            fileName = UUID.randomUUID().toString() + chatModel.getFilePathExtension();
                            break;
                    }
                }

                // Creating the case folders here makes sure they exist before the download writes
                // into them. The matching relative strings are what get stored on the model.
                File filesDirectory = ChatUtils.getFilesDirectoryForCaseId(context, caseId);
                File thumbsDirectory = ChatUtils.getThumbsDirectoryForCaseId(context, caseId);

                String filesPath = ChatUtils.getFilesPathForCaseId(caseId);
                String thumbsPath = ChatUtils.getThumbsPathForCaseId(caseId);

                // fileNameOnly returns null for names such as "." or "a/"; the current time in
                // milliseconds then becomes the name.
                if (fileName == null) {
                    fileName = String.valueOf(Calendar.getInstance().getTimeInMillis());
                }
                // The download always lands in a separate _Encrypted file, so the file under the
                // real name is written only after the bytes have been read back and processed.
                String encodedFileName = fileName + "_Encrypted";
                File localFileEncrypted = new File(filesDirectory, encodedFileName);
                if (url != null && url.length() > 0) {
                    FireStoreManager.getInstance().logEvents(context, false, "start download file : " + url, Enums.FireStoreLogTag.chat);
                    // URLDecoder turns %2F back into / and + into a space before the string is
                    // parsed as a Storage reference. A decoding error reaches the outer catch,
                    // which only prints it.
                    String decodedUrl = URLDecoder.decode(url, "UTF-8");
                    StorageReference reference = FirebaseStorage.getInstance().getReferenceFromUrl(decodedUrl);

                    String finalFileName = fileName;
                    FileDownloadTask downloadTask = reference.getFile(localFileEncrypted);
                    downloadTask.addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                        @Override
                        public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                            File localFile = new File(filesDirectory, finalFileName);

                            try {
                                byte[] decryptedData = null;
                                BaseActivity activity = (BaseActivity) context;
                                // The whole downloaded file is read into memory through the
                                // content resolver, so memory use grows with the attachment size.
                                try (InputStream inputStream = context.getContentResolver().openInputStream(Uri.fromFile(localFileEncrypted))) {
                                    decryptedData = BaseActivity.getBytesFromInputStream(inputStream);
                                }
                                // Only encrypted messages are decrypted; otherwise the bytes are
                                // written unchanged, which still produces the file under its real
                                // name.
                                if (chatModel.isEncrypted) {
                                    decryptedData = EncryptionManager.Companion.getInstance(context).decrypt(context, decryptedData);
                                }
                                ChatUtils.saveFile(decryptedData, filesDirectory, finalFileName);
                            } catch (Exception ex) {
                                // On a read or decryption failure, the method returns before
                                // hiding the container or recording any path.
                                String text = ex.getMessage();
                                Log.v("Encryption", text);
                                return;
                            }

                            holder.downloadContainer.setVisibility(View.GONE);

                            // PDF thumbnails are rendered from the first page of the saved file
                            // and written to Thumbnails/<caseId>, named after the last part of the
                            // thumbnail URL. The relative path goes to the sender or receiver
                            // field depending on who sent the message.
                            if (chatModel.getMessageType() == ChatModel.ChatMessageType.PDF && chatModel.getThumbnailURL() != null && chatModel.getThumbnailURL().isEmpty() == false) {
                                String thumbnailName = lastPathSegment(chatModel.getThumbnailURL());
                                ChatUtils.storeImage(getThumbnailFromPDF(localFile, context), new File(thumbsDirectory, thumbnailName));
                                String localPath = thumbsPath + "/" + thumbnailName;
                                if (chatModel.getSenderId().equals(currentUserId)) {
                                    chatModel.setSenderLocalThumbnailURL(localPath);
                                } else {
                                    chatModel.setReceiverLocalThumbnailURL(localPath);
                                }

                            }
                            // Video thumbnails come from ThumbnailUtils at MINI_KIND size. A null
                            // result leaves no file because storeImage deletes it.
                            if (chatModel.getMessageType() == ChatModel.ChatMessageType.Video && chatModel.getThumbnailURL() != null && chatModel.getThumbnailURL().isEmpty() == false) {
                                String thumbnailName = lastPathSegment(chatModel.getThumbnailURL());
                                ChatUtils.storeImage(ThumbnailUtils.createVideoThumbnail(localFile.getPath(), MediaStore.Video.Thumbnails.MINI_KIND), new File(thumbsDirectory, thumbnailName));
                                String localPath = thumbsPath + "/" + thumbnailName;
                                if (chatModel.getSenderId().equals(currentUserId)) {
                                    chatModel.setSenderLocalThumbnailURL(localPath);
                                } else {
                                    chatModel.setReceiverLocalThumbnailURL(localPath);
                                }

                            }
                            // Only the receiver branch calls a Firestore update here; the sender's
                            // path is set on the model object alone.
                            String localFilePath = filesPath + "/" + finalFileName;
                            if (chatModel.getSenderId().equals(currentUserId)) {
                                chatModel.setSenderLocalFileURL(localFilePath);
                            } else {
                                chatModel.setReceiverLocalFileURL(localFilePath);
                                chatModel.updateReceiverLocalFileOnFirestore();

                                // Voice rows use INVISIBLE so the container keeps its layout
                                // space, while other types collapse it with GONE.
                                if (chatModel.getMessageType() == ChatModel.ChatMessageType.Voice) {
                                    holder.downloadContainer.setVisibility(View.INVISIBLE);
                                } else {
                                    holder.downloadContainer.setVisibility(View.GONE);
                                }

                            }
                            FireStoreManager.getInstance().logEvents(context, false, "download file successful: " + chatModel.getFileURL(), Enums.FireStoreLogTag.chat);
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception exception) {
                            FireStoreManager.getInstance().logEvents(context, true, "download file failure: " + chatModel.getFileURL() + " / " + exception.getMessage(), Enums.FireStoreLogTag.chat);
                        }
                    }).addOnProgressListener(new OnProgressListener<FileDownloadTask.TaskSnapshot>() {
                        // Example: 262,144 of 1,048,576 bytes gives 25.0. A total of 0 makes the
                        // double division give NaN or infinity instead of throwing.
                        @Override
                        public void onProgress(FileDownloadTask.TaskSnapshot taskSnapshot) {
                            // calculating progress percentage
                            double progress = (100.0 * taskSnapshot.getBytesTransferred()) / taskSnapshot.getTotalByteCount();

                            // showing progress on progress bar
                            holder.downloadProgress.setProgress((float) progress);
                        }
                    });
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Sender-side variant reporting through progressBar and uploadContainer. It shares
     * downloadFile's URL choice, naming and _Encrypted download. It ignores URL-decoding errors,
     * pre-creates the _Encrypted file, and hides the progress UI on decrypt failure, download
     * failure and success. It always calls updateSenderLocalFileOnFirestore, after
     * updateReceiverLocalFileOnFirestore when the current user is not the sender.
     */
    public static void downloadSenderFile2(String caseId, ChatModel chatModel, ChatBaseViewHolder holder, Context context) {
        String currentUserId = DrappSharedClass.getInstance().getSharedPreferencesValue(context, "APP_PROFILE_ID_KEY");
        String url = chatModel.getFileURL();
        if (chatModel.isEncrypted) {
            if (DrappSharedClass.getInstance().currentUserIsDoctor(context)) {
                url = chatModel.getFileURLForDoctor();
            } else {
                url = chatModel.getFileURLForPatient();
            }
        }
        if (url != null && !url.isEmpty()) {

            holder.progressBar.setVisibility(View.VISIBLE);
            holder.progressBar.setProgress(0);
            String[] urlParts = url.split("/");
            if (urlParts == null || urlParts.length < 3) {
                return;
            }
            String fileName = "";
            if (chatModel.getFileName() != null && chatModel.getFileName().length() > 0) {
                fileName = fileNameOnly(chatModel.getFileName());
            } else {
                switch (chatModel.getMessageType()) {
                    case Video:
                        fileName = UUID.randomUUID().toString() + ".mp4";
                        break;
                    case Voice:
                        fileName = UUID.randomUUID().toString() + ".m4a";
                        break;
                    case Image:
                        fileName = UUID.randomUUID().toString() + ".jpeg";
                        break;
                    case PDF:
                        fileName = UUID.randomUUID().toString() + ".pdf";
                        break;
                    case WordDoc:
                    case ExcelDoc:
                    case PowerPointDoc:
                    case TxtDoc:
                        fileName = UUID.randomUUID().toString() + chatModel.getFilePathExtension();
                        break;
                }
            }

            File filesDirectory = ChatUtils.getFilesDirectoryForCaseId(context, caseId);
            File thumbsDirectory = ChatUtils.getThumbsDirectoryForCaseId(context, caseId);

            String filesPath = ChatUtils.getFilesPathForCaseId(caseId);
            String thumbsPath = ChatUtils.getThumbsPathForCaseId(caseId);

            if (fileName == null) {
                fileName = String.valueOf(Calendar.getInstance().getTimeInMillis());
            }

            String encodedFileName = fileName + "_Encrypted";
            File localFileEncrypted = new File(filesDirectory, encodedFileName);
            if (url != null && url.length() > 0) {
                FireStoreManager.getInstance().logEvents(context, false, "start download file : " + url, Enums.FireStoreLogTag.chat);
                try {
                    // A malformed % escape makes decode throw IllegalArgumentException. It is
                    // ignored here, and the undecoded URL is used.
                    url = URLDecoder.decode(url, "UTF-8");
                } catch (Exception e) {
                }
                StorageReference reference = FirebaseStorage.getInstance().getReferenceFromUrl(url);
                FireStoreManager.getInstance().logEvents(context, false, "start download file : " + chatModel.getFileURL(), Enums.FireStoreLogTag.chat);
                try {
                    // Creation errors are ignored, and the download proceeds either way.
                    if (!localFileEncrypted.exists()) {
                        localFileEncrypted.createNewFile();
                    }
                } catch (Exception exception) {
                }
                String finalFileName = fileName;
                FileDownloadTask downloadTask = reference.getFile(localFileEncrypted);
                downloadTask.addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                        File localFile = new File(filesDirectory, finalFileName);
                        try {
                            byte[] decryptedData = null;
                            BaseActivity activity = (BaseActivity) context;
                            try (InputStream inputStream = context.getContentResolver().openInputStream(Uri.fromFile(localFileEncrypted))) {
                                decryptedData = BaseActivity.getBytesFromInputStream(inputStream);
                            }
                            if (chatModel.isEncrypted) {
                                decryptedData = EncryptionManager.Companion.getInstance(context).decrypt(context, decryptedData);
                            }
                            ChatUtils.saveFile(decryptedData, filesDirectory, finalFileName);
                        } catch (Exception ex) {
                            // Task listeners already run on the main thread, so runOnUiThread
                            // executes these blocks immediately rather than posting them.
                            Log.v("Encryption", ex.getMessage());
                            ((BaseActivity) context).runOnUiThread(() -> {
                                holder.progressBar.setVisibility(View.GONE);
                                holder.uploadContainer.setVisibility(View.GONE);
                            });
                            return;
                        }

                        if (chatModel.getMessageType() == ChatModel.ChatMessageType.PDF && chatModel.getThumbnailURL() != null && chatModel.getThumbnailURL().isEmpty() == false) {
                            String thumbnailName = lastPathSegment(chatModel.getThumbnailURL());
                            ChatUtils.storeImage(getThumbnailFromPDF(localFile, context), new File(thumbsDirectory, thumbnailName));
                            String localPath = thumbsPath + "/" + thumbnailName;
                            if (chatModel.getSenderId().equals(currentUserId)) {
                                chatModel.setSenderLocalThumbnailURL(localPath);
                            } else {
                                chatModel.setReceiverLocalThumbnailURL(localPath);
                            }

                        }
                        if (chatModel.getMessageType() == ChatModel.ChatMessageType.Video && chatModel.getThumbnailURL() != null && chatModel.getThumbnailURL().isEmpty() == false) {
                            String thumbnailName = lastPathSegment(chatModel.getThumbnailURL());
                            ChatUtils.storeImage(ThumbnailUtils.createVideoThumbnail(localFile.getPath(), MediaStore.Video.Thumbnails.MINI_KIND), new File(thumbsDirectory, thumbnailName));
                            String localPath = thumbsPath + "/" + thumbnailName;
                            if (chatModel.getSenderId().equals(currentUserId)) {
                                chatModel.setSenderLocalThumbnailURL(localPath);
                            } else {
                                chatModel.setReceiverLocalThumbnailURL(localPath);
                            }

                        }
                        String localFilePath = filesPath + "/" + finalFileName;
                        if (chatModel.getSenderId().equals(currentUserId)) {
                            chatModel.setSenderLocalFileURL(localFilePath);
                        } else {
                            chatModel.setReceiverLocalFileURL(localFilePath);
                            chatModel.updateReceiverLocalFileOnFirestore();
                        }
                        chatModel.updateSenderLocalFileOnFirestore();
                        ((BaseActivity) context).runOnUiThread(() -> {
                            holder.progressBar.setVisibility(View.GONE);
                            holder.uploadContainer.setVisibility(View.GONE);
                        });
                        FireStoreManager.getInstance().logEvents(context, false, "download file successful: " + chatModel.getFileURL(), Enums.FireStoreLogTag.chat);
                    }
                }).addOnFailureListener(e -> {
                    FireStoreManager.getInstance().logEvents(context, true, "download file failure: " + chatModel.getFileURL() + " / " + e.getMessage(), Enums.FireStoreLogTag.chat);
                    ((BaseActivity) context).runOnUiThread(() -> {
                        holder.progressBar.setVisibility(View.GONE);
                        holder.uploadContainer.setVisibility(View.GONE);
                    });
                }).addOnProgressListener(taskSnapshot -> {
                    // Progress is cast to an int percent, so 99.9 is shown as 99.
                    double progress = (100.0 * taskSnapshot.getBytesTransferred()) / taskSnapshot.getTotalByteCount();
                    Log.d("ChatDownload", "Upload is " + progress + "% done");
                    if (holder.progressBar != null) {
                        ((BaseActivity) context).runOnUiThread(() -> {
                            holder.progressBar.setProgress((int) progress);
                        });
                    }
                });
            }
        }
    }

    /**
     * Sender-side variant. It downloads straight to the real name when the message is not
     * encrypted, and to <name>_Encrypted only when decryption is needed. It does not URL-decode
     * the address. When the stored name is unusable, it uses one fixed name rather than a
     * generated one, so such downloads share a single file per case folder.
     */
    public static void downloadSenderFile(String caseId, ChatModel chatModel, ChatBaseViewHolder holder, Context context) {
        String currentUserId = DrappSharedClass.getInstance().getSharedPreferencesValue(context, "APP_PROFILE_ID_KEY");
        String url = chatModel.getFileURL();
        if (chatModel.isEncrypted) {
            if (DrappSharedClass.getInstance().currentUserIsDoctor(context)) {
                url = chatModel.getFileURLForDoctor();
            } else {
                url = chatModel.getFileURLForPatient();
            }
        }
        // For an image whose URL already starts with "http", the remote URL itself is stored as
        // the local path, which isFileExists accepts as present. The download below still runs and
        // replaces that path on success.
        if (chatModel.getMessageType() == ChatModel.ChatMessageType.Image && url != null && url.startsWith("http")) {
            if (chatModel.getSenderId().equals(currentUserId)) {
                chatModel.setSenderLocalFileURL(url);
            } else {
                chatModel.setReceiverLocalFileURL(url);
                chatModel.updateReceiverLocalFileOnFirestore();
                holder.downloadContainer.setVisibility(View.GONE);
            }
        }
        if (url != null && !url.isEmpty()) {

            holder.uploadContainer.setVisibility(View.VISIBLE);
            holder.downloadIcon.setVisibility(View.GONE);
            if (holder.downloadSize != null) {
                holder.downloadSize.setVisibility(View.GONE);
            }

            holder.progressBar.setVisibility(View.VISIBLE);
            holder.progressBar.setProgress(0);
            String[] urlParts = url.split("/");
            if (urlParts == null || urlParts.length < 3) {
                return;
            }
            // There is no type-based fallback here: a missing or unusable name goes straight to
            // the fixed name below.
            String fileName = fileNameOnly(chatModel.getFileName());

            File filesDirectory = ChatUtils.getFilesDirectoryForCaseId(context, caseId);
            File thumbsDirectory = ChatUtils.getThumbsDirectoryForCaseId(context, caseId);

            String filesPath = ChatUtils.getFilesPathForCaseId(caseId);
            String thumbsPath = ChatUtils.getThumbsPathForCaseId(caseId);
            if (fileName == null) {
                fileName = "vdscax";
            }
            File localFile = new File(filesDirectory, fileName);
            File localFileEncrypted = new File(filesDirectory, fileName + "_Encrypted");
            FireStoreManager.getInstance().logEvents(context, false, "start download sender file : " + chatModel.getFileURL(), Enums.FireStoreLogTag.chat);
            if (url != null && url.length() > 0) {
                StorageReference reference = FirebaseStorage.getInstance().getReferenceFromUrl(url);
                // Unencrypted files need no second copy, so they download directly to localFile.
                // Encrypted ones go to the _Encrypted file and are decrypted into localFile in the
                // success listener.
                FileDownloadTask downloadTask = reference.getFile(chatModel.isEncrypted ? localFileEncrypted : localFile);
                String finalFileName = fileName;
                downloadTask.addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {

                        // The upload container is hidden before decryption, so it disappears even
                        // when decryption then fails and no path is recorded.
                        holder.uploadContainer.setVisibility(View.GONE);

                        if (chatModel.isEncrypted) {
                            try (InputStream inputStream = context.getContentResolver().openInputStream(Uri.fromFile(localFileEncrypted))) {
                                byte[] decryptedData = BaseActivity.getBytesFromInputStream(inputStream);
                                decryptedData = EncryptionManager.Companion.getInstance(context).decrypt(context, decryptedData);
                                ChatUtils.saveFile(decryptedData, filesDirectory, finalFileName);
                            } catch (Exception ex) {
                                Log.v("Encryption", String.valueOf(ex.getMessage()));
                                return;
                            }
                        }

                        if (chatModel.getMessageType() == ChatModel.ChatMessageType.PDF && chatModel.getThumbnailURL() != null && chatModel.getThumbnailURL().isEmpty() == false) {
                            String thumbnailName = lastPathSegment(chatModel.getThumbnailURL());
                            // localFile is valid for thumbnails in both cases: the decryption step
                            // wrote it when encrypted, and the download itself wrote it otherwise.
                            ChatUtils.storeImage(getThumbnailFromPDF(localFile, context), new File(thumbsDirectory, thumbnailName));
                            String localPath = thumbsPath + "/" + thumbnailName;
                            if (chatModel.getSenderId().equals(currentUserId)) {
                                chatModel.setSenderLocalThumbnailURL(localPath);
                            } else {
                                chatModel.setReceiverLocalThumbnailURL(localPath);
                            }
                        }
                        if (chatModel.getMessageType() == ChatModel.ChatMessageType.Video && chatModel.getThumbnailURL() != null && chatModel.getThumbnailURL().isEmpty() == false) {
                            String thumbnailName = lastPathSegment(chatModel.getThumbnailURL());
                            ChatUtils.storeImage(ThumbnailUtils.createVideoThumbnail(localFile.getPath(), MediaStore.Video.Thumbnails.MINI_KIND), new File(thumbsDirectory, thumbnailName));
                            String localPath = thumbsPath + "/" + thumbnailName;
                            if (chatModel.getSenderId().equals(currentUserId)) {
                                chatModel.setSenderLocalThumbnailURL(localPath);
                            } else {
                                chatModel.setReceiverLocalThumbnailURL(localPath);
                            }

                        }
                        String localFilePath = filesPath + "/" + finalFileName;
                        if (chatModel.getSenderId().equals(currentUserId)) {
                            chatModel.setSenderLocalFileURL(localFilePath);
                        } else {
                            chatModel.setReceiverLocalFileURL(localFilePath);
                            chatModel.updateReceiverLocalFileOnFirestore();

                            if (chatModel.getMessageType() == ChatModel.ChatMessageType.Voice) {
                                holder.downloadContainer.setVisibility(View.INVISIBLE);
                            } else {
                                holder.downloadContainer.setVisibility(View.GONE);
                            }
                        }
                        FireStoreManager.getInstance().logEvents(context, false, "download sender file successful: " + chatModel.getFileURL(), Enums.FireStoreLogTag.chat);
                        // Runs on every successful download, after the receiver update and the
                        // success log.
                        chatModel.updateSenderLocalFileOnFirestore();
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception exception) {
                        FireStoreManager.getInstance().logEvents(context, true, "download sender file failure: " + chatModel.getFileURL() + " / " + exception.getMessage(), Enums.FireStoreLogTag.chat);
                    }
                }).addOnProgressListener(new OnProgressListener<FileDownloadTask.TaskSnapshot>() {
                    @Override
                    public void onProgress(FileDownloadTask.TaskSnapshot taskSnapshot) {
                        // calculating progress percentage
                        double progress = (100.0 * taskSnapshot.getBytesTransferred()) / taskSnapshot.getTotalByteCount();

                        // showing progress on progress bar
                        holder.progressBar.setProgress((float) progress);

                    }
                });
            }
        }
    }

    /**
     * Renders the first page of a PDF at the page's size in points and returns a crop of it for
     * use as a thumbnail. It returns null when the file cannot be opened or read. The descriptor
     * is handed to PdfRenderer, which closes it when the renderer is closed.
     */
    public static Bitmap getThumbnailFromPDF(File localFile, Context context) {
        try {

            Uri imageUri = Uri.fromFile(localFile);
            ParcelFileDescriptor fileDescriptor = context.getContentResolver().openFileDescriptor(imageUri, "r");
            PdfRenderer renderer = new PdfRenderer(fileDescriptor);

            // The thumbnail is taken from the first page.
            final int INDEX = 0;
            PdfRenderer.Page page = renderer.openPage(INDEX);

            // Creating a new blank bitmap of the page size.
            Bitmap mBitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);

            // White background behind the rendered page
            Canvas canvas = new Canvas(mBitmap);
            // render draws onto a transparent bitmap, and JPEG has no alpha channel. Filling white
            // first keeps uncovered areas from turning black when storeImage compresses the
            // result.
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(mBitmap, 0, 0, null);

            // Calling render on page will render the bitmap,
            // so after this line our bitmap will have something.
            page.render(mBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);

            // Crop the side margins and keep the top 60% of the page
            int margin = 30;
            // The crop drops 30 points from each side and keeps the top 60% of the height. A 612
            // by 792 page yields 552 by 475, since 792 × 0.6 = 475.2 is truncated. createBitmap
            // needs the page to be wider than 60 so the width stays positive.
            int shiftDown = (int) (page.getHeight() * 0.6);

            Bitmap resizedBitmap = Bitmap.createBitmap(mBitmap, margin, 0, page.getWidth() - 2 * margin, shiftDown);

            page.close();
            renderer.close();
            return resizedBitmap;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Fetches a PDF's thumbnail for the receiver when no receiver thumbnail path is set yet. At
     * most 1,048,576 bytes (1 MiB) are accepted; Firebase fails the task for anything larger, and
     * the empty failure listener leaves the model unchanged. The image is saved as a random UUID
     * .jpeg directly in Documents/Drapp. The stored path is absolute, unlike the relative
     * /Thumbnails/<caseId> paths that the download methods record.
     */
    public static void downloadPdfThumbnail(ChatModel chatModel, PdfReceiveViewHolder holder, Context context) {
        if (chatModel.getReceiverLocalThumbnailURL() == null || chatModel.getReceiverLocalThumbnailURL().length() == 0) {

            FirebaseStorage.getInstance().getReferenceFromUrl(chatModel.getThumbnailURL())
                    .getBytes(1048576L)
                    .addOnSuccessListener(bytes -> {
                        File basePath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "Drapp");
                        String imagePath = basePath.getPath() + "/";

                        File pathDirectory = new File(imagePath);
                        if (!(pathDirectory.exists())) {
                            // mkdir creates a single level, so the public Documents folder must
                            // already exist.
                            pathDirectory.mkdir();
                        }
                        String fileNameDecoded = UUID.randomUUID().toString() + ".jpeg";
                        ChatUtils.saveFile(bytes, fileNameDecoded, imagePath);

                        String localPath = imagePath + fileNameDecoded;

                        String currentUserId = DrappSharedClass.getInstance().getSharedPreferencesValue(context, "APP_PROFILE_ID_KEY");
                        // The sender and empty-path checks are repeated when the bytes arrive, so
                        // a path recorded during the download is kept. The image file is written
                        // either way.
                        if (!chatModel.getSenderId().equals(currentUserId) && (chatModel.getReceiverLocalThumbnailURL() == null || chatModel.getReceiverLocalThumbnailURL().length() == 0)) {
                            chatModel.setReceiverLocalThumbnailURL(localPath);
                            chatModel.updateReceiverLocalFileOnFirestore();
                        }


                    }).addOnFailureListener(exception -> {

            });
        }
    }

    /**
     * Relative folder strings stored on ChatModel always begin with a slash and carry no
     * folder-name prefix; caseId "c42" gives "/Files/c42". getUriFromSubPath,
     * getFileUriFromSubPath and isFileExists resolve them back under Documents/Drapp/<folderName>.
     * They mirror the folders made by getFilesDirectoryForCaseId and its siblings.
     */
    public static String getFilesPathForCaseId(String caseId) {
        return "/Files/" + caseId;
    }

    /**
     * Images twin of getFilesPathForCaseId; caseId "c42" gives "/Images/c42".
     */
    public static String getImagesPathForCaseId(String caseId) {
        return "/Images/" + caseId;
    }

    /**
     * Thumbnails twin used when recording PDF and video thumbnail paths; caseId "c42" gives
     * "/Thumbnails/c42".
     */
    public static String getThumbsPathForCaseId(String caseId) {
        return "/Thumbnails/" + caseId;
    }
}
