/*
 * Adds no members to BaseViewModel.
 */
package com.fenvitix.merchant.viewmodel.state

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class AddressViewModel : BaseViewModel()
