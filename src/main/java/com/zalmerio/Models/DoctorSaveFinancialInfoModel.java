/*
 * Groups a doctor's bank account entries with a list of integers under doctorMoneyTransfer, as a
 * plain holder with no checks; both lists stay null until set.
 */
package com.zalmerio.Models;

import java.util.ArrayList;
import java.util.List;

public class DoctorSaveFinancialInfoModel {

    List<IbanDetailModel> doctorBankInfo;
    ArrayList<Integer> doctorMoneyTransfer;

    public DoctorSaveFinancialInfoModel() {
    }

    public List<IbanDetailModel> getDoctorBankInfo() {
        return doctorBankInfo;
    }

    public void setDoctorBankInfo(List<IbanDetailModel> doctorBankInfo) {
        this.doctorBankInfo = doctorBankInfo;
    }

    public ArrayList<Integer> getDoctorMoneyTransfer() {
        return doctorMoneyTransfer;
    }

    public void setDoctorMoneyTransfer(ArrayList<Integer> doctorMoneyTransfer) {
        this.doctorMoneyTransfer = doctorMoneyTransfer;
    }
}
