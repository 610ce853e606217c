/*
 * Fetches the recommended doctors on a background thread with a GET to the recommended URL. It
 * sends the shared default headers and parameters and expects a list of FavoriteDoctorModel. The
 * caller's RequesterResult travels to Requester together with that type.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.FavoriteDoctorModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class GetRecommendedDoctorAsyncTask extends AsyncTask<Void, Void, Boolean> {
    Context mContext;
    RequesterResult requesterResult;

    public GetRecommendedDoctorAsyncTask(Context mContext, RequesterResult requesterResult) {
        this.mContext = mContext;
        this.requesterResult = requesterResult;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {

            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();
            DrappSharedClass.getInstance().getDefaultBody(mContext);
            String url = Constants.getRecommendedUrl();
            // The TypeToken keeps FavoriteDoctorModel as the element type despite erasure, so it
            // stays available to the parser.
            Type requestType = new TypeToken<ArrayList<FavoriteDoctorModel>>() {
            }.getType();

            Requester.makeGetRequest(mContext, url, headers, parameters, requestType, requesterResult);

        } catch (Exception error) {
            // Returns false only when something throws while preparing or issuing the request.
            return false;
        }
        return true;
    }
}
