/*
 * Shares one medical file of a case by issuing a GET on a background thread. doInBackground adds
 * the case id, the file id, the profile id read from shared preferences and an enc flag of false
 * to the default parameters. It then passes them, the default headers and the share URL to
 * Requester, asking for a MedicalFilesModel reply.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.MedicalFilesModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * Share medical file async task.
 */
public class ShareMedicalFileAsyncTask extends AsyncTask<Void, Void, Boolean> {
    /**
     * Sent as the "medicalFileId" query parameter together with caseId.
     */
    String medicalFileId;
    String caseId;
    RequesterResult requesterResult;
    Context mContext;
    public ShareMedicalFileAsyncTask(Context mContext,String medicalFileId,String caseId,RequesterResult requesterResult) {
        this.mContext=mContext;
        this.medicalFileId=medicalFileId;
        this.caseId=caseId;
        this.requesterResult=requesterResult;
    }
    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            // Getting default headers
            HashMap<String,String> headers= DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String,Object> defaults=DrappSharedClass.getInstance().getDefaultParameters();
            String URL= Constants.getShareMedicalFilesMethodURL();
            // The profile id comes from shared preferences at run time, so it must have been saved
            // under "APP_PROFILE_ID_KEY" beforehand.
            String profileId=DrappSharedClass.getInstance().getSharedPreferencesValue(mContext,"APP_PROFILE_ID_KEY");
            defaults.put("caseId",caseId);
            defaults.put("medicalFileId",medicalFileId);
            defaults.put("profileId",profileId);
            // "enc" is always sent as the boolean false, not as a string.
            defaults.put("enc",false);

            Type type=new TypeToken<MedicalFilesModel>() {
            }.getType();
            // This uses the GET overload with two extra booleans, both passed as false, unlike the
            // six-argument call in the e-prescription task.
            Requester.makeGetRequest(mContext,URL,headers,defaults,type,false,false,requesterResult);

        }catch (Exception ex){
            ex.printStackTrace();
            // False only on an exception thrown here.
            return  false;
        }
        return true;
    }
}
