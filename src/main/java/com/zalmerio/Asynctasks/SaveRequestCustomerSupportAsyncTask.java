/*
 * Submits a customer support request on a background thread by posting a
 * CustomerSupportRequestModel. The constructor keeps the model and the callback. doInBackground
 * takes the shared default headers and parameters, resolves the customer-support URL and hands the
 * model to Requester as the body, with a String response type and the caller's callback.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.CustomerSupportRequestModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * Async task to save customer support data
 */
public class SaveRequestCustomerSupportAsyncTask extends AsyncTask<Void, Void, Boolean> {
    /**
     * Request body, sent unchanged; this class adds no fields of its own.
     */
    CustomerSupportRequestModel customerSupportRequestModel;
    RequesterResult requesterResult;
    Context mContext;

    public SaveRequestCustomerSupportAsyncTask(Context context,
                                               CustomerSupportRequestModel customerSupportRequestModel,
                                               RequesterResult requesterResult) {
        this.mContext = context;
        this.requesterResult = requesterResult;
        this.customerSupportRequestModel = customerSupportRequestModel;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {

            // Getting default headers of system.
            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();

            // Getting the url of customer support request.
            String URL = Constants.getCustomerSupportRequestMethod();
            // String type token: the support endpoint's reply is read as plain text.
            Type type = new TypeToken<String>() {
            }.getType();
            // Make the POST request. and wait for the result.
            Requester.makePOSTRequest(mContext, URL, headers, parameters, customerSupportRequestModel, type, requesterResult);

        } catch (Exception ex) {
            ex.printStackTrace();
            // Any exception in the block above gives false; otherwise true, regardless of what the
            // request later yields.
            return false;
        }

        return true;
    }
}
