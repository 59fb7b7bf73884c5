/*
 * Loads pending mail orders page by page and hands each result list to a PendingListView. Both
 * request methods build a CommonManagerParam from the shared page object's current page and
 * per-page size. When activation is true, they key the request by the session's ec member id
 * instead of sdMemberId. They then subscribe to an EcShopApi call. On data, the response total and
 * the page object go to CommonUtils.paginate before the list reaches the view, so both methods
 * depend on one page instance.
 */
package app.mailorder.pending

import com.telvitia.common.request.CommonManagerParam
import com.telvitia.common.response.GetMemberInfo
import com.telvitia.common.response.PendingMailOrderList
import com.eldevik.framework.base.ApiPresenter
import com.eldevik.framework.base.Page

import app.api.EcShopApi
import app.api.ResponseCallback
import app.cache.UserSession
import app.util.CommonUtils

import java.util.TreeMap

class PendingMailPresenterImpl(view: PendingListView, private val apiClient: EcShopApi)
    : ApiPresenter<PendingListView>(view), PendingListPresenter {

    private val page: Page = Page()
    override fun getPage(): Page = page
    /**
     * Read once at construction: the !! throws if the session holds no member info, and an
     * activated request also needs ecMember to be non-null.
     */
    val memberInfo: GetMemberInfo = UserSession.Companion.getInstance().getMemberInfo()!!

    override fun smRefreshing(activation: Boolean) {
        val param = CommonManagerParam()
        param.put("page", page.currentPage.toString())
        param.put("limit", page.perPage.toString())
        // The cast requires params to be a TreeMap and throws ClassCastException otherwise; the ec
        // member id then replaces sdMemberId as the member key.
        if (activation) {
            (param.params as TreeMap<String, String>).remove("sdMemberId")
            param.put("ecMemberId", memberInfo.ecMember!!.id.toString())
        }
        addSubscriber(apiClient.getPendingMailOrderList(param.params),
                object : ResponseCallback<PendingMailOrderList>(getView()) {
                    override fun onData(tResponse: PendingMailOrderList) {
                        CommonUtils.paginate(page, tResponse.page.totalCount)
                        // getView() may return null once the view has gone, so the list is
                        // delivered only while a view is still attached.
                        this@PendingMailPresenterImpl.getView()?.toPendingMailOrderList(tResponse.page.list)
                    }

                })
    }

    /**
     * This builds the same parameters as smRefreshing but calls queryMailOrdersList. The result
     * goes to the same toPendingMailOrderList callback.
     */
    override fun smLoadMore(activation: Boolean) {
        val param = CommonManagerParam()
        // Setting the member keys before the paging keys gives the same request as smRefreshing,
        // because all of them go into one map.
        if (activation) {
            (param.params as TreeMap<String, String>).remove("sdMemberId")
            param.put("ecMemberId", memberInfo.ecMember!!.id.toString())
        }
        param.put("page", page.currentPage.toString())
        param.put("limit", page.perPage.toString())
        addSubscriber(apiClient.queryMailOrdersList(param.params),
                object : ResponseCallback<PendingMailOrderList>(getView()) {
                    override fun onData(tResponse: PendingMailOrderList) {
                        // paginate runs before the view gets the list, so the page object already
                        // holds this response's total when the view reacts.
                        CommonUtils.paginate(page, tResponse.page.totalCount)
                        this@PendingMailPresenterImpl.getView()?.toPendingMailOrderList(tResponse.page.list)
                    }

                })

    }
}
