/*
 * Holds one page of Sales records, with total kept as a field separate from the list's own size.
 */
package com.telvitia.common.response

data class SalesReturnListByPage(
    val list: List<Sales>,
    val total: Int
) : BaseResponse()
