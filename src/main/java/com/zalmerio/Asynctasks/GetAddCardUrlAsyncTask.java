/*
 * Asks the payment cards endpoint for an add-card url by POSTing a currency id and expects an
 * AddCardsUrlModel back. The card-list task uses the same url constant but sends a GET with
 * currencyId in the parameters; here the id goes in the body instead. Requester receives the
 * caller's RequesterResult. The Boolean reports only whether an exception escaped.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.AddCardsUrlModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class GetAddCardUrlAsyncTask extends AsyncTask<Void, Void, Boolean> {
    Context mContext;
    RequesterResult requesterResult;
    int currencyId;

    public GetAddCardUrlAsyncTask(Context mContext, int currencyId, RequesterResult requesterResult) {
        this.mContext = mContext;
        this.requesterResult = requesterResult;
        this.currencyId = currencyId;

    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try{
            HashMap<String, String> headers =DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();
            HashMap<String, Object> body = new HashMap<>();
            // currencyId is an int, so it is autoboxed to an Integer in the body map and can never
            // be null.
            body.put("currencyId",currencyId);

            String url = Constants.getPaymentAddCardsMethodURL();
            Type responseType = new TypeToken<AddCardsUrlModel>() {
            }.getType();

            Requester.makePOSTRequest(  mContext, url, headers, parameters, body, responseType,false,requesterResult);

        }catch (Exception ex){
            return false;
        }
        return true;
    }
}
