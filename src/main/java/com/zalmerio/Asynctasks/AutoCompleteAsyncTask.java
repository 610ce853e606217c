/*
 * Requests autocomplete suggestions with a GET, passing aclType, the query and a page size as
 * query parameters. The URL gets a trailing '?' before Requester receives it together with the
 * parameter map. The reply is expected as an ArrayList of AutoCompleteModel and is delivered
 * through the callback. The task's Boolean only marks whether an exception occurred.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.AutoCompleteModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class AutoCompleteAsyncTask extends AsyncTask<Void, Void, Boolean> {
    Context mContext;
    RequesterResult requesterResult;
    int aclType;
    String query;
    int pageSize;

    public AutoCompleteAsyncTask(Context mContext, int aclType, String query, int pageSize, RequesterResult requesterResult) {
        this.mContext = mContext;
        this.requesterResult = requesterResult;
        this.aclType = aclType;
        this.query = query;
        this.pageSize = pageSize;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();
            // The int fields are boxed into the Object-valued map; for example, pageSize 20 is
            // stored as Integer 20.
            parameters.put("aclType", aclType);
            // The query is put even when it is null or empty, because no guard is applied here.
            parameters.put("query", query);
            parameters.put("pageSize", pageSize);

            // The '?' separates the base URL from the parameters that Requester receives as a map.
            String url = Constants.getAutoCompleteMethodURL() + "?";
            Type responseType = new TypeToken<ArrayList<AutoCompleteModel>>() {
            }.getType();
            // A GET takes no body argument, so all inputs travel as parameters.
            Requester.makeGetRequest(mContext, url, headers, parameters, responseType, requesterResult);
        } catch (Exception ex) {

            // Failure is reported only as false.
            return false;
        }
        return true;
    }
}
