/*
 * Holds one mail order record as an immutable value, with sender and receiver details, logistics
 * data, status codes, timestamps and two parallel sets of prices.
 */
package com.telvitia.common.response

/**
 * Equality, hashing, copy and toString all use every constructor property. Only the nullable
 * properties may be absent, times stay unparsed strings, and number is typed Any, so any value
 * fits.
 */
data class MailOrders(
	val addTime: String,
	val address: String,
	val confirmTime: String?,
	val dataStatus: Boolean,
	val ecMemberId: Long?,
	val goodsPrice: Double,
	val id: Long,
	val logisticsCode: String?,
	val logisticsCompany: String?,
	val mailCard: String,
	val mailMobile: String,
	val mailName: String,
	val memberId: Int,
	val orderNo: String,
	val orderPaymentType: Int,
	val orderStatus: Int,
	val parcelNo: String,
	val payTime: String,
	val receiverAddress: String,
	val receiverAreaIds: String,
	val receiverCard: String,
	val receiverMobile: String,
	val receiverName: String,
	val shelvesTime: String,
	val shipPrice: Double,
	val shipTime: String,
	val totalPrice: Double,
	val totalTaxes: Double,
	val buyPrice: Double,
	val comesWithPrice: Double,
	val ecMemberHeadUrl: String?,
	val ecMemberName: String?,
	val memberPayId: Long?,
	val number: Any,
	val weight: Double,
	val goodsAmount: Int,
	val jpyShipPrice: Double,
	val jpyComesWithPrice: Double,
	val jpyTotalPrice: Double,
	val jpyBuyPrice: Double
)
