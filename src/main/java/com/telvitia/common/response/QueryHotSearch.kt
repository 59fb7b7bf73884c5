/*
 * Search response carrying two non-null SearchKey lists, hisList and hotList, in one BaseResponse.
 */
package com.telvitia.common.response

data class QueryHotSearch(
    val hisList: List<SearchKey>,
    val hotList: List<SearchKey>
) : BaseResponse()
