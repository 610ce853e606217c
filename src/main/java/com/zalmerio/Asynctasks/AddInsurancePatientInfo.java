/*
 * Posts a patient's insurance details to the backend from a background thread. doInBackground
 * takes the shared default headers and parameters without adding anything and sends the stored
 * InsurancePatientInfo as the POST body object. It expects the reply to be shaped as a
 * MedicalFilesModel. The callback given to the constructor is passed straight to Requester.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.InsurancePatientInfo;
import com.zalmerio.Models.MedicalFilesModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * This is an AsyncTask like the others in this package even though its name lacks the suffix, so
 * it is started with execute() and its work runs in doInBackground.
 */
public class AddInsurancePatientInfo extends AsyncTask<Void, Void, Boolean> {
    Context mContext;
    RequesterResult requesterResult;
    InsurancePatientInfo insurancePatientInfo;

    public AddInsurancePatientInfo(Context mContext, InsurancePatientInfo insurancePatientInfo, RequesterResult requesterResult) {
        this.mContext = mContext;
        this.requesterResult = requesterResult;
        this.insurancePatientInfo = insurancePatientInfo;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();

            String url = Constants.getInsurancePatientInfoUrl();
            // The reply is parsed as MedicalFilesModel, the same type the medical-file upload
            // tasks use.
            Type responseType = new TypeToken<MedicalFilesModel>() {
            }.getType();
            // The insurance model object is the POST body, and no extra headers or parameters are
            // added.
            Requester.makePOSTRequest(mContext, url, headers, parameters, insurancePatientInfo, responseType, requesterResult);
        } catch (Exception ex) {

            // The exception is swallowed without logging, so the caller only sees false.
            return false;
        }
        return true;
    }
}
