/*
 * Holds one entry with an id, a title, an optional button title, an icon, a list of
 * MoreDetailModal rows, colour and expand flags, an optional doctor id and a DoctorMoreItemAction.
 * Each of its five constructors fills a different subset of these, and fields it skips stay at
 * defaults until a setter is called. action has no setter, so whatever the chosen constructor
 * gives it stays fixed for the object's life.
 */
package com.zalmerio.Models;

import android.graphics.drawable.Drawable;

import com.zalmerio.Helpers.Enums.DoctorMoreItemAction;

import java.util.List;

public class MoreModal {
    int id;
    String title;
    String buttonTitle;
    Drawable iconDrawable;
    List<MoreDetailModal> listDetail;
    /**
     * Initialised to false here, so every constructor that does not take isChildUi leaves it
     * false.
     */
    boolean isChildUI = false;
    boolean isRedColor;
    DoctorMoreItemAction action;
    String doctorId;
    boolean isExpend;

    public DoctorMoreItemAction getAction() {
        return action;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Drawable getIconDrawable() {
        return iconDrawable;
    }

    public void setIconDrawable(Drawable iconDrawable) {
        this.iconDrawable = iconDrawable;
    }


    public List<MoreDetailModal> getListDetail() {
        return listDetail;
    }

    public void setListDetail(List<MoreDetailModal> listDetail) {
        this.listDetail = listDetail;
    }

    public String getButtonTitle() {
        return buttonTitle;
    }

    public void setButtonTitle(String buttonTitle) {
        this.buttonTitle = buttonTitle;
    }

    public boolean isChildUI() {
        return isChildUI;
    }

    public void setChildUI(boolean childUI) {
        isChildUI = childUI;
    }

    public boolean isRedColor() {
        return isRedColor;
    }

    public void setRedColor(boolean redColor) {
        isRedColor = redColor;
    }

    public boolean isExpend() {
        return isExpend;
    }

    public void setExpend(boolean expend) {
        isExpend = expend;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    /**
     * Takes the action from the caller; buttonTitle and doctorId stay null and isExpend false.
     */
    public MoreModal(int id, String title, Drawable iconDrawable, List<MoreDetailModal> listDetail, boolean isRedColor,DoctorMoreItemAction action) {
        this.id = id;
        this.title = title;
        this.listDetail = listDetail;
        this.iconDrawable = iconDrawable;
        this.isRedColor = isRedColor;
        this.action = action;
    }

    /**
     * Sets action to DoctorMoreItemAction.None and is the one constructor that stores a doctorId;
     * buttonTitle stays null.
     */
    public MoreModal(int id, String title, Drawable iconDrawable, List<MoreDetailModal> listDetail, boolean isRedColor,String doctorId,boolean isExpend) {
        this.id = id;
        this.title = title;
        this.listDetail = listDetail;
        this.iconDrawable = iconDrawable;
        this.isRedColor = isRedColor;
        this.action = DoctorMoreItemAction.None;
        this.doctorId = doctorId;
        this.isExpend = isExpend;
    }

    /**
     * Same as the doctor-id constructor but without doctorId, which stays null; action is None.
     */
    public MoreModal(int id, String title, Drawable iconDrawable, List<MoreDetailModal> listDetail, boolean isRedColor,boolean isExpend) {
        this.id = id;
        this.title = title;
        this.listDetail = listDetail;
        this.iconDrawable = iconDrawable;
        this.isRedColor = isRedColor;
        this.action = DoctorMoreItemAction.None;
        this.isExpend = isExpend;
    }


    /**
     * Sets only the button title, child flag and action. iconDrawable and listDetail stay null, so
     * callers reading them need a null check.
     */
    public MoreModal(int id, String title, String buttontitle, boolean isChildUi, DoctorMoreItemAction action) {
        this.id = id;
        this.title = title;
        this.buttonTitle = buttontitle;
        this.isChildUI = isChildUi;
        this.action = action;
    }
    /**
     * Leaves action null, unlike the constructors that default it to None.
     */
    public MoreModal(){
        this.isChildUI = false;
    }
}
