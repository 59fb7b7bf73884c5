/*
 * Carries one PageResponse page of PendingMailOrder entries in a BaseResponse.
 */
package com.telvitia.common.response

data class PendingMailOrderList(val page: PageResponse<PendingMailOrder>) : BaseResponse()
