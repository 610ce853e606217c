package com.zalmerio.Models;

/**
 * Read-only benefit entry with a title, subtitle, icon picture and integer app action; the class
 * assigns none of these itself.
 */
public class MyBenefitMainModel {
    String title;
    String subtitle;
    PictureModel icon;
    int appAction;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public PictureModel getIcon() {
        return icon;
    }

    public int getAppAction() {
        return appAction;
    }
}
