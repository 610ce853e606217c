package com.zalmerio.ZoomHelpers;

import java.util.ArrayList;
import java.util.List;

import us.zoom.sdk.ZoomVideoSDK;
import us.zoom.sdk.ZoomVideoSDKSession;
import us.zoom.sdk.ZoomVideoSDKUser;

/**
 * Lists the users of the current video session.
 */
public class UserHelper {

    /**
     * The local user first, then the other participants in the session's order. Empty when there
     * is no session. MeetingActivity relies on index 0 being the local user.
     */
    public static List<ZoomVideoSDKUser> getAllUsers() {
        List<ZoomVideoSDKUser> users = new ArrayList<>();
        ZoomVideoSDKSession session = ZoomVideoSDK.getInstance().getSession();
        if (session == null) {
            return users;
        }
        ZoomVideoSDKUser myself = session.getMySelf();
        if (myself != null) {
            users.add(myself);
        }
        users.addAll(session.getRemoteUsers());
        return users;
    }
}
