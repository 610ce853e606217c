/*
 * Holds a user id and token in public fields read directly.
 */
package com.zalmerio.Models;

public class LoginResponse {
    public String userId;
    public String token;

    public LoginResponse(){}
}
