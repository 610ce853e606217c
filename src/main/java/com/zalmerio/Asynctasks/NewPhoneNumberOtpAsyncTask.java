/*
 * Asks the server to send a one-time code to a new phone number. The number and country code are
 * added to the shared default parameters, with a delivery channel included only when one is given.
 * The request is a GET with ValidateResponseModel as the response type, reported through the
 * RequesterResult listener.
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

public class NewPhoneNumberOtpAsyncTask extends AsyncTask<Void, Void, Boolean> {
    Context mContext;
    String newPhoneNumber, countryCode;
    RequesterResult requesterResult;
    int channel;

    /**
     * A channel of zero or below means none is sent, so the server falls back to whatever it does
     * without that key.
     */
    public NewPhoneNumberOtpAsyncTask(Context context, String newPhoneNumber, String countryCode, int channel, RequesterResult requesterResultListener){
        this.mContext = context;
        this.newPhoneNumber = newPhoneNumber;
        this.countryCode = countryCode;
        this.channel = channel;
        this.requesterResult = requesterResultListener;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try{

            HashMap<String,String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String,Object>params2= DrappSharedClass.getInstance().getDefaultParameters();
            params2.put("newPhoneNumber",newPhoneNumber);
            params2.put("countryCode",countryCode);
            // For example, channel 0 leaves the key out of the request, while channel 2 adds
            // channel=2 next to newPhoneNumber and countryCode.
            if(channel>0)
                params2.put("channel",channel);
            String url= Constants.getNewPhoneNumberOtpUrl();
            Type type = new TypeToken<ValidateResponseModel>(){}.getType();
            Requester.makeGetRequest(mContext,url,headers,params2,type,requesterResult);

        }catch (Exception e){
            // The stack trace is logged and false returned. True means only that makeGetRequest
            // returned without throwing.
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
