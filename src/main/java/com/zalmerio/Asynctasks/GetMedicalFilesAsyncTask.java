/*
 * Loads the medical files of one profile in the background. The profile id from the constructor is
 * added to the shared default parameters under profileId. The request goes to the medical-files
 * URL with "?" appended, and the reply is parsed as an ArrayList of MedicalFilesModel for the
 * supplied RequesterResult.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.MedicalFilesModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class GetMedicalFilesAsyncTask extends AsyncTask<Void,Void,Boolean>{
    RequesterResult requesterResult;
    Context mContext;
    String profileId;
    public GetMedicalFilesAsyncTask(Context context,String profileId,RequesterResult requesterResult){
        mContext=context;
        this.profileId=profileId;

        this.requesterResult=requesterResult;
    }
    @Override
    protected Boolean doInBackground(Void... params) {
        try{
            HashMap<String, String> mHeaders = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> mParams = DrappSharedClass.getInstance().getDefaultParameters();
            // The URL is built as the Constants value plus "?", as in GetDoctorBioAsyncTask.
            String url = Constants.getMedicalFilesMethodURL()+"?";
            // Adding profileId after building the URL is harmless: the map is passed to the
            // requester separately, so only its contents at call time matter.
            mParams.put("profileId",profileId);


            Type type = new TypeToken<ArrayList<MedicalFilesModel>>() {
            }.getType();
           com.zalmerio.Helpers.Requester.makeGetRequest(mContext, url, mHeaders, mParams,
                    type, requesterResult);
        }
        catch (Exception ex){
            // Any exception is caught and reported as false.
            return false;
        }
        return true;

    }
}
