package com.telvitia.common.response

/**
 * 获取商城配送元数据
 */
data class ShippingAddressInfo(
    val map: String?
) : BaseResponse()
