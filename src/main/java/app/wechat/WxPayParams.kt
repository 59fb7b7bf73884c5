package app.wechat

/**
 * The WeChat pay request the server hands back for an order, parsed from its JSON and passed on
 * unchanged to WeChat's PayReq.
 */
data class WxPayParams(
    val appId: String?,
    val partnerId: String?,
    val prepayId: String?,
    val nonceStr: String?,
    val timeStamp: String?,
    val packageValue: String?,
    val sign: String?
)
