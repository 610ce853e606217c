/*
 * Delivers the selected IdDescModel options when a filter is applied.
 */
package com.zalmerio.Interfaces;

import com.zalmerio.Models.IdDescModel;

import java.util.ArrayList;

public interface FilterDoneListener {
    void OnApplyFilter(ArrayList<IdDescModel> selectedOptions);
}
