/*
 * Saves a case follow-up by posting a FollowUpModel on a background thread. doInBackground reads
 * the shared default headers and parameters, resolves the add-follow-up URL and passes the model,
 * a String response type and the caller's callback to Requester.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.FollowUpModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * Save case follow up async task class.
 */
public class SaveFollowUpAsyncTask extends AsyncTask<Void, Void, Boolean> {
    /**
     * Posted as the body unchanged; it is set once in the constructor and never modified here.
     */
    FollowUpModel followUpModel;
    RequesterResult requesterResult;
    Context mContext;

    public SaveFollowUpAsyncTask(Context context, FollowUpModel followUpModel, RequesterResult requesterResult) {
        this.mContext = context;
        this.requesterResult = requesterResult;
        this.followUpModel = followUpModel;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {

            // Getting default headers
            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();
            // Getting the url of add case follow up.
            String URL = Constants.getAddCaseFollowUpUrl();
            // String type token: the follow-up reply is read as plain text.
            Type type = new TypeToken<String>() {
            }.getType();

            // Make the POST request. and wait for the result.
            Requester.makePOSTRequest(mContext, URL, headers, parameters, followUpModel, type, requesterResult);

        } catch (Exception ex) {
            ex.printStackTrace();
            // Returns false only if something above throws; the callback is not invoked from this
            // class in that case.
            return false;
        }
        return true;
    }
}
