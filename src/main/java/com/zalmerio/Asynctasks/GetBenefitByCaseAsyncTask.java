/*
 * Background task that fetches the benefits tied to one case. caseId is added to the default
 * parameters and sent in a GET to the benefits-by-case URL with the shared headers. The response
 * type passed to Requester is a list of BenefitDataModel. The outcome reaches the caller through
 * RequesterResult, and the Boolean result is false only if preparing or issuing the request threw.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.BenefitDataModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class GetBenefitByCaseAsyncTask extends AsyncTask<Void, Void, Boolean> {

    Context mContext;
    RequesterResult requesterResult;
    String caseId;


    public GetBenefitByCaseAsyncTask(Context mContext, String caseId, RequesterResult requesterResult) {
        this.mContext = mContext;
        this.caseId = caseId;
        this.requesterResult = requesterResult;
    }


    @Override
    protected Boolean doInBackground(Void... voids) {
        try {

            HashMap<String, String> defaultHeaders = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> defaultParameters = DrappSharedClass.getInstance().getDefaultParameters();
            HashMap<String, Object> body = new HashMap<>();

            // The case id travels in the parameter map, since makeGetRequest takes no body
            // argument.
            defaultParameters.put("caseId", caseId);
            String url = Constants.getBenefitsByCaseUrl();
            Type type = new TypeToken<ArrayList<BenefitDataModel>>() {
            }.getType();
            Requester.makeGetRequest(mContext, url, defaultHeaders, defaultParameters, type, requesterResult);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
