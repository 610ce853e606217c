/*
 * Loads the doctor's documents as a list in the background. It gathers default headers and
 * parameters, takes the document URL from Constants, and asks Requester.makeGetRequest to parse
 * the reply as an ArrayList of DoctorDocumentModel. Results go to the RequesterResult passed to
 * the constructor.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.DoctorDocumentModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class GetDoctorDocumentAsyncTask extends AsyncTask<Void,Void,Boolean>{
    RequesterResult requesterResult;
    Context mContext;
    public GetDoctorDocumentAsyncTask(Context context,RequesterResult requesterResult){
        mContext=context;
        this.requesterResult=requesterResult;
    }
    @Override
    protected Boolean doInBackground(Void... params) {
        try{
            HashMap<String, String> mHeaders = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> mParams = DrappSharedClass.getInstance().getDefaultParameters();
            String url = Constants.getDoctorDocumentMethodURL();


            // Java erases generic arguments, so a plain class literal could not express
            // ArrayList<DoctorDocumentModel>. The TypeToken subclass keeps the element type for
            // Gson.
            Type type = new TypeToken<ArrayList<DoctorDocumentModel>>() {
            }.getType();
           com.zalmerio.Helpers.Requester.makeGetRequest(mContext, url, mHeaders, mParams,
                    type, requesterResult);
        }
        catch (Exception ex){
            // A false result marks only an exception thrown here, not an empty list or a server
            // error.
            return false;
        }
        return true;

    }
}
