package com.fenvitix.client.ui.fragment.address

/**
 * Bundle keys for fragment arguments; each key must stay unique.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
