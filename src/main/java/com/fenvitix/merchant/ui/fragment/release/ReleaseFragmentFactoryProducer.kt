/*
 * Supplies the host activity's default ViewModel factory. requireActivity throws if the fragment
 * is not attached when this is invoked.
 */
package com.fenvitix.merchant.ui.fragment.release

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class ReleaseFragmentFactoryProducer(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
