/*
 * Holds a nullable logistics code and company, parcelable so it can travel in Android bundles.
 */
package com.telvitia.common.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LogisticsData(
    val logistics_code: String?,
    val logistics_company: String?
) : Parcelable
