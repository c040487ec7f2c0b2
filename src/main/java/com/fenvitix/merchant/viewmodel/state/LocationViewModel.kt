/*
 * Adds no members to ViewModel.
 */
package com.fenvitix.merchant.viewmodel.state

import androidx.lifecycle.ViewModel

class LocationViewModel : ViewModel()
