/*
 * Sends contacts to invite: doInBackground gathers the shared default headers and parameters and
 * POSTs the InviteContactsModel given to the constructor to the invite URL, asking Requester to
 * read the reply as an InviteResultModel and passing on the caller's RequesterResult.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.InviteContactsModel;
import com.zalmerio.Models.InviteResultModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class InviteAsyncTask extends AsyncTask<Void, Void, Boolean> {
    /**
     * The fresh model created here is replaced in the only constructor, so the body actually sent
     * is whatever the caller passed, null included.
     */
    InviteContactsModel items = new InviteContactsModel();
    Context mContext;
    RequesterResult requesterResult;

    public InviteAsyncTask(Context _Context, InviteContactsModel _items, RequesterResult _requesterResult) {
        mContext = _Context;
        items = _items;
        requesterResult = _requesterResult;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();
            String url = Constants.getInviteMethod();
            Type type = new TypeToken<InviteResultModel>() {
            }.getType();
            Requester.makePOSTRequest(mContext, url, headers, parameters, items, type, requesterResult);
        } catch (Exception ex) {
            // Any Exception is swallowed and shows up only as a false result.
            return false;
        }
        return true;
    }
}
