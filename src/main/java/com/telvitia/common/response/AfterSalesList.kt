/*
 * Holds a list of AfterSales records and a separate Int total.
 */
package com.telvitia.common.response

import com.telvitia.common.bean.AfterSales

data class AfterSalesList(
    val data: List<AfterSales>,
    val total: Int
) : BaseResponse()
