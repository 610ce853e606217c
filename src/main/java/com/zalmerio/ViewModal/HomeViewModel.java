/*
 * ViewModel subclass with no members of its own beyond inherited ones.
 */
package com.zalmerio.ViewModal;

import androidx.lifecycle.ViewModel;

public class HomeViewModel extends ViewModel {
}
