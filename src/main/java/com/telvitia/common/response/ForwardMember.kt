/*
 * Holds a member's cart name, numeric id, photo URL and name as read-only values.
 */
package com.telvitia.common.response

data class ForwardMember(val cartName: String, val ecMemberId: Long, val head_photos_url: String, val name: String)
