/*
 * Asks the server whether a person is insured with a given insurance company by posting a string
 * map built from the constructor's company id, insured id and country code, plus the app language
 * read from shared preferences. Headers and parameters are the DrappSharedClass defaults. The
 * answer is parsed as a String and delivered through RequesterResult, and the task's Boolean is
 * false only if an exception is thrown while building or sending.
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

public class CheckInsuranceIdAsyncTask extends AsyncTask<Void, Void, Boolean> {

    Context mContext;

    RequesterResult requesterResult;

    /**
     * Placed into the body verbatim under keys of the same names; nothing here checks them for
     * null or empty values.
     */
    String insuranceCompanyId,insuredID,countryCode;

    public CheckInsuranceIdAsyncTask(Context context, String insuranceCompanyId, String insuredID,String countryCode, RequesterResult requesterResult) {

        this.mContext = context;
        this.requesterResult=requesterResult;

        this.insuranceCompanyId = insuranceCompanyId;
        this.insuredID = insuredID;
        this.countryCode = countryCode;

    }

    @Override
    protected Boolean doInBackground(Void... voids) {

        try {

            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);

            HashMap<String, Object> params = DrappSharedClass.getInstance().getDefaultParameters();

            HashMap<String,String> body = new HashMap<>();

            body.put("insuranceCompanyId",insuranceCompanyId);
            body.put("insuredID",insuredID);
            body.put("countryCode",countryCode);
            // The language is read when the task runs, not at construction, so a change to the
            // APP_LANGUAGE preference made before execution is picked up.
            body.put("languageCode",DrappSharedClass.getInstance().getSharedPreferencesValue(mContext,"APP_LANGUAGE"));

            String url = Constants.getIsInsuredUrl();

            Type responseType = new TypeToken<String>() {}.getType();

            Requester.makePOSTRequest(mContext, url, headers,
                    params, body, responseType, requesterResult);

        } catch (Exception ex) {
            return false;

        }

        return true;
    }
}
