/*
 * Loads the patient profile on a background thread with a GET to the patient profile URL. It uses
 * the shared default headers and parameters, with PatientProfileModal as the response type. The
 * Boolean result is false only when an exception is caught while preparing or issuing the request.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.PatientProfileModal;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class GetPatientProfileAsyncTask extends AsyncTask<Void, Void, Boolean> {
    Context mContext;
    RequesterResult requesterResult;

    public GetPatientProfileAsyncTask(Context mContext, RequesterResult requesterResult) {
        this.mContext = mContext;
        this.requesterResult = requesterResult;
    }


    @Override
    protected Boolean doInBackground(Void... params) {
        try {

            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();
            HashMap<String, Object> body = new HashMap<String, Object>();
            String url = Constants.getPatientProfileURL();
            // TypeToken turns PatientProfileModal into a Type object, the form Requester takes for
            // the response type in each of these tasks.
            Type requestType = new TypeToken<PatientProfileModal>() {
            }.getType();

            Requester.makeGetRequest(mContext, url, headers, parameters,  requestType, requesterResult);

        } catch (Exception error) {
            return false;
        }
        return true;
    }
}
