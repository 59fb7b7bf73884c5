/*
 * Groups four integer counts with one Double redPacketAmount in one immutable value.
 */
package com.telvitia.common.response

data class Data(
    val feedbackCount: Int,
    val orderCount: Int,
    val receiveCount: Int,
    val receiveNum: Int,
    val redPacketAmount: Double
)
