package com.telvitia.common.response

import com.telvitia.common.response.Map

/**
 * The type of map is the Map class from this package, brought in by the import, not
 * kotlin.collections.Map.
 */
data class QueryRotationImageInfo (
    val map : Map
) : BaseResponse()
