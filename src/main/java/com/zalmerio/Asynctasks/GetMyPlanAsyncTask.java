/*
 * Fetches the user's plan in the background. It builds default headers and parameters, takes the
 * plan URL from Constants, and expects a MyPlanModel back through the RequesterResult. It is the
 * only task shown here that calls the makeGetRequest overload taking two extra boolean arguments,
 * both passed as false.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.MyPlanModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class GetMyPlanAsyncTask extends AsyncTask<Void,Void,Boolean>{
    RequesterResult requesterResult;
    Context mContext;
    public GetMyPlanAsyncTask(Context context,RequesterResult requesterResult){
        mContext=context;
        this.requesterResult=requesterResult;
    }
    @Override
    protected Boolean doInBackground(Void... params) {
        try{
            HashMap<String, String> mHeaders = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> mParams = DrappSharedClass.getInstance().getDefaultParameters();
            String url = Constants.getMyPlanUrl();


            Type type = new TypeToken<MyPlanModel>() {
            }.getType();
           // The two false flags are the only difference from the other tasks' calls. Changing
           // them changes which makeGetRequest overload behaviour this request gets.
           com.zalmerio.Helpers.Requester.makeGetRequest(mContext, url, mHeaders, mParams,
                    type,false,false, requesterResult);
        }
        catch (Exception ex){
            // Any exception thrown while preparing or issuing the request gives false.
            return false;
        }
        return true;

    }
}
