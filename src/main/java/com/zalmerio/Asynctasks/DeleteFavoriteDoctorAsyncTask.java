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

/**
 * Removes a doctor from favorites by sending a DELETE with an empty body to the favorite-doctor
 * URL plus "?", with the doctor id placed in the default parameters. The reply is parsed as a
 * String and handed to the caller's RequesterResult. doInBackground returns false when any step
 * throws and true otherwise.
 */
public class DeleteFavoriteDoctorAsyncTask extends AsyncTask<Void, Void, Boolean> {

    Context mContext;
    RequesterResult requesterResult;
    String doctorId;

    public DeleteFavoriteDoctorAsyncTask(Context context, String doctorId, RequesterResult requesterResult) {

        this.mContext = context;
        this.requesterResult = requesterResult;
        this.doctorId = doctorId;

    }

    @Override
    protected Boolean doInBackground(Void... voids) {

        try {

            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);

            HashMap<String, Object> params = DrappSharedClass.getInstance().getDefaultParameters();

            HashMap<String,String> body = new HashMap<>();

            // Stored under key doctorId; put replaces any default parameter with the same key.
            params.put("doctorId", doctorId);

            String url = Constants.getFavoriteDoctorMethodURL() + "?";

            Type responseType = new TypeToken<String>() {}.getType();

            Requester.makeDELETERequest(mContext, url, headers,
                    params, body, responseType, requesterResult);

        } catch (Exception ex) {

            return false;

        }

        return true;
    }
}
