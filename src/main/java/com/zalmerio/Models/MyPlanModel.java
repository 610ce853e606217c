/*
 * Holds one plan or benefit entry as plain mutable fields, read and written through getters and
 * setters that assign and return values directly, with no validation or copying. Text fields carry
 * ready-to-show strings, two int fields carry type codes, and the map and lists group related
 * nested models. Collections are stored and returned by reference, so a caller that edits a
 * returned list or map edits this object's state.
 */
package com.zalmerio.Models;

import java.util.ArrayList;
import java.util.HashMap;

public class MyPlanModel {
    String id;
    String benefitId;
    String createdOn;
    String title;
    String description;
    /**
     * The price is kept only as a string, so any numeric comparison or sum has to parse it
     * elsewhere.
     */
    String priceStr;
    /**
     * nextRenewalDate and nextRenewalDateStr are separate fields that are set independently, so
     * nothing here keeps them in step; a caller that updates one must update the other.
     */
    String nextRenewalDate;
    String nextRenewalDateStr;
    String actionTitle;
    /**
     * Both int codes default to 0 when never set, so 0 cannot be told apart from a missing value.
     */
    int benefitType;
    int appActionType;
    PictureModel icon;
    /**
     * String-to-string map that stays null until its setter runs, so readers should null-check
     * before looking up keys.
     */
    HashMap<String, String> actionValueDic;
    /**
     * The three lists stay null until assigned, and an empty list and a null list mean different
     * things to a caller iterating them.
     */
    ArrayList<BenefitDetailsModel> benefitDetails;
    ArrayList<ExploreDoctorDataModel> applicableNetwork;
    ArrayList<FastResponseModel> applicableFastResponse;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBenefitId() {
        return benefitId;
    }

    public void setBenefitId(String benefitId) {
        this.benefitId = benefitId;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    public String getNextRenewalDate() {
        return nextRenewalDate;
    }

    public void setNextRenewalDate(String nextRenewalDate) {
        this.nextRenewalDate = nextRenewalDate;
    }

    public String getNextRenewalDateStr() {
        return nextRenewalDateStr;
    }

    public void setNextRenewalDateStr(String nextRenewalDateStr) {
        this.nextRenewalDateStr = nextRenewalDateStr;
    }

    public String getActionTitle() {
        return actionTitle;
    }

    public void setActionTitle(String actionTitle) {
        this.actionTitle = actionTitle;
    }

    public int getBenefitType() {
        return benefitType;
    }

    public void setBenefitType(int benefitType) {
        this.benefitType = benefitType;
    }

    public int getAppActionType() {
        return appActionType;
    }

    public void setAppActionType(int appActionType) {
        this.appActionType = appActionType;
    }

    /**
     * Returns the live map rather than a copy, so changes by the caller show up in this object.
     */
    public HashMap<String, String> getActionValueDic() {
        return actionValueDic;
    }

    public void setActionValueDic(HashMap<String, String> actionValueDic) {
        this.actionValueDic = actionValueDic;
    }

    public PictureModel getIcon() {
        return icon;
    }

    public void setIcon(PictureModel icon) {
        this.icon = icon;
    }

    public ArrayList<ExploreDoctorDataModel> getApplicableNetwork() {
        return applicableNetwork;
    }

    public void setApplicableNetwork(ArrayList<ExploreDoctorDataModel> applicableNetwork) {
        this.applicableNetwork = applicableNetwork;
    }

    public ArrayList<FastResponseModel> getApplicableFastResponse() {
        return applicableFastResponse;
    }

    public ArrayList<BenefitDetailsModel> getBenefitDetails() {
        return benefitDetails;
    }

    public void setBenefitDetails(ArrayList<BenefitDetailsModel> benefitDetails) {
        this.benefitDetails = benefitDetails;
    }
}
