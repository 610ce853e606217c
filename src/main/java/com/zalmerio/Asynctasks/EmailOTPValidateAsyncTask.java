/*
 * Sends an email address and a one-time code for validation as a POST on a background thread. Both
 * values go into the body map, not into the parameters. The call uses the makePOSTRequest overload
 * that takes an extra boolean flag, set to false here. The String response type and the
 * RequesterResult are passed on to Requester, and the task's Boolean is false only on an
 * exception.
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

public class EmailOTPValidateAsyncTask extends AsyncTask<Void, Void, Boolean> {
    Context mContext;
    RequesterResult requesterResult;
    String email, otp;

    public EmailOTPValidateAsyncTask(Context context,String email,String otp,RequesterResult requesterResult) {
        this.mContext = context;
        this.requesterResult = requesterResult;
        this.email =email;
        this.otp=otp;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try{
            HashMap<String, String> headers =DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();
            HashMap<String, Object> body = new HashMap<>();
            body.put("email",email);
            body.put("otp",otp);
            String url =Constants.getEmailOtpValidateMethodURL();
            Type responseType = new TypeToken<String>() {
            }.getType();
            // A null email or otp is not rejected here; each is put into the body as given and
            // sent along.
            Requester.makePOSTRequest(  mContext, url, headers, parameters, body, responseType,false,requesterResult);


        }catch (Exception ex){
            return false;
        }


        return true;

    }
}
