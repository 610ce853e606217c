package com.zalmerio.Models;

import java.util.ArrayList;

/**
 * Holds a signed-in user's account data: access token, user id and integer user type, email and
 * its confirmed flag, phone, country ISO, Firebase credentials, a list of patient records, doctor
 * info and a granted case. Only the phone number can be changed once the object is filled; every
 * other field is read-only here.
 */
public class UserInfoModel {
    String accessToken;
    String userId;
    int userType;
    String email;
    boolean emailConfirmed;
    String phoneNumber;
    String countryISO;
    FirebaseAccess firebaseAccess;
    /**
     * A list, so one account can carry several patient records; the getter returns the list itself
     * rather than a copy.
     */
    ArrayList<PatientInfoModel> patientInfo;
    DoctorInfoModel doctorInfo;
    FreeConsultationModel grantedCase;

    public String getAccessToken() {
        return accessToken;
    }

    public String getUserId() {
        return userId;
    }

    public int getUserType() {
        return userType;
    }

    public String getEmail() {
        return email;
    }

    public boolean isEmailConfirmed() {
        return emailConfirmed;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getCountryISO() {
        return countryISO;
    }

    public FirebaseAccess getFirebaseAccess() {
        return firebaseAccess;
    }

    public ArrayList<PatientInfoModel> getPatientInfo() {
        return patientInfo;
    }

    public DoctorInfoModel getDoctorInfo() {
        return doctorInfo;
    }

    public FreeConsultationModel getGrantedCase() {
        return grantedCase;
    }

    /**
     * Static nested class, so it can be created without an outer instance; it holds a user id,
     * username and password, all read-only.
     */
    public static class FirebaseAccess {
        String userId;
        String username;
        String password;

        public String getUserId() {
            return userId;
        }

        public String getUsername() {
            return username;
        }

        public String getPassword() {
            return password;
        }
    }
}
