/*
 * Submits a payment by POST. It sends the caller's PayNowModel in the slot where other POST tasks
 * pass a query map, together with the shared default headers and parameters. PayNowResultModel is
 * named as the response type, and the outcome goes to the RequesterResult listener.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.PayNowModel;
import com.zalmerio.Models.PayNowResultModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class PayNowAsyncTask extends AsyncTask<Void, Void, Boolean> {
    RequesterResult requesterResult;
    PayNowModel payNowModel;
    Context mContext;

    /**
     * The model is kept as given and not copied, so changes the caller makes before doInBackground
     * runs are what gets sent.
     */
    public PayNowAsyncTask(Context mContext, PayNowModel payNowModelP, RequesterResult requesterResultListener) {
        this.mContext = mContext;
        this.payNowModel = payNowModelP;
        this.requesterResult = requesterResultListener;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try{
            HashMap<String,String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String,Object>params2= (HashMap<String, Object>) DrappSharedClass.getInstance().getDefaultParameters();

            String payNow= Constants.getPayNowUrl();

            Type type = new TypeToken<PayNowResultModel>(){}.getType();

            Requester.makePOSTRequest(mContext,payNow,headers,params2,payNowModel,type,requesterResult);

        }catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }
}
