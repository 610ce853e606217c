/*
 * Issues a GET to the Twilio close-room URL with a case id added to the default query parameters.
 * The reply is read as a String and passed to the RequesterResult callback. The task's own Boolean
 * only separates a thrown exception (false) from a call that returned (true).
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

public class CloseRoomAsyncTask extends AsyncTask<Void, Void, Boolean> {

    Context mContext;
    RequesterResult requesterResult;
    String caseId;

    public CloseRoomAsyncTask(Context context, String caseId ,RequesterResult requesterResult) {
        this.mContext = context;
        this.caseId =caseId;
        this.requesterResult=requesterResult;

    }

    @Override
    protected Boolean doInBackground(Void... voids) {

        try {

            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);

            HashMap<String, Object> params = DrappSharedClass.getInstance().getDefaultParameters();

            // Added after the defaults are fetched, so it replaces any default entry that also
            // uses the key caseId.
            params.put("caseId", caseId);


            String url = Constants.getTwilioCloseRoomURL();

            Type responseType = new TypeToken<String>() {}.getType();

           Requester.makeGetRequest(mContext, url, headers, params,  responseType, requesterResult);

        } catch (Exception ex) {
            return false;

        }

        return true;
    }
}
