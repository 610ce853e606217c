/*
 * Deletes a video intro by id through Requester.makeDELETERequest, run from
 * AsyncTask.doInBackground. Headers and parameters come from the DrappSharedClass singleton, and
 * the body is an empty map. The RequesterResult is passed to Requester. The task's own Boolean is
 * false only when an exception escapes the setup or the call.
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

public class DeleteVideoIntroAsyncTask extends AsyncTask<Void, Void, Boolean> {

    Context mContext;
    RequesterResult requesterResult;
    String videoIntroId;

    public DeleteVideoIntroAsyncTask(Context mContext, String videoIntroId, RequesterResult requesterResult) {
        this.mContext = mContext;
        this.requesterResult = requesterResult;
        this.videoIntroId = videoIntroId;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try{
            HashMap<String, String> headers =DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();
            HashMap<String, Object> body = new HashMap<>();
            // The id is sent under the key "blobId", not under a name matching the field, and the
            // url gets a trailing '?' to go with it.
            parameters.put("blobId",videoIntroId);
            String url = Constants.getDeleteVideoIntroMethodURL() + "?";
            Type responseType = new TypeToken<String>() {
            }.getType();
            Requester.makeDELETERequest(mContext, url, headers, parameters, body, responseType,requesterResult);
        }catch (Exception ex){
            return false;
        }


        return true;
    }
}
