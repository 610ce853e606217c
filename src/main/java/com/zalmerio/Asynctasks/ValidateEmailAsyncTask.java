/*
 * Sends an email address and a user id to the validate-email endpoint as GET parameters, in the
 * background and alongside the shared defaults. The user id comes from the constructor when it has
 * non-blank text, and otherwise from the "APP_USER_ID_KEY" shared preference.
 */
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

public class ValidateEmailAsyncTask extends AsyncTask<Void,Void,Boolean> {
    Context mContext;
    String Email;
    RequesterResult requesterResult;
    String UserId;
    public ValidateEmailAsyncTask(Context context,String email,String userId,RequesterResult requesterResult){
        this.mContext = context;
        Email = email;
        UserId = userId;
        this.requesterResult = requesterResult;
    }

    @Override
    protected Boolean doInBackground(Void... params) {

        try {
            HashMap<String,String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String,Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();
            parameters.put("Email",Email);
            // Blank counts as missing: for UserId "  ", trim leaves length 0, so the stored
            // preference is used instead.
            if(UserId==null || !(UserId.trim().length()>0)){
                String userId = DrappSharedClass.getInstance().getSharedPreferencesValue(mContext, "APP_USER_ID_KEY");
                // If the stored id is also null or blank, no userId parameter is sent at all
                // rather than an empty one.
                if(userId!=null && userId.trim().length()>0)
                    parameters.put("userId",userId);
            }else{
                parameters.put("userId",UserId);
            }

            String path = Constants.getValidateEmailURL();
            Type type = new TypeToken<String>(){
            }.getType();

            Requester.makeGetRequest(mContext,path,headers,parameters,type,requesterResult);
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
