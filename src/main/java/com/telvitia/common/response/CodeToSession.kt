/*
 * Response model combining code and msg with a token, expire and expireDays, openid, and EcMember
 * and SdMember records.
 */
package com.telvitia.common.response

import com.telvitia.common.bean.EcMember
import com.telvitia.common.bean.SdMember

data class CodeToSession(
    val code: Int,
    val ecMember: EcMember,
    val expire: Int,
    val expireDays: Int,
    val isOpenStore: Boolean,
    val msg: String,
    val openid: String,
    val sdMember: SdMember,
    val sysDate: String,
    val token: String
)
