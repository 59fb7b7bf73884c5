package app.order

import com.telvitia.common.request.CommonParam
import com.telvitia.common.response.BaseResponse
import com.telvitia.common.response.OrderInfo
import com.telvitia.common.response.QueryOrderList
import com.eldevik.framework.base.ApiPresenter
import com.eldevik.framework.base.BasePresenter
import com.eldevik.framework.base.Page

import app.api.EcShopApi
import app.api.ResponseCallback
import app.util.CommonUtils

import java.util.TreeMap

/**
 * Sends order actions and the paged order list through EcShopApi, with each call building a fresh
 * CommonParam and reporting success to one view method. page is shared by every loadOrderList
 * call: its current page and size go into the request, and the response total is handed to
 * CommonUtils.paginate with it before the list reaches the view.
 */
class OrderPresenter(view: OrderView, apiClient: EcShopApi) : ApiPresenter<OrderView>(view), BasePresenter {

    private val apiService: EcShopApi = apiClient

    /**
     * It is public and never reset in this class, so callers are responsible for resetting it
     * between filters.
     */
    val page: Page = Page()


    fun buyAgain(orderNo: String) {

        val param = CommonParam()

        param.put("orderNo", orderNo)

        // Only success reaches the view; the BaseResponse body is not read.
        addSubscriber(apiService.buyAgainFromCart(param.params), object : ResponseCallback<BaseResponse>(view) {
            override fun onData(tResponse: BaseResponse) {
                view?.toAgainBuy()
            }
        })
    }

    fun cancelOrder(orderId: String) {

        val param = CommonParam()

        param.put("orderId", orderId)
        param.put("pay_type", "APP")

        addSubscriber(apiService.cancelAppOrder(param.params), object : ResponseCallback<BaseResponse>(view) {
            override fun onData(tResponse: BaseResponse) {
                view?.toCancelOrder()
            }
        })
    }

    fun loadOrderList(orderStatus: Int) {
        val param = CommonParam()

        // A zero or negative status leaves orderStatus out: loadOrderList(2) sends "2", and
        // loadOrderList(0) sends no filter.
        if (orderStatus > 0) {
            param.put("orderStatus", "" + orderStatus)
        }

        (param.params as TreeMap<String, String>).remove("sdMemberId")
        // Read at request time, so whatever paginate left from the previous response decides which
        // page is asked for.
        param.put("page", "" + page.getCurrentPage())
        param.put("limit", "" + page.getPerPage())
        addSubscriber(apiService.queryOrderDetail(param.params), object : ResponseCallback<QueryOrderList>(view) {
            override fun onData(tResponse: QueryOrderList) {
                CommonUtils.paginate(page, tResponse.total)
                view?.toList(tResponse.orderDetailList)
            }
        })
    }

    fun loadOrder(orderId: Long) {
        val param = CommonParam()
        // Concatenation turns the Long into text, so 42 becomes "42".
        param.put("orderId", "" + orderId)

        addSubscriber(apiService.getOrderInfo(param.params), object : ResponseCallback<OrderInfo>(view) {
            override fun onData(tResponse: OrderInfo) {
                view?.toOrder(tResponse)
            }
        })
    }

    fun confirmReceipt(orderId: Long) {
        val param = CommonParam()
        param.put("orderId", "" + orderId)

        addSubscriber(apiService.confirmOrder(param.params), object : ResponseCallback<BaseResponse>(view) {
            override fun onData(tResponse: BaseResponse) {
                view?.toConfirmOrder()
            }
        })
    }
}
