/*
 * Background task that requests an email change by adding newEmail to the default parameters of a
 * GET to the change-email URL, sent with the shared default headers. The response type passed to
 * Requester is String, and the outcome reaches the caller through RequesterResult. The Boolean
 * result is false only if preparing or issuing the request threw.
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

public class ChangeEmailAsyncTask extends AsyncTask<Void, Void, Boolean> {

    Context mContext;
    RequesterResult requesterResult;
    String newEmail;

    public ChangeEmailAsyncTask(Context mContext, String newEmail, RequesterResult requesterResult) {
        this.mContext = mContext;
        this.requesterResult = requesterResult;
        this.newEmail = newEmail;
    }


    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            HashMap<String, String> defaultHeaders = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> defaultParameters = DrappSharedClass.getInstance().getDefaultParameters();
            // Put into the parameter map without any check, so a null newEmail is passed along as
            // is.
            defaultParameters.put("newEmail", newEmail);
            String url = Constants.getChangeEmailUrl() + "?";
            Type type = new TypeToken<String>() {
            }.getType();
            Requester.makeGetRequest(mContext, url, defaultHeaders, defaultParameters, type, requesterResult);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
