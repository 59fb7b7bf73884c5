/*
 * sysDate is required, while content is mutable and defaults to null.
 */
package com.telvitia.common.response

data class AfterSalesReply(
    val sysDate: String,
    var content: String? = null
) : BaseResponse()
