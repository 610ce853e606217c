/*
 * Carries the fields needed to create a case and lets Android pass it between components as a
 * Parcelable. These are the patient and doctor profile ids, the payment choices, the settlement
 * currency with its exchange rate and fees, the follow-up and insurance ids, and a reconnect flag.
 * The no-argument constructor and the setters fill an object before it is written. writeToParcel
 * and the Parcel constructor must stay in step: both handle nine strings, then the flag as a byte,
 * the currency id as an int and the two doubles, in the same order, because a Parcel is read back
 * by position only.
 */
package com.zalmerio.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class CreateCaseModel implements Parcelable {
    String patientProfileId;
    String doctorProfileId;

    /**
     * Reads fields in exactly the order writeToParcel writes them, which differs from the order
     * the fields are declared in; adding a field means inserting its read and its write at the
     * same position, otherwise every later value lands in the wrong field.
     */
    protected CreateCaseModel(Parcel in) {
        patientProfileId = in.readString();
        doctorProfileId = in.readString();
        promocodeId = in.readString();
        creditCardId = in.readString();
        walletId = in.readString();
        paymentProviderId = in.readString();
        followUpForCaseId = in.readString();
        packagePatientConditionId = in.readString();
        insuredId = in.readString();
        // Any nonzero byte counts as true; writeToParcel only ever writes 1 or 0.
        isReconnect = in.readByte() != 0;
        settlementCurrencyId = in.readInt();
        exchangeToSettlemet = in.readDouble();
        processingFees = in.readDouble();
    }

    /**
     * Android looks this static field up by name to rebuild objects from a Parcel, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<CreateCaseModel> CREATOR = new Creator<CreateCaseModel>() {
        @Override
        public CreateCaseModel createFromParcel(Parcel in) {
            return new CreateCaseModel(in);
        }

        @Override
        public CreateCaseModel[] newArray(int size) {
            // Returns an array of nulls for the framework to fill.
            return new CreateCaseModel[size];
        }
    };

    public String getPatientProfileId() {
        return patientProfileId;
    }

    public void setPatientProfileId(String patientProfileId) {
        this.patientProfileId = patientProfileId;
    }

    public String getDoctorProfileId() {
        return doctorProfileId;
    }

    public void setDoctorProfileId(String doctorProfileId) {
        this.doctorProfileId = doctorProfileId;
    }

    public boolean isReconnect() {
        return isReconnect;
    }

    public void setReconnect(boolean reconnect) {
        isReconnect = reconnect;
    }

    boolean isReconnect;
    String promocodeId;
    String creditCardId;
    String walletId;
    String paymentProviderId;
    int settlementCurrencyId;
    double exchangeToSettlemet;
    double processingFees;
    String followUpForCaseId;
    String packagePatientConditionId;
    String insuredId;

    public String getPromocodeId() {
        return promocodeId;
    }

    public void setPromocodeId(String promocodeId) {
        this.promocodeId = promocodeId;
    }

    public String getCreditCardId() {
        return creditCardId;
    }

    public void setCreditCardId(String creditCardId) {
        this.creditCardId = creditCardId;
    }

    public String getWalletId() {
        return walletId;
    }

    public void setWalletId(String walletId) {
        this.walletId = walletId;
    }

    public String getPaymentProviderId() {
        return paymentProviderId;
    }

    public void setPaymentProviderId(String paymentProviderId) {
        this.paymentProviderId = paymentProviderId;
    }

    public int getSettlementCurrencyId() {
        return settlementCurrencyId;
    }

    public void setSettlementCurrencyId(int settlementCurrencyId) {
        this.settlementCurrencyId = settlementCurrencyId;
    }

    public double getExchangeToSettlemet() {
        return exchangeToSettlemet;
    }

    public void setExchangeToSettlemet(double exchangeToSettlemet) {
        this.exchangeToSettlemet = exchangeToSettlemet;
    }

    public double getProcessingFees() {
        return processingFees;
    }

    public void setProcessingFees(double processingFees) {
        this.processingFees = processingFees;
    }

    public String getFollowUpForCaseId() {
        return followUpForCaseId;
    }

    public void setFollowUpForCaseId(String followUpForCaseId) {
        this.followUpForCaseId = followUpForCaseId;
    }
    /**
     * Leaves every string null, the numbers zero and isReconnect false; null strings are written
     * to and read back from the Parcel as null.
     */
    public CreateCaseModel(){

    }

    public String getPackagePatientConditionId() {
        return packagePatientConditionId;
    }

    public void setPackagePatientConditionId(String packagePatientConditionId) {
        this.packagePatientConditionId = packagePatientConditionId;
    }

    public String getInsuredId() {
        return insuredId;
    }

    public void setInsuredId(String insuredId) {
        this.insuredId = insuredId;
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(patientProfileId);
        dest.writeString(doctorProfileId);
        dest.writeString(promocodeId);
        dest.writeString(creditCardId);
        dest.writeString(walletId);
        dest.writeString(paymentProviderId);
        dest.writeString(followUpForCaseId);
        dest.writeString(packagePatientConditionId);
        dest.writeString(insuredId);
        dest.writeByte((byte) (isReconnect ? 1 : 0));
        dest.writeInt(settlementCurrencyId);
        dest.writeDouble(exchangeToSettlemet);
        dest.writeDouble(processingFees);
    }
}
