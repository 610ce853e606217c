/*
 * Check-all toggles carry an index and the new state; single checks carry only the index.
 */
package com.zalmerio.Interfaces;

public interface InviteRecyclerViewEvent {
    void OnCheckAll(int index, boolean isChecked);
    void OnChecked(int index);
}
