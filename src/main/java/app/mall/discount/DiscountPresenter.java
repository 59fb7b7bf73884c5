/*
 * Requests the activity list from the shop API and hands the result to the ActivityListView. The
 * constructor stores the API client that loadActivityList uses.
 */
package app.mall.discount;

import com.telvitia.common.request.CommonParam;
import com.telvitia.common.response.ActivityList;
import com.eldevik.framework.base.ApiPresenter;
import com.eldevik.framework.base.BasePresenter;
import com.eldevik.framework.base.Page;

import app.api.EcShopApi;
import app.api.ResponseCallback;
import app.cache.UserSession;

import kotlin.jvm.internal.Intrinsics;

public final class DiscountPresenter extends ApiPresenter<ActivityListView> implements BasePresenter {

    public EcShopApi apiClient;

    public DiscountPresenter(ActivityListView view, EcShopApi apiClient){
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(apiClient, "apiClient");
        this.apiClient = apiClient;
        new Page();
        UserSession sess = UserSession.Companion.getInstance();
        sess.getMemberInfo();
    }


    public void loadActivityList() {
        CommonParam param = new CommonParam();
        // Every activity list request from this presenter sends the same fixed version parameter.
        param.put("version", "20201204");
        // The success callback runs after the request completes, when the view may already be
        // gone, so it reads getView again and skips delivery when that returns null.
        addSubscriber(apiClient.getActivityList(param.getParams()), new ResponseCallback<ActivityList>(getView()) {
            @Override
            public void onData(ActivityList tResponse) {
                Intrinsics.checkNotNullParameter(tResponse, "tResponse");
                ActivityListView view =  DiscountPresenter.this.getView();
                if (view != null) view.toActivityList(tResponse);
            }
        });
    }

}
