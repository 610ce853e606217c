/*
 * Runs a POST upload of a picture payload off the main thread. It sends the shared default headers
 * and parameters to the doctor-image endpoint and expects a PictureModel response. The result of
 * the request reaches the caller only through the RequesterResult passed in. The returned Boolean
 * only says whether building and issuing the call threw.
 */
package com.zalmerio.Adapters;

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

public class UploadDoctorPictureAsyncTask extends AsyncTask<Void, Void, Boolean> {
    Context mContext;
    UploadPictureModal uploadPictureModal;
    RequesterResult requesterResult;

    public UploadDoctorPictureAsyncTask(Context context, UploadPictureModal picture, RequesterResult result) {
        mContext = context;
        uploadPictureModal = picture;
        requesterResult = result;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {

            HashMap<String, String> mHeaders = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> mParams = DrappSharedClass.getInstance().getDefaultParameters();
            String url = Constants.getUploadDoctorImageMethodURL();

            // The anonymous TypeToken subclass keeps the generic type, so the response body can be
            // deserialized as a PictureModel.
            Type type = new TypeToken<PictureModel>() {
            }.getType();

            Requester.makePOSTRequest(mContext, url, mHeaders, mParams, uploadPictureModal, type, requesterResult);

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
