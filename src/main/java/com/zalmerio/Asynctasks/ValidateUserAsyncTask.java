/*
 * Asks the server to validate a mobile number in the background, with an optional channel value.
 * doInBackground adds the number under "toValidate" and the country code to the shared default
 * parameters. It then issues a GET to the validate-user endpoint expecting a
 * ValidateResponseModel, using the Requester overload that takes two extra boolean flags, both
 * false here.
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

public class ValidateUserAsyncTask extends AsyncTask<Void, Void, Boolean> {
    Context mContext;
    String mobileNumber;
    int channel;
    RequesterResult requesterResult;
    String countryCode;

    public ValidateUserAsyncTask(Context context, String countryCode, String mobileNumber, int channel, RequesterResult requesterResult) {
        this.mContext = context;
        this.mobileNumber = mobileNumber;
        this.requesterResult = requesterResult;
        this.countryCode = countryCode;
        this.channel = channel;
    }

    @Override
    protected Boolean doInBackground(Void... params) {

        try {
            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> getParams = DrappSharedClass.getInstance().getDefaultParameters();
            getParams.put("toValidate", mobileNumber);
            getParams.put("countryCode", countryCode);
            // Only positive channels are sent: 0 or -1 leave the key out of the request, whereas 2
            // is added, autoboxed to an Integer.
            if (channel > 0)
                getParams.put("channel", channel);
            Type type = new TypeToken<ValidateResponseModel>() {
            }.getType();
            String path = Constants.getValidateUserURL();
            Requester.makeGetRequest(mContext, path, headers, getParams, type, false, false, requesterResult);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;    }
}
