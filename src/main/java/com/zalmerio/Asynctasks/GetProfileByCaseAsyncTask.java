/*
 * Fetches the profile tied to one case on a background thread. It adds "caseId" to the shared
 * default parameters and expects a GetCaseViewOthersProfileModel from a GET. Headers come from the
 * shared defaults, and the caller's RequesterResult is handed to Requester.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.GetCaseViewOthersProfileModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class GetProfileByCaseAsyncTask extends AsyncTask<Void, Void, Boolean> {
    Context mContext;
    RequesterResult requesterResult;
    String caseId;

    public GetProfileByCaseAsyncTask(Context mContext, String caseId, RequesterResult requesterResult) {
        this.mContext = mContext;
        this.requesterResult = requesterResult;
        this.caseId = caseId;
    }


    @Override
    protected Boolean doInBackground(Void... params) {
        try {

            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();
            // caseId is put without a null or empty check, and HashMap accepts a null value.
            parameters.put("caseId",caseId);
            // As in the package history task, the base URL gets a trailing "?" while caseId is
            // passed separately in parameters.
            String url = Constants.getProfileByCaseMethodURL() + "?";
            Type requestType = new TypeToken<GetCaseViewOthersProfileModel>() {
            }.getType();

            Requester.makeGetRequest(mContext, url, headers,parameters, requestType, requesterResult);

        } catch (Exception error) {
            return false;
        }
        return true;
    }
}
