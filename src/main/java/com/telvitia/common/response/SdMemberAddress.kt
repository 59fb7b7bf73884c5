package com.telvitia.common.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 用户地址
 */
@Parcelize
data class SdMemberAddress(
	val areaName: String,
	val cityName: String,
	val provinceName: String,
	val receiverAddress: String,
	val receiverAreaIds: String,
	val receiverMobile: String,
	val receiverName: String
) : Parcelable
