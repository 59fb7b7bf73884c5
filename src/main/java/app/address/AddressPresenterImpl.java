/*
 * Drives the address screen. Each action builds a CommonParam, sends one EcShopApi request through
 * addSubscriber, and on success calls the matching AddressView method. The callback skips that
 * call when getView() returns null. Member info is read once from the UserSession singleton in the
 * constructor. getMemberInfo keeps returning that same reference rather than reading the session
 * again.
 */
package app.address;

import androidx.annotation.NonNull;

import com.telvitia.common.request.CommonParam;
import com.telvitia.common.response.BaseResponse;
import com.telvitia.common.response.GetMemberInfo;
import com.telvitia.common.response.QueryEcAddressList;
import com.eldevik.framework.base.ApiPresenter;

import app.api.EcShopApi;
import app.api.ResponseCallback;
import app.cache.UserSession;

import javax.inject.Inject;

public final class AddressPresenterImpl extends ApiPresenter<AddressView> implements AddressPresenter {

    private EcShopApi apiClient;

    private GetMemberInfo memberInfo;

    @Inject
    public AddressPresenterImpl(@NonNull AddressView view, EcShopApi apiClient) {
        super(view);
        this.apiClient = apiClient;
        this.memberInfo = UserSession.Companion.getInstance().getMemberInfo();
    }

    /**
     * Both ids and the status go out as decimal strings; for example addrId 42 and status 1 become
     * "42" and "1". toUpdateIsDefault carries no data, so the view has to reload the list to show
     * the new default.
     */
    @Override
    public void setDefault(long addrId, int status) {
        CommonParam param = new CommonParam();
        param.put("id", String.valueOf(addrId));
        param.put("isDefault", String.valueOf(status));
        addSubscriber(apiClient.updateDefaultAddress(param.getParams()), new ResponseCallback<BaseResponse>(getView()) {

            @Override
            public void onData(BaseResponse tResponse) {
                AddressView view = AddressPresenterImpl.this.getView();
                if (view != null) {
                    view.toUpdateIsDefault();
                }
            }
        });
    }

    @Override
    public GetMemberInfo getMemberInfo() {
        return memberInfo;
    }

    /**
     * The id is sent under the key "id". toDeleteAddress receives no payload, so the view is not
     * told which address was removed.
     */
    @Override
    public void deleteAddress(long id) {
        CommonParam param = new CommonParam();
        param.put("id", String.valueOf(id));
        addSubscriber(apiClient.deleteDeliveryAddress(param.getParams()), new ResponseCallback<BaseResponse>(getView()) {

            @Override
            public void onData(BaseResponse tResponse ) {
                AddressView view = AddressPresenterImpl.this.getView();
                if (view != null) {
                    view.toDeleteAddress();
                }
            }
        });
    }

    @Override
    public void loadAddresses() {
        // No keys are added to the params. The whole QueryEcAddressList reply is passed to
        // toAddressList, whose parameter is declared @NonNull.
        CommonParam param = new CommonParam();
        addSubscriber(apiClient.queryAddressList(param.getParams()), new ResponseCallback<QueryEcAddressList>(getView()) {

            @Override
            public void onData(QueryEcAddressList tResponse ) {
                AddressView view = AddressPresenterImpl.this.getView();
                if (view != null) {
                    view.toAddressList(tResponse);
                }
            }
        });
    }
}
