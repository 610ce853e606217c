/*
 * Holds an id, title and DoctorMoreItemAction for one detail row. The action has no setter, so
 * only the three-argument constructor sets it, and the no-argument constructor leaves it null.
 */
package com.zalmerio.Models;

import com.zalmerio.Helpers.Enums.DoctorMoreItemAction;

public class MoreDetailModal {
    int id;
    String moreDetailTitle;
    DoctorMoreItemAction action;

    public DoctorMoreItemAction getAction() {
        return action;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMoreDetailTitle() {
        return moreDetailTitle;
    }

    public void setMoreDetailTitle(String moreDetailTitle) {
        this.moreDetailTitle = moreDetailTitle;
    }

    public MoreDetailModal(int id, String moreDetailTitle, DoctorMoreItemAction action) {
        this.id = id;
        this.moreDetailTitle = moreDetailTitle;
        this.action = action;
    }

    /**
     * Leaves id at 0 and the title and action null.
     */
    public MoreDetailModal(){}
}
