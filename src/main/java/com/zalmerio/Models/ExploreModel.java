/*
 * Describes one section of an explore screen: its layout template, its order, a title and id, and
 * a view-more flag. It also holds an action made of a type, a title and a string-to-string
 * parameter map, plus typed payload lists for doctors, banners, countries and specialties. Apart
 * from plain fields and accessors, getSectionTemplate is the only derived value; it turns the
 * stored template int into an enum through that enum's lookup.
 */
package com.zalmerio.Models;

import com.zalmerio.Helpers.Enums;

import java.util.HashMap;
import java.util.List;

public class ExploreModel {

    /**
     * Raw template code. setTemplate stores it unchanged, and getSectionTemplate maps it on
     * demand.
     */
    int template;
    int order;
    String sectionTitle;
    String sectionId;
    boolean viewMore;

    int actionType;
    HashMap<String, String> actionValueDic;
    String actionTitle;

    List<ExploreDoctorDataModel> doctorsData;
    List<ExploreBannersDataModel> bannersData;
    List<ExploreCountriesModel> countriesData;
    List<ExploreSpecialityDataModel> specialtiesData;

    /**
     * Public as well as reachable through accessors, so code can assign it directly without the
     * setter.
     */
    public List<PromotionInfoModel> grantedPromotionInfo;

    // for Adjust tracking
    String adjustTrackingKey;

    public String getAdjustTrackingKey() {
        return adjustTrackingKey;
    }

    public void setAdjustTrackingKey(String adjustTrackingKey) {
        this.adjustTrackingKey = adjustTrackingKey;
    }

    public int getTemplate() {
        return template;
    }

    /**
     * Recomputes the enum on every call from the current template value, so it reflects any later
     * setTemplate. What an unknown value maps to is decided by the enum's lookup method.
     */
    public Enums.ExploreSectionTemplate getSectionTemplate() {
        return Enums.ExploreSectionTemplate.getExploreSectionTemplateFromValue(template);
    }

    public void setTemplate(int template) {
        this.template = template;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    public List<ExploreDoctorDataModel> getDoctorsData() {
        return doctorsData;
    }

    public void setDoctorsData(List<ExploreDoctorDataModel> doctorsData) {
        this.doctorsData = doctorsData;
    }

    public List<ExploreBannersDataModel> getBannersData() {
        return bannersData;
    }

    public void setBannersData(List<ExploreBannersDataModel> bannersData) {
        this.bannersData = bannersData;
    }

    public List<ExploreCountriesModel> getCountriesData() {
        return countriesData;
    }

    public void setCountriesData(List<ExploreCountriesModel> countriesData) {
        this.countriesData = countriesData;
    }

    public List<ExploreSpecialityDataModel> getSpecialtiesData() {
        return specialtiesData;
    }

    public void setSpecialtiesData(List<ExploreSpecialityDataModel> specialtiesData) {
        this.specialtiesData = specialtiesData;
    }

    public boolean isViewMore() {
        return viewMore;
    }

    public void setViewMore(boolean viewMore) {
        this.viewMore = viewMore;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public List<PromotionInfoModel> getGrantedPromotionInfo() {
        return grantedPromotionInfo;
    }

    public void setGrantedPromotionInfo(List<PromotionInfoModel> grantedPromotionInfo) {
        this.grantedPromotionInfo = grantedPromotionInfo;
    }

    public String getActionTitle() {
        return actionTitle;
    }

    public void setActionTitle(String actionTitle) {
        this.actionTitle = actionTitle;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    /**
     * Returns the stored map itself, so changes a caller makes to it are seen by this object.
     */
    public HashMap<String, String> getActionValueDic() {
        return actionValueDic;
    }

    public void setActionValueDic(HashMap<String, String> actionValueDic) {
        this.actionValueDic = actionValueDic;
    }
}
