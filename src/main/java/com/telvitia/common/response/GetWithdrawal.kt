/*
 * Pairs a list of WithdrawalRecord entries with a Double totalWithdrawal in a BaseResponse
 * subtype.
 */
package com.telvitia.common.response

data class GetWithdrawal(val list: List<WithdrawalRecord>, val totalWithdrawal: Double) : BaseResponse()
