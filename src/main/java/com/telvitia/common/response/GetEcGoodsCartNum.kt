/*
 * Carries a single integer sum in a BaseResponse subtype.
 */
package com.telvitia.common.response

data class GetEcGoodsCartNum(val sum: Int) : BaseResponse()
