/*
 * Registers or updates the first step of a doctor's profile: doInBackground gathers the shared
 * default headers and parameters, then sends the RegisterDoctorStepOneModel from the constructor
 * to the register-doctor URL, choosing PUT or POST by whether the model carries a user id. The
 * reply is read as a ValidateResponseModel and the caller's RequesterResult is passed along; any
 * Exception prints a stack trace and returns false.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.RegisterDoctorStepOneModel;
import com.zalmerio.Models.ValidateResponseModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class RegisterDoctorStepOneAsyncTask extends AsyncTask<Void, Void, Boolean> {
    Context mContext;
    RequesterResult requesterResult;
    /**
     * Must be non-null: its getUserId is read before either request, so a null model throws, is
     * caught, and the task returns false.
     */
    RegisterDoctorStepOneModel registerDoctorModel;

    public RegisterDoctorStepOneAsyncTask(Context _Context, RegisterDoctorStepOneModel _registerDoctorModel, RequesterResult _requesterResult) {
        mContext = _Context;
        registerDoctorModel = _registerDoctorModel;
        requesterResult = _requesterResult;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        String url;
        try {
            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();
            // Same endpoint as RegisterDoctorAsyncTask, but here the reply is parsed into a
            // ValidateResponseModel.
            url = Constants.getRegisterDoctorURL();
            Type type = new TypeToken<ValidateResponseModel>() {
            }.getType();

            // An existing user id means the doctor is already registered, so update instead of create
            if (registerDoctorModel.getUserId() != null && registerDoctorModel.getUserId().length() > 0) {
                // For example, a user id of "u1" (length 2) takes this PUT branch, while null or
                // "" falls through to the POST below.
                Requester.makePUTRequest(mContext, url, headers, parameters, registerDoctorModel, type, requesterResult);
            } else {
                // Both branches use the same URL, headers, parameters, body and response type;
                // only the HTTP method differs.
                Requester.makePOSTRequest(mContext, url, headers, parameters, registerDoctorModel, type, requesterResult);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
        return true;
    }
}
