/*
 * Posts a DoctorDocumentFileInfoModel to the medical-files endpoint off the UI thread and expects
 * a MedicalFilesModel reply through the RequesterResult callback. The headers and query parameters
 * are the shared defaults, and the model itself is the body. The task's Boolean is true once
 * Requester is called without an exception and false if anything before or during that call
 * throws.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.DoctorDocumentFileInfoModel;
import com.zalmerio.Models.MedicalFilesModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class AddMedicalFilesAsyncTask extends AsyncTask<Void, Void, Boolean> {
    Context mContext;
    RequesterResult requesterResult;
    DoctorDocumentFileInfoModel doctorDocumentFileInfoModel;

    public AddMedicalFilesAsyncTask(Context mContext, DoctorDocumentFileInfoModel doctorDocumentFileInfoModel, RequesterResult requesterResult) {
        this.mContext = mContext;
        this.requesterResult = requesterResult;
        this.doctorDocumentFileInfoModel = doctorDocumentFileInfoModel;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();

            String url = Constants.getMedicalFilesMethodURL();
            // The TypeToken is built before serialisation, so a later Gson failure still ends in
            // the catch block.
            Type responseType = new TypeToken<MedicalFilesModel>() {
            }.getType();
            Gson gson = new Gson();
            // If Gson throws while serialising the model, the catch block returns false and no
            // request is made.
            String body = gson.toJson(doctorDocumentFileInfoModel);
            // Requester receives the model object as the body, along with the MedicalFilesModel
            // response type and the callback.
            Requester.makePOSTRequest(mContext, url, headers, parameters, doctorDocumentFileInfoModel, responseType, requesterResult);
        } catch (Exception ex) {

            // The exception is swallowed silently, and false is the only signal of failure.
            return false;
        }
        return true;
    }
}
