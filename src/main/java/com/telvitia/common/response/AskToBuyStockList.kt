/*
 * Carries appointCount and a PageResponse page of AskToBuyStock, plus a separate Int total.
 */
package com.telvitia.common.response

data class AskToBuyStockList(
        val appointCount: Int,
        val page: PageResponse<AskToBuyStock>,
        val total: Int
) : BaseResponse()
