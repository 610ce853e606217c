/*
 * Background task that fetches the document types for a case. caseId is added to the default
 * parameters and sent with the shared headers in a GET to the filled-types URL, with
 * FilledTypeModel as the response type. The outcome goes to the RequesterResult field, and the
 * Boolean result is false only if an exception was thrown while preparing or issuing the request.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.FilledTypeModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class GetDocumentsTypeAsyncTask extends AsyncTask<Void, Void, Boolean> {

    Context mContext;
    /**
     * Named like its type; in expressions inside this class the name resolves to this field.
     */
    RequesterResult RequesterResult;
    String caseId;

    public GetDocumentsTypeAsyncTask(Context mContext, String caseId, RequesterResult RequesterResult) {
        this.mContext = mContext;
        this.caseId = caseId;
        this.RequesterResult = RequesterResult;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            HashMap<String, String> defaultHeaders = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> defaultParameters = DrappSharedClass.getInstance().getDefaultParameters();
            defaultParameters.put("caseId", caseId);
            String url = Constants.getFilledTypesMethodURL();
            Type type = new TypeToken<FilledTypeModel>() {
            }.getType();
            Requester.makeGetRequest(mContext, url, defaultHeaders, defaultParameters, type, RequesterResult);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
