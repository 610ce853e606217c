/*
 * Declares an empty ViewModel subclass; all behavior comes from ViewModel itself.
 */
package com.zalmerio.ViewModal;

import androidx.lifecycle.ViewModel;

public class ExploreViewModel extends ViewModel {
}
