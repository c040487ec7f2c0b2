/*
 * Supplies the host activity's ViewModelStore, so ViewModels obtained through it are scoped to
 * that activity.
 */
package com.fenvitix.merchant.ui.fragment.release

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ReleaseFragmentViewModelStoreProducer(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
