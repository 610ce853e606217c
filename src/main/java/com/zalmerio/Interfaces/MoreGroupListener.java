/*
 * Expand callback that gives the group position and that group's view.
 */
package com.zalmerio.Interfaces;

import android.view.View;

public interface MoreGroupListener {
    void OnExpand(int groupPosition, View groupView);
}
