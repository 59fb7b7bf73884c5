/*
 * Sends share-edit requests through EcShopApi and reports the results to ShareEditView.
 * askAgainToBuyGoods posts the record id and passes the response on. updateShareSettings posts a
 * sharing flag and two remaining-inventory counts, and only signals completion. Each callback
 * reads the view again when the response arrives and skips it if absent.
 */
package app.purchase.shareedit;

import com.telvitia.common.request.CommonManagerParam;
import com.telvitia.common.response.AgainAskToBuyGoods;
import com.telvitia.common.response.BaseResponse;
import com.eldevik.framework.base.ApiPresenter;
import com.eldevik.framework.base.Page;

import app.api.EcShopApi;
import app.api.ResponseCallback;
import app.cache.UserSession;

import kotlin.jvm.internal.Intrinsics;

public final class ShareEditPresenterImpl extends ApiPresenter<ShareEditView> implements ShareEditPresenter {
    public EcShopApi apiClient;

    public ShareEditPresenterImpl(ShareEditView shareEditView, EcShopApi apiClient) {
        super(shareEditView);
        this.apiClient = apiClient;
        new Page();
        // Construction throws a NullPointerException when the session holds no member info, so the
        // presenter can be built only after member info is stored.
        Intrinsics.checkNotNull(UserSession.Companion.getInstance().getMemberInfo());
    }

    @Override
    public void askAgainToBuyGoods(long id) {
        CommonManagerParam param = new CommonManagerParam();
        param.put("id", String.valueOf(id));
        addSubscriber(apiClient.againAskToBuyGoods(param.getParams()), new ResponseCallback<AgainAskToBuyGoods>(getView()) {
            @Override
            public void onData(AgainAskToBuyGoods tResponse) {
                ShareEditView view = ShareEditPresenterImpl.this.getView();
                if (view != null) view.toAgainAskToBuyGoods(tResponse);
            }
        });
    }

    @Override
    public void updateShareSettings(long id, int isSharedInventory, int remainSharedInventory, int remainPrivateInventory) {
        CommonManagerParam param = new CommonManagerParam();
        param.put("id", String.valueOf(id));
        param.put("is_shared", String.valueOf(isSharedInventory));
        param.put("remain_shared_inventory", String.valueOf(remainSharedInventory));
        param.put("remain_private_inventory", String.valueOf(remainPrivateInventory));
        addSubscriber(apiClient.updateAskToBuyGoods(param.getParams()), new ResponseCallback<BaseResponse>(getView()) {
            @Override
            public void onData(BaseResponse tResponse) {
                ShareEditView view = ShareEditPresenterImpl.this.getView();
                if (view != null) view.toUpdAskToBuyGoods();
            }
        });
    }

}
