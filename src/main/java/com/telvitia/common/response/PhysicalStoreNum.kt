/*
 * Holds an integer isAutoSign value and an optional Num, which may be null, in a BaseResponse.
 */
package com.telvitia.common.response

data class PhysicalStoreNum(val isAutoSign:Int, val num: Num?) : BaseResponse()
