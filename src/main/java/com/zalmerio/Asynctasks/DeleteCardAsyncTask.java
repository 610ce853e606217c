/*
 * Sends a DELETE with an empty body to the URL from Constants.getPaymentAddCardsMethodURL() plus
 * "?", carrying the card id under key cardId in the parameters map. Default headers and parameters
 * come from DrappSharedClass. The String reply reaches the caller through RequesterResult; the
 * task's Boolean only says whether an exception was thrown.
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

public class DeleteCardAsyncTask extends AsyncTask<Void, Void, Boolean> {

    Context mContext;
    RequesterResult requesterResult;
    String cardId;

    public DeleteCardAsyncTask(Context context, String cardId, RequesterResult requesterResult) {

        this.mContext = context;
        this.requesterResult = requesterResult;
        this.cardId = cardId;

    }

    @Override
    protected Boolean doInBackground(Void... voids) {

        try {

            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);

            HashMap<String, Object> params = DrappSharedClass.getInstance().getDefaultParameters();

            HashMap<String,String> body = new HashMap<>();

            // Added on top of the default parameters; a null cardId is stored as a null value
            // rather than rejected.
            params.put("cardId", cardId);

            String url = Constants.getPaymentAddCardsMethodURL() + "?";

            Type responseType = new TypeToken<String>() {}.getType();

            Requester.makeDELETERequest(mContext, url, headers,
                    params, body, responseType, requesterResult);

        } catch (Exception ex) {

            return false;

        }

        return true;
    }
}
