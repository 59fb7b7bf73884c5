/*
 * Response model that wraps a single EcRedPacket bean and extends BaseResponse.
 */
package com.telvitia.common.response

import com.telvitia.common.bean.EcRedPacket

data class RedPackage(
    val ecRedPacket : EcRedPacket
):BaseResponse()
