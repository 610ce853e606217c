/*
 * Saves a doctor's chosen specialities: doInBackground gathers the shared default headers and
 * parameters and POSTs the map of Integer id lists given to the constructor to the
 * save-specialities URL, with the reply read as a DoctorProfessionalInfoModel and the caller's
 * RequesterResult passed along.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.DoctorProfessionalInfoModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class RegisterDoctorSaveSpecialitiesAsyncTask extends AsyncTask<Void, Void, Boolean> {
    Context mContext;
    RequesterResult requesterResult;
    /**
     * The map is passed whole as the POST body; its keys and Integer lists are whatever the caller
     * assembled, and nothing here validates them.
     */
    HashMap<String, ArrayList<Integer>> ListSpecialities;

    public RegisterDoctorSaveSpecialitiesAsyncTask(Context _Context, HashMap<String, ArrayList<Integer>> _ListSpecialities, RequesterResult _requesterResult) {
        mContext = _Context;
        ListSpecialities = _ListSpecialities;
        requesterResult = _requesterResult;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();
            String url = Constants.getDoctorSaveSpecialitiesURL();
            // Request and reply shapes differ: the map goes out, and a DoctorProfessionalInfoModel
            // is expected back.
            Type type = new TypeToken<DoctorProfessionalInfoModel>() {
            }.getType();
            Requester.makePOSTRequest(mContext, url, headers, parameters, ListSpecialities, type, requesterResult);
        } catch (Exception ex) {
            // False signals an Exception while building or sending the request; it is not logged.
            return false;
        }
        return true;
    }
}
