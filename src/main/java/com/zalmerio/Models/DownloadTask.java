/*
 * AsyncTask runs doInBackground off the main thread and copies the response body in 8 KB chunks;
 * publishProgress values reach onProgressUpdate, and the returned name reaches onPostExecute.
 */
package com.zalmerio.Models;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the URL given to execute into Documents/Drapp/Files/{fileName}{extension}. Progress
 * (0-100, only when the server sends a length) and the finished file's name relative to that
 * folder reach the listener on the main thread; a failed download reports nothing.
 */
public class DownloadTask extends AsyncTask<String, Integer, String> {

    public interface IDownloadTask {
        void onProgress(int progress);

        void onFinish(String fileName);
    }

    String fileName;
    String extension;
    IDownloadTask listener;

    public DownloadTask(Context context, String fileName, String extension, IDownloadTask listener) {
        this.fileName = fileName;
        this.extension = extension;
        this.listener = listener;
    }

    @Override
    protected String doInBackground(String... urls) {
        HttpURLConnection connection = null;
        try {
            // mkdirs also creates any missing parents; if it fails, opening the output stream
            // throws and the catch returns null.
            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "Drapp/Files");
            if (!folder.exists())
                folder.mkdirs();
            // The extension is appended as given, so "report" + ".pdf" gives report.pdf.
            String name = fileName + extension;

            connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            connection.connect();
            // Any status other than 200 returns null before the output file is opened, so no file
            // is created.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
                return null;
            // Returns -1 when the length is unknown, and the length > 0 check below uses that to
            // skip progress.
            long length = connection.getContentLengthLong();

            try (InputStream input = connection.getInputStream();
                 OutputStream output = new FileOutputStream(new File(folder, name))) {
                byte[] buffer = new byte[8192];
                long total = 0;
                int count;
                while ((count = input.read(buffer)) != -1) {
                    // Checked once per chunk; after a cancel, AsyncTask calls onCancelled instead
                    // of onPostExecute.
                    if (isCancelled())
                        return null;
                    output.write(buffer, 0, count);
                    total += count;
                    // For example, 4096 of 16384 bytes gives 4096*100/16384 = 25; multiplying
                    // first, in long, keeps the result from truncating to 0.
                    if (length > 0)
                        publishProgress((int) (total * 100 / length));
                }
            }
            return name;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on every exit path, including the early null returns.
            if (connection != null)
                connection.disconnect();
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (listener != null)
            listener.onProgress(values[0]);
    }

    @Override
    protected void onPostExecute(String name) {
        if (name != null && listener != null)
            listener.onFinish(name);
    }
}
