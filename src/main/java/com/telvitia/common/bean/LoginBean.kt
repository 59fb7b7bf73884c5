/*
 * Immutable data holder with an id, flags, type, version and an untyped updateAddressUrl.
 */
package com.telvitia.common.bean

data class LoginBean(
    val id: Int,
    val isShowPhone: Int,
    val remark: String?,
    val type: String,
    val updateAddressUrl: Any,
    val version: String
)
