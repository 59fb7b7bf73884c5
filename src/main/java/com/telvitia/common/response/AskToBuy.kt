/*
 * Holds one record as a flat set of read-only values: identifiers, prices, exchange rate,
 * quantities, inventory counts, status codes and time strings, with no logic or validation of its
 * own.
 */
package com.telvitia.common.response

/**
 * As a data class, its equals, hashCode, toString and copy cover every constructor property here.
 * The Any-typed fields are non-nullable, so Kotlin callers must supply some non-null value. Status
 * and flag fields are plain Int codes accepted without any range check.
 */
data class AskToBuy(
        val activity_quantity: Int,
        val add_time: String,
        val asktobuy_no: String,
        val exchange_jap_rate: Double,
        val goodsJanCode: String,
        val goodsMainPhotoUrl: String,
        val goodsName: String,
        val id: Long,
        val info: Any,
        val info_status: Int,
        val is_new: Int,
        val is_shared: Int,
        val makeTime: String,
        val negotiateNohinDate: Any,
        val negotiate_price: Any,
        val negotiate_price_sec: Any,
        val negotiate_quantity: Any,
        val negotiate_quantity_sec: Any,
        val nohinDate: String,
        val number: String,
        val pay_time: Any,
        val price: Double,
        val private_total_inventory: Int,
        val quantity: Int,
        val rebate_amount: Double,
        val rebate_status: Int,
        val rebate_time: Any,
        val refunds_status: Int,
        val remain_private_inventory: Int,
        val remain_shared_inventory: Int,
        val retailPrice: Double,
        val rmbCostPrice: Double,
        val sd_member_id: Int,
        val shared_total_inventory: Int,
        val smShopName: String,
        val standard: Int,
        val standard_unit: Any,
        val status: Int,
        val stop_loss_status: Boolean,
        val stop_loss_value: Double,
        val sumTransAmount: Double,
        val total_inventory: Int
)
