/*
 * Fetches the list of fast-response types in the background. Shared default headers and parameters
 * from DrappSharedClass are used unchanged with the fast-response URL. Requester.makeGetRequest is
 * asked to parse the reply as a List of FastResponseModel and hand it to the RequesterResult given
 * to the constructor.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.FastResponseModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class GetFastResponseAsyncTask extends AsyncTask<Void,Void,Boolean> {

    Context mContext;
    RequesterResult requesterResult;

    public GetFastResponseAsyncTask(Context mContext,RequesterResult requesterResult){
        this.mContext=mContext;
        this.requesterResult=requesterResult;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            HashMap<String, String> mHeaders = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> mParams = DrappSharedClass.getInstance().getDefaultParameters();


            String url = Constants.getFastResponseTypeURL();


            // The token names the List interface rather than ArrayList as the other list tasks do,
            // so Gson picks the concrete list class itself.
            Type type = new TypeToken<List<FastResponseModel>>() {
            }.getType();

            com.zalmerio.Helpers.Requester.makeGetRequest(mContext, url, mHeaders, mParams,
                    type, requesterResult);
        }
        catch (Exception ex){

            // Any exception here becomes false; the callback is the only channel for response
            // data.
            return false;
        }
        return true;
    }
}
