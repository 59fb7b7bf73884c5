/*
 * Returns an appointCount together with one PageResponse page of AskToBuy items.
 */
package com.telvitia.common.response

data class AskToBuyList(
    val appointCount: Int,
    val page: PageResponse<AskToBuy>
) : BaseResponse()
