/*
 * Saves a registering doctor's financial details: doInBackground takes the shared default headers
 * and parameters and POSTs the DoctorSaveFinancialInfoModel from the constructor to the
 * save-financial URL, asking Requester to read the reply as a String and giving it the caller's
 * RequesterResult.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.DoctorSaveFinancialInfoModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class RegisterDoctorSaveFinancialAsyncTask extends AsyncTask<Void, Void, Boolean> {
    Context mContext;
    RequesterResult requesterResult;
    /**
     * Passed as the request body as it stands; nothing here checks it for null or completeness.
     */
    DoctorSaveFinancialInfoModel doctorSaveFinancialInfoModel;

    public RegisterDoctorSaveFinancialAsyncTask(Context _Context, DoctorSaveFinancialInfoModel _doctorSaveFinancialInfoModel, RequesterResult _requesterResult) {
        mContext = _Context;
        doctorSaveFinancialInfoModel = _doctorSaveFinancialInfoModel;
        requesterResult = _requesterResult;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();
            String url = Constants.getDoctorSaveFinancialURL();
            // The reply is read as plain text, so no result model is built for this step.
            Type type = new TypeToken<String>() {
            }.getType();
            Requester.makePOSTRequest(mContext, url, headers, parameters, doctorSaveFinancialInfoModel, type, requesterResult);
        } catch (Exception ex) {
            // Any Exception ends the task with false, and nothing is logged.
            return false;
        }
        return true;
    }
}
