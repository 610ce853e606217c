// Stand-in for Firebase Auth (not served by any registry here): the signed-in user of the sign-in
// stand-in.
package com.google.firebase.auth;

public class FirebaseUser {
    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
