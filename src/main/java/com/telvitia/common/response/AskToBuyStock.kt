/*
 * Holds one ask-to-buy listing record as an immutable value, with price, quantity, inventory,
 * rebate, refund and stop-loss fields side by side; the class has no methods of its own, so any
 * logic over these fields lives in whatever reads them.
 */
package com.telvitia.common.response

/**
 * As a data class it gets generated equals, hashCode, copy and componentN over every constructor
 * field. The fields typed Any cannot hold null when built from Kotlin code, since Any excludes
 * null.
 */
data class AskToBuyStock(
    val activity_quantity: Int,
    /** 发布日期	*/
    val add_time: String,
    /** JP编号	*/
    val asktobuy_no: String,
    /** 汇率	*/
    val exchange_jap_rate: Double,
    val goodsJanCode: String,
    /** 图片地址	*/
    val goodsMainPhotoUrl: String,
    /** 商品名字	*/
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
    /** 希望发货期	*/
    val nohinDate: String,
    /** 竞买数量	*/
    val number: String,
    val pay_time: Any,
    /** 竞买单价	*/
    val price: Double,
    val private_total_inventory: Int,
    /** 数量	*/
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
    /** 卖家名字	*/
    val smShopName: String,
    /** 入数	*/
    val standard: Int,
    val standard_unit: Any,
    /** 此条数据状态	*/
    val status: Int,
    val stop_loss_status: Boolean,
    val stop_loss_value: Double,
    val sumTransAmount: Double,
    val total_inventory: Int
)
