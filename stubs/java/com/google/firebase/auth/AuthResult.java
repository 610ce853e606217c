// Stand-in for Firebase Auth (not served by any registry here): the result of a sign-in with the
// sign-in stand-in.
package com.google.firebase.auth;

public interface AuthResult {
}
