/*
 * Retrieves the list of insurance companies in the background. The constructor takes only a
 * Context and callback. doInBackground uses the default headers and parameters unchanged with the
 * insurance-companies URL. The reply is parsed as an ArrayList of InsuranceCompaniesModel and
 * passed to the given RequesterResult through Requester.makeGetRequest.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.InsuranceCompaniesModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class GetInsuranceCompaniesAsyncTask extends AsyncTask<Void,Void,Boolean>{
    RequesterResult requesterResult;
    Context mContext;
    String profileId;
    public GetInsuranceCompaniesAsyncTask(Context context,RequesterResult requesterResult){
        mContext=context;
        this.requesterResult=requesterResult;
    }
    @Override
    protected Boolean doInBackground(Void... params) {
        try{
            HashMap<String, String> mHeaders = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> mParams = DrappSharedClass.getInstance().getDefaultParameters();
            String url = Constants.getInsuranceCompaniesUrl();


            // The anonymous TypeToken subclass keeps ArrayList<InsuranceCompaniesModel> at
            // runtime, which a class literal alone cannot express because of erasure.
            Type type = new TypeToken<ArrayList<InsuranceCompaniesModel>>() {
            }.getType();
           com.zalmerio.Helpers.Requester.makeGetRequest(mContext, url, mHeaders, mParams,
                    type, requesterResult);
        }
        catch (Exception ex){
            // False signals only that an exception was thrown during setup or the request call.
            return false;
        }
        return true;

    }
}
