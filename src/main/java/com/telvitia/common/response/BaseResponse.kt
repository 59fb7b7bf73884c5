package com.telvitia.common.response

/**
 * Common JSON envelope that every response class extends. code 0 means success; any other code
 * is handed to onFailure together with msg (see ResponseCallback). Both are filled by Gson from
 * the fields of the same name and keep their defaults when the server leaves them out.
 */
open class BaseResponse {
    var code: Int = 0
    var msg: String? = null
}
