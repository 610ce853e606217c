/*
 * Downloads the doctor agreement: doInBackground gathers the shared default headers and
 * parameters, sends a GET to the agreement URL and has Requester read the reply as a
 * DoctorAgreementModel, passing the RequesterResult supplied at construction.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.DoctorAgreementModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class RegisterDoctorGetAgreementAsyncTask extends AsyncTask<Void, Void, Boolean> {
    RequesterResult requesterResult;
    Context mContext;

    public RegisterDoctorGetAgreementAsyncTask(Context _Context, RequesterResult _requesterResult) {
        mContext = _Context;
        requesterResult = _requesterResult;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();
            String url = Constants.getDoctorAgreementURL();
            // The anonymous subclass lets Gson recover the DoctorAgreementModel type at runtime.
            Type type = new TypeToken<DoctorAgreementModel>() {
            }.getType();
            Requester.makeGetRequest(mContext, url, headers, parameters, type, requesterResult);
        } catch (Exception ex) {
            // The Exception is dropped without logging; the only sign of failure from this method
            // is the false result.
            return false;
        }
        return true;
    }
}
