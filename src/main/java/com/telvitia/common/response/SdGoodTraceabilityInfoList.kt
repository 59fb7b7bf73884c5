/*
 * Carries one traceability entry's cabinet, customs and stock media links, plus its upload times.
 */
package com.telvitia.common.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SdGoodTraceabilityInfoList(

	val cabinetImageUrl: String?,

	val cabinetVideoUrl: String?,

	val customsClearanceImageUrl: String?,

	val stockImageUrl: String?,

	val stockVideoUrl: String?,

	val uploadTime: String?,

	val traceabilityTitle: String?,

	val uploadTimeStr: String?
): Parcelable
