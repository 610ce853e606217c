/*
 * Runs on a background thread and issues a GET to the referral program info URL with the shared
 * default headers and an empty parameter map. It uses the same response type as the un-joined task
 * but targets a different URL.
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

/**
 * Fetches the referral program information, parsed into ReferralProgramUnJoinedModel.
 */
public class GetReferralProgramInfoAsyncTask extends AsyncTask<Void, Void, Boolean> {
    Context mContext;
    RequesterResult requesterResult;

    public GetReferralProgramInfoAsyncTask(Context mContext, RequesterResult requesterResult) {
        this.mContext = mContext;
        this.requesterResult = requesterResult;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {

            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            // Starting from an empty map means none of getDefaultParameters' entries are passed
            // along, matching the other referral program tasks.
            HashMap<String, Object> parameters = new HashMap<String,Object>();

            String url = Constants.getReferralProgramInfoMethodURL();
            Type requestType = new TypeToken<ReferralProgramUnJoinedModel>() {
            }.getType();

            Requester.makeGetRequest(mContext, url, headers, parameters, requestType, requesterResult);

        } catch (Exception error) {
            // Returns false only when building or issuing the request throws. The true result
            // below does not depend on what the server answers.
            return false;
        }
        return true;
    }
}
