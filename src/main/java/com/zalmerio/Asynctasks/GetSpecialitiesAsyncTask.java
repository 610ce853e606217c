/*
 * Fetches all specialities on a background thread with a GET to the all-specialities URL. It uses
 * the shared default headers and parameters and expects a List of SpecialityModel. The caller's
 * RequesterResult is handed to Requester with that type.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.SpecialityModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class GetSpecialitiesAsyncTask extends AsyncTask<Void, Void, Boolean> {
    // define vars
    Context mContext;
    RequesterResult requesterResult;

    public GetSpecialitiesAsyncTask(Context mContext, int onOff, RequesterResult requesterResult) {
        this.mContext = mContext;
        this.requesterResult = requesterResult;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {

            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();
            String url = Constants.getAllSpecialitiesURL();
            // The anonymous TypeToken keeps List<SpecialityModel> with its element type at
            // runtime, which a class literal cannot express.
            Type requestType = new TypeToken<List<SpecialityModel>>() {
            }.getType();

            Requester.makeGetRequest(mContext, url, headers, parameters, requestType, requesterResult);


        } catch (Exception error) {
            // Any exception while building or issuing the request is swallowed and reported as
            // false.
            return false;
        }
        return true;
    }
}
