/*
 * Pairs a list of Activity items with a sysDate string.
 */
package com.telvitia.common.response

data class ActivityList(
    val activityList: List<Activity>,
    val sysDate: String
) : BaseResponse() {
}
