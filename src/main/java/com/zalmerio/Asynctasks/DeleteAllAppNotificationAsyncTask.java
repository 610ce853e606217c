/*
 * Sends a DELETE with an empty body to the all-notifications URL, carrying only the default
 * headers and parameters. A "?" is appended to the URL from Constants before the call. The reply
 * is parsed as a String and delivered through RequesterResult; the task returns false only when an
 * exception is thrown.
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

public class DeleteAllAppNotificationAsyncTask extends AsyncTask<Void, Void, Boolean> {

    Context mContext;
    RequesterResult requesterResult;

    public DeleteAllAppNotificationAsyncTask(Context context, RequesterResult requesterResult) {

        this.mContext = context;
        this.requesterResult = requesterResult;

    }

    @Override
    protected Boolean doInBackground(Void... voids) {

        try {

            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);

            HashMap<String, Object> params = DrappSharedClass.getInstance().getDefaultParameters();

            // Nothing is added to this map, so the DELETE goes out with an empty body.
            HashMap<String,String> body = new HashMap<>();

            String url = Constants.getDeleteAllAppNotificationsMethodURL() + "?";

            Type responseType = new TypeToken<String >() {}.getType();

            Requester.makeDELETERequest(mContext, url, headers,
                    params, body, responseType, requesterResult);

        } catch (Exception ex) {

            return false;

        }

        return true;
    }
}
