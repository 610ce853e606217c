/*
 * Confirms a phone-number change with a GET. It sends the new number, its country code and the
 * one-time code on top of the shared default parameters. The response type is a plain String, and
 * the result reaches the caller through the RequesterResult listener.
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

public class UpdatePhoneNumberAsyncTask extends AsyncTask<Void, Void, Boolean> {
    Context mContext;
    String newPhoneNumber, otp, countryCode;
    RequesterResult requesterResult;

    /**
     * The constructor takes countryCode before otp, the reverse of the field declaration order.
     * Callers must pass (number, countryCode, otp) or the two values are sent swapped.
     */
    public UpdatePhoneNumberAsyncTask(Context context, String newPhoneNumber, String countryCode, String otp, RequesterResult requesterResultListener){
        this.mContext = context;
        this.newPhoneNumber = newPhoneNumber;
        this.otp = otp;
        this.countryCode = countryCode;
        this.requesterResult = requesterResultListener;
    }
    @Override
    protected Boolean doInBackground(Void... params) {
        try{

            HashMap<String,String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String,Object>params2= DrappSharedClass.getInstance().getDefaultParameters();
            params2.put("newPhoneNumber",newPhoneNumber);
            params2.put("countryCode",countryCode);
            params2.put("otp",otp);
            String url= Constants.getUpdatePhoneNumberUrl();
            Type type = new TypeToken<String>(){}.getType();
            Requester.makeGetRequest(mContext,url,headers,params2,type,requesterResult);

        }catch (Exception e){
            return false;
        }
        return true;
    }
}
