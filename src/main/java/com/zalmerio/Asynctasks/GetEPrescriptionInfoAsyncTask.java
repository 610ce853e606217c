/*
 * Looks up one e-prescription by case id. The constructor stores the case id, and doInBackground
 * adds it to the shared default parameters under the key caseId. It then requests the
 * view-prescription URL, expecting an EPrescriptionViewModel, with the outcome delivered to the
 * supplied RequesterResult.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.EPrescriptionViewModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class GetEPrescriptionInfoAsyncTask extends AsyncTask<Void,Void,Boolean>{
    RequesterResult requesterResult;
    Context mContext;
    String caseId;
    public GetEPrescriptionInfoAsyncTask(Context context,String caseId,RequesterResult requesterResult){
        mContext=context;
        this.caseId=caseId;
        this.requesterResult=requesterResult;
    }
    @Override
    protected Boolean doInBackground(Void... params) {
        try{
            HashMap<String, String> mHeaders = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> mParams = DrappSharedClass.getInstance().getDefaultParameters();
            // The case id must be set before the call, because the parameter map is handed to
            // makeGetRequest right after. A null caseId is stored in the map as null.
            mParams.put("caseId",caseId);
            String url = Constants.getViewEPrescriptionMethodURL();


            Type type = new TypeToken<EPrescriptionViewModel>() {
            }.getType();
           com.zalmerio.Helpers.Requester.makeGetRequest(mContext, url, mHeaders, mParams,
                    type, requesterResult);
        }
        catch (Exception ex){
            // False is returned for any exception during parameter setup or the request call.
            return false;
        }
        return true;

    }
}
