/*
 * Validates a scanned QR token by POST. It puts the token in a query map next to the shared
 * default headers and parameters and names String as the response type. Requester reports the
 * outcome to the RequesterResult listener.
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

public class ValidateQrCodeAsyncTask extends AsyncTask<Void, Void, Boolean> {
    Context mContext;
    RequesterResult requesterResult;
    String token;
    public ValidateQrCodeAsyncTask(Context context, String token, RequesterResult requesterResultListener) {
        this.mContext = context;
        this.token=token;
        this.requesterResult = requesterResultListener;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try{

            HashMap<String,String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String,Object>params2= DrappSharedClass.getInstance().getDefaultParameters();
            HashMap<String,Object>queryParams=new HashMap<>();
            // The token goes in the query map rather than the default parameter map, unlike the
            // GET tasks, which add their values to the defaults.
            queryParams.put("token",token);
            String sendQRCode= Constants.getValidateQrMethodUrl();
            Type type = new TypeToken<String>(){}.getType();
            Requester.makePOSTRequest(mContext,sendQRCode,headers,params2,queryParams,type,requesterResult);

        }catch (Exception e) {
            return false;
        }
        return true;
    }
}
