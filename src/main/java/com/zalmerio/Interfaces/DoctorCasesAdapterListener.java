/*
 * Single callback that gives the id of the case that was accepted.
 */
package com.zalmerio.Interfaces;

public interface DoctorCasesAdapterListener {
    void onCaseAccepted(String caseId);
}
