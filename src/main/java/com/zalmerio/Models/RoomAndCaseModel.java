package com.zalmerio.Models;

/**
 * Read-only pair of a room id and an access token; the class assigns neither.
 */
public class RoomAndCaseModel {
    String roomId;
    String accessToken;

    public String getRoomId() {
        return roomId;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
