/*
 * Posts a recommendation for a doctor profile from a background thread. The body is a fresh map
 * holding only the profile id and the displayName flag, so nothing from getDefaultBody is sent.
 * The headers and parameters are the shared defaults, and the reply is typed as String. The
 * callback is passed through to Requester.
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

public class AddRecommendedDoctorAsyncTask extends AsyncTask<Void, Void, Boolean> {
    Context mContext;
    RequesterResult requesterResult;
    String doctorProfileId;
    /**
     * When this flag is put into the body map it is boxed to a Boolean, so it is stored as a
     * boolean value rather than as text.
     */
    boolean displayName;

    public AddRecommendedDoctorAsyncTask(Context mContext, String doctorProfileId, boolean displayName, RequesterResult requesterResult) {
        this.mContext = mContext;
        this.doctorProfileId = doctorProfileId;
        this.displayName = displayName;
        this.requesterResult = requesterResult;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();
            // A new map is used instead of getDefaultBody, so the body carries only the two keys
            // added below.
            HashMap<String, Object> body = new HashMap<>();

            body.put("doctorProfileId", doctorProfileId);
            body.put("displayName", displayName);

            String url = Constants.getRecommendedUrl();

            // The String response type means no reply model is mapped for this call.
            Type responseType = new TypeToken<String>() {
            }.getType();

            Requester.makePOSTRequest(mContext, url, headers, parameters, body, responseType, requesterResult);
        } catch (Exception ex) {

            // The exception is swallowed, and the caller learns of the failure only through the
            // false result.
            return false;
        }
        return true;
    }
}
