/*
 * Builds a key-sorted map of request parameters: construction adds terminal, then token and
 * sdMemberId from the current session; put adds or overwrites keys afterwards.
 */
package com.telvitia.common.request

import app.cache.UserSession
import java.util.TreeMap

open class CommonManagerParam {
	var params: Map<String, String> = TreeMap(CommonManagerParamKeyComparator)

	init {
		(params as TreeMap<String, String>)["terminal"] = "android"
		configUser()
	}

	private fun configUser() {
		val memberInfo = UserSession.Companion.getInstance().memberInfo
		if (memberInfo != null) {
			// When ecMember is null, neither token nor sdMemberId is added, and a null token is
			// stored as an empty string.
			memberInfo.ecMember?.run {
				(params as TreeMap<String, String>)["token"] = memberInfo.token ?: ""
				(params as TreeMap<String, String>)["sdMemberId"] = sdMemberId.toString()
			}
		}
	}

	fun put(key: String, value: String) {
		(params as TreeMap<String, String>)[key] = value
	}
}
