/*
 * Registers this device with the backend off the main thread. doInBackground takes the shared
 * default headers, parameters and body, adds the device id and any stored referral code,
 * advertising id and App Check token, then hands everything to Requester.makePOSTRequest. The
 * caller's RequesterResult is passed straight through to Requester, so the server's reply goes
 * there and not into this task's Boolean.
 */
package com.zalmerio.AsynkTasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.AddDeviceResultModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * The Boolean is true when the request was built and handed to Requester without an exception, and
 * false if any step threw; it says nothing about whether the server accepted the device.
 */
public class AddDeviceAsyncTask extends AsyncTask<Void,Void,Boolean> {

    Context mContext;
    RequesterResult requesterResult;
    String DeviceId;

    public AddDeviceAsyncTask(Context mContext,String deviceId, RequesterResult requesterResult)
    {
        this.mContext = mContext;
        this.requesterResult=requesterResult;
        this.DeviceId = deviceId;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
                HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
                HashMap<String, Object> params = DrappSharedClass.getInstance().getDefaultParameters();
                HashMap<String, Object> body = DrappSharedClass.getInstance().getDefaultBody(mContext);

                // The device id is sent twice, once as a header and once in the body.
                headers.put("DeviceId",DeviceId);
                body.put("DeviceId",DeviceId);

                String APP_REFERRAL_CODE = DrappSharedClass.getInstance().getSharedPreferencesValue(mContext, "APP_REFERRAL_CODE_Key");

                DrappSharedClass.getInstance().getSharedPreferencesBooleanValue(mContext, "test");

                // The referral code is added only when a non-empty value is stored; null or ""
                // leaves the key out of the body entirely.
                if(APP_REFERRAL_CODE!=null && APP_REFERRAL_CODE.length() > 0) {
                    body.put("referralCode", APP_REFERRAL_CODE);
                }
                String advertisingId = DrappSharedClass.getInstance().getSharedPreferencesValue(mContext, "App_Advertising_Id");
                if (advertisingId != null && advertisingId.length() > 0) {
                    body.put("AdvertisingID", advertisingId);
                }
                /*
                * send to ZalmeRio Api to Add device to app
                * */
                String requestURL = Constants.getAddDeviceURL();
                new JSONObject(headers);
                new JSONObject(body);
                // Captures the generic type AddDeviceResultModel at runtime so Requester receives
                // the target type for the response.
                Type type = new TypeToken<AddDeviceResultModel>() {}.getType();

                String AppCheckToken = DrappSharedClass.getInstance().getSharedPreferencesValue(mContext, "APP_CHECK_TOKEN");
                // The App Check header is added only when a non-empty token is stored, so without
                // one the request goes out with no such header.
                if(AppCheckToken != null && !AppCheckToken.isEmpty()){
                    headers.put("X-Firebase-App-Check",AppCheckToken);
                }
                Requester.makePOSTRequest(mContext,requestURL, headers,params, body,type, requesterResult);
        } catch (Exception ex) {
            return false;
        }
        return true;
    }
}
