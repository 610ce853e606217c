/*
 * Sends a public key to the server in the background. doInBackground wraps the key in a one-entry
 * body under "publicKey" and adds the shared default headers and parameters. It then issues a PUT
 * to the public-key endpoint with a String response type, handing the callback to Requester.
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

public class UpdatePublicKeyAsyncTask extends AsyncTask<Void, Void, Boolean> {
    Context mContext;
    String publicKey;
    RequesterResult requesterResult;

    public UpdatePublicKeyAsyncTask(Context context, String publicKey, RequesterResult requesterResult) {
        this.mContext = context;
        this.publicKey = publicKey;
        this.requesterResult = requesterResult;
    }

    @Override
    protected Boolean doInBackground(Void... params) {

        try {
            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();
            // A fresh map is built on each run, so the key is sent as its own body rather than
            // added to the default parameters map.
            HashMap<String, Object> postData = new HashMap<>();
            postData.put("publicKey", publicKey);
            String path = Constants.getUpdatePublicKeyUrl();
            Type type = new TypeToken<String>() {
            }.getType();

            Requester.makePUTRequest(mContext, path, headers, parameters, postData, type, requesterResult);
        } catch (Exception e) {
            return false;
        }

        return true;    }
}
