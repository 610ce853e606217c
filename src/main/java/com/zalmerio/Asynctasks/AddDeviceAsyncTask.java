/*
 * Registers a device with the backend through a POST made off the main thread. The device id goes
 * into both the default headers and the default body. Two optional values read from shared
 * preferences, a referral code and an advertising id, are added to the body only when they are
 * present and non-empty. Requester then receives the maps, an AddDeviceResultModel response type
 * and the callback.
 */
package com.zalmerio.Asynctasks;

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

public class AddDeviceAsyncTask extends AsyncTask<Void, Void, Boolean> {
    Context mContext;
    RequesterResult requesterResult;
    /**
     * The constructor always overwrites this default, so a null argument is stored as null.
     */
    String DeviceId = "";

    public AddDeviceAsyncTask(Context mContext, String DeviceId, RequesterResult requesterResult) {
        this.mContext = mContext;
        this.requesterResult = requesterResult;
        this.DeviceId = DeviceId;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();
            HashMap<String, Object> body = DrappSharedClass.getInstance().getDefaultBody(mContext);

            // The id is written into both the header map and the body map, so a change to its key
            // name must be made in both places.
            headers.put("DeviceId", DeviceId);
            body.put("DeviceId", DeviceId);

            // A null or zero-length stored value leaves the body without a referralCode key,
            // rather than sending a blank one.
            String sharedPrefExtraValue = DrappSharedClass.getInstance().getSharedPreferencesValue(mContext, "APP_REFERRAL_CODE_Key");
            if (sharedPrefExtraValue != null && sharedPrefExtraValue.length() > 0) {
                body.put("referralCode", sharedPrefExtraValue);
            }

            // The same variable is reused for the second preference, and the check is repeated so
            // that each key is added independently of the other.
            sharedPrefExtraValue = DrappSharedClass.getInstance().getSharedPreferencesValue(mContext, "App_Advertising_Id");
            if (sharedPrefExtraValue != null && sharedPrefExtraValue.length() > 0) {
                body.put("AdvertisingID", sharedPrefExtraValue);
            }


            String url = Constants.getAddDeviceURL();
            JSONObject headersJsonObject = new JSONObject(headers);
            JSONObject body_Object = new JSONObject(body);


            // This response type tells Requester to map the reply to AddDeviceResultModel.
            Type responseType = new TypeToken<AddDeviceResultModel>() {
            }.getType();
            // Requester gets the header, parameter and body maps filled above, plus the callback.
            Requester.makePOSTRequest(mContext, url, headers, parameters, body, responseType, requesterResult);
        } catch (Exception ex) {

            // Any exception, including one thrown while reading shared preferences, is swallowed
            // and turned into false.
            return false;
        }
        return true;
    }
}
