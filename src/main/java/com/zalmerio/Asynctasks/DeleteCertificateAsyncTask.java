/*
 * Sends a DELETE request to the same certificate URL that CertificateAsyncTask posts to, with the
 * certificate id in the parameters and an empty body. The reply is typed as a String and delivered
 * to RequesterResult, and doInBackground returns false only if an exception is thrown.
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

public class DeleteCertificateAsyncTask extends AsyncTask<Void, Void, Boolean> {

    Context mContext;
    RequesterResult requesterResult;
    String certificateId;

    public DeleteCertificateAsyncTask(Context context, String certificateId,RequesterResult requesterResult) {
        this.mContext = context;
        this.certificateId = certificateId;
        this.requesterResult=requesterResult;

    }

    @Override
    protected Boolean doInBackground(Void... voids) {

        try {

            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);

            HashMap<String, Object> params = DrappSharedClass.getInstance().getDefaultParameters();
            HashMap<String, String> body = new HashMap<>();

            // The id goes into params under key certificateId, replacing any default entry with
            // the same key.
            params.put("certificateId", certificateId);

            String url = Constants.getCertificateMethodURL();

            Type type = new TypeToken<String >() {}.getType();

            Requester.makeDELETERequest(mContext, url, headers,
                    params, body, type, requesterResult);


        } catch (Exception ex) {
            return false;
        }
        return true;
    }
}
