/*
 * Response body that adds a single SdGoods to the BaseResponse fields.
 */
package com.telvitia.common.response

data class SdGoodsDetail(
	val sdGoods: SdGoods):BaseResponse()
