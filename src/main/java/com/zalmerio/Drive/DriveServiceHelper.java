/*
 * Wraps Google Drive v3 calls that keep a key archive in a folder named "Drapp" and read it back.
 * The public methods return Play Services Tasks that all run on one single-thread executor, so the
 * calls queue up and run one at a time in submission order. getFolderId and getFileIdForDelete are
 * blocking helpers that run inside those tasks. createFileZip needs the folder id that
 * createFolder produces, and downloadFile takes an id such as the one getFileId returns. Some
 * failures fail the Task; others are logged and become a null result.
 */
package com.zalmerio.Drive;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.api.client.http.FileContent;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class DriveServiceHelper {
    /**
     * A single worker thread keeps the blocking execute() calls off the caller's thread and makes
     * sure two Drive operations never overlap.
     */
    private final Executor mExecutor = Executors.newSingleThreadExecutor();
    private Drive mDriveService;
    private Context mContext;

    public DriveServiceHelper(Drive mDriveService, Context mContext) {
        this.mDriveService = mDriveService;
        this.mContext = mContext;
    }

    /**
     * Blocking call that pages through every folder whose name matches and returns the id of the
     * first exact match. It returns null when nothing matches or when any request throws; the
     * error is only logged. A null folderName also ends in null, because no returned name equals
     * null.
     */
    public String getFolderId(String folderName) {
        String pageToken = null;
        try {
            // Escape the name so it cannot break out of the query literal.
            String escapedName = folderName == null ? null : folderName.replace("\\", "\\\\").replace("'", "\\'");
            do {
                FileList result = mDriveService
                        .files()
                        .list()
                        .setQ("mimeType='application/vnd.google-apps.folder' and name='" + escapedName + "'")
                        .setSpaces("drive")
                        .setFields("nextPageToken, files(id, name)")
                        .setPageToken(pageToken).execute();
                for (com.google.api.services.drive.model.File f : result.getFiles()) {
                    if (f.getName().equals(folderName)) {
                        return f.getId();
                    }
                }
                // A null page token means the last page has been read, which ends the loop.
                pageToken = result.getNextPageToken();
            } while (pageToken != null);
        }catch (Exception e){
            Log.i("getFolderId", "getFolderId line 52" + " " + e.getMessage());
        }
        return null;
    }

    /**
     * Returns the id of the "Drapp" folder, creating it if it does not exist yet.
     */
    public Task<String> createFolder(java.io.File file) {
        return Tasks.call(mExecutor, () -> {
            String folderId = getFolderId("Drapp");
            // Null here also covers a failed lookup, because getFolderId logs errors and returns
            // null. In that case a create call follows.
            if (folderId == null) {
                // File's metadata.
                com.google.api.services.drive.model.File fileMetadata = new com.google.api.services.drive.model.File();
                fileMetadata.setName("Drapp");
                fileMetadata.setMimeType("application/vnd.google-apps.folder");
                try {
                    com.google.api.services.drive.model.File myFile = null;

                    myFile = mDriveService.files().create(fileMetadata)
                            .setFields("id")
                            .execute();

                    folderId = myFile.getId();
                } catch (Exception e) {
                    Toast.makeText(mContext, "createFolder line 77" + " " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    // Rethrowing makes the returned Task fail with the same message instead of
                    // completing with a null id.
                    throw new Exception(e.getMessage());
                }
            }

            return folderId;
        });
    }

    public Task<String> createFileZip(java.io.File file, String folderId) {
        return Tasks.call(mExecutor, () -> {
            // Any existing drappKeys.zip is looked up before the upload and deleted only after the
            // new one is created, which keeps a single copy in the folder. Only the first page of
            // the listing is searched.
            String fileIdForDelete = getFileIdForDelete("drappKeys.zip", folderId);

            // File's metadata.
            com.google.api.services.drive.model.File fileMetadata = new com.google.api.services.drive.model.File();
            fileMetadata.setName("drappKeys.zip");
            fileMetadata.setParents(Collections.singletonList(folderId));
            // The local archive is streamed as the upload body with the zip media type.
            FileContent mediaContent = new FileContent("application/zip", file);
            com.google.api.services.drive.model.File myFile = null;
            try {
                myFile = mDriveService.files().create(fileMetadata, mediaContent)
                        .execute();
            } catch (Exception e) {
                Toast.makeText(mContext, "createFileZip line 108" + " " + e.getMessage(), Toast.LENGTH_SHORT).show();
                Log.i("createFilePdf", e.getMessage());
            }
            // A failed upload fails the Task before the delete step is reached, so the previous
            // archive stays in place.
            if (myFile == null) {
                Toast.makeText(mContext, "myFile = null" + " " + "line 113 ", Toast.LENGTH_SHORT).show();
                throw new Exception("test");
            }
            if (fileIdForDelete != null){
                // An error in this delete fails the Task, even though the new archive has already
                // been uploaded.
                mDriveService.files().delete(fileIdForDelete).execute();
            }
            return myFile.getId();
        });
    }


    /**
     * Looks up the "Drapp" folder and then searches only the first page of its non-trashed
     * children for an exact name match. Errors, a missing folder or no match all complete the Task
     * with null rather than failing it.
     */
    public Task<String> getFileId(String fileName) {
        return Tasks.call(mExecutor, () -> {
            try {
                String folderId = getFolderId("Drapp");
                FileList result;
                result = mDriveService
                        .files()
                        .list()
                        .setQ("'" + folderId + "' in parents and trashed=false")
                        .setSpaces("drive")
                        .setFields("nextPageToken, files(id, name)")
                        .setPageToken(null).execute();
                for (com.google.api.services.drive.model.File f : result.getFiles()) {
                    if (f.getName().equals(fileName)) {
                        return f.getId();
                    }
                }
            }catch (Exception e){
                Log.i("getFileId", "getFileId line 153" + " " + e.getMessage());
            }
            return null;
        });
    }

    /**
     * Blocking search of the first listing page in the given folder. It returns the first child
     * whose name matches exactly, or null on no match or any error.
     */
    String getFileIdForDelete(String fileName, String folderId) {
        try {
            FileList result = mDriveService
                    .files()
                    .list()
                    .setQ("'" + folderId + "' in parents and trashed=false")
                    .setSpaces("drive")
                    .setFields("nextPageToken, files(id, name)")
                    .setPageToken(null).execute();
            for (File f : result.getFiles()) {
                if (f.getName().equals(fileName)) {
                    return f.getId();
                }
            }
        }catch (Exception e){
            Log.i("getFileIdForDelete", "getFileIdForDelete line 176" + " " + e.getMessage());
        }
        return null;
    }

    /**
     * Writes the file's content to filePath, replacing anything already there, and completes with
     * the string "true". Any failure fails the Task with a fixed message. Because the output
     * stream is opened before the transfer, a failed transfer can leave a truncated file at
     * filePath. Try-with-resources closes the stream in both cases.
     */
    public Task<String> downloadFile(String fileId, String filePath) {
        return Tasks.call(mExecutor, () -> {
            try {
                try (OutputStream outputStream = new FileOutputStream(filePath)) {
                    mDriveService.files().get(fileId)
                            .executeMediaAndDownloadTo(outputStream);
                }

            } catch (Exception e) {
                Toast.makeText(mContext, "downloadFile line 189" + " " + e.getMessage(), Toast.LENGTH_SHORT).show();
                throw new Exception("Download file Failed");
            }
            return "true";
        });
    }

}
