/*
 * Sends the caller's public and private encryption key strings as a POST body to the
 * backup-by-email URL, on an AsyncTask background thread. doInBackground takes the default headers
 * and parameters from DrappSharedClass, puts the two keys under publicEncKeys and privateEncKeys,
 * and hands everything to Requester with a String reply type. The server's reply reaches the
 * caller through the RequesterResult callback.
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

public class BackUpKeysByEmailAsyncTask extends AsyncTask<Void, Void, Boolean> {

    Context mContext;

    RequesterResult requesterResult;
    String publicKey,privateKey;
    public BackUpKeysByEmailAsyncTask(Context context,String publicKey,String privateKey, RequesterResult requesterResult) {

        this.mContext = context;
        this.requesterResult=requesterResult;
        this.publicKey = publicKey;
        this.privateKey = privateKey;

    }

    @Override
    protected Boolean doInBackground(Void... voids) {

        try {

            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);

            HashMap<String, Object> params = DrappSharedClass.getInstance().getDefaultParameters();

            HashMap<String, String> body = new HashMap<>();

            body.put("publicEncKeys",publicKey);
            body.put("privateEncKeys",privateKey);

            String url = Constants.getBackupByEmailUrl();

            Type responseType = new TypeToken<String>() {}.getType();

            Requester.makePOSTRequest(mContext, url, headers,
                    params, body, responseType, requesterResult);

        } catch (Exception ex) {
            // Any exception while gathering headers and parameters or making the call lands here;
            // this catch does not call requesterResult itself, so the only sign of it is the false
            // task result.
            return false;

        }

        return true;
    }
}
