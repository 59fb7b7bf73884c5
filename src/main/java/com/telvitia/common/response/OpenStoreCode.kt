/*
 * Carries a single openStoreCode string and inherits everything BaseResponse defines.
 */
package com.telvitia.common.response

data class OpenStoreCode(val openStoreCode: String) : BaseResponse()
