/*
 * Asks EcShopApi for a paginated list of received red packets and for a red-packet draw by id, and
 * hands each parsed response to CouponListView. Each request builds a CommonParam, passes its
 * params map to the API, and registers the result with addSubscriber so a ResponseCallback
 * forwards onData to the view.
 */
package app.coupon

import com.telvitia.common.request.CommonParam
import com.telvitia.common.response.QueryReceiveList
import com.telvitia.common.response.RedPackage
import com.eldevik.framework.base.ApiPresenter
import com.eldevik.framework.base.BasePresenter
import com.eldevik.framework.base.Page
import app.api.EcShopApi
import app.api.ResponseCallback
import app.util.CommonUtils
import java.util.TreeMap

class RedPackagePresenter(view: CouponListView, private val apiClient: EcShopApi) :
    ApiPresenter<CouponListView>(view), BasePresenter {

    /**
     * Shared by every loadList call: its currentPage and perPage become the page and limit
     * parameters, and CommonUtils.paginate receives it with each response total before the view
     * gets the list.
     */
    val page: Page

    init {
        this.page = Page()
    }


    fun loadList() {
        val param = CommonParam()
        param.put("page", "" + page.currentPage)
        param.put("limit", "" + page.perPage)
        (param.params as TreeMap<String, String>).remove("sdMemberId")


        ///红包列表
        val response = apiClient.queryReceiveList(param.params)
        addSubscriber(response, object : ResponseCallback<QueryReceiveList>(view) {

            override fun onData(tResponse: QueryReceiveList) {

                CommonUtils.paginate(page, tResponse.total)

                view?.toList(tResponse)
            }
        })
    }

    fun fetchRedPacket(id: Long){

        val param = CommonParam()
        param.put("id",id.toString())


        val response = apiClient.redPacketLuckDraw(param.params)
        addSubscriber(response,object : ResponseCallback<RedPackage>(view){
            override fun onData(tResponse: RedPackage) {
                view?.toRedLuckDraw(tResponse)
            }

        })

    }
}
