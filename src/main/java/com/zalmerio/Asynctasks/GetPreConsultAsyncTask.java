/*
 * Posts a pre-consult request for one doctor on a background thread and expects a PreConsultModel.
 * The body always carries "id" (the doctor id) and "promoCode". It adds "followUpForCaseId" and
 * "insuredId" only when those strings are non-empty. Headers and query parameters come from the
 * shared defaults.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.PreConsultModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class GetPreConsultAsyncTask extends AsyncTask<Void, Void, Boolean> {
    Context mContext;

    RequesterResult requesterResult;
    String promoCode, doctorId,insuredId,followUpForCaseId;

    /**
     * The argument order is promoCode, doctorId, followUpForCaseId, insuredId, which differs from
     * the field declaration order, so callers must follow this signature.
     */
    public GetPreConsultAsyncTask(Context mContext,String promoCode, String doctorId,String followUpForCaseId,String insuredId, RequesterResult requesterResult) {
        this.mContext = mContext;
        this.requesterResult = requesterResult;
        this.promoCode = promoCode;
        this.doctorId = doctorId;
        this.insuredId = insuredId;
        this.followUpForCaseId = followUpForCaseId;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {

            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();
            HashMap<String, Object> body = new HashMap<String, Object>();
            body.put("id",doctorId);
            // promoCode is put even when null or empty, unlike the two optional ids below.
            body.put("promoCode",promoCode);
            // For example, a followUpForCaseId of "" leaves the key out, while "42" adds
            // followUpForCaseId=42 to the body.
            if(followUpForCaseId!= null && followUpForCaseId.length()>0)
            {
                body.put("followUpForCaseId",followUpForCaseId);
            }

            if(insuredId!= null && insuredId.length()>0)
            {
                body.put("insuredId",insuredId);
            }


            String url =  Constants.getPreConsultMethodURL() ;
            Type requestType = new TypeToken<PreConsultModel>() {}.getType();

            Requester.makePOSTRequest(mContext, url, headers, parameters, body, requestType, requesterResult);

        } catch (Exception error) {
            return false;
        }
        return true;
    }
}
