/*
 * Wraps one CardInfo value, exposed under the property CartInfo, in a BaseResponse.
 */
package com.telvitia.common.response

import com.telvitia.common.bean.CardInfo

data class QueryCartInfo(val CartInfo: CardInfo) : BaseResponse()
