/*
 * Cancels a fast-response request by sending a PUT to the cancel URL, with the request id carried
 * in the parameters map and an empty body map. The reply is typed as a String and handed to the
 * caller's RequesterResult. The task's Boolean is true when Requester.makePUTRequest returns
 * without throwing and false on any exception.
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

public class CancelFastResponseAsyncTask extends AsyncTask<Void, Void, Boolean> {

    Context mContext;
    RequesterResult requesterResult;
    String fastResponseRequestId;

    public CancelFastResponseAsyncTask(Context context, String fastResponseRequestId, RequesterResult requesterResult) {

        this.mContext = context;
        this.requesterResult = requesterResult;
        this.fastResponseRequestId = fastResponseRequestId;

    }

    @Override
    protected Boolean doInBackground(Void... voids) {

        try {

            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> params = DrappSharedClass.getInstance().getDefaultParameters();
            HashMap<String, String> body = new HashMap<>();

            // The id is added under key FastResponseRequestId on top of the defaults; HashMap.put
            // replaces a default with the same key, and a null id is stored as-is.
            params.put("FastResponseRequestId", fastResponseRequestId);


            String url = Constants.getCancelFastResponseURL();

            Type ParsedJsonModel_type = new TypeToken<String >() {}.getType();

            Requester.makePUTRequest(mContext, url, headers,
                    params, body, ParsedJsonModel_type, requesterResult);

        } catch (Exception ex) {

            return false;

        }

        return true;
    }
}
