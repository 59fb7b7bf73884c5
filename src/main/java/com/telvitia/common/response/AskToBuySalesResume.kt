/*
 * Pairs a PageResponse page of AskToBuySales with a SalesResumeReturnTotal that may be null.
 */
package com.telvitia.common.response

data class AskToBuySalesResume(
        val page: PageResponse<AskToBuySales>,
        val salesResumeReturnTotal: SalesResumeReturnTotal?
) : BaseResponse()
