/*
 * Fetches the supporters list on a background thread with a GET to the supporters URL, sending the
 * shared default headers and parameters. The expected response is a list of SupporterSectionModel,
 * and the caller's RequesterResult is handed to Requester with it.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.SupporterSectionModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class GetOurSupportersAsyncTask extends AsyncTask<Void, Void, Boolean> {
    Context mContext;
    RequesterResult requesterResult;

    public GetOurSupportersAsyncTask(Context mContext, RequesterResult requesterResult) {
        this.mContext = mContext;
        this.requesterResult = requesterResult;
    }


    @Override
    protected Boolean doInBackground(Void... params) {
        try {

            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();
            String url = Constants.getOurSupportersURL();
            // The anonymous TypeToken subclass keeps the full generic type
            // ArrayList<SupporterSectionModel> at runtime, which a plain class literal would lose
            // to erasure.
            Type requestType = new TypeToken<ArrayList<SupporterSectionModel>>() {
            }.getType();

            Requester.makeGetRequest(mContext, url, headers, parameters, requestType, requesterResult);

        } catch (Exception error) {
            // Any exception while building the headers, parameters or request becomes false. True
            // only means nothing threw, not that the server answered well.
            return false;
        }
        return true;
    }
}
