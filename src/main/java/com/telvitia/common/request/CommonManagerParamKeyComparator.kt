/*
 * Orders parameter keys by String.compareTo, so "Z" sorts before "a".
 */
package com.telvitia.common.request

object CommonManagerParamKeyComparator : Comparator<String> {
	override fun compare(obj: String, obj2: String): Int {
		return obj.compareTo(obj2)
	}
}
