/*
 * Order record outside BaseResponse; only the three share-related member IDs are nullable, while
 * times stay strings and statuses stay plain integers.
 */
package com.telvitia.common.response

data class JoinOrderItem2(
    val addTime: String,
    val costAmount: Double,
    val eoShareMemberId: Long?,
    val id: Long,
    val memberId: Long,
    val orderNo: String,
    val orderStatus: Int,
    val parentMemberId: Long,
    val physicalStoreStatus: Int,
    val shareMemberId: Long?,
    val shareParentMemberId: Long?,
    val shopName: String,
    val showStatus: Int,
    val totalPrice: Double,
    val transferStatus: Int,
    val transferTime: String,
    val type: Int
)
