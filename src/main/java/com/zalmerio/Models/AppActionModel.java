/*
 * Describes one in-app action, an Enums.AppActionType plus a main value, three numbered values, a
 * title and a string map, and can be passed between Android components as a Parcelable. Four
 * constructors fill different subsets of fields and leave the rest null, and setters can fill them
 * later. writeToParcel and the Parcel constructor carry the type and the five strings in one fixed
 * order. actionValueDic is not part of that stream, so a copy rebuilt from a parcel has it null.
 */
package com.zalmerio.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmerio.Helpers.Enums;

import java.util.HashMap;

public class AppActionModel implements Parcelable {
    Enums.AppActionType appActionType;
    String actionValue;
    String URLTitle;
    String actionValue1;
    String actionValue2;
    String actionValue3;
    HashMap<String, String> actionValueDic;

    /**
     * Sets only the type, actionValue and actionValue1; URLTitle, actionValue2, actionValue3 and
     * actionValueDic stay null.
     */
    public AppActionModel(Enums.AppActionType appActionType, String actionValue, String actionValue1) {
        this.appActionType = appActionType;
        this.actionValue = actionValue;
        this.actionValue1 = actionValue1;
    }

    /**
     * The only constructor that sets every field.
     */
    public AppActionModel(Enums.AppActionType appActionType, String actionValue, String URLTitle, String actionValue1, String actionValue2, String actionValue3, HashMap<String, String> actionValueDic) {
        this.appActionType = appActionType;
        this.actionValue = actionValue;
        this.URLTitle = URLTitle;
        this.actionValue1 = actionValue1;
        this.actionValue2 = actionValue2;
        this.actionValue3 = actionValue3;
        this.actionValueDic = actionValueDic;
    }

    public AppActionModel(Enums.AppActionType appActionType, String actionValue) {
        this.appActionType = appActionType;
        this.actionValue = actionValue;
    }

    /**
     * Sets the type, the main value and the map; URLTitle and the three numbered values stay null.
     */
    public AppActionModel(Enums.AppActionType appActionType, String actionValue, HashMap<String, String> actionValueDic) {
        this.appActionType = appActionType;
        this.actionValue = actionValue;
        this.actionValueDic = actionValueDic;
    }

    /**
     * Leaves every field null so that values can be filled in through the setters.
     */
    public AppActionModel() {
    }

    public Enums.AppActionType getAppActionType() {
        return appActionType;
    }

    public void setAppActionType(Enums.AppActionType appActionType) {
        this.appActionType = appActionType;
    }

    public String getActionValue() {
        return actionValue;
    }

    public void setActionValue(String actionValue) {
        this.actionValue = actionValue;
    }

    public String getURLTitle() {
        return URLTitle;
    }

    public void setURLTitle(String URLTitle) {
        this.URLTitle = URLTitle;
    }

    public String getActionValue1() {
        return actionValue1;
    }

    public void setActionValue1(String actionValue1) {
        this.actionValue1 = actionValue1;
    }

    public String getActionValue2() {
        return actionValue2;
    }

    public void setActionValue2(String actionValue2) {
        this.actionValue2 = actionValue2;
    }

    public String getActionValue3() {
        return actionValue3;
    }

    public void setActionValue3(String actionValue3) {
        this.actionValue3 = actionValue3;
    }

    public HashMap<String, String> getActionValueDic() {
        return actionValueDic;
    }

    public void setActionValueDic(HashMap<String, String> actionValueDic) {
        this.actionValueDic = actionValueDic;
    }

    /**
     * Reads in the exact order writeToParcel writes: type, actionValue, URLTitle, then
     * actionValue1 to actionValue3. Changing either side alone shifts every later field.
     */
    protected AppActionModel(Parcel in) {
        appActionType = in.readParcelable(Enums.AppActionType.class.getClassLoader());
        actionValue = in.readString();
        URLTitle = in.readString();
        actionValue1 = in.readString();
        actionValue2 = in.readString();
        actionValue3 = in.readString();    }

    /**
     * Lets Android rebuild single instances and arrays from a parcel; createFromParcel delegates
     * to the protected Parcel constructor.
     */
    public static final Creator<AppActionModel> CREATOR = new Creator<AppActionModel>() {
        @Override
        public AppActionModel createFromParcel(Parcel in) {
            return new AppActionModel(in);
        }

        @Override
        public AppActionModel[] newArray(int size) {
            return new AppActionModel[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(appActionType, flags);
        dest.writeString(actionValue);
        dest.writeString(URLTitle);
        dest.writeString(actionValue1);
        dest.writeString(actionValue2);
        dest.writeString(actionValue3);    }
}
