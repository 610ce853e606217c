/*
 * Loads customer support information off the main thread. doInBackground takes the shared default
 * headers and parameters from the DrappSharedClass singleton and the support-info URL from
 * Constants. It passes them, with a CustomerSupportModel type and the caller's RequesterResult, to
 * Requester.makeGetRequest. The Context and callback set in the constructor are read only when the
 * task runs.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.CustomerSupportModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class GetCustomerSupportInfoAsyncTask extends AsyncTask<Void, Void, Boolean> {
    Context mContext;
    RequesterResult requesterResult;

    public GetCustomerSupportInfoAsyncTask(Context mContext, RequesterResult requesterResult) {
        this.mContext = mContext;
        this.requesterResult = requesterResult;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {

            HashMap<String, String> mHeaders = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> mParams = DrappSharedClass.getInstance().getDefaultParameters();
            String url = Constants.getCustomerSupportInfoMethodURL();
            // The anonymous TypeToken subclass keeps the full target type at runtime, so Gson can
            // map the response into CustomerSupportModel.
            Type type = new TypeToken<CustomerSupportModel>() {
            }.getType();
            com.zalmerio.Helpers.Requester.makeGetRequest(mContext, url, mHeaders, mParams,
                    type, requesterResult);
        } catch (Exception e) {
            // Any exception while building or issuing the request becomes false. True only means
            // makeGetRequest returned without throwing, not that any data arrived.
            return false;
        }
        return true;
    }
}
