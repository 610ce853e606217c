/*
 * Creates a case on the server by POSTing the caller's CreateCaseModel as the body and asking
 * Requester to parse the reply into a CreateCaseResultModel. Headers and parameters are the
 * DrappSharedClass defaults, and the result goes to the RequesterResult callback. doInBackground
 * returns false if any step throws, including the Gson serialization done before the request, and
 * true otherwise.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.CreateCaseModel;
import com.zalmerio.Models.CreateCaseResultModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class CreateCaseAsyncTask extends AsyncTask<Void, Void, Boolean> {

    Context mContext;

    RequesterResult requesterResult;

    /**
     * Held by reference and used twice: once by the Gson serialization and once as the posted
     * body.
     */
    CreateCaseModel createCaseModel;

    public CreateCaseAsyncTask(Context context, CreateCaseModel createCaseModel, RequesterResult requesterResult) {

        this.mContext = context;
        this.requesterResult=requesterResult;
        this.createCaseModel=createCaseModel;

    }

    @Override
    protected Boolean doInBackground(Void... voids) {

        try {

            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);

            HashMap<String, Object> params = DrappSharedClass.getInstance().getDefaultParameters();

            HashMap<String,String> body = new HashMap<>();

            String url = Constants.getCreateCaseUrl();

            Type responseType = new TypeToken<CreateCaseResultModel>() {}.getType();

            Gson converter = new Gson();

            // If Gson cannot serialize the model, the exception is thrown here and caught below,
            // so no request is sent and the task returns false.
            converter.toJson(createCaseModel);

            Requester.makePOSTRequest(mContext, url, headers,
                    params, createCaseModel, responseType, requesterResult);

        } catch (Exception ex) {
            return false;

        }

        return true;
    }
}
