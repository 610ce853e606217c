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

/**
 * Fetches banner doctor data with a GET request on a background thread and asks Requester to parse
 * the reply as an ExploreModel. Headers and parameters are the DrappSharedClass defaults, with no
 * request-specific values added. The parsed result is delivered through the RequesterResult given
 * to the constructor, and doInBackground returns false only when an exception escapes the setup or
 * the Requester call.
 */
public class BannerDoctorAsyncTask extends AsyncTask<Void, Void, Boolean> {

    Context mContext;

    RequesterResult requesterResult;

    public BannerDoctorAsyncTask(Context context, RequesterResult requesterResult) {

        this.mContext = context;
        this.requesterResult=requesterResult;

    }

    @Override
    protected Boolean doInBackground(Void... voids) {

        try {

            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);

            HashMap<String, Object> params = DrappSharedClass.getInstance().getDefaultParameters();


            String url = Constants.GetBannerDoctorMethodURL();

            Type type = new TypeToken<ExploreModel>() {}.getType();

            Requester.makeGetRequest(mContext, url, headers, params,  type, requesterResult);

        } catch (Exception ex) {
            return false;

        }

        return true;
    }
}
