/*
 * Loads sign records one page at a time and passes each page to the view. The Page object is
 * created with the presenter, set to 20 per page in the constructor, and returned by getPage.
 * querySignRecords only reads it, so callers must change the current page through getPage before
 * the next query. Member info is read from the session once at construction and is only returned.
 */
package app.shop.manager.module.sign.record;

import java.util.Objects;

import app.api.EcShopApi;
import app.api.ResponseCallback;
import app.cache.UserSession;

import com.telvitia.common.request.CommonManagerParam;
import com.telvitia.common.response.GetMemberInfo;
import com.telvitia.common.response.StoreOrderSignForList;
import com.eldevik.framework.base.ApiPresenter;
import com.eldevik.framework.base.Page;

public final class SignRecordPresenterImpl extends ApiPresenter<SignRecordView> implements SignRecordPresenter {

    public Page page = new Page();
    public EcShopApi apiClient;
    public GetMemberInfo memberInfo;

    public SignRecordPresenterImpl(SignRecordView view, EcShopApi apiClient) {
        super(view);
        this.apiClient = apiClient;
        memberInfo = UserSession.Companion.getInstance().getMemberInfo();
        // Construction fails with a NullPointerException if the session has no member info.
        Objects.requireNonNull(memberInfo);
        getPage().setPerPage(20);
    }

    @Override
    public void querySignRecords(String keyword, String start, String end) {
        CommonManagerParam mCommon = new CommonManagerParam();
        // A null filter is left out of the request rather than sent as an empty value.
        if (keyword != null) {
            mCommon.put("content", keyword);
        }

        if (start != null) {
            mCommon.put("startTime", start);
        }

        if (end != null) {
            mCommon.put("endTime", end);
        }

        // Page and limit are always sent; for example current page 3 with 20 per page sends "3"
        // and "20".
        mCommon.put("page", String.valueOf(getPage().getCurrentPage()));
        mCommon.put("limit", String.valueOf(getPage().getPerPage()));
        
        addSubscriber(apiClient.getStoreOrderSignForList(mCommon.getParams()), new ResponseCallback<StoreOrderSignForList>(getView()) {
            @Override
            public void onData(StoreOrderSignForList tResponse) {
                SignRecordView view = SignRecordPresenterImpl.this.getView();
                if (view != null) {
                    view.toList(tResponse);
                }

            }
        });
        
    }

    @Override
    public Page getPage() {
        return page;
    }

    @Override
    public GetMemberInfo getMemberInfo() {
        return memberInfo;
    }
}
