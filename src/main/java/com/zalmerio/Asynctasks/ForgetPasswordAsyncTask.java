/*
 * Requests a password reset for an email address by POSTing it in the body on a background thread.
 * Headers and parameters are the shared defaults. As in the email OTP task, the boolean-flag
 * overload of makePOSTRequest is called with false, and a String response is expected. The Boolean
 * is false only when an exception is thrown.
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

public class ForgetPasswordAsyncTask extends AsyncTask<Void, Void, Boolean> {

    Context mContext;
    RequesterResult requesterResult;
    String email;

    public ForgetPasswordAsyncTask(Context context,String email, RequesterResult requesterResult) {
        this.mContext = context;
        this.requesterResult = requesterResult;
        this.email =email;
    }


    @Override
    protected Boolean doInBackground(Void... voids) {
        try{
            HashMap<String, String> headers =DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();

            HashMap<String, Object> body = new HashMap<>();
            // The email goes into the body, not into parameters, so no '?' is added to the url.
            body.put("email",email);
            String url =Constants.getForgetPasswordURL();
            Type responseType = new TypeToken<String>() {
            }.getType();

            Requester.makePOSTRequest(  mContext, url, headers, parameters, body, responseType,false,requesterResult);

        }catch (Exception ex){
            return false;
        }

        return true;
    }
}
