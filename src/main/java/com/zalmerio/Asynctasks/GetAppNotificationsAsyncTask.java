/*
 * Fetches app notifications with a GET through Requester on a background thread and has them
 * parsed as an ArrayList of AppNotificationModel. The shared default parameters are extended with
 * fixed paging values, a message type and the keyword. The call uses the makeGetRequest overload
 * with two extra boolean flags, both set to false. The Boolean is false only when an exception
 * escapes.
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
import java.util.ArrayList;
import java.util.HashMap;

public class GetAppNotificationsAsyncTask  extends AsyncTask<Void, Void, Boolean> {

    Context mContext;
    RequesterResult requesterResult;
    String keywordOrId ;
    boolean updateToRead ;

    public GetAppNotificationsAsyncTask(Context context, String keywordOrId,boolean updateToRead,RequesterResult requesterResult) {
        this.mContext = context;
        this.keywordOrId =keywordOrId;
        this.requesterResult=requesterResult;
        this.updateToRead=updateToRead;
    }


    @Override
    protected Boolean doInBackground(Void... voids) {
        try{
            HashMap<String, String> headers =DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();
            String url = Constants.getAppNotificationsURL() ;
            // Page is fixed at 1 and PageSize at 100, so each run asks only for the first page of
            // up to 100 entries. This task cannot request a later page.
            parameters.put("Page",1);
            parameters.put("PageSize", 100);
            parameters.put("NewsMessageType",1);
            parameters.put("keyWord",keywordOrId);
            Type listtype = new TypeToken<ArrayList<AppNotificationModel>>() {
            }.getType();

            Requester.makeGetRequest(mContext, url, headers, parameters, listtype, false, false, requesterResult);


        }catch (Exception ex){
            return false;
        }
        return true;
    }
}
