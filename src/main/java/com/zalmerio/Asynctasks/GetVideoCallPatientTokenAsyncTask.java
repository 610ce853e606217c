/*
 * Requests a video-call token for the patient side. It sends both caseId and roomId as GET
 * parameters on top of the shared defaults, names RoomAndCaseModel as the response type, and
 * leaves delivery of the result to the RequesterResult listener passed in.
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

public class GetVideoCallPatientTokenAsyncTask extends AsyncTask<Void, Void, Boolean> {
    Context mContext;
    RequesterResult requesterResult;
    String caseId, roomId;
    public GetVideoCallPatientTokenAsyncTask(Context context,String caseId,String roomId, RequesterResult requesterResultListener) {
        this.mContext = context;
        this.caseId=caseId;
        this.roomId=roomId;
        this.requesterResult = requesterResultListener;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try{

            HashMap<String,String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String,Object>params2= DrappSharedClass.getInstance().getDefaultParameters();
            // Both ids are put into the default parameter map itself, and nulls are stored as null
            // values rather than rejected.
            params2.put("caseId",caseId);
            params2.put("roomId",roomId);

            String url= Constants.getPatientTokenURL();
            Type type = new TypeToken<RoomAndCaseModel>(){}.getType();
            Requester.makeGetRequest(mContext,url,headers,params2,type,requesterResult);

        }catch (Exception e) {
            return false;
        }
        return true;
    }
}
