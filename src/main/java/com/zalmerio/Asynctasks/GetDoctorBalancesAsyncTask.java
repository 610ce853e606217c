/*
 * Requests the doctor's balances in the background. It builds default headers and parameters from
 * the DrappSharedClass singleton and adds nothing to them. It then calls Requester.makeGetRequest
 * with the balances URL, a DoctorBalanceModel type and the RequesterResult given to the
 * constructor, which receives the outcome.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.DoctorBalanceModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class GetDoctorBalancesAsyncTask extends AsyncTask<Void,Void,Boolean>{
    RequesterResult requesterResult;
    Context mContext;
    public GetDoctorBalancesAsyncTask(Context context,RequesterResult requesterResult){
        mContext=context;
        this.requesterResult=requesterResult;
    }
    @Override
    protected Boolean doInBackground(Void... params) {
        try{
            HashMap<String, String> mHeaders = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> mParams = DrappSharedClass.getInstance().getDefaultParameters();
            String url = Constants.getDoctorBalancesURL();


            // The captured type tells the requester to deserialize the reply as a single
            // DoctorBalanceModel object.
            Type type = new TypeToken<DoctorBalanceModel>() {
            }.getType();
           com.zalmerio.Helpers.Requester.makeGetRequest(mContext, url, mHeaders, mParams,
                    type, requesterResult);
        }
        catch (Exception ex){
            // False is returned for any exception thrown here. The response itself reaches the
            // caller only through requesterResult.
            return false;
        }
        return true;

    }
}
