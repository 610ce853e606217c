/*
 * Queries the check-update URL with a GET request that carries only the default headers and
 * parameters, expecting a String reply. Requester is given the caller's RequesterResult, which
 * receives the outcome; doInBackground returns false only if an exception escapes, otherwise true.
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

public class CheckUpdateAsyncTask extends AsyncTask<Void, Void, Boolean> {

    Context mContext;

    /**
     * Passed straight to Requester; it is the only route by which the update information reaches
     * the caller.
     */
    RequesterResult requesterResult;

    public CheckUpdateAsyncTask(Context context, RequesterResult requesterResult) {

        this.mContext = context;
        this.requesterResult=requesterResult;

    }

    @Override
    protected Boolean doInBackground(Void... voids) {

        try {

            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);

            HashMap<String, Object> params = DrappSharedClass.getInstance().getDefaultParameters();

            HashMap<String,String> body = new HashMap<>();

            String url = Constants.getCheckUpdateUrl();

            Type responseType = new TypeToken<String>() {}.getType();

            Requester.makeGetRequest(mContext, url, headers, params,  responseType, requesterResult);

        } catch (Exception ex) {
            return false;

        }

        return true;
    }
}
