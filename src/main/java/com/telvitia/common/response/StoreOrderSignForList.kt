package com.telvitia.common.response

/**
 * 核销订单列表
 */
data class StoreOrderSignForList(val page: PageResponse<StoreOrderSign>) : BaseResponse()
