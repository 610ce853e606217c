/*
 * Attaches a referral code to a user id by POSTing both in a fresh body map, run on a background
 * thread. The default headers and parameters are reused, the reply is typed as String, and the
 * callback goes to Requester unchanged. The Boolean result is false only when an exception escapes
 * the setup or the call.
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

public class AddReferralCodeAsyncTask extends AsyncTask<Void, Void, Boolean> {
    Context mContext;
    RequesterResult requesterResult;
    /**
     * The value is stored as given and sent under the lowercase body key "uid".
     */
    String uId;
    String referralCode;

    public AddReferralCodeAsyncTask(Context mContext, String uId, String referralCode, RequesterResult requesterResult) {
        this.mContext = mContext;
        this.uId = uId;
        this.referralCode = referralCode;
        this.requesterResult = requesterResult;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();
            HashMap<String, Object> body = new HashMap<>();

            // Both keys are put even when their values are null or empty, unlike
            // AddDeviceAsyncTask, which skips an empty referral code.
            body.put("uid", uId);
            body.put("referralCode", referralCode);
            String url = Constants.getAddReferralCodeUrl();
            Type responseType = new TypeToken<String>() {
            }.getType();
            Requester.makePOSTRequest(mContext, url, headers, parameters, body, responseType, requesterResult);
        } catch (Exception ex) {
            // Any exception returns false, and nothing is logged.
            return false;
        }
        return true;
    }
}
