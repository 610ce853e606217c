/*
 * Maps a video SDK result code to a short message for logs, with a fallback for codes it does not
 * list.
 */
package com.zalmerio.ZoomHelpers;

import us.zoom.sdk.ZoomVideoSDKErrors;

/**
 * Turns a video SDK result code into a readable message for logs.
 */
public class ErrorMsgUtil {

    public static String getMsgByErrorCode(int errorCode) {
        switch (errorCode) {
            case ZoomVideoSDKErrors.Errors_Success:
                return "Success";
            case ZoomVideoSDKErrors.Errors_Wrong_Usage:
                return "Wrong usage: the call does not fit the current SDK or session state";
            case ZoomVideoSDKErrors.Errors_Uninitialize:
                return "The video SDK is not initialized";
            case ZoomVideoSDKErrors.Errors_Invalid_Parameter:
                return "Invalid parameter";
            // Any code without its own case ends here and keeps the raw number. For example, code
            // 7 gives "Unknown error: 7".
            default:
                return "Unknown error: " + errorCode;
        }
    }
}
