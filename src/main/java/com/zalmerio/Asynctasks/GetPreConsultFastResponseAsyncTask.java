/*
 * Posts a pre-consult request for a fast-response group on a background thread, parsed as
 * PreConsultModel like the doctor variant but sent to its own URL. Every body holds the group id
 * under "id" plus "promoCode", and adds "insuredId" only when it is non-empty. Headers and
 * parameters are the shared defaults.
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

public class GetPreConsultFastResponseAsyncTask extends AsyncTask<Void, Void, Boolean> {
    Context mContext;
    RequesterResult requesterResult;
    String promoCode, fastResponseGroupId,insuredId;

    public GetPreConsultFastResponseAsyncTask(Context mContext,String promoCode, String fastResponseGroupId,String insuredId, RequesterResult requesterResult) {
        this.mContext = mContext;
        this.requesterResult = requesterResult;
        this.promoCode = promoCode;
        this.fastResponseGroupId = fastResponseGroupId;
        this.insuredId = insuredId;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {

            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();
            HashMap<String, Object> body = new HashMap<String, Object>();
            body.put("id",fastResponseGroupId);
            // promoCode goes in even when null, so this key is present in each body.
            body.put("promoCode",promoCode);
            // A null or zero-length insuredId leaves the key out entirely rather than sending an
            // empty value.
            if(insuredId!= null && insuredId.length()>0)
            {
                body.put("insuredId",insuredId);
            }


            String url =  Constants.getPreConsultFastResponseMethodURL() ;
            Type requestType = new TypeToken<PreConsultModel>() {}.getType();

            Requester.makePOSTRequest(mContext, url, headers, parameters, body, requestType, requesterResult);

        } catch (Exception error) {
            return false;
        }
        return true;
    }
}
