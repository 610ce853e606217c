/*
 * Sends a doctor's profile update to the server on a background thread. The constructor stores the
 * context, the profile model and the callback. doInBackground then gathers the shared default
 * headers and parameters, picks the doctor data endpoint and issues a PUT whose body is the model
 * itself, expecting a String response.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.UpdateDoctorProfileModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * Runs with no inputs and no progress values; the Boolean result only reports whether building or
 * issuing the request threw.
 */
public class UpdateDoctorProfileAsyncTask extends AsyncTask<Void,Void,Boolean>{
    Context mContext;
    UpdateDoctorProfileModel updateDoctorProfileModel;
    RequesterResult requesterResult;
    public  UpdateDoctorProfileAsyncTask(Context context, UpdateDoctorProfileModel updateDoctorProfileModel, RequesterResult requesterResult){
        this.mContext = context;
        this.updateDoctorProfileModel = updateDoctorProfileModel;
        this.requesterResult = requesterResult;
    }
    @Override
    protected Boolean doInBackground(Void... params) {

        try {
            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();
            String path = Constants.getDoctorDataMethodURL();
            Type type = new TypeToken<String>() {
            }.getType();
            String m = (new Gson()).toJson(updateDoctorProfileModel);

            Requester.makePUTRequest(mContext, path, headers, parameters, updateDoctorProfileModel, type, requesterResult);
        } catch (Exception e) {
            return false;
        }

        // Returns true whenever no exception escaped, whatever the server later answers.
        return true;    }
}
