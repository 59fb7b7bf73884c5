/*
 * Immutable holder for three order counts: not delivered, not paid and not signed in.
 */
package com.telvitia.common.bean

data class OrderStatistical(
  val notDelivery: Int,
  val notPay: Int,
  val notSignIn: Int
)
