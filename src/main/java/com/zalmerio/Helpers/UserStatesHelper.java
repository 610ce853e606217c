package com.zalmerio.Helpers;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;

/**
 * Publishes whether the signed-in user is online on the user's Firestore document, users/{uid},
 * next to the profile fields FireStoreManager keeps there.
 */
public class UserStatesHelper {

    private static UserStatesHelper instance = null;

    private UserStatesHelper() {

    }

    public static UserStatesHelper getInstance() {
        if (instance == null)
            instance = new UserStatesHelper();
        return instance;
    }

    /**
     * Writes "isOnline" (true only for Online) and "lastSeen" (server time) for a logged-in user
     * with a Firebase session. update() needs the document to exist, so nothing is written before
     * FireStoreManager has created it; the result is not observed.
     */
    public void updateOnline(Context context, Enums.UserStatus userStatus) {
        if (!DrappSharedClass.getInstance().isLoggedIn(context))
            return;
        try {
            FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
            if (user == null)
                return;

            Map<String, Object> data = new HashMap<>();
            data.put("isOnline", userStatus == Enums.UserStatus.Online);
            data.put("lastSeen", FieldValue.serverTimestamp());
            FirebaseFirestore.getInstance()
                    .collection("users")
                    .document(user.getUid())
                    .update(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
