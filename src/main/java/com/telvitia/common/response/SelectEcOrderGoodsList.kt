package com.telvitia.common.response

/**
 * 获取已支付未评论列表
 */
data class SelectEcOrderGoodsList(
    val ecOrdersEntityList: List<EcOrdersEntity>, //有评论信息
    val noCommentSum: Int, //待评论数量
    val yesCommentSum: Int //已评论数量
) : BaseResponse()
