/*
 * Requests a video-call token for the doctor side of a case through a GET. The caseId is added to
 * the shared default parameters, and the response type is RoomAndCaseModel, delivered through the
 * RequesterResult listener.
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

public class GetVideoCallDoctorTokenAsyncTask extends AsyncTask<Void, Void, Boolean> {
    Context mContext;
    RequesterResult requesterResult;
    String caseId;
    public GetVideoCallDoctorTokenAsyncTask(Context context,String caseId, RequesterResult requesterResultListener) {
        this.mContext = context;
        this.caseId=caseId;
        this.requesterResult = requesterResultListener;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try{

            HashMap<String,String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String,Object>params2= DrappSharedClass.getInstance().getDefaultParameters();
            // The caseId goes straight into the map returned by getDefaultParameters, since GET
            // calls here take no separate query map. A null caseId is stored as a null value.
            params2.put("caseId",caseId);

            String url= Constants.getDoctorTokenURL();
            Type type = new TypeToken<RoomAndCaseModel>(){}.getType();
            Requester.makeGetRequest(mContext,url,headers,params2,type,requesterResult);

        }catch (Exception e) {
            return false;
        }
        return true;
    }
}
