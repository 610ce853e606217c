/*
 * Saves a doctor's pricing: doInBackground gathers the shared default headers and parameters and
 * POSTs the SavePricingModel given to the constructor to the save-pricing URL, asking Requester to
 * read the reply as a SavePricingResultModel and handing it the caller's RequesterResult.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.SavePricingModel;
import com.zalmerio.Models.SavePricingResultModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class RegisterDoctorSavePricingAsyncTask extends AsyncTask<Void, Void, Boolean> {
    Context mContext;
    /**
     * The task keeps a reference, not a copy, so changes the caller makes to the model before the
     * request is built are sent too.
     */
    SavePricingModel savePricingModel;
    RequesterResult requesterResult;

    public RegisterDoctorSavePricingAsyncTask(Context _Context, SavePricingModel _model, RequesterResult _requesterResult) {
        mContext = _Context;
        savePricingModel = _model;
        requesterResult = _requesterResult;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();
            String url = Constants.getDoctorSavePricingURL();
            // Unlike the financial step, this step expects a structured SavePricingResultModel in
            // reply.
            Type type = new TypeToken<SavePricingResultModel>() {
            }.getType();
            Requester.makePOSTRequest(mContext, url, headers, parameters, savePricingModel, type, requesterResult);
        } catch (Exception ex) {
            // An Exception here yields false without logging.
            return false;
        }
        return true;
    }
}
