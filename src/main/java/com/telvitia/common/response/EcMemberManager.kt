package com.telvitia.common.response

/**
 * desc: 会员管理
 */
data class EcMemberManager(
    val ecMemberIsOpenStoreNumber: Int,
    val flag: Int,
    val page: PageResponse<Member>,
    val sdMemberParenNumber: Int,
    val sdMemberParenNumberAll: Int
) : BaseResponse()
