/*
 * Fetches the payment methods on a background thread with a GET to the payment method URL. It
 * sends the shared default headers and parameters and expects a PaymentMethodMainModel. The
 * caller's RequesterResult is passed through to Requester untouched.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.PaymentMethodMainModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class GetPaymentMethodsAsyncTask extends AsyncTask<Void, Void, Boolean> {
    Context mContext;
    RequesterResult requesterResult;

    public GetPaymentMethodsAsyncTask(Context mContext, RequesterResult requesterResult) {
        this.mContext = mContext;
        this.requesterResult = requesterResult;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {

            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();
            String url = Constants.getPaymentMethodURL();
            Type requestType = new TypeToken<PaymentMethodMainModel>() {}.getType();

            Requester.makeGetRequest(mContext, url, headers, parameters, requestType, requesterResult);

        } catch (Exception error) {
            // Any exception yields false instead of escaping the background thread, including one
            // from getDefaultHeaders for the given context. True only means nothing threw.
            return false;
        }
        return true;
    }
}
