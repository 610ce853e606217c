/*
 * Uploads a list of contact strings to the server from a background thread. The list given to the
 * constructor is stored by reference and placed whole under "contacts" in a POST body. That body
 * goes with the shared default headers and parameters to the user-contacts endpoint, with the
 * response read as a String and the callback handed to Requester.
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
import java.util.ArrayList;
import java.util.HashMap;

public class UploadContactsAsyncTask extends AsyncTask<Void, Void, Boolean> {
    Context mContext;
    ArrayList<String> contacts;
    RequesterResult requesterResult;

    public UploadContactsAsyncTask(Context context, ArrayList<String> contacts, RequesterResult requesterResult) {
        this.mContext = context;
        this.contacts = contacts;
        this.requesterResult = requesterResult;
    }

    @Override
    protected Boolean doInBackground(Void... params) {

        try {
            HashMap<String, String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();
            HashMap<String, Object> postData = new HashMap<>();
            // The list is not copied, so any change the caller makes to it before this point is
            // what gets sent.
            postData.put("contacts", contacts);

            String path = Constants.getUserContactsUrl();
            Type type = new TypeToken<String>() {
            }.getType();

            Requester.makePOSTRequest(mContext, path, headers, parameters, postData, type, requesterResult);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }
}
