/*
 * Posts an electronic prescription model to the backend on a background thread. The model given to
 * the constructor is passed to Requester as the request body object, together with the default
 * headers and parameters. The expected reply type is a plain String. The reply goes to the
 * callback, and the task's Boolean only shows whether an exception was raised.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.AddPrescriptionModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class AddEprescriptionAsyncTask extends AsyncTask<Void, Void, Boolean> {
    Context mContext;
    RequesterResult requesterResult;
    /**
     * The prescription is held as a model object, and conversion to the wire format is left to the
     * request code.
     */
    AddPrescriptionModel ePrescription;

    public AddEprescriptionAsyncTask(Context mContext, AddPrescriptionModel ePrescription, RequesterResult requesterResult) {
        this.mContext = mContext;
        this.requesterResult = requesterResult;
        this.ePrescription = ePrescription;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();

            String url = Constants.getAddEPrescriptionMethodURL();
            Gson gson = new Gson();
            String body = gson.toJson(ePrescription);

            // The reply is typed as String, so no model class is mapped for this endpoint's
            // response.
            Type responseType = new TypeToken<String>() {
            }.getType();
            // ePrescription itself is the body argument, passed with the default headers and
            // parameters.
            Requester.makePOSTRequest(mContext, url, headers, parameters, ePrescription, responseType, requesterResult);
        } catch (Exception ex) {

            // Any exception thrown while gathering defaults, serialising or calling Requester ends
            // here as false, with no logging.
            return false;
        }
        return true;
    }
}
