/*
 * Issues a GET to the referral program joined URL on a background thread. It uses the shared
 * default headers, an empty parameter map and ReferralProgramJoinedModel as the response type, and
 * forwards the caller's RequesterResult.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.ReferralProgramJoinedModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class GetReferralProgramJoinedAsyncTask extends AsyncTask<Void, Void, Boolean> {
    Context mContext;
    RequesterResult requesterResult;

    public GetReferralProgramJoinedAsyncTask(Context mContext, RequesterResult requesterResult) {
        this.mContext = mContext;
        this.requesterResult = requesterResult;
    }


    @Override
    protected Boolean doInBackground(Void... params) {
        try {

            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = new HashMap<String,Object>();

            String url = Constants.getReferralProgramJoinedMethodURL();
            // This task differs from the un-joined one only in its URL and in this response type.
            Type requestType = new TypeToken<ReferralProgramJoinedModel>() {
            }.getType();

            Requester.makeGetRequest(mContext, url, headers, parameters, requestType, requesterResult);

        } catch (Exception error) {
            // Any exception while preparing or sending the request becomes false.
            return false;
        }
        return true;
    }
}
