/*
 * Two callbacks: a button click by list position and a more-click by doctor id.
 */
package com.zalmerio.Interfaces;

public interface DoctorBioListener {
    void onButtonClick(int position);
    void onMoreClick(String doctorId);
}
