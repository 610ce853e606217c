/*
 * Deletes a single app notification: the notification id is added to the default parameters, a
 * DELETE is sent to the notification URL with "?" appended, and the body is left empty. The String
 * reply goes to the RequesterResult given to the constructor. doInBackground reports false on any
 * exception and true once Requester.makeDELETERequest returns.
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

public class DeleteAppNotificationAsyncTask extends AsyncTask<Void, Void, Boolean> {

    Context mContext;
    RequesterResult requesterResult;
    String notificationId;

    public DeleteAppNotificationAsyncTask(Context context, String notificationId, RequesterResult requesterResult) {

        this.mContext = context;
        this.requesterResult = requesterResult;
        this.notificationId = notificationId;

    }

    @Override
    protected Boolean doInBackground(Void... voids) {

        try {

            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);

            HashMap<String, Object> params = DrappSharedClass.getInstance().getDefaultParameters();

            HashMap<String,String> body = new HashMap<>();

            // The id travels in params under key notificationId, not in the body; put replaces any
            // default entry with that key.
            params.put("notificationId", notificationId);

            String url = Constants.getDeleteAppNotificationMethodURL() + "?";

            Type responseType = new TypeToken<String >() {}.getType();

            Requester.makeDELETERequest(mContext, url, headers,
                    params, body, responseType, requesterResult);

        } catch (Exception ex) {

            return false;

        }

        return true;
    }
}
