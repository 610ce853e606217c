/*
 * Fetches the explore list through Requester.makeGetRequestWithCache on a background thread,
 * asking for the response to be parsed as a List of ExploreModel. Only the shared headers and
 * parameters are sent. The task takes no inputs besides the Context and the RequesterResult that
 * Requester receives.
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

public class ExploreAsyncTask extends AsyncTask<Void, Void, Boolean> {
    Context mContext;
    RequesterResult requesterResult;

    public ExploreAsyncTask(Context context,RequesterResult requesterResult) {
        this.mContext = context;
        this.requesterResult=requesterResult;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try{
            HashMap<String, String> headers =DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();
            String url = Constants.getExploreURL();
            Type listtype = new TypeToken<List<ExploreModel>>() {
            }.getType();

            Requester.makeGetRequestWithCache(  mContext, url, headers, parameters, listtype,requesterResult);

        }catch (Exception ex){
            // Returns false if any exception escapes; true means only that the call to Requester
            // returned without throwing.
            return false;
        }
        return true;
    }


}
