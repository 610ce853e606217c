/*
 * ViewModel with no fields or methods beyond those it inherits.
 */
package com.zalmerio.ViewModal;

import androidx.lifecycle.ViewModel;

public class ConsultViewModel extends ViewModel {
}
