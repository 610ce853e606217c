/*
 * Handles a single app notification and picks one of two calls based on updateToRead. Both calls
 * share the url ending in '?' and the notificationId parameter. When the flag is true, a PUT with
 * an empty body is sent and a String is expected. Otherwise, a GET is sent and an
 * AppNotificationModel is expected. The same RequesterResult is therefore paired with a different
 * response type depending on the flag.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.AppNotificationModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class GetAppNotificationDetailAsyncTask extends AsyncTask<Void, Void, Boolean> {

    Context mContext;
    RequesterResult requesterResult;
    String notificationId;
    boolean updateToRead;

    /**
     * The flag is fixed at construction, so one task instance performs only one of the two calls.
     */
    public GetAppNotificationDetailAsyncTask(Context context, String notificationId, boolean updateToRead, RequesterResult requesterResult) {
        this.mContext = context;
        this.notificationId =notificationId;
        this.updateToRead =updateToRead;
        this.requesterResult = requesterResult;
    }


    @Override
    protected Boolean doInBackground(Void... voids) {
        try{
            HashMap<String, String> headers =DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();
            // Only the PUT branch uses this empty body; the GET call takes no body argument.
            HashMap<String, Object> body = new HashMap<>();
            String url =Constants.getNotificationDetailMethodURL()+ "?";
            parameters.put("notificationId",notificationId);
            if(updateToRead){
                Type responseType = new TypeToken<String>() {
                }.getType();
                Requester.makePUTRequest(mContext, url, headers, parameters, body, responseType,requesterResult);
            }
            else{
                Type responseType = new TypeToken<AppNotificationModel>() {
                }.getType();
                Requester.makeGetRequest(  mContext, url, headers, parameters, responseType,requesterResult);
            }


        }catch (Exception ex){
            // An exception in either branch ends here with false; true says nothing about the
            // response itself.
            return false;
        }
        return true;
    }

}
