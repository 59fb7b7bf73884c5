package com.telvitia.common.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 获取图片链接
 */
@Parcelize
data class TraceabilityInfoImageUrls(
    val logistics_code: String?,
    val logistics_company: String?
) : Parcelable
