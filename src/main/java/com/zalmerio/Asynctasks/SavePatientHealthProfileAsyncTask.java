/*
 * Updates a patient health profile on a background thread by sending it with PUT rather than POST.
 * The constructor stores the profile model and the callback. doInBackground gathers the shared
 * default headers and parameters, resolves the patient-profile URL and hands the model to
 * Requester with a String response type.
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

/**
 * Save patient profile data async task class.
 */
public class SavePatientHealthProfileAsyncTask extends AsyncTask<Void, Void, Boolean> {
    /**
     * Profile data used as the PUT body; this task never reads or changes its fields.
     */
    PatientProfileModal patientProfileModal;
    RequesterResult requesterResult;
    Context mContext;

    public SavePatientHealthProfileAsyncTask(Context mContext, PatientProfileModal patientProfileModal, RequesterResult requesterResult) {
        this.mContext = mContext;
        this.requesterResult = requesterResult;
        this.patientProfileModal = patientProfileModal;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            // Getting default headers
            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();

            // Getting the url of patient profile.
            String URL = Constants.getPatientProfileURL();

            // String type token, so the reply is read as text rather than as a profile model.
            Type type = new TypeToken<String>() {
            }.getType();

            // Make the PUT request. and wait for the result.
            Requester.makePUTRequest(mContext, URL, headers, parameters, patientProfileModal, type, requesterResult);

        } catch (Exception ex) {
            ex.printStackTrace();
            // False only when building or issuing the PUT throws; a normal run returns true
            // whatever the server replies.
            return false;
        }
        return true;
    }
}
