/*
 * Loads the user's favorite doctors in the background. It builds default headers and parameters
 * from DrappSharedClass and takes the favorite-doctor URL from Constants. It then calls
 * Requester.makeGetRequest with an ArrayList of FavoriteDoctorModel as the response type and the
 * RequesterResult passed to the constructor.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.FavoriteDoctorModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class GetFavoriteDoctorAsyncTask extends AsyncTask<Void,Void,Boolean>{
    RequesterResult requesterResult;
    Context mContext;
    public GetFavoriteDoctorAsyncTask(Context context,RequesterResult requesterResult){
        mContext=context;
        this.requesterResult=requesterResult;
    }
    @Override
    protected Boolean doInBackground(Void... params) {
        try{
            HashMap<String, String> mHeaders = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> mParams = DrappSharedClass.getInstance().getDefaultParameters();
            String url = Constants.getFavoriteDoctorMethodURL();


            // The generic element type is captured by the TypeToken subclass so each array entry
            // is deserialized as a FavoriteDoctorModel.
            Type type = new TypeToken<ArrayList<FavoriteDoctorModel>>() {
            }.getType();
           com.zalmerio.Helpers.Requester.makeGetRequest(mContext, url, mHeaders, mParams,
                    type, requesterResult);
        }
        catch (Exception ex){
            // Any exception while preparing or issuing the request returns false instead of
            // crashing the worker thread.
            return false;
        }
        return true;

    }
}
