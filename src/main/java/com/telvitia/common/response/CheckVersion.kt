/*
 * Response carrying a Version under field map, extending BaseResponse.
 */
package com.telvitia.common.response

import com.telvitia.common.bean.Version

data class CheckVersion(val map: Version) : BaseResponse()
