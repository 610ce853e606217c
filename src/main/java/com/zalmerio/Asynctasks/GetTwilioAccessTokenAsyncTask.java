/*
 * Requests an access token for one case on a background thread. It sends "caseId" on top of the
 * shared default parameters and parses the reply as RoomAndCaseModel. It mirrors the
 * room-and-token task except for the URL and the default parameters it starts from.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.RoomAndCaseModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class GetTwilioAccessTokenAsyncTask extends AsyncTask<Void, Void, Boolean> {
    Context mContext;
    RequesterResult requesterResult;
    /**
     * The constructor overwrites this null, so a null caseId from the caller stays null.
     */
    String caseId = null;

    public GetTwilioAccessTokenAsyncTask(Context mContext, String caseId, RequesterResult requesterResult) {
        this.mContext = mContext;
        this.caseId = caseId;
        this.requesterResult = requesterResult;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {

            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();
            // caseId is added to the map returned by getDefaultParameters, so a default entry
            // under the same key would be replaced.
            parameters.put("caseId",caseId);

            String url = Constants.getTwilioAccessTokenURL();
            Type requestType = new TypeToken<RoomAndCaseModel>() {
            }.getType();

            Requester.makeGetRequest(mContext, url, headers, parameters, requestType, requesterResult);

        } catch (Exception error) {
            return false;
        }
        return true;
    }

}
