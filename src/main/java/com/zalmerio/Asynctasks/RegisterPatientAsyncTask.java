/*
 * Sends a patient registration to the server on a background thread, and chooses between creating
 * and updating by whether the model already has a user id. The constructor only stores the
 * context, the model and the callback. When the task is executed, doInBackground gathers the
 * shared default headers and parameters, resolves the register-patient URL and hands everything to
 * Requester together with the callback. The ValidateResponseModel type token tells Requester what
 * type to read the reply as.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.RegisterPatientModel;
import com.zalmerio.Models.ValidateResponseModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * Register Patient Async Task Class 
 */
public class RegisterPatientAsyncTask extends AsyncTask<Void, Void, Boolean> {
    /**
     * Request body; its user id decides whether the request is a POST or a PUT.
     */
    RegisterPatientModel registerPatientModel;
    /**
     * Passed straight through to Requester; this class never calls it itself.
     */
    RequesterResult requesterResult;
    Context mContext;

    public RegisterPatientAsyncTask(Context context,RegisterPatientModel registerPatientModel,RequesterResult requesterResult) {
        this.mContext=context;
        this.requesterResult=requesterResult;
        this.registerPatientModel=registerPatientModel;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            // Getting default headers
            HashMap<String,String> headers= DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String,Object> parameters=DrappSharedClass.getInstance().getDefaultParameters();
            // Getting the url of register patient.
            String URL= Constants.getRegisterPatientURL();
            // The anonymous TypeToken subclass keeps the generic type at runtime, so Requester
            // receives the full Type of ValidateResponseModel.
            Type type=new TypeToken<ValidateResponseModel>() {
            }.getType();
            // A null or empty user id means a new patient and sends a POST; any other value, e.g.
            // "42", sends a PUT to the same URL. The null check comes first so equals is never
            // called on null.
            if(registerPatientModel.getUserId()==null || registerPatientModel.getUserId().equals("")){
                // Make the POST request. and wait for the result.
                Requester.makePOSTRequest(mContext,URL,headers,parameters,registerPatientModel,type,requesterResult);
            }else{
                // Make the PUT request. and wait for the result.
                Requester.makePUTRequest(mContext,URL,headers,parameters,registerPatientModel,type,requesterResult);
            }

        }catch (Exception ex){
            ex.printStackTrace();
            // Any exception while building or issuing the request yields false; the true below
            // only means nothing was thrown here, not that the server accepted the data.
            return  false;
        }
        return true;
    }
}
