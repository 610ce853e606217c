/*
 * Adds a doctor to, or removes one from, the user's favourites with a single task class. The
 * toDelete flag set at construction chooses between a DELETE and a POST to the same
 * favourite-doctor URL. The doctor id goes into the query parameters, the body is the shared
 * default body, and the reply is typed as String. Both branches pass the same maps and callback to
 * Requester.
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

public class AddOrDeleteFavoriteDoctor extends AsyncTask<Void, Void, Boolean> {
    Context mContext;
    RequesterResult requesterResult;
    String doctorId;
    /**
     * True sends a DELETE request and false sends a POST; the flag is fixed once the task is
     * constructed.
     */
    boolean toDelete;

    public AddOrDeleteFavoriteDoctor(Context mContext, String doctorId, boolean toDelete, RequesterResult requesterResult) {
        this.mContext = mContext;
        this.requesterResult = requesterResult;
        this.doctorId = doctorId;
        this.toDelete = toDelete;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();
            HashMap<String, Object> body = DrappSharedClass.getInstance().getDefaultBody(mContext);


            // The id is sent as a query parameter rather than in the body, for both the add and
            // the delete path.
            parameters.put("doctorId", doctorId);
            // A trailing '?' is appended before the parameters go to Requester, in the same way as
            // in AutoCompleteAsyncTask.
            String url = Constants.getFavoriteDoctorMethodURL() + "?";

            Type responseType = new TypeToken<String>() {
            }.getType();
            // For example, toDelete true leads to makeDELETERequest and toDelete false to
            // makePOSTRequest, each with an identical url, parameters and body.
            if (toDelete) {
                Requester.makeDELETERequest(mContext, url, headers, parameters, body, responseType, requesterResult);
            } else {
                Requester.makePOSTRequest(mContext, url, headers, parameters, body, responseType, requesterResult);
            }
        } catch (Exception ex) {
            // An exception on either branch returns false without logging.
            return false;
        }
        return true;
    }
}
