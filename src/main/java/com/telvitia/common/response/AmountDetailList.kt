/*
 * Wraps a single non-null BalancePage in a BaseResponse subtype.
 */
package com.telvitia.common.response

import com.telvitia.common.bean.BalancePage

data class AmountDetailList(
        val page: BalancePage) : BaseResponse()
