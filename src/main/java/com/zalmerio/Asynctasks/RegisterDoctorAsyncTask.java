/*
 * Submits a doctor registration: doInBackground takes the shared default headers and parameters
 * and POSTs the RegisterDoctorModel from the constructor to the register-doctor URL, with the
 * reply read as a String and the caller's RequesterResult passed along.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.RegisterDoctorModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class RegisterDoctorAsyncTask extends AsyncTask<Void, Void, Boolean> {
    Context mContext;
    RequesterResult requesterResult;
    RegisterDoctorModel registerDoctorModel;

    public RegisterDoctorAsyncTask(Context _Context, RegisterDoctorModel _registerDoctorModel, RequesterResult _requesterResult) {
        mContext = _Context;
        registerDoctorModel = _registerDoctorModel;
        requesterResult = _requesterResult;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();
            String url = Constants.getRegisterDoctorURL();
            // RegisterDoctorStepOneAsyncTask uses the same URL but expects a
            // ValidateResponseModel; this task reads the reply as plain text.
            Type type = new TypeToken<String>() {
            }.getType();
            // This task only ever POSTs, whatever the model holds; the step-one task switches to
            // PUT when a user id is set.
            Requester.makePOSTRequest(mContext, url, headers, parameters, registerDoctorModel, type, requesterResult);
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
        return true;
    }
}
