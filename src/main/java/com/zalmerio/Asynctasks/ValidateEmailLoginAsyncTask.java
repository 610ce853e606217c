/*
 * Sends credentials to the server for checking on a background thread. The constructor stores the
 * email, password, country code and phone number. doInBackground copies them into a POST body
 * under matching keys and adds the shared default headers and parameters. It then posts to the
 * validate-email-login endpoint, expecting a ValidateResponseModel and handing the callback to
 * Requester.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.ValidateResponseModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class ValidateEmailLoginAsyncTask extends AsyncTask<Void, Void, Boolean> {
    Context mContext;
    String email;
    String password;
    String phoneNumber;
    String countryCode;
    RequesterResult requesterResult;

    public ValidateEmailLoginAsyncTask(Context context, String email, String password,String countryCode, String phoneNumber, RequesterResult requesterResult) {
        this.mContext = context;
        this.email = email;
        this.password = password;
        this.countryCode = countryCode;
        this.phoneNumber = phoneNumber;
        this.requesterResult = requesterResult;
    }

    @Override
    protected Boolean doInBackground(Void... params) {

        try {
            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();
            // The password is kept out of the parameters map and passed to Requester only as part
            // of the POST data.
            HashMap<String, Object> postData = new HashMap<>();
            postData.put("email", email);
            postData.put("password", password);
            postData.put("countryCode", countryCode);
            postData.put("phoneNumber", phoneNumber);


            String path = Constants.getValidateEmailLoginURL();
            Type type = new TypeToken<ValidateResponseModel>() {
            }.getType();
            Requester.makePOSTRequest(mContext, path, headers, parameters, postData, type, requesterResult);
        } catch (Exception e) {
            // An exception leaves its stack trace in the log and yields false; true only means no
            // exception escaped here.
            e.printStackTrace();
            return false;
        }

        return true;    }
}
