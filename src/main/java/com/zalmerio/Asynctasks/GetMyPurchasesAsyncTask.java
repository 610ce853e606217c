/*
 * Fetches the first page of purchase-type benefits. It builds a POST from the shared default
 * headers and parameters plus a fixed paging query, names AllBenefitModel as the response type,
 * and passes the listener to Requester so the answer reaches the caller through RequesterResult,
 * not through this task's Boolean.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.AllBenefitModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class GetMyPurchasesAsyncTask extends AsyncTask<Void, Void, Boolean> {
    Context mContext;
    RequesterResult requesterResult;

    public GetMyPurchasesAsyncTask(Context context, RequesterResult requesterResultListener){
        this.mContext = context;
        this.requesterResult = requesterResultListener;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try{

            HashMap<String,String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String,Object>params2= DrappSharedClass.getInstance().getDefaultParameters();
            HashMap<String,Object>queryParams=new HashMap<>();
            queryParams.put("pageSize",20);
            queryParams.put("page",0);
            // The key is stored with a null value, which HashMap allows, so the key is present
            // rather than absent.
            queryParams.put("quickFilter",null);

            String getMyPurchase= Constants.getMyPurchasesUrl()+"?";
            Type type = new TypeToken<AllBenefitModel>(){}.getType();
            Requester.makePOSTRequest(mContext,getMyPurchase,headers,params2,queryParams,type,false,requesterResult);

        }catch (Exception e) {
            return false;
        }
        return true;
    }
}
