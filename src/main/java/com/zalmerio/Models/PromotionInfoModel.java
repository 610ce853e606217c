/*
 * Holds a doctor's display data together with a promo code's details in public fields, and derives
 * three display values from them. getPriceStr joins the price strings, getExpiryDays turns the
 * expiry timestamp into a day count phrased in the app's current language, and getAppActionType
 * maps the raw action number to an enum. No method changes a field, so they can be called in any
 * order.
 */
package com.zalmerio.Models;

import android.content.Context;

import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Enums;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class PromotionInfoModel {

    //doctor details
    public String name;
    public String specialty;
    public String hospitalName;
    public PictureModel profilePicture;
    public PictureModel hospitalLogo;
    public ArrayList<PriceModel> doctorPricings;
    public String trt;
    public String recommendedBy;
    public String doctorId;
    public String isFavoriteDoctor;
    public int countryId;
    public String countryName;

    //promocode details
    public int drappId;
    public int actionType;
    public String actionTitle;
    public String extraActionValue1;
    public String extraActionValue2;
    public String extraActionValue3;
    public String actionValue;
    public int promoCodeAmount;
    public String promocode;
    public String promocodeExpiry;
    public String description;


    /**
     * Joins each entry's priceStr in list order with " | " between them, so entries A, B, C give
     * "A | B | C". A null or empty list gives an empty string. An exception part way through
     * returns whatever was joined so far.
     */
    public String getPriceStr(){
        String priceStr = "";
        try {
            if (doctorPricings != null && doctorPricings.size() > 0){
                for (int i = 0; i < doctorPricings.size(); i++) {
                    if (i == doctorPricings.size()-1){
                        priceStr += doctorPricings.get(i).priceStr;
                    }else{
                        priceStr += doctorPricings.get(i).priceStr +" | ";
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return priceStr;
    }


    public String getExpiryDays(Context context){
        long days = 0;
        if (promocodeExpiry != null && !promocodeExpiry.isEmpty()){
            String dtStart = promocodeExpiry;
            // The pattern carries no zone, so the expiry is read in the device's default time
            // zone.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

            try {
                Date X = format.parse(dtStart);
                long diff = X.getTime() - new Date().getTime();
                // The conversion truncates toward zero. An expiry 47 hours ahead gives 1, while
                // one 20 hours ahead or 20 hours past both give 0.
                days = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
                System.out.println("Days: " + days);

                // The Arabic branch picks its text by the same day thresholds as the English
                // branch below.
                if (DrappSharedClass.getInstance().getLanguage(context) == Enums.AppLanguage.arabic){
                    if (days > 1){
                        return "ينتهي في " + days + " أيام";
                    }else if (days == 1){
                        return "ينتهي في " + days + " يوم";
                    }else if (days == 0){
                        return "تنتهي اليوم";
                    }else if (days < 0){
                        return "منتهي الصلاحية";
                    }
                }else{
                    if (days > 1){
                        return "Expires in " + days + " days";
                    }else if (days == 1){
                        return "Expires in " + days + " day";
                    }else if (days == 0){
                        return "Expires Today";
                    }else if (days < 0){
                        return "Expired";
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached only when the expiry is missing or empty or parsing fails, since the four day
        // cases above cover every value.
        return "";
    }


    public Enums.AppActionType getAppActionType(){
        return Enums.AppActionType.getTypeFromValue(actionType);
    }
}
