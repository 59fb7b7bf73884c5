/*
 * Holds a response's banner images, which may be null, and a non-null notice list.
 */
package com.telvitia.common.response

import com.telvitia.common.bean.BannerImage
import com.telvitia.common.bean.Notice

data class EcMemberNoticeList(
    val imageUrl: ArrayList<BannerImage>?,
    val sdNoticeList: List<Notice>
) : BaseResponse()
