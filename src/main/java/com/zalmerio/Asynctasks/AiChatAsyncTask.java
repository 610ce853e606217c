/*
 * Background task that sends one AiChatModel to the AI chat endpoint as a streaming POST, using
 * the shared default headers and parameters plus version "1.5". The chat comes from the
 * constructor, and all server results go to the RequesterResult callback. doInBackground returns
 * true once makeStreamPOSTRequest was called without throwing, and false, after printing the stack
 * trace, if anything threw.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.AIChatResponseModel;
import com.zalmerio.Models.AiChatModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class AiChatAsyncTask extends AsyncTask<Void, Void, Boolean> {


    Context mContext;
    RequesterResult requesterResult;
    AiChatModel chat;

    public AiChatAsyncTask(Context mContext, AiChatModel chat, RequesterResult requesterResult) {
        this.mContext = mContext;
        this.chat = chat;
        this.requesterResult = requesterResult;
    }


    @Override
    protected Boolean doInBackground(Void... Voids) {
        try {
            HashMap<String, String> DefaultHeader = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();
            String url = Constants.getAiChatUrl() + "?";
            Type type = new TypeToken<AIChatResponseModel>() {
            }.getType();

            // Put after the defaults are fetched, so it replaces any default entry under the same
            // key.
            parameters.put("version", "1.5");
            Requester.makeStreamPOSTRequest(mContext, url, DefaultHeader, parameters, chat, false, requesterResult);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

}
