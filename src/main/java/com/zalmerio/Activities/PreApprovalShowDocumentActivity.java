/*
 * Shows one document image whose details arrive as intent extras and lets the user delete that
 * document after confirming. onCreate calls initializeControls, which copies the extras into
 * fields, loads the image with Glide, sets the action bar title and wires its button handlers. The
 * edit button opens a confirmation alert whose OK calls deleteDocument. deleteDocument runs the
 * delete request for the stored documentId; on success it returns result code 100 carrying the
 * document type and position before leaving, and on failure it shows the server's message in a
 * toast.
 */
package com.zalmerio.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.zalmerio.Asynctasks.DeleteDoctorDocumentAsyncTask;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Interfaces.AlertResult;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.NotificationUtils.FireStoreManager;
import com.zalmerio.R;
import com.moengage.inapp.MoEInAppHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class PreApprovalShowDocumentActivity extends BaseActivity {
    DrappActionBar viewDoctorDocumentActionBar;
    AppCompatImageView viewDoctorDocumentImageView;

    /**
     * These are filled from the launching intent's extras in initializeControls, and each is null
     * when the caller did not put that extra.
     */
    String imageUrl;
    String documentId;
    String fileName;
    String title;
    String type;
    String position;
    String doctorDocumentType;
    String thumbnail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_approval_show_document);
        this.initializeControls();
    }

    @Override
    protected void onStart() {
        super.onStart();
        final Set<String> tags = new HashSet<String>();
        tags.add("Doctor Pre Approval Show Document");
        // Each time the screen becomes visible, the in-app messaging context is reset to this
        // single screen tag.
        MoEInAppHelper.getInstance().setInAppContext(tags);
    }

    void initializeControls() {
        viewDoctorDocumentActionBar = findViewById(R.id.ViewDoctorDocumentActionBar);
        viewDoctorDocumentImageView = findViewById(R.id.ViewDoctorDocumentImageView);

        imageUrl = getIntent().getStringExtra("imageUrl");
        documentId = getIntent().getStringExtra("documentId");
        fileName = getIntent().getStringExtra("fileName");
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        position = getIntent().getStringExtra("position");
        doctorDocumentType = getIntent().getStringExtra("doctorDocumentType");

        // A null or empty URL skips the load and leaves the image view as the layout defines it.
        if (imageUrl != null && imageUrl.length() > 0)
            Glide.with(this).load(imageUrl).into(viewDoctorDocumentImageView);

        viewDoctorDocumentActionBar.setTitleText(title);
        // The button change and the delete icon are applied only when the caller passed no "type"
        // extra.
        if (type == null) {
            viewDoctorDocumentActionBar.changeActionBarButtonVisibility();
            viewDoctorDocumentActionBar.changeActionBarButtonIcon(AppCompatResources.getDrawable(PreApprovalShowDocumentActivity.this, R.drawable.ic_delete));
        }

        this.viewDoctorDocumentActionBar.setEventHandler(new DrappActionBar.IDrappActionBar() {
            @Override
            public void OnSearchButtonClick() {
            }

            @Override
            public void OnSearchButtonClick(String keyword) {
            }

            @Override
            public void OnSearchEditTextFocus() {
            }

            @Override
            public void OnSearchTextChanged(String newText) {
            }

            @Override
            public void OnBackClick() {
                PreApprovalShowDocumentActivity.this.onBackPressed();
            }

            @Override
            public void onFilterClick() {
            }

            @Override
            public void onEditButtonClick() {
                // Deletion happens only on OK; Cancel closes the alert with nothing else done.
                PreApprovalShowDocumentActivity.this.showDrappAlert("Delete Document", "Are you sure you want to delete\nthis document?", "Delete", "Cancel", new AlertResult() {
                    @Override
                    public void onOkClicked() {
                        PreApprovalShowDocumentActivity.this.deleteDocument();
                    }

                    @Override
                    public void onCancelClicked() {
                    }
                });
            }
        });
    }

    void deleteDocument() {
        DeleteDoctorDocumentAsyncTask deleteDoctorDocumentAsyncTask = new DeleteDoctorDocumentAsyncTask(this, this.documentId, new RequesterResult() {
            @Override
            public void onCancelled() {
            }

            @Override
            public void onResponse(Object response) {
                // The result reuses the intent that started this screen, so the caller gets back
                // its original extras, with "type" overwritten by doctorDocumentType. For example,
                // a launch with position "3" returns "3" under result code 100.
                Intent data = getIntent();
                data.putExtra("type", doctorDocumentType);
                data.putExtra("position", position);
                // The result has to be set before onBackPressed finishes the activity, or the
                // caller would not receive it.
                setResult(100, data);
                FireStoreManager.getInstance().logEvents(PreApprovalShowDocumentActivity.this, false, "delete document : " + documentId, Enums.FireStoreLogTag.doctorDocuments);
                onBackPressed();

            }

            @Override
            public void onError(HashMap<String, Object> err) {
                // The toast is posted through runOnUiThread so it shows on the main thread
                // whichever thread reports the error. The error map is expected to hold a
                // "MessageBody" entry.
                runOnUiThread(() -> Toast.makeText(PreApprovalShowDocumentActivity.this, err.get("MessageBody").toString(), Toast.LENGTH_SHORT).show());

            }
        });

        // The request runs asynchronously with a single null Void argument, and its outcome
        // arrives only through the callbacks above.
        deleteDoctorDocumentAsyncTask.execute((Void) null);
    }
}
