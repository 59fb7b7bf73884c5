/*
 * Loads member data through EcShopApi. Each method builds a fresh CommonParam, subscribes with a
 * ResponseCallback tied to the view and forwards the parsed response to one view method. Member
 * info is also stored in UserSession, with the request's token copied into it.
 */
package app.member

import com.telvitia.common.request.CommonParam
import com.telvitia.common.response.GetMemberInfo
import com.telvitia.common.response.QueryCouponExtension
import com.telvitia.common.response.ShareMemberIdQRCode
import com.eldevik.framework.base.ApiPresenter
import com.eldevik.framework.base.BasePresenter

import app.api.EcShopApi
import app.api.ResponseCallback
import app.cache.UserSession

import java.util.TreeMap

class MemberPresenter(view: MineView, apiClient: EcShopApi) : ApiPresenter<MineView>(view), BasePresenter {

    private val apiService: EcShopApi = apiClient

    fun loadMemberInfo() {

        val param = CommonParam()

        addSubscriber(apiService.getWxMemberInfo(param.params), object : ResponseCallback<GetMemberInfo>(view) {
            override fun onData(tResponse: GetMemberInfo) {

                // Copied from the request params, so the saved member info carries the same token
                // that was sent.
                tResponse.token = param.params["token"] as String?
                UserSession.Companion.getInstance().saveMemberInfo(tResponse, null)
                view?.toMemberInfo(tResponse)

            }
        })
    }

    fun loadShareQrCode(path: String) {

        val param = CommonParam()

        param.put("path", path)

        addSubscriber(apiService.getShareMemberIdQrCode(param.params), object : ResponseCallback<ShareMemberIdQRCode>(view) {
            override fun onData(tResponse: ShareMemberIdQRCode) {
                view?.toShareMemberIdQRCode(tResponse.ShareQRCode);
            }
        })
    }

    fun loadCouponExtension() {

        val param = CommonParam()

        // Sent again under ecUserId, or as "" when the params have no ecMemberId; sdMemberId is
        // then dropped, and the cast throws if params is not a TreeMap.
        val ecMemberId = param.params["ecMemberId"] as String?
        param.put("ecUserId", ecMemberId ?: "")
        (param.params as TreeMap<String, String>).remove("sdMemberId")



        addSubscriber(apiService.queryCouponExtension(param.params), object : ResponseCallback<QueryCouponExtension>(view) {
            override fun onData(tResponse: QueryCouponExtension) {

                view?.toQueryCouponExtension(tResponse)

            }
        })
    }
}
