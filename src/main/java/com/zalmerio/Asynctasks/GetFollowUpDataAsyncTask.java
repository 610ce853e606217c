/*
 * Background task that fetches follow-up data for a case. caseId is added to the default
 * parameters and sent with the shared headers in a GET to the case follow-up URL, with
 * FollowUpDataModel as the response type. The outcome reaches the caller through the
 * RequesterResult field, and the Boolean result is false only if preparing or issuing the request
 * threw.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.FollowUpDataModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class GetFollowUpDataAsyncTask extends AsyncTask<Void, Void, Boolean> {

    Context mContext;
    RequesterResult RequesterResult;
    String caseId;

    public GetFollowUpDataAsyncTask(Context mContext, String caseId, RequesterResult RequesterResult) {
        this.mContext = mContext;
        this.caseId = caseId;
        this.RequesterResult = RequesterResult;
    }


    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            HashMap<String, String> defaultHeaders = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> defaultParameters = DrappSharedClass.getInstance().getDefaultParameters();
            // Put after the defaults are fetched, so it replaces any default caseId entry.
            defaultParameters.put("caseId", caseId);
            String url = Constants.getCaseFollowUpUrl();
            Type type = new TypeToken<FollowUpDataModel>() {
            }.getType();

            Requester.makeGetRequest(mContext, url, defaultHeaders, defaultParameters, type, RequesterResult);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
