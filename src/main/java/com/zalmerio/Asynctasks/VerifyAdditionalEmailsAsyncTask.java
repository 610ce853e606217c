/*
 * Requests verification of an additional email, identified by its id, from a background thread.
 * The id is added as "additionalEmailId" to the shared default parameters. It is then sent by GET
 * to the verify-additional-email endpoint with the default headers, a String response type and the
 * callback.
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

public class VerifyAdditionalEmailsAsyncTask extends AsyncTask<Void,Void,Boolean> {
    Context mContext;
    RequesterResult requesterResult;
    String additionalEmailId;
    public VerifyAdditionalEmailsAsyncTask(Context context, String additionalEmailId, RequesterResult requesterResult){
        this.mContext = context;
        this.additionalEmailId = additionalEmailId;
        this.requesterResult = requesterResult;
    }

    @Override
    protected Boolean doInBackground(Void... params) {

        try{
            HashMap<String,String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String,Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();
            // A null id is still put into the map; nothing here checks it before the request.
            parameters.put("additionalEmailId",additionalEmailId);
            Type type = new TypeToken<String>(){
            }.getType();
            String path = Constants.getVerifyAdditionalEmailMethodeURL();
            Requester.makeGetRequest(mContext,path,headers,parameters,type,requesterResult);
        }catch (Exception e){
            // Exceptions are logged and turned into a false result.
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
