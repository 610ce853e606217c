/*
 * Logs the current session out: doInBackground takes the shared default headers and parameters and
 * sends a GET to the logout URL, with the reply read as a plain String and the caller's
 * RequesterResult passed along; an Exception prints its stack trace and yields false.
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

public class LogoutAsyncTask extends AsyncTask<Void, Void, Boolean> {
    RequesterResult requesterResult;
    Context mContext;

    public LogoutAsyncTask(Context _Context, RequesterResult _requesterResult) {
        mContext = _Context;
        requesterResult = _requesterResult;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();
            String url = Constants.GetLogoutMethodURL();
            // The reply is taken as a String rather than a model, so no result class is needed to
            // parse it.
            Type type = new TypeToken<String>() {
            }.getType();
            Requester.makeGetRequest(mContext, url, headers, parameters, type, requesterResult);
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
        return true;
    }
}
