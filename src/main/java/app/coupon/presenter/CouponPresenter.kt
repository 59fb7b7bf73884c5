/*
 * Presenter that requests coupon extension data through EcShopApi and passes the result to its
 * view; parameters come from CommonParam with sdMemberId removed, and the call is registered via
 * addSubscriber.
 */
package app.coupon.presenter

import com.telvitia.common.request.CommonParam
import com.telvitia.common.response.QueryCouponExtension
import com.eldevik.framework.base.ApiPresenter
import app.api.EcShopApi
import app.api.ResponseCallback
import java.util.TreeMap

class CouponPresenter(view: ShareDescView, private val apiClient: EcShopApi) :
        ApiPresenter<ShareDescView>(view), ShareDescPresenter {

    override fun queryCouponExtension() {
        val param = CommonParam()
        param.put("", param.params["ecMemberId"] ?: "")
        (param.params as TreeMap<String, String>).remove("sdMemberId")
        addSubscriber(
            apiClient.queryCouponExtension(param.params),
            object : ResponseCallback<QueryCouponExtension>(view) {
                override fun onData(tResponse: QueryCouponExtension) {
                    // The view can be null by the time the response arrives, in which case the
                    // result is dropped.
                    this@CouponPresenter.view?.toQueryCouponExtension(tResponse)
                }
            }
        )
    }
}
