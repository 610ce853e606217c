/*
 * Plays a notification video element. update downloads the file named by model.message through
 * DownloadTask with an .mp4 suffix. When the download finishes, it points the VideoView at the
 * saved file under "Files/", attaches a MediaController and starts playback. boundModel records
 * the element bound last, so a late download result for an earlier element is ignored.
 */
package com.zalmerio.Adapters.appnotificationholders;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Helpers.ChatUtils;
import com.zalmerio.Models.AppNotificationBodyElementModel;
import com.zalmerio.Models.DownloadTask;
import com.zalmerio.R;

import java.util.HashMap;

public class NotificationTemplateVideoViewHolder extends RecyclerView.ViewHolder {

  VideoView videoView;
  /**
   * Assigned before the early return, so binding even an element with no video makes any pending
   * download for the previous element stale.
   */
  private AppNotificationBodyElementModel boundModel;

  public NotificationTemplateVideoViewHolder(View itemView) {
    super(itemView);
    videoView = itemView.findViewById(R.id.videoView);
  }

  public void update(AppNotificationBodyElementModel model , Context context) {

    boundModel = model;
    // A null or empty message starts no download; the video view is left as it is.
    if(model.message == null || model.message.isEmpty()) return;

    new DownloadTask(context, "", ".mp4", new DownloadTask.IDownloadTask() {
      @Override
      public void onProgress(int i) {}

      @Override
      public void onFinish(String subPath) {
        // This is a reference comparison. If the holder was rebound to another element while the
        // download ran, the result is dropped so the video does not play in the wrong row.
        if (boundModel != model) return;
        Uri uri = ChatUtils.getFileUriFromSubPath("Files/" + subPath, context);

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "video/mp4");

        videoView.setVideoURI(uri, headers);
        // A new MediaController is created for each finished download and anchored to the video
        // view, so its playback controls appear over it.
        MediaController mediaController = new MediaController(context);
        mediaController.setAnchorView(videoView);
        videoView.requestFocus();
        mediaController.setMediaPlayer(videoView);
        videoView.setMediaController(mediaController);
        videoView.start();
      }
    }).execute(model.message);
  }
}
