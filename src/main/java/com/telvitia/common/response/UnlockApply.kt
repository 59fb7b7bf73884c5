/*
 * Response extending BaseResponse that carries only an integer unlockStatus, with no further
 * logic.
 */
package com.telvitia.common.response

data class UnlockApply(
    val unlockStatus: Int
): BaseResponse()
