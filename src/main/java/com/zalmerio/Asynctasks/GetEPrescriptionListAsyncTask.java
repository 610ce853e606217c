/*
 * Loads the user's e-prescription list in the background. Default headers and parameters come from
 * the DrappSharedClass singleton, with nothing added. The list URL from Constants and an ArrayList
 * of EPrescriptionListModel as the response type go to Requester.makeGetRequest, which reports
 * through the constructor's RequesterResult.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.EPrescriptionListModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class GetEPrescriptionListAsyncTask extends AsyncTask<Void,Void,Boolean>{
    RequesterResult requesterResult;
    Context mContext;
    public GetEPrescriptionListAsyncTask(Context context,RequesterResult requesterResult){
        mContext=context;
        this.requesterResult=requesterResult;
    }
    @Override
    protected Boolean doInBackground(Void... params) {
        try{
            HashMap<String, String> mHeaders = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> mParams = DrappSharedClass.getInstance().getDefaultParameters();
            String url = Constants.getEPrescriptionListMethodURL();


            // The anonymous subclass is what lets the list's element type survive erasure, so each
            // entry is built as an EPrescriptionListModel rather than a generic map.
            Type type = new TypeToken<ArrayList<EPrescriptionListModel>>() {
            }.getType();
           com.zalmerio.Helpers.Requester.makeGetRequest(mContext, url, mHeaders, mParams,
                    type, requesterResult);
        }
        catch (Exception ex){
            // Any exception yields false; true does not guarantee the list was received or is
            // non-empty.
            return false;
        }
        return true;

    }
}
