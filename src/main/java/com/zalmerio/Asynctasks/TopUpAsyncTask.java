/*
 * Tops up a balance by posting a TopUpModel on a background thread. doInBackground collects the
 * shared default headers and parameters and the top-up URL, then hands them with the model to
 * Requester, asking for a TopUpResultModel reply.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.TopUpModel;
import com.zalmerio.Models.TopUpResultModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * Top Up Async Task Class
 */
public class TopUpAsyncTask extends AsyncTask<Void, Void, Boolean> {

    /**
     * Posted as the request body unchanged.
     */
    TopUpModel topUpModel;
    RequesterResult requesterResult;
    Context mContext;

    public TopUpAsyncTask(Context context, TopUpModel topUpModel, RequesterResult requesterResult) {
        this.mContext = context;
        this.topUpModel = topUpModel;
        this.requesterResult = requesterResult;
    }

    @Override
    protected Boolean doInBackground(Void... params) {

        try {
            // Getting default headers
            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> defaults = DrappSharedClass.getInstance().getDefaultParameters();
            String URL = Constants.getTopUpMethodURL();
            // The anonymous TypeToken gives Requester the full runtime Type of TopUpResultModel
            // for reading the reply.
            Type type = new TypeToken<TopUpResultModel>() {
            }.getType();

            // Uses the POST overload with an extra boolean, passed here as false, whereas the
            // search task passes true.
            Requester.makePOSTRequest(mContext, URL, headers, defaults, topUpModel, type, false, requesterResult);

        } catch (Exception ex) {

            // Any exception above gives false and is not printed; otherwise the method returns
            // true.
            return false;
        }

        return true;
    }
}
