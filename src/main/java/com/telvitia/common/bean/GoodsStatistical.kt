/*
 * Holds goods counts; Gson fills downCount from the JSON key "downCountt".
 */
package com.telvitia.common.bean

import com.google.gson.annotations.SerializedName

data class GoodsStatistical(
    @SerializedName(value = "downCountt")
    val downCount: Int,
    val newCount: Int,
    val upCount: Int
)
