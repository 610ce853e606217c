/*
 * Issues a GET to the referral program un-joined URL on a background thread. It uses the shared
 * default headers, an empty parameter map and ReferralProgramUnJoinedModel as the response type.
 * The caller's RequesterResult is forwarded to Requester.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.ReferralProgramUnJoinedModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class GetReferralProgramUnJoinedAsyncTask extends AsyncTask<Void, Void, Boolean> {
    Context mContext;
    RequesterResult requesterResult;

    public GetReferralProgramUnJoinedAsyncTask(Context mContext, RequesterResult requesterResult) {
        this.mContext = mContext;
        this.requesterResult = requesterResult;
    }


    @Override
    protected Boolean doInBackground(Void... params) {
        try {

            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            // No default parameters are merged in here, unlike the tasks that call
            // getDefaultParameters.
            HashMap<String, Object> parameters = new HashMap<String,Object>();

            String url = Constants.getReferralProgramUnJoinedMethodURL();
            // The program info task uses this same type, though it calls a different URL.
            Type requestType = new TypeToken<ReferralProgramUnJoinedModel>() {
            }.getType();

            Requester.makeGetRequest(mContext, url, headers, parameters, requestType, requesterResult);

        } catch (Exception error) {
            return false;
        }
        return true;
    }
}
