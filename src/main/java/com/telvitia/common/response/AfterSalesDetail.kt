/*
 * Pairs one AfterSales record with a list of ChatRecord entries.
 */
package com.telvitia.common.response

import com.telvitia.common.bean.AfterSales
import com.telvitia.common.bean.ChatRecord

data class AfterSalesDetail(
    val afterSales: AfterSales,
    val chatRecordList: List<ChatRecord>
) : BaseResponse()
