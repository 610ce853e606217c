/*
 * Uploads a doctor's intro content in the background. The UploadPictureModal passed in is sent
 * as-is as the POST body to the doctor-intro endpoint, together with the shared default headers
 * and parameters. The response type is PictureModel, and the callback is handed to Requester.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.PictureModel;
import com.zalmerio.Models.UploadPictureModal;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class UploadDoctorIntroAsyncTask extends AsyncTask<Void,Void,Boolean> {
    Context mContext;
    UploadPictureModal uploadPictureModal;
    RequesterResult requesterResult;
    public UploadDoctorIntroAsyncTask(Context context, UploadPictureModal uploadPictureModal, RequesterResult requesterResult) {
        this.mContext = context;
        this.uploadPictureModal = uploadPictureModal;
        this.requesterResult = requesterResult;
    }

    @Override
    protected Boolean doInBackground(Void... params) {

        try {
            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();
            String path = Constants.getUploadDoctorIntroMethodURL();
            // The empty anonymous subclass is how Gson's TypeToken captures its type argument; the
            // resulting Type tells Requester to read the response as a PictureModel.
            Type type = new TypeToken<PictureModel>() {
            }.getType();

            Requester.makePOSTRequest(mContext, path, headers, parameters, uploadPictureModal, type, requesterResult);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }
}
