/*
 * Fetches the doctor's profile data in the background using only the default headers and
 * parameters from DrappSharedClass. The profile URL from Constants and a DoctorInfoModel type go
 * to Requester.makeGetRequest. The RequesterResult given to the constructor is the only path by
 * which the parsed profile reaches the caller.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.DoctorInfoModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class GetDoctorProfileDataAsyncTask extends AsyncTask<Void,Void,Boolean> {
    RequesterResult requesterResult;
    Context mContext;
    public GetDoctorProfileDataAsyncTask(Context context,RequesterResult requesterResult){
        mContext=context;
        this.requesterResult=requesterResult;
    }
    @Override
    protected Boolean doInBackground(Void... params) {
        try{
            HashMap<String, String> mHeaders = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> mParams = DrappSharedClass.getInstance().getDefaultParameters();
            String url = Constants.getDoctorProfileMethodURL();


            // The model type is the same as in GetDoctorBusinessInfoAsyncTask, so any field change
            // in DoctorInfoModel affects both responses.
            Type type = new TypeToken<DoctorInfoModel>() {
            }.getType();
           com.zalmerio.Helpers.Requester.makeGetRequest(mContext, url, mHeaders, mParams,
                    type, requesterResult);
        }
        catch (Exception ex){
            // Exceptions are caught and turned into false, so the background thread never throws.
            return false;
        }
        return true;

    }
}
