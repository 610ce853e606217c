/*
 * Fetches the current user's profile in the background: doInBackground gathers the shared default
 * headers and parameters, picks the user-info URL and hands them to Requester as a GET whose reply
 * is to be read as a UserInfoModel, passing along the RequesterResult given to the constructor.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.UserInfoModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class GetUserInfoAsyncTask extends AsyncTask<Void, Void, Boolean> {
    RequesterResult requesterResult;
    Context mContext;

    public GetUserInfoAsyncTask(Context _Context, RequesterResult _requesterResult) {
        mContext = _Context;
        requesterResult = _requesterResult;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();
            String url = Constants.getUserInfoMethodURL();
            // The anonymous TypeToken subclass keeps the full UserInfoModel type at runtime so
            // Gson can build the right object from the reply.
            Type type = new TypeToken<UserInfoModel>() {
            }.getType();
            Requester.makeGetRequest(mContext, url, headers, parameters, type, requesterResult);
        } catch (Exception ex) {
            return false;
        }
        // True only means building and passing on the request threw no Exception; the reply itself
        // is handled through the requesterResult passed to Requester.
        return true;
    }
}
