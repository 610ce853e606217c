/*
 * Loads filter options with a plain GET through Requester on a background thread and has them
 * parsed as a List of FilterOptionModel. An optional package id narrows the request. When the id
 * is null or empty, the url and the parameters stay as the defaults.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.FilterOptionModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class FilterOptionAsyncTask extends AsyncTask<Void, Void, Boolean> {
    Context mContext;
    RequesterResult requesterResult;
    String packageId ;

    public FilterOptionAsyncTask(Context context,String packageId ,RequesterResult requesterResult) {
        this.mContext = context;
        this.packageId=packageId;
        this.requesterResult =requesterResult;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try{
            HashMap<String, String> headers =DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();
            String url = Constants.getFilterOptionURL() ;
            // The '?' is appended only in the branch that adds packageId, so the url and the
            // parameters always change together. For example, a null or zero-length packageId
            // skips both steps and the bare filter url is sent.
            if(packageId!=null && packageId.length()>0){
                parameters.put("packageId",packageId);
                url += "?";

            }

            Type listtype = new TypeToken<List<FilterOptionModel>>() {
            }.getType();
            Requester.makeGetRequest(  mContext, url, headers, parameters, listtype,requesterResult);
        }catch (Exception ex){
            return false;
        }
        return true;
    }
}
