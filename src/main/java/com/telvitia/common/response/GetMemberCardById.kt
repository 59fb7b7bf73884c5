/*
 * Carries an SdMemberCard that may be null, so readers must check it before use.
 */
package com.telvitia.common.response

data class GetMemberCardById(val sdMemberCard: SdMemberCard?) : BaseResponse()
