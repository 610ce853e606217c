/*
 * Fetches the explore-home list with the cached GET variant of Requester and has the response
 * parsed as a List of ExploreModel. It matches the explore task except for the url constant.
 * Headers and parameters come unchanged from the DrappSharedClass singleton, and false is returned
 * only on an exception.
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

public class ExploreHomeAsyncTask extends AsyncTask<Void, Void, Boolean> {

    Context mContext;
    RequesterResult requesterResult;
    boolean FromIntro;

    public ExploreHomeAsyncTask(Context context, boolean FromIntro ,RequesterResult requesterResult) {
        this.mContext = context;
        this.requesterResult=requesterResult;
        this.FromIntro=FromIntro;
    }



    @Override
    protected Boolean doInBackground(Void... voids) {
        try{
            HashMap<String, String> headers =DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();
            String url =  Constants.getExploreHomeURL();
            // The anonymous TypeToken subclass keeps the full generic type List<ExploreModel> at
            // runtime, which a plain List.class could not express.
            Type listtype = new TypeToken<List<ExploreModel>>() {
            }.getType();

            Requester.makeGetRequestWithCache(  mContext, url, headers, parameters, listtype,requesterResult);

        }catch (Exception ex){

            return false;
        }
        return true;
    }
}
