/*
 * Fetches the list of the user's benefit groups with a GET. It adds a fixed version parameter to
 * the shared defaults, appends "?" to the endpoint, and asks Requester for a list of
 * MyBenefitMainModel, which goes back through the RequesterResult listener.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.MyBenefitMainModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class MyBenefitMainAsyncTask extends AsyncTask<Void, Void, Boolean> {
    Context mContext;
    RequesterResult requesterResult;

    public MyBenefitMainAsyncTask(Context context, RequesterResult requesterResultListener){
        this.mContext = context;
        this.requesterResult = requesterResultListener;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try{

            HashMap<String,String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String,Object>params2= DrappSharedClass.getInstance().getDefaultParameters();
            // The version value is a fixed string, sent the same on every call whatever the
            // installed build.
            params2.put("version","1.5");

            String getMyBenefit= Constants.getMYBenefitsUrl()+"?";
            // The anonymous TypeToken subclass keeps the generic element type
            // ArrayList<MyBenefitMainModel>, which a plain class literal loses to erasure.
            Type type = new TypeToken<ArrayList<MyBenefitMainModel>>(){}.getType();
            Requester.makeGetRequest(mContext,getMyBenefit,headers,params2,type,requesterResult);

        }catch (Exception e) {
            return false;
        }
        return true;
    }
}
