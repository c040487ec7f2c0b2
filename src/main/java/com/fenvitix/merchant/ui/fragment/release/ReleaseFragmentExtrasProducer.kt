/*
 * Supplies ViewModel creation extras. It returns the given producer's result when one is passed,
 * and otherwise the host activity's defaults, which requires the fragment to be attached.
 */
package com.fenvitix.merchant.ui.fragment.release

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class ReleaseFragmentExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
