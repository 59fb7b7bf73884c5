/*
 * Response whose only payload is a PageResponse of QuerySignOrder rows.
 */
package com.telvitia.common.response

data class QuerySignOrdersList(
    val page: PageResponse<QuerySignOrder>
) : BaseResponse()
