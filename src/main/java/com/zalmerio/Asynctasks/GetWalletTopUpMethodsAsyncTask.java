/*
 * Loads the wallet top-up methods for one currency: doInBackground takes the shared default
 * headers and parameters, adds currencyId, and sends a GET to the top-up-methods URL, asking
 * Requester to read the reply as a list of WalletTopUpMethodsModel entries and passing the
 * caller's RequesterResult along.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.WalletTopUpMethodsModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class GetWalletTopUpMethodsAsyncTask extends AsyncTask<Void, Void, Boolean> {
    RequesterResult requesterResult;
    Context mContext;
    int currencyId;

    public GetWalletTopUpMethodsAsyncTask(Context _Context, int _currencyId, RequesterResult _requesterResult) {
        mContext = _Context;
        currencyId = _currencyId;
        requesterResult = _requesterResult;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();
            // The int is autoboxed to an Integer, so the parameter map holds a number here, not a
            // string.
            parameters.put("currencyId", currencyId);
            String url = Constants.getWalletTopUpMethodURL();
            // The reply is expected as a JSON array; the TypeToken subclass captures
            // ArrayList<WalletTopUpMethodsModel> so the element type survives erasure.
            Type type = new TypeToken<ArrayList<WalletTopUpMethodsModel>>() {
            }.getType();
            Requester.makeGetRequest(mContext, url, headers, parameters, type, requesterResult);
        } catch (Exception ex) {
            // Returns false on any Exception, with nothing logged.
            return false;
        }
        return true;
    }
}
