/*
 * Pairs a typed list of RotationImage entries with sdRotationList, which is left untyped as Any.
 */
package com.telvitia.common.response

import com.telvitia.common.bean.RotationImage

data class Map(
    val rotationImageList: List<RotationImage>,
    val sdRotationList: Any
)
