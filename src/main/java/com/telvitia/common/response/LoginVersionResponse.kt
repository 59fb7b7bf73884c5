/*
 * A BaseResponse whose LoginBean version is nullable, so readers must null-check it.
 */
package com.telvitia.common.response

import com.telvitia.common.bean.LoginBean

data class LoginVersionResponse(
    val version: LoginBean?
):BaseResponse()
