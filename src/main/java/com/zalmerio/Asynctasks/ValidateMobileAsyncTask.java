/*
 * Sends a phone number and country code to the validate-mobile endpoint as GET parameters in the
 * background, along with a user id when one is available. The constructor's id wins if it has
 * non-blank text; otherwise the "APP_USER_ID_KEY" shared preference is tried. Requester receives
 * the default headers, the parameters, a String response type and the callback.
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

public class ValidateMobileAsyncTask extends AsyncTask<Void,Void,Boolean> {
    Context mContext;
    String Mobile;
    RequesterResult requesterResult;
    String UserId;
    String countryCode;

    public ValidateMobileAsyncTask(Context context, String countryCode, String mobile, String userId, RequesterResult requesterResult){
        this.mContext = context;
        Mobile = mobile;
        this.countryCode = countryCode;
        UserId = userId;
        this.requesterResult = requesterResult;
    }

    @Override
    protected Boolean doInBackground(Void... params) {

        try {
            HashMap<String,String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String,Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();
            HashMap<String,Object> param = new HashMap<>();
            parameters.put("phoneNumber",Mobile);
            parameters.put("countryCode",countryCode);

            // A non-blank constructor value such as "42" is sent directly, while null or "  "
            // falls through to the stored id.
            if(UserId!=null && UserId.trim().length()>0){
                parameters.put("userId",UserId);
            }else{
                String userId = DrappSharedClass.getInstance().getSharedPreferencesValue(mContext, "APP_USER_ID_KEY");
                // When neither source has text, userId is omitted from the request.
                if(userId!=null && userId.trim().length()>0)
                    parameters.put("userId",userId);
            }

            String path = Constants.getValidateMobileURL();
            Type type = new TypeToken<String>(){
            }.getType();
            Requester.makeGetRequest(mContext, path, headers, parameters, type, requesterResult);
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }

        return true;    }
}
