/*
 * ViewModel subclass declaring nothing; lifecycle handling is inherited from ViewModel.
 */
package com.zalmerio.ViewModal;

import androidx.lifecycle.ViewModel;

public class NotificationViewModel extends ViewModel {
}
