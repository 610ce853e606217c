/*
 * Retrieves the doctor's business information in the background. Default headers and parameters
 * come from the DrappSharedClass singleton, and the URL comes from getDoctorDataMethodURL. The GET
 * request goes through Requester.makeGetRequest, which is told to parse a DoctorInfoModel and
 * report to the callback given to the constructor.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.DoctorInfoModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class GetDoctorBusinessInfoAsyncTask extends AsyncTask<Void,Void,Boolean>{
    RequesterResult requesterResult;
    Context mContext;
    public GetDoctorBusinessInfoAsyncTask(Context context,RequesterResult requesterResult){
        mContext=context;
        this.requesterResult=requesterResult;
    }
    @Override
    protected Boolean doInBackground(Void... params) {
        try{
            HashMap<String, String> mHeaders = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> mParams = DrappSharedClass.getInstance().getDefaultParameters();
            String url = Constants.getDoctorDataMethodURL();


            // DoctorInfoModel is also the response type of GetDoctorProfileDataAsyncTask; the two
            // tasks differ only in the URL they call.
            Type type = new TypeToken<DoctorInfoModel>() {
            }.getType();
           com.zalmerio.Helpers.Requester.makeGetRequest(mContext, url, mHeaders, mParams,
                    type, requesterResult);
        }
        catch (Exception ex){
            // Any exception during setup or the call yields false instead of propagating off the
            // background thread.
            return false;
        }
        return true;

    }
}
