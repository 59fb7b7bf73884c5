package com.telvitia.common.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The shop (sd) member of the logged-in user, held in GetMemberInfo and cached as JSON with the
 * session, so the mutable fields below are edited in place and then saved again. Passed to the
 * customer manager screen as the "sdMember" parcelable extra. The status fields are plain codes,
 * e.g. physicalStoreStatus 2 marks a physical store, isSynReferencePrice 1 accepted and 2 refused.
 */
@Parcelize
data class SdMember(
    val addTime: String?,
    var agreement: Int,
    var cardStatus: Int,
    var couponActivity: Int,
    val id: Long,
    var isSynReferencePrice: Int,
    val number: String?,
    var physicalStoreName: String?,
    val physicalStoreStatus: Int,
    var qrCodeUrl: String?,
    var sdMemberStatus: Int,
    var shopName: String?,
    var submitData: Int,
    var wechatNumber: String?
) : Parcelable
