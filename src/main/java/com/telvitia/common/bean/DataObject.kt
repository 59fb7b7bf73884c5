/*
 * Plain value that pairs a name and id with an optional list of LabelList entries, which defaults
 * to null.
 */
package com.telvitia.common.bean

data class DataObject(
    val data: List<LabelList>?=null,
    val name: String,
    val id: String
)
