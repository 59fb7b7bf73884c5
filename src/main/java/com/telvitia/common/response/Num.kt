/*
 * Pairs a goods count with an order count; equality compares both.
 */
package com.telvitia.common.response

data class Num(val goodsNum: Int, val orderNum: Int)
