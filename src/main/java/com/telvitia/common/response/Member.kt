/*
 * Holds one member record as an immutable data class. Fields typed with ? such as addTime, number
 * and shareMemberId may be null, while expireDate and unlockApplyReason are typed Any.
 */
package com.telvitia.common.response

data class Member(
    val addTime: String?,
    val authorizaStatus: Int,
    val expireDate: Any,
    val id: Long,
    val isOpenStore: Boolean,
    val memberId: Long,
    val name: String,
    val nowNumber: String?,
    val number: String?,
    val openMallStatus: Int,
    val orderPrice: Double,
    val parentMemberId: Long,
    val physicalStoreStatus: Int,
    val profit: Double,
    val sdMemberStatus: Int?,
    val shareMemberId: Long?,
    val shareParentMemberId: Long?,
    val shopName: String,
    val type: Int,
    val unlockApplyReason: Any,
    val unlockStatus: Int,
    val closeStatus: Int
)
