/*
 * Posts a doctor's license value to the license endpoint from a background thread. The license
 * string is put into the default parameters map and the body stays empty.
 * Requester.makePOSTRequest receives both, together with the caller's RequesterResult.
 * doInBackground returns false only when an exception is thrown.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class DoctorRegisterSaveLicenseAsyncTask extends AsyncTask<Void, Void, Boolean> {
    Context mContext;
    RequesterResult requesterResult;
    String License;

    public DoctorRegisterSaveLicenseAsyncTask(Context mContext, String License, RequesterResult requesterResult) {
        this.mContext = mContext;
        this.requesterResult = requesterResult;
        this.License=License;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try{
            HashMap<String, String> headers =DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();
            HashMap<String, Object> body = new HashMap<>();
            // The value goes into parameters under "License", with a capital L, while the body map
            // is sent empty.
            parameters.put("License",License);

            // No '?' is appended here, unlike the DELETE and GET tasks that also put their ids
            // into parameters.
            String url = Constants.getDoctorLicenseURL() ;
            Type responseType = new TypeToken<String>() {}.getType();
            Requester.makePOSTRequest(  mContext, url, headers, parameters, body, responseType,requesterResult);

        }catch (Exception ex){
            return false;
        }
        return true;
    }
}
