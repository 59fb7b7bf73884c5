/*
 * Describes one banner: its image URL, a type code, and an optional activity id and end time.
 */
package com.telvitia.common.bean

data class BannerImage(
    val imageUrl: String,//主图
    val type: Int,
    val actId: Long?,//    活动id
    val acEndTime: String//   活动结束时间
)
