/*
 * Groups Goods under a category id, name and newSort value; the goods list and both icon strings
 * may be null.
 */
package com.telvitia.common.response

import com.telvitia.common.bean.Goods

data class GoodsParent(
        val categoryName: String,
        val data: MutableList<Goods>?,
        val id: Long,
        val newSort: Int,
        val unCheckIcon: String?,
        val checkIcon: String?
)
