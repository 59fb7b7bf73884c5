/*
 * One traceability entry with a nullable title and upload time, plus image and video URL lists
 * that default to null.
 */
package com.telvitia.common.response

data class QueryGoodTraceabilityInfoV2(
    var traceabilityTitle: String?,
    var uploadTime: String?,
    var imageUrls: List<String>? = null,
    var videoUrls: List<String>? = null
) : BaseResponse()
