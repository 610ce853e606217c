/*
 * Loads the detail of a single benefit as a MyPlanModel through a POST. The isPurchased flag
 * decides both the endpoint and the query key under which the one identifier is sent. Headers and
 * base parameters come from the shared helper, and the result goes to the RequesterResult
 * listener.
 */
package com.zalmerio.Asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Requester;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.MyPlanModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class GetPurchasedDetailAsyncTask extends AsyncTask<Void, Void, Boolean> {
    Context mContext;
    String purchasedId;
    int benefitType;
    RequesterResult requesterResult;
    boolean isPurchased;

    /**
     * The purchasedId argument is used in both branches, as a purchase id when isPurchased is true
     * and as a plain benefit id otherwise.
     */
    public GetPurchasedDetailAsyncTask(Context context,boolean isPurchased, String purchasedId, int benefitType, RequesterResult requesterResultListener){
        this.mContext = context;
        this.purchasedId = purchasedId;
        this.benefitType = benefitType;
        this.isPurchased = isPurchased;
        this.requesterResult = requesterResultListener;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try{

            HashMap<String,String> headers = DrappSharedClass.getInstance().getDefaultHeaders(mContext);
            HashMap<String,Object>params2= (HashMap<String, Object>) DrappSharedClass.getInstance().getDefaultParameters();
            HashMap<String,Object>queryParams=new HashMap<>();
            String url = "";

            // For example, isPurchased true with id "A" and benefitType 2 sends {purchasedId: "A",
            // benefitType: 2} to getPurchasedDetailUrl(). With false it sends {id: "A",
            // benefitType: 2} to getBenefitDetailUrl().
            if(isPurchased){
                queryParams.put("purchasedId",purchasedId);
                queryParams.put("benefitType",benefitType);
                url = Constants.getPurchasedDetailUrl();
            }else{
                queryParams.put("id",purchasedId);
                queryParams.put("benefitType",benefitType);
                url = Constants.getBenefitDetailUrl();
            }

            Type type = new TypeToken<MyPlanModel>(){}.getType();
            // This calls the makePOSTRequest overload without the extra boolean argument that the
            // purchase and voucher list tasks pass as false.
            Requester.makePOSTRequest(mContext,url,headers,params2,queryParams,type,requesterResult);

        }catch (Exception e) {
            // The stack trace is printed before false is returned. Success only means the request
            // call did not throw.
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
