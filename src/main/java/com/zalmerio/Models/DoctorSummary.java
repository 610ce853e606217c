/*
 * Groups three public integer figures, total, paid and dues, which the constructor sets together.
 */
package com.zalmerio.Models;

public class DoctorSummary {

    public int total;
    public int paid;
    public int dues;

    public DoctorSummary(int total, int paid, int dues) {
        this.total = total;
        this.paid = paid;
        this.dues = dues;
    }
}
