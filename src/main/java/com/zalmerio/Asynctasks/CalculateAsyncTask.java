/*
 * Background task that asks the server to calculate a pre-consultation price. It builds a body
 * from the reference id, case type, reconnect flag, payment option and whichever optional ids,
 * specialties and promo code were supplied. It then POSTs that body with the shared headers and
 * parameters, and a CalculatePriceModel is expected through the RequesterResult. The Boolean
 * result is false only when building or sending the request threw.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.CalculatePriceModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class CalculateAsyncTask extends AsyncTask<Void, Void, Boolean> {

    Context mContext;
    RequesterResult requesterResult;
    String refId;
    Enums.CaseType caseType;
    ArrayList<Integer> selectedSpecialties;
    String promoCode;
    String followUpForCaseId;
    /**
     * Null or empty here keeps the key out of the request body, the same as for promoCode and
     * followUpForCaseId.
     */
    String packagePatientConditionId = null;
    String insuredId = null;
    int preconsultPaymentOption;
    boolean isReconnect;


    public CalculateAsyncTask(Context mContext, String refId, Enums.CaseType caseType, boolean isReconnect, ArrayList<Integer> selectedSpecialties, String promoCode, String followUpForCaseId, String packagePatientConditionId, String insuredId, int preconsultPaymentOption, RequesterResult requesterResult) {
        this.mContext = mContext;
        this.refId = refId;
        this.caseType = caseType;
        this.selectedSpecialties = selectedSpecialties;
        this.promoCode = promoCode;
        this.followUpForCaseId = followUpForCaseId;
        this.packagePatientConditionId = packagePatientConditionId;
        this.insuredId = insuredId;
        this.preconsultPaymentOption = preconsultPaymentOption;
        this.isReconnect = isReconnect;
        this.requesterResult = requesterResult;
    }

    @Override
    protected Boolean doInBackground(Void... Voids) {
        try {
            HashMap<String, String> DefaultHeader = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();
            HashMap<String, Object> body = new HashMap<>();

            // refId, caseType and isReconnect go into every body; a null caseType throws on
            // getValue(), and the task then returns false.
            body.put("refId", refId);
            body.put("caseType", caseType.getValue());
            body.put("isReconnect", isReconnect);
            // Optional entries are added only when non-null and non-empty, so an empty specialties
            // list or a "" promo code sends no key at all rather than an empty value.
            if (selectedSpecialties != null && !selectedSpecialties.isEmpty()) {
                body.put("selectedSpecialties", selectedSpecialties);
            }
            if (promoCode != null && !promoCode.isEmpty()) {
                body.put("promoCode", promoCode);
            }
            if (followUpForCaseId != null && !followUpForCaseId.isEmpty()) {
                body.put("followUpForCaseId", followUpForCaseId);
            }
            if (packagePatientConditionId != null && !packagePatientConditionId.isEmpty()) {
                body.put("packagePatientConditionId", packagePatientConditionId);
            }
            if (insuredId != null && !insuredId.isEmpty()) {
                body.put("insuredId", insuredId);
            }
            // Always sent as the raw int, including 0.
            body.put("preconsultPaymentOption", preconsultPaymentOption);

            String url = Constants.getPreConsultCalculateMethod();
            Type type = new TypeToken<CalculatePriceModel>() {
            }.getType();
            Requester.makePOSTRequest(mContext, url, DefaultHeader, parameters, body, type, requesterResult);

            return true;

        } catch (Exception e) {
            return false;
        }

    }
}
