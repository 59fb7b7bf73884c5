/*
 * Groups a CombinedMap, a LowerSdMember list and a SalesProprietary into one BaseResponse
 * subclass.
 */
package com.telvitia.common.response

data class SalesJoinTrader(
    val combinedMap: CombinedMap,
    val lowerSdMember: List<LowerSdMember>,
    val salesProprietary: SalesProprietary
) : BaseResponse()
