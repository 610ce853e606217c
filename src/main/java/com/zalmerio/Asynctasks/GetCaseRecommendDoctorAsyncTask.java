/*
 * Loads the recommended doctors for one case with a plain GET on a background thread and has the
 * response parsed as a single RecommendModel. The caseId is added to the shared parameters, and
 * the url ends with '?'. The caller's RequesterResult is passed to Requester along with the
 * response type.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.RecommendModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class GetCaseRecommendDoctorAsyncTask extends AsyncTask<Void, Void, Boolean> {
    Context mContext;
    RequesterResult requesterResult;
    String caseId ;

    public GetCaseRecommendDoctorAsyncTask(Context context,String caseId ,RequesterResult requesterResult) {
        this.mContext = context;
        this.caseId =caseId;
        this.requesterResult =requesterResult;

    }


    @Override
    protected Boolean doInBackground(Void... voids) {
        try{
            HashMap<String, String> headers =DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();
            // caseId is put in as given, so a null id is stored as a null map value and passed to
            // Requester that way.
            parameters.put("caseId", caseId);
            String url = Constants.getCaseRecommendDoctorURL() + "?";
            Type responseType = new TypeToken<RecommendModel>() {
            }.getType();

            Requester.makeGetRequest( mContext, url, headers, parameters, responseType,requesterResult);


        }catch (Exception ex){
            // Returns false only if an exception escapes the setup or the Requester call.
            return false;
        }

        return true;
    }

}
