/*
 * Read-only banner record: a title, an image as a PictureModel, width and height ints, an int
 * action type, an action value and three extra action values. No getter converts anything, and
 * actionType stays a raw int, so callers interpret it themselves.
 */
package com.zalmerio.Models;

public class ExploreBannersDataModel {
    String bannerTitle;
    PictureModel bannerUrl;
    int bannerWidth;
    int bannerHeight;
    int actionType;
    String actionValue;
    String extraActionValue1;
    String extraActionValue2;
    String extraActionValue3;

    public String getBannerTitle() {
        return bannerTitle;
    }

    public PictureModel getBannerUrl() {
        return bannerUrl;
    }

    public int getBannerWidth() {
        return bannerWidth;
    }

    public int getBannerHeight() {
        return bannerHeight;
    }

    public int getActionType() {
        return actionType;
    }

    public String getActionValue() {
        return actionValue;
    }

    public String getExtraActionValue1() {
        return extraActionValue1;
    }

    public String getExtraActionValue2() {
        return extraActionValue2;
    }

    public String getExtraActionValue3() {
        return extraActionValue3;
    }
}
