/*
 * Background task that posts a string-keyed audio map to the AI transcribe endpoint, with the
 * shared default headers and parameters plus version "1.5". The response type given to Requester
 * is AiTranscribeResponseModel, delivered through the RequesterResult callback. The Boolean result
 * reports only whether starting the request threw.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.AiTranscribeResponseModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class AiTranscribeAsyncTask extends AsyncTask<Void, Void, Boolean> {

    Context mContext;
    RequesterResult requesterResult;
    /**
     * Passed unchanged as the POST body, so its keys and values are entirely the caller's choice.
     */
    HashMap<String, String> audio;

    public AiTranscribeAsyncTask(Context mContext, HashMap<String, String> audio, RequesterResult requesterResult) {
        this.mContext = mContext;
        this.requesterResult = requesterResult;
        this.audio = audio;
    }

    @Override
    protected Boolean doInBackground(Void... Voids) {
        try {
            HashMap<String, String> DefaultHeader = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();
            HashMap<String, Object> body = new HashMap<>();
            String url = Constants.getAiTranscribeUrl() + "?";
            parameters.put("version", "1.5");
            Type type = new TypeToken<AiTranscribeResponseModel>() {
            }.getType();
            Requester.makePOSTRequest(mContext, url, DefaultHeader, parameters, audio, type, requesterResult);

            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
