/*
 * Write-only credential payload: each setter stores one field unchanged, and there are no getters,
 * so only same-package code or reflection-based serializers can read the values. Fields stay null
 * or zero until they are set.
 */
package com.zalmerio.Models;

public class AuthenticateModel {
    int grant_type;
    String username;
    String password;
    String countryCode;
    String devicePublicKey;

    public void setGrant_type(int grant_type) {
        this.grant_type = grant_type;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDevicePublicKey(String devicePublicKey) {
        this.devicePublicKey = devicePublicKey;
    }
}
