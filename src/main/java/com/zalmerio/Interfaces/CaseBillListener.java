/*
 * Single callback that carries the Enums.CaseChargeType of the clicked bill.
 */
package com.zalmerio.Interfaces;

import com.zalmerio.Helpers.Enums;

public interface CaseBillListener {
    void onBillClick(Enums.CaseChargeType type);
}
