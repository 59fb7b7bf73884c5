/*
 * BaseResponse subtype whose only field, goodsCardPrice, may be null, so callers must check it.
 */
package com.telvitia.common.response

data class DownloadGoodsPosterCode(
        val goodsCardPrice: String?) : BaseResponse() {
}
