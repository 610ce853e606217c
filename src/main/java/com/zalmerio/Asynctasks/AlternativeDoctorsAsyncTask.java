/*
 * Fetches alternative doctors by POSTing optional filters, a fast-response request id and a list
 * of specialty ids, from a background thread. Each filter goes into the body only when it is
 * non-null and non-empty, so the body can be empty when neither filter is given. The reply is
 * expected as a List of ExploreDoctorDataModel. This task uses the overload with an extra boolean,
 * passed as true.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.ExploreDoctorDataModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AlternativeDoctorsAsyncTask extends AsyncTask<Void, Void, Boolean> {
    Context mContext;
    RequesterResult requesterResult;
    String fastResponseId;
    /**
     * The list is held by reference, so the caller's list object itself ends up in the body and
     * any change made to it before the task runs changes the request.
     */
    ArrayList<String> specialtiesIds;

    public AlternativeDoctorsAsyncTask(Context mContext, String fastResponseId, ArrayList<String> specialtiesIds, RequesterResult requesterResult) {
        this.mContext = mContext;
        this.fastResponseId = fastResponseId;
        this.specialtiesIds = specialtiesIds;
        this.requesterResult = requesterResult;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();
            HashMap<String, Object> body = new HashMap<>();

            // For example, an empty id with specialties [a, b] gives a body containing only
            // SpecialtyList.
            if (fastResponseId != null && !fastResponseId.isEmpty()) {
                body.put("FastResponseRequestId", fastResponseId);
            }

            // An empty list is left out, just like a null one, so the server never receives an
            // empty SpecialtyList.
            if (specialtiesIds != null && !specialtiesIds.isEmpty()) {
                body.put("SpecialtyList", specialtiesIds);
            }

            String url = Constants.getAlternativeDoctors();

            // The TypeToken keeps the List element type, so Gson can produce
            // ExploreDoctorDataModel items instead of generic maps.
            Type responseType = new TypeToken<List<ExploreDoctorDataModel>>() {
            }.getType();

            Requester.makePOSTRequest(mContext, url, headers, parameters, body, responseType, true, requesterResult);
        } catch (Exception ex) {

            // In this document, only this task prints the stack trace before returning false.
            ex.printStackTrace();
            return false;
        }
        return true;
    }
}
