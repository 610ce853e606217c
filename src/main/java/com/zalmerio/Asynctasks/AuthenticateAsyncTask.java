/*
 * Posts an AuthenticateModel to the authenticate URL from a background thread and expects a
 * UserInfoModel reply through the callback. The headers and query parameters are the shared
 * defaults, and no extra fields are added here. The task returns false only when building or
 * issuing the request throws.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.AuthenticateModel;
import com.zalmerio.Models.UserInfoModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class AuthenticateAsyncTask extends AsyncTask<Void, Void, Boolean> {
    Context mContext;
    RequesterResult requesterResult;
    /**
     * The model is passed unchanged as the POST body object.
     */
    AuthenticateModel authenticateModel;

    public AuthenticateAsyncTask(Context mContext, AuthenticateModel authenticateModel, RequesterResult requesterResult) {
        this.mContext = mContext;
        this.authenticateModel = authenticateModel;
        this.requesterResult = requesterResult;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();

            String url = Constants.getAuthenticateURL();
            // The reply is mapped to UserInfoModel, not to a dedicated authentication result type.
            Type responseType = new TypeToken<UserInfoModel>() {
            }.getType();
            // This is the seven-argument POST overload, with no extra boolean flag.
            Requester.makePOSTRequest(mContext, url, headers, parameters, authenticateModel, responseType, requesterResult);
        } catch (Exception ex) {

            // The exception is swallowed, so callers cannot tell which step failed.
            return false;
        }
        return true;
    }
}
