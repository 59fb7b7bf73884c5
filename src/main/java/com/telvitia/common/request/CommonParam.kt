/*
 * Builds a key-sorted request-parameter map seeded with terminal and a fixed version value, plus
 * member keys from the current session; put adds or overwrites keys afterwards.
 */
package com.telvitia.common.request

import app.cache.UserSession
import java.util.TreeMap

open class CommonParam {
	var params: Map<String, String> = TreeMap(CommonParamKeyComparator)

	init {
		(params as TreeMap<String, String>)["terminal"] = "android"
		(params as TreeMap<String, String>)["version"] = "20201204"
		configUser()
	}

	private fun configUser() {
		val memberInfo = UserSession.Companion.getInstance().memberInfo
		if (memberInfo != null) {
			// memberId repeats sdMemberId and ecMemberId takes the ecMember's own id; all four
			// member keys are skipped when ecMember is null.
			memberInfo.ecMember?.run {
				(params as TreeMap<String, String>)["token"] = memberInfo.token ?: ""
				(params as TreeMap<String, String>)["sdMemberId"] = sdMemberId.toString()
				(params as TreeMap<String, String>)["ecMemberId"] = id.toString()
				(params as TreeMap<String, String>)["memberId"] = sdMemberId.toString()
			}
		}
	}

	fun put(key: String, value: String) {
		(params as TreeMap<String, String>)[key] = value
	}
}
