/*
 * Builds a POST whose body is the DoctorDocumentFileInfoModel object itself, alongside the default
 * headers and parameters from DrappSharedClass, and passes the caller's RequesterResult on to
 * Requester. doInBackground's Boolean only tells whether setting up or dispatching the request
 * threw.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.DoctorBioCertificationModal;
import com.zalmerio.Models.DoctorDocumentFileInfoModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * Posts a DoctorDocumentFileInfoModel to the certificate URL and expects a DoctorBioCertificationModal in
 * reply.
 */
public class CertificateAsyncTask extends AsyncTask<Void, Void, Boolean> {

    Context mContext;
    RequesterResult requesterResult;
    /**
     * Only a reference is kept, so changes made to this object after construction but before
     * doInBackground runs are what gets posted.
     */
    DoctorDocumentFileInfoModel item;

    public CertificateAsyncTask(Context context, DoctorDocumentFileInfoModel item, RequesterResult requesterResult) {
        this.mContext = context;
        this.requesterResult=requesterResult;
        this.item=item;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {

        try {

            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);

            HashMap<String, Object> params = DrappSharedClass.getInstance().getDefaultParameters();

            String url = Constants.getCertificateMethodURL();

            // The anonymous TypeToken subclass keeps the generic type at runtime, so Requester
            // knows which class to build from the reply.
            Type ParsedJsonModel_type = new TypeToken<DoctorBioCertificationModal>() {}.getType();

            Requester.makePOSTRequest(mContext, url, headers,
                    params, item, ParsedJsonModel_type, requesterResult);

        } catch (Exception ex) {
            return false;
        }
        return true;
    }
}
