/*
 * Submits the doctor's documents with a plain GET on a background thread. No task-specific data is
 * added: only the shared default headers and parameters go to Requester with the submit URL, and
 * the reply is read as a String.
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
 * Submit doctor document async task class
 */
public class SubmitDoctorDocumentAsyncTask extends AsyncTask<Void, Void, Boolean> {
    /**
     * The only task state besides the context; it is handed to Requester unchanged.
     */
    RequesterResult requesterResult;
    Context mContext;

    public SubmitDoctorDocumentAsyncTask(Context context, RequesterResult requesterResult) {
        this.mContext = context;
        this.requesterResult = requesterResult;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            // Getting default headers
            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();

            // Getting the url of submit doctor document.
            String URL = Constants.getSubmitDoctorDocumentMethodURL();
            // String type token: the submit reply is read as text.
            Type type = new TypeToken<String>() {
            }.getType();

            //Get request.
            Requester.makeGetRequest(mContext, URL, headers, parameters, type, requesterResult);

        } catch (Exception ex) {
            ex.printStackTrace();
            // False only when obtaining the headers, parameters or URL, or issuing the GET,
            // throws.
            return false;
        }
        return true;
    }
}
