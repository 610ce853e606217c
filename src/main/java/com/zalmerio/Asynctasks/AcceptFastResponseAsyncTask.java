/*
 * Accepts a fast-response request by its id with a PUT, run on the AsyncTask background thread.
 * The constructor stores the context, the id and the callback. doInBackground takes the shared
 * default headers and query parameters, adds the id as a parameter and passes everything to
 * Requester with the callback. The caller therefore gets the reply through RequesterResult, not
 * through this task's Boolean.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.CreateCaseResultModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class AcceptFastResponseAsyncTask extends AsyncTask<Void, Void, Boolean> {
    Context mContext;
    RequesterResult requesterResult;
    /**
     * The empty-string default is always overwritten by the constructor, so whatever the caller
     * passes, null included, is what gets stored.
     */
    String fastResponseRequestId = "";

    public AcceptFastResponseAsyncTask(Context mContext, String fastResponseRequestId, RequesterResult requesterResult) {
        this.mContext = mContext;
        this.fastResponseRequestId = fastResponseRequestId;
        this.requesterResult = requesterResult;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();
            // The body map stays empty because the id travels in the parameters map instead.
            HashMap<String, Object> body = new HashMap<>();

            parameters.put("FastResponseRequestId", fastResponseRequestId);

            String url = Constants.getAcceptFastResponseURL();

            // The anonymous TypeToken subclass keeps the generic type at runtime, so Requester
            // knows the reply should become a CreateCaseResultModel.
            Type responseType = new TypeToken<CreateCaseResultModel>() {
            }.getType();
            // This is the overload with an extra boolean, passed as false here;
            // AlternativeDoctorsAsyncTask passes true to the same overload of makePOSTRequest.
            Requester.makePUTRequest(mContext, url, headers, parameters, body, responseType, false, requesterResult);
        } catch (Exception ex) {

            // False only means an exception escaped while the request was being prepared or
            // issued; nothing is logged.
            return false;
        }
        return true;
    }
}
