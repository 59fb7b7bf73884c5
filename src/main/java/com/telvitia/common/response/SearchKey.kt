package com.telvitia.common.response

/**
 * 获取搜索热词
 */
data class SearchKey(
    val keyword: String,//搜索关键字
)
