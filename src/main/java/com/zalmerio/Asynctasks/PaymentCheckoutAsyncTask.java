/*
 * Starts the checkout for a payment reference with a GET. It adds paymentRefId and paymentForType
 * to the shared default parameters, names PreConsultModel as the response type, and hands the
 * result to the RequesterResult listener.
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

public class PaymentCheckoutAsyncTask extends AsyncTask<Void, Void, Boolean> {
    Context mContext;
    String paymentRefId;
    int paymentForType;
    RequesterResult requesterResult;

    /**
     * The paymentForType is sent as given, with no range check, so any int, including zero or a
     * negative value, goes to the server.
     */
    public PaymentCheckoutAsyncTask(Context context, String paymentRefId, int paymentForType, RequesterResult requesterResultListener) {
        this.mContext = context;
        this.paymentRefId = paymentRefId;
        this.paymentForType = paymentForType;
        this.requesterResult = requesterResultListener;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try{

            HashMap<String,String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String,Object>params2= (HashMap<String, Object>) DrappSharedClass.getInstance().getDefaultParameters();
            params2.put("paymentRefId",paymentRefId);
            params2.put("paymentForType",paymentForType);
            String sendForgotPassword= Constants.getPaymentCheckoutUrl();
            Type type = new TypeToken<PreConsultModel>(){}.getType();
            Requester.makeGetRequest(mContext,sendForgotPassword,headers,params2,type,requesterResult);

        }catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
