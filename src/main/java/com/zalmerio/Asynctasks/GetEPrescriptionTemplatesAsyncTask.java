/*
 * Background task that fetches e-prescription templates for a case. It adds caseId to the default
 * parameters and sends a GET, with the shared headers, to the templates URL followed by "?". An
 * EPrescriptionTemplateModel is expected through the RequesterResult. The Boolean result is false
 * only if preparing or issuing the request threw.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.EPrescriptionTemplateModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class GetEPrescriptionTemplatesAsyncTask extends AsyncTask<Void, Void, Boolean> {


    Context mContext;
    RequesterResult requesterResult;
    /**
     * Sent as the caseId parameter; null is passed on unchecked.
     */
    String caseId;

    public GetEPrescriptionTemplatesAsyncTask(Context mContext, String caseId, RequesterResult requesterResult) {
        this.mContext = mContext;
        this.caseId = caseId;
        this.requesterResult = requesterResult;
    }


    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            HashMap<String, String> defaultHeaders = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> defaultParameters = DrappSharedClass.getInstance().getDefaultParameters();
            defaultParameters.put("caseId", caseId);
            String url = Constants.getEPrescriptionTemplatesMethodURL() + "?";
            Type type = new TypeToken<EPrescriptionTemplateModel>() {
            }.getType();
            Requester.makeGetRequest(mContext, url, defaultHeaders, defaultParameters, type, requesterResult);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
