/*
 * Wraps a generic PageResponse of Cabinet items as a BaseResponse subclass.
 */
package com.telvitia.common.response

data class SdCabinetGoodsAll(
    val page: PageResponse<Cabinet>
) : BaseResponse()
