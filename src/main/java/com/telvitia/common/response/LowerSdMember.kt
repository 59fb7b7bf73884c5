package com.telvitia.common.response

/**
 * @param downTotalPrice  店铺关联下级成员可用余额数额
 * @param wholesaleCostAmount  批发进货额（借进货额）
 * @param formalSmCount 关联下级成员正式商帮数量(人)
 * @param trialSmCount 关联下级成员试用商帮数量(人)
 * @param growthFormalSmCount 关联下级成员增长记录正式商帮数(人)
 * @param totalPrice 累计进货额
 * @param memberId 成员id
 * @param orderCount 订单数量
 * @param parentId 上级id
 * @param smShopName 店铺名称
 */
data class LowerSdMember(

    val downTotalPrice: Double,
    val formalSmCount: Int,
    val growthFormalSmCount: Int,
    val wholesaleCostAmount: Double,
    val memberId: Int,
    val orderCount: Int,
    val parentId: Int,
    val smShopName: String,
    val totalPrice: Double,
    val trialSmCount: Int,
)
