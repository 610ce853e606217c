/*
 * Uploads an insurance document for a user: doInBackground builds a body map holding the user id
 * and the picture model, then POSTs it with the shared default headers and parameters to the
 * insurance-document URL, asking Requester to read the reply as a DoctorDocumentModel and handing
 * it the caller's RequesterResult. An Exception while preparing or sending prints a stack trace
 * and makes the task return false.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.DoctorDocumentModel;
import com.zalmerio.Models.UploadPictureModal;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class InsuranceDocumentAsyncTask extends AsyncTask<Void, Void, Boolean> {
    Context mContext;
    RequesterResult requesterResult;
    String userId;
    UploadPictureModal uploadPictureModal;


    public InsuranceDocumentAsyncTask(Context _Context, String _userId, UploadPictureModal _uploadPictureModal, RequesterResult _requesterResult) {
        mContext = _Context;
        userId = _userId;
        uploadPictureModal = _uploadPictureModal;
        requesterResult = _requesterResult;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();
            // The body is a plain map, so the names sent are exactly the keys userId and
            // blobFileModel; renaming a key changes the request.
            HashMap<String, Object> items = new HashMap<>();
            items.put("userId", userId);
            items.put("blobFileModel", uploadPictureModal);
            String url = Constants.getInsuranceDocumentUrl();
            Type type = new TypeToken<DoctorDocumentModel>() {
            }.getType();
            // Default parameters and the body map travel as separate arguments; the body goes in
            // the items slot.
            Requester.makePOSTRequest(mContext, url, headers, parameters, items, type, requesterResult);

        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
        return true;
    }
}
