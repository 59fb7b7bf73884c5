/*
 * Pairs a region's string id with its display name.
 */
package com.telvitia.common.bean

data class Area(
    val id: String,
    val name: String
)
