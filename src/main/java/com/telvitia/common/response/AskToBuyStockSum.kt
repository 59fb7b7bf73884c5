/*
 * Wraps a single non-null SumData in a BaseResponse subtype.
 */
package com.telvitia.common.response

data class AskToBuyStockSum(val sumData: SumData) : BaseResponse()
