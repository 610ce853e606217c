/*
 * Asks the server to change a user's phone number off the main thread. The constructor keeps the
 * email, token, country code, number and callback. doInBackground copies the four values into a
 * POST body under fixed keys, adds the shared default headers and query parameters, and posts to
 * the update-mobile endpoint, expecting a ValidateResponseModel.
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

public class UpdatePhoneAsyncTask extends AsyncTask<Void, Void, Boolean> {
    Context mContext;
    String phoneNumber;
    String countryCode;
    String email;
    String token;
    RequesterResult requesterResult;

    public UpdatePhoneAsyncTask(Context context, String email,String token,String countryCode, String phoneNumber, RequesterResult requesterResult) {
        this.mContext = context;
        this.email = email;
        this.token = token;
        this.countryCode = countryCode;
        this.phoneNumber = phoneNumber;
        this.requesterResult = requesterResult;
    }

    @Override
    protected Boolean doInBackground(Void... params) {

        try {
            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();
            // The body map is kept apart from the default parameters and passed to Requester as
            // the POST data; HashMap accepts null values, so a missing field is sent as a null
            // entry rather than rejected.
            HashMap<String, Object> postData = new HashMap<>();
            postData.put("email", email);
            postData.put("token", token);
            postData.put("countryCode", countryCode);
            postData.put("phoneNumber", phoneNumber);
            String path = Constants.getUpdateMobileMethodURL();
            Type type = new TypeToken<ValidateResponseModel>() {}.getType();
            Requester.makePOSTRequest(mContext, path, headers, parameters, postData, type, requesterResult);
        } catch (Exception e) {
            return false;
        }
        return true;
    }
}
