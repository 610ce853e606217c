/*
 * Holds one doctor's profile summary in mutable fields with getters and setters, including nested
 * lists of pricing and recommending-contact models and a profile picture. Every method is a
 * one-line accessor except getPriceStr, which rebuilds a display string from the pricing list on
 * each call.
 */
package com.zalmerio.Models;

import java.util.ArrayList;

/**
 * Doctor Modal
 **/
public class DoctorBioInfoModal {

    /**
     * Plain data holder. Fields are package-private, so classes in com.zalmerio.Models can set them
     * without going through the setters.
     */
    String name;
    String specialty;
    String trt;
    String doctorId;
    String description;
    String recommendedBy;
    String priceStr;
    String countryId;
    String countryName;
    String profileUrl;
    boolean isLocal;
    boolean isRecommended;
    int recommendedByCount;

    /**
     * Setters store the caller's list reference and getters return that same reference, so a
     * change made through either side is seen by both.
     */
    ArrayList<DoctorRecommendModel> recommendedByContacts;
    ArrayList<DoctorPricingModel> doctorPricings;
    PictureModel profilePicture;

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSpecialty() {
        return specialty;
    }

    public void setSpecialty(String specialty) {
        this.specialty = specialty;
    }

    public String getTrt() {
        return trt;
    }

    public void setTrt(String trt) {
        this.trt = trt;
    }

    public String getRecommendedBy() {
        return recommendedBy;
    }

    public void setRecommendedBy(String recommendedBy) {
        this.recommendedBy = recommendedBy;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public PictureModel getProfilePicture() {
        return profilePicture;
    }

    public void setProfilePicture(PictureModel profilePicture) {
        this.profilePicture = profilePicture;
    }

    public ArrayList<DoctorPricingModel> getDoctorPricings() {
        return doctorPricings;
    }

    public void setDoctorPricings(ArrayList<DoctorPricingModel> doctorPricings) {
        this.doctorPricings = doctorPricings;
    }

    /**
     * The local priceStr declared below hides the field of the same name, so the result comes only
     * from doctorPricings and is rebuilt on every call.
     */
    public String getPriceStr() {
        String priceStr="";

        try
        {
            // A null or empty pricing list skips the loop and the method returns the empty string.
            if(doctorPricings!=null&&doctorPricings.size()>0)
            {
                for (int i = 0; i < doctorPricings.size(); i++) {
                    // Each entry's text is followed by " | " except the last one: entries "A" and
                    // "B" give "A | B", and a single entry "A" gives just "A".
                    if(i==doctorPricings.size()-1)
                    {
                        priceStr=priceStr+doctorPricings.get(i).getPriceStr();
                    }else {
                        priceStr=priceStr+doctorPricings.get(i).getPriceStr()+" | ";
                    }

                }
            }

        }catch (Exception ex)
        {
            // Any exception, such as a NullPointerException from a null element, is printed rather
            // than thrown, and the text joined before the failure is returned.
            ex.printStackTrace();
        }
        return priceStr;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public void setProfileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
    }



    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    /**
     * This count is stored on its own, and nothing in this class ties it to the size of
     * recommendedByContacts.
     */
    public int getRecommendedByCount() {
        return recommendedByCount;
    }

    public void setRecommendedByCount(int recommendedByCount) {
        this.recommendedByCount = recommendedByCount;
    }

    public ArrayList<DoctorRecommendModel> getRecommendedByContacts() {
        return recommendedByContacts;
    }

    public void setRecommendedByContacts(ArrayList<DoctorRecommendModel> recommendedByContacts) {
        this.recommendedByContacts = recommendedByContacts;
    }

    public boolean isRecommended() {
        return isRecommended;
    }

    public void setRecommended(boolean recommended) {
        isRecommended = recommended;
    }
}
