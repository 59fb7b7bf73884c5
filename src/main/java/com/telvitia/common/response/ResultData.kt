/*
 * Holds eight non-null String fields, including error details, order number and QR code; unlike
 * most models here it does not extend BaseResponse.
 */
package com.telvitia.common.response

data class ResultData(
    val current: String,
    val errorCode: String,
    val errorMessage: String,
    val merchantNo: String,
    val orderNo: String,
    val productCode: String,
    val qrCode: String,
    val serialNumber: String
)
