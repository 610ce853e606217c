/*
 * Reports a patient, with a reason, by posting a small map body on a background thread.
 * doInBackground builds the body from the patient id and reason given to the constructor. It adds
 * the shared default headers and parameters and the report URL, then hands them to Requester with
 * the caller's callback and asks for a String response.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * Report patient async task
 */
public class ReportPatientAsyncTask extends AsyncTask<Void, Void, Boolean> {

    Context mContext;
    RequesterResult requesterResult;
    String patientId;
    String reason;

    public ReportPatientAsyncTask(Context context, String patientId, String reason, RequesterResult requesterResult) {
        this.mContext = context;
        this.requesterResult = requesterResult;
        this.patientId = patientId;
        this.reason = reason;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {

            /* Getting default headers */
            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();

            /* Report patient body */
            HashMap<String, Object> registerPatientBody = new HashMap<>();

            // HashMap accepts null values, so a null patient id or reason is still stored under
            // its key; nothing here checks the two values before they are sent.
            registerPatientBody.put("patientId", patientId);
            registerPatientBody.put("reason", reason);

            // Getting the url of report patient.
            String URL = Constants.getReportPatientMethod();
            // String type token: the reply is read as plain text rather than a model.
            Type type = new TypeToken<String>() {
            }.getType();

            // Make the POST request. and wait for the result.
            Requester.makePOSTRequest(mContext, URL, headers, parameters, registerPatientBody, type, requesterResult);

        } catch (Exception ex) {
            ex.printStackTrace();
            // False only when an exception is thrown while building or sending the request;
            // otherwise the method falls through to true.
            return false;

        }
        return true;
    }
}
