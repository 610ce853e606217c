/*
 * Plays a video from the path in the intent's url extra and, when a non-empty Id extra is present,
 * offers to delete that video intro. With an Id, the action-bar button shows a delete icon.
 * Tapping it asks for confirmation and then runs DeleteVideoIntroAsyncTask. On success the task
 * hands RESULT_OK with the id back to the caller and closes the screen. Playback starts at the end
 * of onCreate, with a media controller anchored to the video view.
 */
package com.zalmerio.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.content.res.AppCompatResources;

import com.zalmerio.Asynctasks.DeleteVideoIntroAsyncTask;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.Interfaces.AlertResult;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.R;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ViewVideoActivity extends BaseActivity {

    boolean withDelete;
    DrappActionBar viewVideoActionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_video);

        VideoView vid = (VideoView) findViewById(R.id.videoView);
        viewVideoActionBar = (DrappActionBar) findViewById(R.id.ViewVideoActionBar);
        String videoUrl = getIntent().getStringExtra("url");

        String id = getIntent().getStringExtra("Id");
        // The delete button is set up only for a non-empty Id, which is the value later sent to
        // the delete task and returned to the caller.
        if (id != null && id.length() > 0) {
            viewVideoActionBar.changeActionBarButtonVisibility();
            viewVideoActionBar.changeActionBarButtonIcon(AppCompatResources.getDrawable(ViewVideoActivity.this, R.drawable.ic_delete));
        }
        viewVideoActionBar.setEventHandler(new DrappActionBar.IDrappActionBar() {
            @Override
            public void OnBackClick() {
                onBackPressed();
            }

            @Override
            public void onEditButtonClick() {
                showDrappAlert(getString(R.string.delete_video_intro), getString(R.string.are_you_sure_delete),
                        getString(R.string.delete), getString(R.string.cancel), new AlertResult() {
                            @Override
                            public void onOkClicked() {
                                // The task receives the Id extra captured in onCreate.
                                DeleteVideoIntroAsyncTask asyncTask = new DeleteVideoIntroAsyncTask(ViewVideoActivity.this, id, new RequesterResult() {
                                    @Override
                                    public void onResponse(Object object) {
                                        // Hands back the starting intent with the deleted "id"
                                        // added. The result is RESULT_OK, so the caller can
                                        // tell the delete succeeded.
                                        Intent returnIntent = ViewVideoActivity.this.getIntent();
                                        returnIntent.putExtra("id", id);
                                        ViewVideoActivity.this.setResult(RESULT_OK, returnIntent);
                                        ViewVideoActivity.this.finish();
                                    }

                                    @Override
                                    public void onError(HashMap<String, Object> hashMap) {
                                        // Shows the MessageBody entry from the error map, and the
                                        // screen stays open.
                                        Toast.makeText(ViewVideoActivity.this, hashMap.get("MessageBody").toString(), Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onCancelled() {

                                    }
                                });
                                asyncTask.execute((Void) null);
                            }

                            @Override
                            public void onCancelClicked() {

                            }
                        });
            }

            @Override
            public void OnSearchButtonClick() {

            }

            @Override
            public void OnSearchButtonClick(String text) {

            }

            @Override
            public void OnSearchTextChanged(String text) {

            }

            @Override
            public void OnSearchEditTextFocus() {

            }

            @Override
            public void onFilterClick() {

            }
        });

        MediaController mediaController;

        // Play the local video file
        Uri video = Uri.fromFile(new File(videoUrl));
        // The url extra must be present, because a null path makes new File throw a
        // NullPointerException; the same path is passed to both setVideoURI and setVideoPath.
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "video/mp4");
        vid.setVideoURI(video, headers);
        vid.setVideoPath(videoUrl);

        // The controller is anchored to the video view so its playback bar appears over it, and it
        // is linked in both directions: the controller drives the view as its player, and the view
        // shows the controller.
        mediaController = new MediaController(ViewVideoActivity.this);
        mediaController.setAnchorView(vid);
        vid.requestFocus();
        mediaController.setMediaPlayer(vid);
        vid.setMediaController(mediaController);
        // Playback is requested at once; the view begins playing when the source has been
        // prepared.
        vid.start();
    }


}
