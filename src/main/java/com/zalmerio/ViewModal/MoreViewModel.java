/*
 * Empty ViewModel subclass; it adds no state and no methods.
 */
package com.zalmerio.ViewModal;

import androidx.lifecycle.ViewModel;

public class MoreViewModel extends ViewModel {
}
