/*
 * Reports one fragment's validation outcome with its index and its RegisterDoctorModel.
 */
package com.zalmerio.Interfaces;

import com.zalmerio.Models.RegisterDoctorModel;

public interface Validate {
    void OnValidate(int fragmentIndex, boolean isValid, RegisterDoctorModel model);
}
