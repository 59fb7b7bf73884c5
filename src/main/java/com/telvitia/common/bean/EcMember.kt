/*
 * Holds one account record as a plain value type with no behaviour of its own; every field is
 * read-only except closeAnnouncement and isOpenStore, which callers can change in place.
 */
package com.telvitia.common.bean

/**
 * As a data class, equality, hashCode and copy cover every constructor field. messageAlert is the
 * only parameter with a default (0), so it alone may be omitted, and only the String? fields
 * accept null.
 */
data class EcMember(
        val addTime: String,
        val agreement: Int,
        val cartCode: String,
        val cartName: String,
        var closeAnnouncement: Int,
        val currentMemberId: String?,

        val dataStatus: Boolean,
        val firstShowServiceInfo: Int,
        val formerMemberId: String?,
        val headPhotosUrl: String,
        val id: Long,
        val inviter: String?,//分享者
        val inviter_qr_img: String?,//分享者二维码
        var isOpenStore: Boolean,//开通功能
        val lastLoginTime: String,
        val loginCounts: Int,
        val loginIp: String,
        val name: String,
        val openMallStatus: Int,
        val openid: String,
         val  openstoreDeadline:String?,
        val phone: String?,
        val sdMemberId: Long,
        val txAmount: Double,//账户余额
        val txPwd: String?,//支付密码
        val unlockApplyReason: String?,//解锁原因
        val unlockApplyTime: String?,
        val unlockStatus : Int,
        val updateTime: String,
        val messageAlert: Int = 0,//是否提醒
        val shareMemberId: String?,
        val memberCardDeadline:String?,//会员有效期
)
