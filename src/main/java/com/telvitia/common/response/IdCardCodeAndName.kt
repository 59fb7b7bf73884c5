/*
 * Response holding an ID card code and name, both nullable.
 */
package com.telvitia.common.response

data class IdCardCodeAndName(
    val idCardCode: String?,
    val idCardName: String?
) : BaseResponse()
