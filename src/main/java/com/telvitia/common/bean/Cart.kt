package com.telvitia.common.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * One line of the shopping cart. agSalePrice is the activity price, which applies only once
 * acBeginTime has passed; before that, or without it, ec_sales_price is charged. countnum is kept
 * between minimumOrder and limit_amount by the cart screen. Handed to the order confirmation
 * screen in the "goodsList" parcelable list.
 */
@Parcelize
data class Cart(
    val acBeginTime: String?,
    val agSalePrice: Double?,
    val categoryId: Int?,
    var countnum: Int,
    val ec_goods_id: Int,
    val ec_goods_name: String,
    val ec_sales_price: Double?,
    val goods_id: Long,
    val goods_main_photo_url: String?,
    val goods_spec: String?,
    val goods_spec_unit: String?,
    val limit_amount: Int,
    val minimumOrder: Int,
    val supplie: Int,
    val supplier_code: String?
) : Parcelable
