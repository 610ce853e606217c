/*
 * Fetches the corporate list with a plain GET through Requester on a background thread and has it
 * parsed as an ArrayList of CorporateModel. It sends only the shared headers and parameters from
 * the DrappSharedClass singleton, with no url suffix and no extra keys.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.CorporateModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class GetCorporateAsyncTask extends AsyncTask<Void, Void, Boolean> {

    Context mContext;
    RequesterResult requesterResult;

    public GetCorporateAsyncTask(Context context,RequesterResult requesterResult) {
        this.mContext = context;
        this.requesterResult=requesterResult;
    }


    @Override
    protected Boolean doInBackground(Void... voids) {
        try{
            HashMap<String, String> headers =DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> parameters = DrappSharedClass.getInstance().getDefaultParameters();
            String url = Constants.getCorporate();
            Type listtype = new TypeToken<ArrayList<CorporateModel>>() {
            }.getType();

            Requester.makeGetRequest( mContext, url, headers, parameters, listtype,requesterResult);

        }catch (Exception ex){
            // Returns false when building or issuing the request throws; otherwise it returns
            // true, which says nothing about the response itself.
            return false;
        }
        return true;
    }

}
