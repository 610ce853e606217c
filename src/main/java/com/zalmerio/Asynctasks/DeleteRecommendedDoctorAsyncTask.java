/*
 * Issues a DELETE through Requester for one doctor profile id from AsyncTask.doInBackground, so it
 * runs off the main thread. Shared headers, parameters and a default body come from the
 * DrappSharedClass singleton, and the id is added to the parameters. Everything is then passed to
 * Requester.makeDELETERequest together with the caller's RequesterResult. The task's own Boolean
 * says only whether building or passing on that request threw.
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

public class DeleteRecommendedDoctorAsyncTask extends AsyncTask<Void, Void, Boolean> {
    Context mContext;
    RequesterResult requesterResult;
    String doctorProfileId;
    String displayName;

    public DeleteRecommendedDoctorAsyncTask(Context context,String doctorProfileId,RequesterResult requesterResult) {
        this.mContext = context;
        this.doctorProfileId = doctorProfileId;
        this.requesterResult=requesterResult;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {

        try{
            HashMap<String, String> headers =DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();
            // Unlike the video-intro delete, the body here comes from getDefaultBody(mContext)
            // instead of an empty map.
            HashMap<String, Object> body = DrappSharedClass.getInstance().getDefaultBody(mContext);
            parameters.put("doctorProfileId",doctorProfileId);
            // The url ends with '?', and doctorProfileId goes into the parameters map rather than
            // into the url string.
            String url = Constants.getRecommendedUrl() + "?";
            Type responseType = new TypeToken<String>() {
            }.getType();

            Requester.makeDELETERequest(  mContext, url, headers, parameters, body, responseType,requesterResult);


        }catch (Exception ex){
            return false;
        }


        return true;
    }

}
