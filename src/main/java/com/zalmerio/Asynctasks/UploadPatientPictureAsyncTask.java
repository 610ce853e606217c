/*
 * Uploads a patient's picture in the background. It follows the same steps as the doctor-intro
 * upload: the UploadPictureModal is the POST body and the shared default headers and parameters
 * come from DrappSharedClass. The patient-image endpoint is the target, and the response type is
 * PictureModel.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.PictureModel;
import com.zalmerio.Models.UploadPictureModal;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * The Boolean result only says whether an exception escaped while building and starting the
 * request, not what the upload itself returned.
 */
public class UploadPatientPictureAsyncTask extends AsyncTask<Void,Void,Boolean> {

    Context mContext;
    UploadPictureModal uploadPictureModal;
    RequesterResult requesterResult;

    public UploadPatientPictureAsyncTask(Context mContext, UploadPictureModal uploadPictureModal, RequesterResult requesterResult) {
        this.mContext = mContext;
        this.uploadPictureModal = uploadPictureModal;
        this.requesterResult = requesterResult;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try{
            HashMap<String,String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String,Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();
            String path = Constants.getUploadPatientImageMethodURL();
            Type type = new TypeToken<PictureModel>(){
            }.getType();

            Requester.makePOSTRequest(mContext,path,headers,parameters,uploadPictureModal,type,requesterResult);
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }

        return true;
    }
}
