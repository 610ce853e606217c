/*
 * Checks a corporate code for an email address against the server off the main thread.
 * doInBackground puts the corporate id, code and email into a POST body and attaches the shared
 * default headers and parameters. It then posts to the validate-corporate endpoint, reading the
 * response as a String and passing the callback to Requester.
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

public class ValidateCorporateAsyncTask extends AsyncTask<Void, Void, Boolean> {
    Context mContext;
    String corporateId;
    String code;
    String email;
    RequesterResult requesterResult;

    public ValidateCorporateAsyncTask(Context context, String corporateId, String code,String email, RequesterResult requesterResult) {
        this.mContext = context;
        this.corporateId = corporateId;
        this.code = code;
        this.email = email;
        this.requesterResult = requesterResult;
    }

    @Override
    protected Boolean doInBackground(Void... params) {

        try {
            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();
            // All three values go in the body under fixed keys; none is checked for null or blank
            // before sending.
            HashMap<String, Object> postData = new HashMap<>();
            postData.put("corporateId", corporateId);
            postData.put("code", code);
            postData.put("email", email);

            String path = Constants.getValidateCorporateUrl();
            Type type = new TypeToken<String>() {
            }.getType();

            Requester.makePOSTRequest(mContext, path, headers, parameters, postData, type, requesterResult);
        } catch (Exception e) {
            // The stack trace is logged and false returned; no retry is made.
            e.printStackTrace();
            return false;
        }

        return true;    }
}
