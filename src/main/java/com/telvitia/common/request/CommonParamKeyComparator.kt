/*
 * Sorts keys with String.compareTo, so uppercase letters precede lowercase ones.
 */
package com.telvitia.common.request

object CommonParamKeyComparator : Comparator<String> {
    override fun compare(obj: String, obj2: String): Int {
        return obj.compareTo(obj2)
    }
}
