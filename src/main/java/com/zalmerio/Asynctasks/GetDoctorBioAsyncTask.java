/*
 * Fetches one doctor's bio by id. The profile id passed to the constructor is stored and, when the
 * task runs, added to the shared default parameters under the key doctorId. The request goes to
 * the doctor-by-id URL with a DoctorBioModal response type, and results go to the supplied
 * RequesterResult.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.DoctorBioModal;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class GetDoctorBioAsyncTask extends AsyncTask<Void, Void, Boolean> {
    String doctorProfileId;
    Context mContext;
    RequesterResult requesterResult;

    public GetDoctorBioAsyncTask(Context context, String profileId, RequesterResult requesterResult) {
        this.mContext = context;
        this.requesterResult = requesterResult;
        this.doctorProfileId = profileId;
    }

    @Override
    protected Boolean doInBackground(Void... params) {

        try {

            HashMap<String, String> mHeaders = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> mParams = DrappSharedClass.getInstance().getDefaultParameters();
            // The id is added to the map returned by getDefaultParameters. HashMap accepts a null
            // value, so a null profileId is sent on as-is rather than failing here.
            mParams.put("doctorId", doctorProfileId);
            // Unlike most of these tasks, this URL is built as the Constants value with "?"
            // appended.
            String url = Constants.getDoctorByIdMethod() + "?";

            Type type = new TypeToken<DoctorBioModal>() {
            }.getType();


            Requester.makeGetRequest(mContext, url, mHeaders, mParams,
                    type, requesterResult);
        } catch (Exception ex) {
            // Exceptions are swallowed into a false result. The caller is not otherwise told
            // unless the requester reported through the callback first.
            return false;
        }
        return true;


    }
}
