/*
 * Wraps a nullable, mutable Cart list together with integer supplie.
 */
package com.telvitia.common.response

import com.telvitia.common.bean.Cart

data class CartData(val list:MutableList<Cart>?,
                         val supplie:Int)
