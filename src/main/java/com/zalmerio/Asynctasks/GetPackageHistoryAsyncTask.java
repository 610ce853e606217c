/*
 * Requests the benefit history of one package on a background thread. It adds the package id as
 * "packageCondId" to the shared default parameters, then sends a GET whose reply is parsed as
 * BenefitHistoryModel. The caller's RequesterResult goes to Requester together with the URL,
 * headers and type.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.BenefitHistoryModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class GetPackageHistoryAsyncTask extends AsyncTask<Void, Void, Boolean> {
    Context mContext;
    RequesterResult requesterResult;
    String packageId;


    public GetPackageHistoryAsyncTask(Context mContext, String packageId, RequesterResult requesterResult) {
        this.mContext = mContext;
        this.requesterResult = requesterResult;
        this.packageId = packageId;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {

            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();
            // HashMap accepts a null value, so a null packageId is put in unchecked.
            parameters.put("packageCondId",packageId);
            // The URL ends in "?" while the id travels separately in parameters. How the two are
            // joined is left to Requester.
            String url = Constants.getPackageHistoryUrl()+ "?" ;


            Type requestType = new TypeToken<BenefitHistoryModel>() {
            }.getType();

            Requester.makeGetRequest(mContext, url, headers, parameters, requestType, requesterResult);

        } catch (Exception error) {
            return false;
        }
        return true;
    }
}
