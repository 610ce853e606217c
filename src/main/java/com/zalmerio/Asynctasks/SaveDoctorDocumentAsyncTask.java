/*
 * Posts a doctor document model to the doctor-document endpoint on a background thread. The
 * constructor stores the model and the callback. doInBackground collects the shared default
 * headers and parameters, resolves the URL and passes the model to Requester as the body, asking
 * for the reply as a DoctorDocumentModel.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.AddDoctorDocumentModel;
import com.zalmerio.Models.DoctorDocumentModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * Save doctor document task
 */
public class SaveDoctorDocumentAsyncTask extends AsyncTask<Void, Void, Boolean> {
    /**
     * Request body, handed to Requester as is; this class neither checks nor changes it.
     */
    AddDoctorDocumentModel addDoctorDocumentModel;
    RequesterResult requesterResult;
    Context mContext;

    public SaveDoctorDocumentAsyncTask(Context context, AddDoctorDocumentModel addDoctorDocumentModel, RequesterResult requesterResult) {
        this.mContext = context;
        this.requesterResult = requesterResult;
        this.addDoctorDocumentModel = addDoctorDocumentModel;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            // Getting default headers
            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();

            // Getting the url of save doctor document info.
            String URL = Constants.getDoctorDocumentMethodURL();
            // The anonymous TypeToken keeps DoctorDocumentModel as the full runtime Type used to
            // read the reply.
            Type type = new TypeToken<DoctorDocumentModel>() {
            }.getType();

            // Make the POST request. and wait for the result.
            Requester.makePOSTRequest(mContext, URL, headers, parameters, addDoctorDocumentModel, type, requesterResult);

        } catch (Exception ex) {
            ex.printStackTrace();
            // An exception anywhere above, including a failure to read headers or the URL, gives
            // false; a normal return gives true.
            return false;
        }

        return true;
    }
}
