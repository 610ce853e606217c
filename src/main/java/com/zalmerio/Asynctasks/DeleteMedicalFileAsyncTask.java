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
 * Deletes a medical file by sending a DELETE with an empty body to the medical files URL plus "?",
 * with both the medical file id and the profile id added to the default parameters. The String
 * reply goes to RequesterResult. The task returns false only if an exception is thrown while
 * building or sending the request.
 */
public class DeleteMedicalFileAsyncTask extends AsyncTask<Void, Void, Boolean> {

    Context mContext;
    RequesterResult requesterResult;
    /**
     * Both ids are passed through unchanged as parameters; neither is checked here for null or
     * empty values.
     */
    String medicalFileId, profileId;

    public DeleteMedicalFileAsyncTask(Context context, String medicalFileId, String profileId,
                                      RequesterResult requesterResult) {

        this.mContext = context;
        this.requesterResult = requesterResult;
        this.medicalFileId = medicalFileId;
        this.profileId = profileId;

    }

    @Override
    protected Boolean doInBackground(Void... voids) {

        try {

            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);

            HashMap<String, Object> params = DrappSharedClass.getInstance().getDefaultParameters();

            HashMap<String,String> body = new HashMap<>();

            // Two keys are added, medicalFileId and profileId, each overriding a default entry of
            // the same name; a null for either is still stored and passed on to Requester.
            params.put("medicalFileId", medicalFileId);
            params.put("profileId", profileId);

            String url = Constants.getMedicalFilesMethodURL() + "?";

            Type responseType = new TypeToken<String>() {}.getType();

            Requester.makeDELETERequest(mContext, url, headers,
                    params, body, responseType, requesterResult);

        } catch (Exception ex) {

            return false;

        }

        return true;
    }
}
