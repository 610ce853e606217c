/*
 * Doctor profile made only of package-private fields with no accessors, so apart from reflection
 * only classes in the same package can set or read them.
 */
package com.zalmerio.Models;

public class FreeConsultationDoctorInfoModel {

    String doctorId;
    int drappId;
    String name;
    String specialty;
    String trt;
    String recommendedBy;
    String description;
    PictureModel profilePicture;
    PictureModel hospitalLogo;
    String hospitalName;
    int countryId;
    String countryName;
}
