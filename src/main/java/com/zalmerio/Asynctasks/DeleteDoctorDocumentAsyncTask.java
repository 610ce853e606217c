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

/**
 * Deletes one doctor document: the document id is added to the default parameters, a DELETE with
 * an empty body is sent to the doctor document URL with "?" appended, and the String reply is
 * passed to RequesterResult. The Boolean result is true once Requester returns and false on any
 * exception during setup or dispatch.
 */
public class DeleteDoctorDocumentAsyncTask extends AsyncTask<Void, Void, Boolean> {

    Context mContext;
    RequesterResult requesterResult;
    String documentId;

    public DeleteDoctorDocumentAsyncTask(Context context, String documentId, RequesterResult requesterResult) {

        this.mContext = context;
        this.requesterResult = requesterResult;
        this.documentId = documentId;

    }

    @Override
    protected Boolean doInBackground(Void... voids) {

        try {

            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);

            HashMap<String, Object> params = DrappSharedClass.getInstance().getDefaultParameters();

            HashMap<String,String> body = new HashMap<>();

            // Carried in params under key documentId, not in the body; a null id is stored as-is.
            params.put("documentId", documentId);

            String url = Constants.getDoctorDocumentMethodURL() + "?";

            Type responseType = new TypeToken<String>() {}.getType();

            Requester.makeDELETERequest(mContext, url, headers,
                    params, body, responseType, requesterResult);

        } catch (Exception ex) {

            return false;

        }

        return true;
    }
}
