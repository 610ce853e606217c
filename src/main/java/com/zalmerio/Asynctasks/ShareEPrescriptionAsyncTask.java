/*
 * Shares a case's e-prescription by issuing a GET on a background thread. The case id is added to
 * the shared default parameters instead of a body. These go with the default headers and the share
 * URL to Requester, which reads the reply as a String.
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

/**
 * Share E-Prescription async task class
 */
public class ShareEPrescriptionAsyncTask extends AsyncTask<Void, Void, Boolean> {
    /**
     * Case identifier; sent as the "caseId" parameter of the GET.
     */
    String caseId;
    RequesterResult requesterResult;
    Context mContext;

    public ShareEPrescriptionAsyncTask(Context context,String caseId,RequesterResult requesterResult) {
        this.mContext=context;
        this.caseId=caseId;
        this.requesterResult=requesterResult;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            // Getting default headers
            HashMap<String,String> headers= DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String,Object> defaults=DrappSharedClass.getInstance().getDefaultParameters();

            // A GET carries no body here, so the case is identified by adding "caseId" to the
            // parameter map passed to Requester.
            defaults.put("caseId",caseId);
            String URL= Constants.getShareEPrescriptionMethodURL();
            // String type token: the share reply is read as plain text.
            Type type=new TypeToken<String>() {
            }.getType();
            Requester.makeGetRequest(mContext,URL,headers,defaults,type,requesterResult);

        }catch (Exception ex){
            // False when anything above throws; the exception is not printed.
            return  false;
        }
        return true;
    }
}
