/*
 * Holds one goods record with several price fields, stock, status and tax rate; it has no logic of
 * its own, so equality, copying and toString come from the data class.
 */
package com.telvitia.common.response

/**
 * Every field except supplie is non-null, so each value must be supplied when building one.
 */
data class EcGoodsInfoX(
    val ecMarketPrice: Double,
    val ec_goods_name : String,
    val ec_sales_price: Double,
    val goods_id : Long,
    val goods_jan_code: String,
    val goods_main_photo_url: String,
    val goods_status: Int,
    val id: Long,
    val isSynReferencePrice: Int,
    val retail_price: Double,
    val saleReferencePrice: Double,
    val sale_inventory : Int, //库存
    val sdMarketPrice: Double,
    val sg_retail_profit: Double,
    val show_price: Int, // 金额
    val supplie: Int?,
    val tax_rate: Double,
    val wholesaleCostPrice: Double,
)
