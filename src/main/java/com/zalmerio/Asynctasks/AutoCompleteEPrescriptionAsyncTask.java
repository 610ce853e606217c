/*
 * Loads autocomplete data for electronic prescriptions with a GET, run on a background thread. The
 * request carries only the shared default headers and parameters. The reply is typed as a single
 * AutoCompleteEPrescriptionModel, not a list, and goes to the callback handed to Requester.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.AutoCompleteEPrescriptionModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class AutoCompleteEPrescriptionAsyncTask extends AsyncTask<Void, Void, Boolean> {
    Context mContext;
    RequesterResult requesterResult;

    public AutoCompleteEPrescriptionAsyncTask(Context mContext, RequesterResult requesterResult) {
        this.mContext = mContext;
        this.requesterResult = requesterResult;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();

            // Unlike AutoCompleteAsyncTask, this URL gets no trailing '?', and the default
            // parameters are passed as they are.
            String url = Constants.getAutoCompleteEPrescriptionMethodURL();
            Type responseType = new TypeToken<AutoCompleteEPrescriptionModel>() {
            }.getType();
            Requester.makeGetRequest(mContext, url, headers, parameters, responseType, requesterResult);
        } catch (Exception ex) {
            // The exception is swallowed, and false is the only signal of failure.
            return false;
        }
        return true;
    }
}
