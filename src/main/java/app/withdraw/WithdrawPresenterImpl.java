/*
 * Runs the withdraw screen's requests. Each method builds a CommonParam of request fields, calls
 * one EcShopApi endpoint and registers that call with a ResponseCallback through addSubscriber.
 * When data arrives, each callback re-reads the view and returns early if it is null, so a screen
 * that is gone receives nothing; otherwise it forwards the result to one WithdrawView method.
 * Member info instead goes through the UserSession singleton with a plain observer. The calls are
 * independent, and none waits on another.
 */
package app.withdraw;

import com.telvitia.common.request.CommonParam;
import com.telvitia.common.response.BaseResponse;
import com.telvitia.common.response.GetMemberInfo;
import com.telvitia.common.response.MemberBankList;
import com.telvitia.common.response.QueryWithdrawalPwd;
import com.eldevik.framework.base.ApiPresenter;

import app.api.EcShopApi;
import app.api.ResponseCallback;
import app.cache.UserSession;

public final class WithdrawPresenterImpl extends ApiPresenter<WithdrawView> implements WithdrawPresenter {

    public EcShopApi apiClient;

    public WithdrawPresenterImpl(WithdrawView view, EcShopApi apiClient) {
        super(view);
        this.apiClient = apiClient;
    }

    @Override
    public void queryWithdrawalDate() {
        // No request fields are added here.
        CommonParam commonParam = new CommonParam();

        addSubscriber(apiClient.getWithdrawalDateByTime(commonParam.getParams()), new ResponseCallback<BaseResponse>(getView()) {
            @Override
            public void onData(BaseResponse tResponse) {
                WithdrawView view = WithdrawPresenterImpl.this.getView();
                if (view == null) return;
                // The response body is not passed on; the view gets a bare notification.
                view.toWithdrawalDateByTime();
            }
        });
    }

    @Override
    public void queryWithdrawalPwd() {
        CommonParam commonParam = new CommonParam();

        addSubscriber(apiClient.queryWithdrawalPwd(commonParam.getParams()), new ResponseCallback<QueryWithdrawalPwd>(getView()) {
            @Override
            public void onData(QueryWithdrawalPwd tResponse) {
                WithdrawView view = WithdrawPresenterImpl.this.getView();
                if (view == null) return;
                // Only pwdFlag from the reply reaches the view, as a raw int.
                view.toQueryWithdrawalPwd(tResponse.getPwdFlag());
            }
        });
    }

    @Override
    public void setWithdrawalPwd(String oldTxPwd, String txPwd) {
        CommonParam commonParam = new CommonParam();
        // oldTxPwd is optional: null omits the key, while txPwd is put unconditionally.
        if (oldTxPwd != null)
            commonParam.put("oldTxPwd", oldTxPwd);
        commonParam.put("txPwd", txPwd);

        addSubscriber(apiClient.updateTxPassword(commonParam.getParams()), new ResponseCallback<BaseResponse>(getView()) {
            @Override
            public void onData(BaseResponse tResponse) {
                WithdrawView view = WithdrawPresenterImpl.this.getView();
                if (view == null) return;
                view.toSetWithdrawalPwd();
            }
        });
    }

    @Override
    public void loadMemberInfo() {
        // Unlike the other methods, this one does not use apiClient or addSubscriber; the observer
        // is handed straight to the UserSession singleton's fetchMemberInfo.
        UserSession.Companion.getInstance().fetchMemberInfo(new io.reactivex.observers.DisposableObserver<GetMemberInfo>() {
            @Override
            public void onNext(GetMemberInfo t) {
                WithdrawView view = WithdrawPresenterImpl.this.getView();
                if (view == null) return;
                view.toMemberInfo(t);
            }

            // On error the view is not notified, and the method ends without any callback.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void loadMemberBankList() {
        CommonParam commonParam = new CommonParam();
        addSubscriber(apiClient.getMemberBankList(commonParam.getParams()), new ResponseCallback<MemberBankList>(getView()) {
            @Override
            public void onData(MemberBankList tResponse) {
                WithdrawView view = WithdrawPresenterImpl.this.getView();
                if (view == null) return;
                view.toMemberBankList(tResponse.getMemberBankList());
            }
        });
    }

    @Override
    public void withdraw(int id, double amount, double poundage, String txPwd) {
        CommonParam commonParam = new CommonParam();
        // Every value goes as a string built by concatenation. With id 12, amount 100.5 and
        // poundage 2.0, the params hold "12", "100.5" and "2.0", in Double.toString formatting.
        commonParam.put("id", "" + id);
        commonParam.put("amount", "" + amount);
        commonParam.put("poundage", "" + poundage);
        commonParam.put("txPwd", "" + txPwd);
        addSubscriber(apiClient.cashWithdrawal(commonParam.getParams()), new ResponseCallback<BaseResponse>(getView()) {
            @Override
            public void onData(BaseResponse tResponse) {
                WithdrawView view = WithdrawPresenterImpl.this.getView();
                if (view == null) return;
                view.toWithdraw();
            }
        });
    }
}
