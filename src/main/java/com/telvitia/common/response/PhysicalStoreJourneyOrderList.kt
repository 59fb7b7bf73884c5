/*
 * Carries one PageResponse page of Processing items in a BaseResponse.
 */
package com.telvitia.common.response

data class PhysicalStoreJourneyOrderList(val page: PageResponse<Processing>): BaseResponse()
