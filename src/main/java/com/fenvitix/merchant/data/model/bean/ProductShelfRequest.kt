/*
 * Sets the launch state of one product, writing goodsID under the JSON key goodsId.
 */
package com.fenvitix.merchant.data.model.bean

import com.google.gson.annotations.SerializedName

data class ProductShelfRequest constructor(@SerializedName(value = "goodsId") val goodsID:Int,
                                           val isLaunch:Int)
