/*
 * Background task that fetches the AI prompt list with a GET to the AI prompts URL, sending the
 * shared default headers and parameters plus version "1.5". The response type handed to Requester
 * is AiPromptsListModel, and the outcome reaches the caller through RequesterResult. The Boolean
 * result only says whether issuing the request threw.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.AiPromptsListModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class AiPromptsAsyncTask extends AsyncTask<Void, Void, Boolean> {

    Context mContext;
    RequesterResult requesterResult;

    public AiPromptsAsyncTask(Context mContext, RequesterResult requesterResult) {
        this.mContext = mContext;
        this.requesterResult = requesterResult;
    }

    @Override
    protected Boolean doInBackground(Void... Voids) {
        try {
            HashMap<String, String> DefaultHeader = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();
            HashMap<String, Object> body = new HashMap<>();
            String url = Constants.getAiPromptsUrl() + "?";
            // Added after fetching the defaults, so it overrides any default version entry.
            parameters.put("version", "1.5");
            Type type = new TypeToken<AiPromptsListModel>() {
            }.getType();
            Requester.makeGetRequest(mContext, url, DefaultHeader, parameters, type, requesterResult);

            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
