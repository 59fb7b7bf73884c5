/*
 * One pending order record with ids, status, parcel number and total price; the last four fields
 * are nullable and may be absent.
 */
package com.telvitia.common.response

data class PendingMailOrder(
    val id: Long,
    val orderId: Long,
    val orderStatus: Int,
    val parcelNo: String,
    val totalPrice: Double,
    val memberPayId: Int?,
    val nowDate: String?,
    val orderNo: String?,
    val payTime: String?
)
