/*
 * Sends document-file metadata for an electronic prescription by POSTing a
 * DoctorDocumentFileInfoModel to the medical-files endpoint in the background. It shares the URL,
 * the body type and the MedicalFilesModel reply type with AddMedicalFilesAsyncTask, so a change to
 * that endpoint affects both tasks. The Boolean result only reflects whether building or issuing
 * the request threw.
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
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class AddMediaEprescriptionAsyncTask extends AsyncTask<Void, Void, Boolean> {
    Context mContext;
    RequesterResult requesterResult;
    /**
     * The model is sent as the POST body object, and this task never modifies it.
     */
    DoctorDocumentFileInfoModel doctorDocumentFileInfoModel;

    public AddMediaEprescriptionAsyncTask(Context mContext, DoctorDocumentFileInfoModel doctorDocumentFileInfoModel, RequesterResult requesterResult) {
        this.mContext = mContext;
        this.requesterResult = requesterResult;
        this.doctorDocumentFileInfoModel = doctorDocumentFileInfoModel;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();

            // This is the same URL getter AddMedicalFilesAsyncTask uses, so both tasks hit one
            // endpoint.
            String url = Constants.getMedicalFilesMethodURL();
            Type responseType = new TypeToken<MedicalFilesModel>() {
            }.getType();
            // The model is passed directly as the body, with the default headers and parameters
            // unchanged.
            Requester.makePOSTRequest(mContext, url, headers, parameters, doctorDocumentFileInfoModel, responseType, requesterResult);
        } catch (Exception ex) {

            // Failures produce false without any logging; the reply path runs only through
            // requesterResult.
            return false;
        }
        return true;
    }
}
