/*
 * Runs a doctor search on a background thread by posting a SearchModel and reading the reply as a
 * list of ExploreDoctorDataModel. doInBackground combines the shared default headers and
 * parameters with the search URL and hands them to Requester with the callback.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.ExploreDoctorDataModel;
import com.zalmerio.Models.SearchModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

/**
 * Search Async Task class
 */
public class SearchAsyncTask extends AsyncTask<Void, Void, Boolean> {
    /**
     * Search criteria, posted as the body as is.
     */
    SearchModel searchModel;
    RequesterResult requesterResult;
    Context mContext;

    public SearchAsyncTask(Context mContext, SearchModel searchModel, RequesterResult requesterResult) {
        this.mContext = mContext;
        this.searchModel = searchModel;
        this.requesterResult = requesterResult;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            // Getting default headers
            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> defaults = DrappSharedClass.getInstance().getDefaultParameters();

            String URL = Constants.getSearchURL();
            // A TypeToken is needed here because List<ExploreDoctorDataModel> loses its element
            // type to erasure; the anonymous subclass keeps it for Requester.
            Type type = new TypeToken<List<ExploreDoctorDataModel>>() {
            }.getType();

            // Unlike most of these tasks, this call uses the Requester overload that takes an
            // extra boolean, passed as true.
            Requester.makePOSTRequest(mContext, URL, headers, defaults, searchModel, type, true, requesterResult);

        } catch (Exception ex) {
            ex.printStackTrace();
            // False only on an exception thrown here.
            return false;
        }
        return true;
    }
}
