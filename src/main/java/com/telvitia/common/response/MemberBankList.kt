/*
 * Wraps a list of Bank entries as a BaseResponse subclass.
 */
package com.telvitia.common.response

import com.telvitia.common.bean.Bank

data class MemberBankList(
    val memberBankList: List<Bank>
):BaseResponse()
