/*
 * Links a user or patient to a corporate account by posting the corporate id and code on a
 * background thread. The constructor keeps the ids and the callback. doInBackground builds a map
 * body, in which the user and patient ids appear only when they are non-empty, and passes it to
 * Requester with the shared default headers, the default parameters and the save-corporate URL,
 * asking for a String response.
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
 * Save corporate info
 */
public class SaveCorporateAsyncTask extends AsyncTask<Void, Void, Boolean> {
    /**
     * Optional: only sent when non-null and non-empty, as is patientId below.
     */
    String userId;
    String patientId;
    String corporateId;
    String corporateCode;
    RequesterResult requesterResult;
    Context mContext;

    public SaveCorporateAsyncTask(Context context,
                                  String userId,
                                  String patientId,
                                  String corporateId,
                                  String corporateCode,
                                  RequesterResult requesterResult) {
        this.mContext = context;
        this.userId = userId;
        this.patientId = patientId;
        this.corporateId = corporateId;
        this.corporateCode = corporateCode;
        this.requesterResult = requesterResult;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {

            // Getting default headers
            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();

            // Getting the url of save corporate patient info.
            String URL = Constants.getSaveCorporatePatientInfo();
            // String type token: the reply is read as text.
            Type type = new TypeToken<String>() {
            }.getType();

            HashMap<String, Object> registerPatientBodyForInvite = new HashMap<>();
            // Null and empty ids are left out of the body entirely, so the server sees no key
            // rather than an empty value; e.g. userId "" with patientId "7" sends only patientId
            // plus the two corporate fields.
            if (userId != null && userId.length() > 0) {
                registerPatientBodyForInvite.put("userId", userId);
            }

            if (patientId != null && patientId.length() > 0) {
                registerPatientBodyForInvite.put("patientId", patientId);
            }

            // corporateId and corporateCode are always put, even when null, because HashMap stores
            // null values without complaint.
            registerPatientBodyForInvite.put("corporateId", corporateId);
            registerPatientBodyForInvite.put("corporateCode", corporateCode);

            // Make the POST request. and wait for the result.
            Requester.makePOSTRequest(mContext, URL, headers, parameters, registerPatientBodyForInvite, type, requesterResult);

        } catch (Exception ex) {
            ex.printStackTrace();
            // False only on an exception thrown in this block; true says nothing about the
            // server's answer.
            return false;
        }
        return true;
    }
}
