/*
 * Wraps a paged list of ForwardMember entries in the shared BaseResponse type.
 */
package com.telvitia.common.response

data class EcMemberList(val page: PageResponse<ForwardMember>) : BaseResponse()
