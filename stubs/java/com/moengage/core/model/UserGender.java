/*
 * Stand-in for MoEngage's UserGender (com.moengage:moe-android-sdk, not served by any registry).
 */
package com.moengage.core.model;

public enum UserGender {
    MALE,
    FEMALE,
    OTHER
}
