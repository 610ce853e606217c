/*
 * Error payload with public display fields; the action type is kept as an int and exposed only as
 * an Enums.AppActionType.
 */
package com.zalmerio.Models;

import com.zalmerio.Helpers.Enums;

public class ErrorResponse {
    public boolean showError;
    public String title;
    public String message;
    public int errorCode;
    public String actionTitle;
    public String actionValue;
    int appActionType;

    public Enums.AppActionType getAppActionType() {
        return Enums.AppActionType.getTypeFromValue(appActionType);
    }
}
