/*
 * Single callback that reports a new badge count as a plain int.
 */
package com.zalmerio.Interfaces;

public interface BadgeListener {
    void onChange(int numOfBadges);
}
