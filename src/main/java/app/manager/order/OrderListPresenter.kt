/*
 * Queries the manager order list with optional filters and delivers the order details to an
 * OrderManagerView. queryOrders puts only the non-null filters into a CommonManagerParam, then
 * adds the shared page object's current page and size. It subscribes to queryManagerOrderList. On
 * data, the response total and the page object go to CommonUtils.paginate before the list reaches
 * the view.
 */
package app.manager.order

import com.telvitia.common.request.CommonManagerParam
import com.telvitia.common.response.GetMemberInfo
import com.telvitia.common.response.QueryManagerOrderList
import com.eldevik.framework.base.ApiPresenter
import com.eldevik.framework.base.Page

import app.api.EcShopApi
import app.api.ResponseCallback
import app.cache.UserSession
import app.util.CommonUtils

import java.util.TreeMap

class OrderListPresenter(view: OrderManagerView, private val apiClient: EcShopApi)
    : ApiPresenter<OrderManagerView>(view), OrderManagerPresenter {

    private val page: Page = Page()
    override fun getPage(): Page = page
    /**
     * Read once: the !! throws at construction if the session holds no member info.
     */
    private val memberInfo: GetMemberInfo = UserSession.Companion.getInstance().getMemberInfo()!!
    override fun getMemberInfo(): GetMemberInfo = memberInfo

    override fun queryOrders(orderNo: String?, startTime: String?, endTime: String?, orderStatus: Int?, parentMemberId: Long?) {
        val param = CommonManagerParam()
        if (orderNo != null) {
            param.put("orderNo", orderNo)
        }
        if (startTime != null) {
            param.put("startTime", startTime)
        }
        if (endTime != null) {
            param.put("endTime", endTime)
        }
        if (orderStatus != null) {
            // Status 6 is sent as -1, and every other status as its own number, so 3 is sent as 3.
            param.put("orderStatus", if (orderStatus == 6) "-1" else orderStatus.toString())
        }

        // With parentMemberId set, sdMemberId is removed from the map. The cast assumes params
        // is a TreeMap and throws otherwise.
        if (parentMemberId != null) {
            param.put("parentMemberId", parentMemberId.toString())
            (param.params as TreeMap<String, String>).remove("sdMemberId")
        }
        // The paging keys are put last and on every call, so each query carries page and limit
        // even when no filter is given.
        param.put("page", page.currentPage.toString())
        param.put("limit", page.perPage.toString())

        addSubscriber(apiClient.queryManagerOrderList(param.params), object : ResponseCallback<QueryManagerOrderList>(view) {
            override fun onData(tResponse: QueryManagerOrderList) {
                CommonUtils.paginate(page, tResponse.total)
                // The view is nullable here, so the list is dropped if no view is attached when
                // the response arrives.
                this@OrderListPresenter.view?.toQueryOrderList(tResponse.orderDetailList)
            }

        })
    }
}
