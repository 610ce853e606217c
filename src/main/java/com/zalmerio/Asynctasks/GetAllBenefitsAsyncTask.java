/*
 * Background task that fetches the first page of benefits from the all-benefits URL by POST. The
 * body holds pageSize 20, page 0 and a null quickFilter, and the shared headers and parameters go
 * with it. An AllBenefitModel is expected through RequesterResult, using the makePOSTRequest
 * overload with an extra false argument. The Boolean result is false only if preparing or issuing
 * the request threw.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.AllBenefitModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class GetAllBenefitsAsyncTask extends AsyncTask<Void, Void, Boolean> {

    Context mContext;
    RequesterResult requesterResult;

    public GetAllBenefitsAsyncTask(Context mContext, RequesterResult requesterResult) {
        this.mContext = mContext;
        this.requesterResult = requesterResult;
    }


    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            HashMap<String, String> defaultHeaders = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> defaultParameters = DrappSharedClass.getInstance().getDefaultParameters();
            HashMap<String, Object> body = new HashMap<>();

            // Fixed values: only page 0 of size 20 is ever requested. quickFilter is sent as an
            // explicit null entry rather than left out of the map.
            body.put("pageSize", 20);
            body.put("page", 0);
            body.put("quickFilter", null);
            String url = Constants.getAllBenefitsUrl() + "?";
            Type type = new TypeToken<AllBenefitModel>() {
            }.getType();
            Requester.makePOSTRequest(mContext, url, defaultHeaders, defaultParameters, body,
                    type, false, requesterResult);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
