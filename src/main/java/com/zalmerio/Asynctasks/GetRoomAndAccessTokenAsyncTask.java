/*
 * Requests a room and access token for one case on a background thread. It sends a GET whose
 * parameter map holds only "caseId" and parses the response as RoomAndCaseModel. Headers are the
 * shared defaults, and no default parameters are included.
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

public class GetRoomAndAccessTokenAsyncTask extends AsyncTask<Void, Void, Boolean> {
    Context mContext;
    RequesterResult requesterResult;
    /**
     * The constructor overwrites this null, so the field holds whatever caseId the caller gave,
     * null included.
     */
    String caseId = null;

    public GetRoomAndAccessTokenAsyncTask(Context mContext, String caseId, RequesterResult requesterResult) {
        this.mContext = mContext;
        this.caseId = caseId;
        this.requesterResult = requesterResult;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {

            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = new HashMap<String,Object>();
            // caseId is not checked for null or empty, and HashMap stores a null value as is.
            parameters.put("caseId",caseId);

            String url = Constants.getRoomAndAccessTokenURL();
            Type requestType = new TypeToken<RoomAndCaseModel>() {
            }.getType();

            Requester.makeGetRequest(mContext, url, headers, parameters, requestType, requesterResult);

        } catch (Exception error) {
            return false;
        }
        return true;
    }

}
