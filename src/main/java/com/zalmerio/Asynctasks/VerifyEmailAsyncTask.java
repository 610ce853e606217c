/*
 * Asks the server to send a confirmation email, in the background, by a GET to the
 * send-confirm-email endpoint with a String response type. The request carries only the shared
 * default headers and parameters. It takes no user data, so whom the request concerns rests
 * entirely on those defaults.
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

public class VerifyEmailAsyncTask extends AsyncTask<Void,Void,Boolean>{
    Context mContext;
    RequesterResult requesterResult;

    public VerifyEmailAsyncTask(Context context,RequesterResult requesterResult){
        this.mContext = context;
        this.requesterResult = requesterResult;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            HashMap<String,String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String,Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();
            // The empty anonymous subclass is what lets Gson's TypeToken capture its type
            // argument.
            Type type = new TypeToken<String>(){
            }.getType();
            String path = Constants.getSendConfirmEmailMethodURL();
            Requester.makeGetRequest(mContext,path,headers,parameters,type,requesterResult);
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
