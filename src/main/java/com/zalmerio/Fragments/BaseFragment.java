/*
 * Base fragment that asks the MoEngage in-app helper to show an in-app message on the host
 * activity every time the fragment resumes. Subclasses that override onResume must call super to
 * keep this.
 */
package com.zalmerio.Fragments;

import androidx.fragment.app.Fragment;

import com.moengage.inapp.MoEInAppHelper;

public class BaseFragment  extends Fragment {
    @Override
    public void onResume() {
        super.onResume();
        MoEInAppHelper.getInstance().showInApp(getActivity());
    }
}
