/*
 * Lists saved payment cards for a currency with a plain GET on a background thread and has them
 * parsed as an ArrayList of CreditCardModel. currencyId is added to the shared parameters, and the
 * url gets a trailing '?'. The add-card task uses the same url constant but POSTs the id in the
 * body instead. The caller's RequesterResult goes to Requester, and false is returned only on an
 * exception.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.CreditCardModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class GetCardsAsyncTask extends AsyncTask<Void, Void, Boolean> {
    Context mContext;
    RequesterResult requesterResult;
    /**
     * Because this is an int, it is never null; a value of 0 is sent as 0.
     */
    int currencyId;

    public GetCardsAsyncTask(Context mContext, int currencyId, RequesterResult requesterResult) {
        this.mContext = mContext;
        this.requesterResult = requesterResult;
        this.currencyId = currencyId;

    }

    @Override
    protected Boolean doInBackground(Void... voids) {

        try{
            HashMap<String, String> headers =DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();
            parameters.put("currencyId",currencyId);
            String url = Constants.getPaymentAddCardsMethodURL() + "?";
            Type listtype = new TypeToken<ArrayList<CreditCardModel>>() {
            }.getType();

            Requester.makeGetRequest(  mContext, url, headers, parameters, listtype,requesterResult);

        }catch (Exception ex){
            return false;
        }
        return true;
    }
}
