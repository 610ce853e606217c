/*
 * Single callback giving the clicked notification action's position and its AppActionModel.
 */
package com.zalmerio.Interfaces;

import com.zalmerio.Models.AppActionModel;

public interface INotificationListener {

    void onNotificationActionClicked(int position, AppActionModel action);


}
