/*
 * Fetches the first page of vouchers the same way as the purchases task, differing only in the
 * URL. It POSTs the shared default headers and parameters plus a paging query map, names
 * AllBenefitModel as the response type, and lets Requester report the outcome to the given
 * RequesterResult listener.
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

public class GetMyVouchersAsyncTask extends AsyncTask<Void, Void, Boolean> {
    Context mContext;
    RequesterResult requesterResult;

    public GetMyVouchersAsyncTask(Context context, RequesterResult requesterResultListener){
        this.mContext = context;
        this.requesterResult = requesterResultListener;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try{

            HashMap<String,String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String,Object>params2= DrappSharedClass.getInstance().getDefaultParameters();
            HashMap<String,Object>queryParams=new HashMap<>();
            // Paging is fixed at page 0 with 20 items, and nothing in this class lets a caller ask
            // for a later page.
            queryParams.put("pageSize",20);
            queryParams.put("page",0);
            queryParams.put("quickFilter",null);

            String getMyVoucher= Constants.getMyVouchersUrl()+"?";
            Type type = new TypeToken<AllBenefitModel>(){}.getType();

            Requester.makePOSTRequest(mContext,getMyVoucher,headers,params2,queryParams,type,false,requesterResult);

        }catch (Exception e) {
            return false;
        }
        return true;
    }
}
