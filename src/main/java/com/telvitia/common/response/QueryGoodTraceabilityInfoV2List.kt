/*
 * Wraps a nullable list of SdGoodTraceabilityInfoList entries, which is null when left out at
 * construction.
 */
package com.telvitia.common.response

data class QueryGoodTraceabilityInfoV2List(
    var sdGoodTraceabilityInfoList: List<SdGoodTraceabilityInfoList>? = null
) : BaseResponse()
