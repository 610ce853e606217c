/*
 * Searches FAQ entries by keyword in the background. Note the constructor takes the keyword first,
 * then Context and callback, unlike the other tasks. doInBackground adds fixed paging and category
 * values plus the keyword to the default parameters. It requests the FAQ URL, expecting a
 * FAQResponseModel delivered to the RequesterResult.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.FAQResponseModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class GetFAQAsyncTask extends AsyncTask<Void,Void,Boolean>{

    String keyword;
    Context mContext;
    RequesterResult requesterResult;

    public GetFAQAsyncTask(String keyword,Context mContext,RequesterResult requesterResult){
        this.mContext=mContext;
        this.keyword=keyword;
        this.requesterResult=requesterResult;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            HashMap<String, String> mHeaders = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String, Object> mParams = DrappSharedClass.getInstance().getDefaultParameters();


            String url = Constants.getFAQURL();
            // Page, pageSize and categoryId are the same on every call; only keyword comes from
            // the caller. With page fixed at 1, this task always asks for the first page.
            mParams.put("page", 1);
            mParams.put("pageSize", 0);
            mParams.put("categoryId", "");
            // A null keyword is put into the map as null; an existing default entry with the same
            // key would be overwritten.
            mParams.put("keyword", keyword);

            Type type = new TypeToken<FAQResponseModel>() {
            }.getType();

            com.zalmerio.Helpers.Requester.makeGetRequest(mContext, url, mHeaders, mParams,
                    type, requesterResult);
        }
        catch (Exception ex){

            // Exceptions are caught and reported only as a false result.
            return false;
        }
        return true;
    }
}
