/*
 * Wraps a non-null list of Area beans in a BaseResponse subtype.
 */
package com.telvitia.common.response

import com.telvitia.common.bean.Area

data class AreaResponse(val list: List<Area>) : BaseResponse()
