package com.telvitia.common.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * One goods category, as listed by queryCatalog and cached as JSON per parent id. Screens build a
 * placeholder entry ("all", or empty) with id 0, so id 0 never names a real category. Passed to the
 * goods screen as the "catalog" parcelable extra.
 */
@Parcelize
data class Catalog(
    val category_name: String?,
    val img_url: String?,
    val id: Int,
    val parent_id: Int,
    val level: Int
) : Parcelable
