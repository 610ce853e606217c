/*
 * Fetches the user's recent doctors: doInBackground builds the shared default headers and
 * parameters, sends a GET to the recent-doctor URL, and asks Requester to read the reply as a List
 * of ExploreModel, passing along the RequesterResult from the constructor.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.ExploreModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class RecentDoctorAsyncTask extends AsyncTask<Void, Void, Boolean> {
    RequesterResult requesterResult;
    Context mContext;

    public RecentDoctorAsyncTask(Context _Context, RequesterResult _requesterResult) {
        mContext = _Context;
        requesterResult = _requesterResult;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();
            String url = Constants.getRecentDoctorURL();
            // Declaring List rather than a concrete list class leaves Gson to pick the
            // implementation when it parses the JSON array.
            Type type = new TypeToken<List<ExploreModel>>() {
            }.getType();
            Requester.makeGetRequest(mContext, url, headers, parameters, type, requesterResult);
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
        // True reflects only that the request was passed to Requester without an Exception.
        return true;
    }
}
