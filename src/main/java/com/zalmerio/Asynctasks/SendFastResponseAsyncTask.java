/*
 * Sends a fast-response case request on a background thread. It assembles a map body from three
 * sources: the network id and specialty ids given to the constructor, the profile id stored in
 * shared preferences, and payment and case fields copied from a CreateCaseModel. doInBackground
 * then posts this map to the send-fast-response URL through Requester with the caller's callback
 * and asks for a FastResponseSendModel reply. Only the body map is built here, and it is rebuilt
 * on each run.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.CreateCaseModel;
import com.zalmerio.Models.FastResponseSendModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class SendFastResponseAsyncTask extends AsyncTask<Void, Void, Boolean> {
    String frNetworkId;
    /**
     * Integer specialty ids; the list object itself is put in the body under
     * "selectedSpecialties".
     */
    ArrayList<Integer> frSpecialtiesIDs;
    /**
     * Supplies the payment and optional case fields; only its getters are read, and it is never
     * modified.
     */
    CreateCaseModel createCaseModel;
    RequesterResult requesterResult;
    Context mContext;

    public SendFastResponseAsyncTask(Context mContext, String frNetworkId, ArrayList<Integer> frSpecialtiesIDs, CreateCaseModel createCaseModel, RequesterResult requesterResult) {
        this.mContext = mContext;
        this.frNetworkId = frNetworkId;
        this.frSpecialtiesIDs = frSpecialtiesIDs;
        this.createCaseModel = createCaseModel;
        this.requesterResult = requesterResult;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            // Getting default headers
            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> defaults = DrappSharedClass.getInstance().getDefaultParameters();
            HashMap<String, Object> createCaseHashMap = new HashMap<>();
            createCaseHashMap.put("fastResponseId", frNetworkId);
            createCaseHashMap.put("selectedSpecialties", frSpecialtiesIDs);
            // The profile id is read from shared preferences when the task runs, not passed in, so
            // it must already be saved under "APP_PROFILE_ID_KEY" before execute is called.
            createCaseHashMap.put("patientProfileId", DrappSharedClass.getInstance().getSharedPreferencesValue(mContext, "APP_PROFILE_ID_KEY"));
            // Getting Custom Fields.
            createCaseHashMap.put("settlementCurrencyId", createCaseModel.getSettlementCurrencyId());
            // These payment fields are put unconditionally, so a null currency, promo code, card
            // or wallet id is still stored under its key.
            createCaseHashMap.put("exchangeToSettlemet", createCaseModel.getExchangeToSettlemet());
            createCaseHashMap.put("promocodeId", createCaseModel.getPromocodeId());
            createCaseHashMap.put("creditCardId", createCaseModel.getCreditCardId());
            createCaseHashMap.put("walletId", createCaseModel.getWalletId());
            // The package condition id and the insured id are added only when they are non-null
            // and non-empty; e.g. an insured id of "" leaves the "insuredId" key out of the body
            // entirely.
            if (createCaseModel.getPackagePatientConditionId() != null && createCaseModel.getPackagePatientConditionId().length() > 0) {
                createCaseHashMap.put("packagePatientConditionId", createCaseModel.getPackagePatientConditionId());
            }

            if (createCaseModel.getInsuredId() != null && createCaseModel.getInsuredId().length() > 0) {
                createCaseHashMap.put("insuredId", createCaseModel.getInsuredId());
            }

            String URL = Constants.getSendFastResponseURL();
            // The anonymous TypeToken gives Requester the full runtime Type of
            // FastResponseSendModel for reading the reply.
            Type type = new TypeToken<FastResponseSendModel>() {
            }.getType();

            Requester.makePOSTRequest(mContext, URL, headers, defaults, createCaseHashMap, type, requesterResult);

        } catch (Exception ex) {
            // Any exception, including one from createCaseModel being null, ends in false; nothing
            // is printed.
            return false;
        }
        return true;
    }
}
