/*
 * Sends bank-card requests for the card screen. Each method fills a CommonParam, calls one
 * EcShopApi endpoint and registers the call with a ResponseCallback through addSubscriber. When
 * data arrives, the callback re-reads the view, does nothing if it is null and otherwise calls the
 * matching BankCardView method.
 */
package app.withdraw.bank;

import com.telvitia.common.bean.Area;
import com.telvitia.common.request.CommonParam;
import com.telvitia.common.response.BaseResponse;
import com.telvitia.common.response.MemberBankList;
import com.eldevik.framework.base.ApiPresenter;

import app.api.EcShopApi;
import app.api.ResponseCallback;

import java.util.ArrayList;

public final class BankCardPresenterImpl extends ApiPresenter<BankCardView> implements BankCardPresenter {

    public EcShopApi apiClient;

    public BankCardPresenterImpl(BankCardView view, EcShopApi apiClient) {

        super(view);
        this.apiClient = apiClient;
    }


    @Override
    public void addBankCard(String name, String bankNo, String bankName, String branchName, ArrayList<Area> areaList) {

        CommonParam commonParam = new CommonParam();
        commonParam.put("bankAccount", name);
        commonParam.put("bankNo", bankNo);
        commonParam.put("bankName", bankName);
        // branchName is optional and null leaves its key out; the other text fields are put
        // without a check.
        if (branchName != null) commonParam.put("branchName", branchName);
        // areaList must hold at least two entries, province first and city second. Fewer entries
        // throw IndexOutOfBoundsException, and entries after the second are ignored.
        commonParam.put("provinceId", areaList.get(0).getId());
        commonParam.put("cityId", areaList.get(1).getId());
        // isDefault is fixed at "0" for every card added here.
        commonParam.put("isDefault", "0");

        addSubscriber(apiClient.addMemberBank(commonParam.getParams()), new ResponseCallback<BaseResponse>(getView()) {
            @Override
            public void onData(BaseResponse tResponse) {
                BankCardView view = BankCardPresenterImpl.this.getView();
                if (view == null) return;
                view.toAddBankCard();
            }
        });
    }

    @Override
    public void loadBankList() {
        CommonParam commonParam = new CommonParam();

        addSubscriber(apiClient.getMemberBankList(commonParam.getParams()), new ResponseCallback<MemberBankList>(getView()) {
            @Override
            public void onData(MemberBankList tResponse) {
                BankCardView view = BankCardPresenterImpl.this.getView();
                if (view == null) return;
                view.toBankList(tResponse.getMemberBankList());
            }
        });
    }

    @Override
    public void deleteBankCard(int id) {
        CommonParam commonParam = new CommonParam();
        // The id is sent as its decimal string, so 7 becomes "7".
        commonParam.put("id", "" + id);
        addSubscriber(apiClient.deleteBank(commonParam.getParams()), new ResponseCallback<BaseResponse>(getView()) {
            @Override
            public void onData(BaseResponse tResponse) {
                BankCardView view = BankCardPresenterImpl.this.getView();
                if (view == null) return;
                view.toDeleteBankCard();
            }
        });
    }
}
