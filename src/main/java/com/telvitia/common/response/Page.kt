/*
 * Paged EcMemberComment list carrying currPage, pageSize, totalCount and totalPage, not extending
 * BaseResponse.
 */
package com.telvitia.common.response

import com.telvitia.common.bean.EcMemberComment

data class Page(val currPage: Int,
                val list: List<EcMemberComment>,
                val pageSize: Int,
                val totalCount: Int,
                val totalPage: Int)
