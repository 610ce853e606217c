/*
 * Requests receipt details for one case: doInBackground takes the shared default headers and
 * parameters, adds the caseId from the constructor, and sends a GET to the case-payment URL whose
 * reply Requester is told to read as a PaymentReceiptInfoModel, passing on the supplied
 * RequesterResult.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.PaymentReceiptInfoModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class GetViewReceiptInfoAsyncTask extends AsyncTask<Void, Void, Boolean> {
    RequesterResult requesterResult;
    Context mContext;
    /**
     * The empty default is replaced by the constructor argument, which may itself be null or
     * empty; the value is sent without any check.
     */
    String caseId = "";

    public GetViewReceiptInfoAsyncTask(Context _Context, String _caseId, RequesterResult _requesterResult) {
        mContext = _Context;
        caseId = _caseId;
        requesterResult = _requesterResult;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();
            parameters.put("caseId", caseId);
            // Unlike the other GET tasks in this package, this URL gets a trailing '?' before it
            // is passed to Requester with the parameters.
            String url = Constants.getGetViewCasePaymentUrl() + "?";
            Type type = new TypeToken<PaymentReceiptInfoModel>() {
            }.getType();
            Requester.makeGetRequest(mContext, url, headers, parameters, type, requesterResult);
        } catch (Exception ex) {
            // Any Exception thrown while building or sending the request ends up here, and the
            // task reports false without logging it.
            return false;
        }
        return true;

    }
}
