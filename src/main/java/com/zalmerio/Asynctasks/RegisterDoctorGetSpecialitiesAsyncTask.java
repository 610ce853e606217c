/*
 * Loads the specialities offered during doctor registration: doInBackground takes the shared
 * default headers and parameters, adds the register type, and sends a GET to the specialities URL,
 * with the reply read as a RegisterDoctorSpecialitiesModel and the caller's RequesterResult passed
 * along.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.RegisterDoctorSpecialitiesModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class RegisterDoctorGetSpecialitiesAsyncTask extends AsyncTask<Void, Void, Boolean> {
    RequesterResult requesterResult;
    Context mContext;
    /**
     * The initial 1 never reaches the request, because the only constructor overwrites it with the
     * caller's value.
     */
    int RegisterType = 1;

    public RegisterDoctorGetSpecialitiesAsyncTask(Context _Context, int _RegisterType, RequesterResult _requesterResult) {
        mContext = _Context;
        RegisterType = _RegisterType;
        requesterResult = _requesterResult;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();
            // The field's value goes in under the lowercase key registerType, boxed as an Integer.
            parameters.put("registerType", RegisterType);
            String url = Constants.getDoctorSpecialitiesURL();
            Type type = new TypeToken<RegisterDoctorSpecialitiesModel>() {
            }.getType();
            Requester.makeGetRequest(mContext, url, headers, parameters, type, requesterResult);
        } catch (Exception ex) {
            return false;
        }
        return true;
    }
}
