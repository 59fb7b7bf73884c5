/*
 * Drives the main screen by building a CommonParam request for each action, sending it through the
 * matching EcShopApi call, and reporting the result to MainView through a method whose name starts
 * with "to". Account actions (closing the member status, the announcement and the store prompt,
 * and reloading member info) first edit the cached member record. They then save it through
 * UserSession and notify the view only once that save completes. The memberInfo field is the state
 * these callbacks share; it is filled from UserSession at construction, so the session must
 * already hold member info.
 */
package app.main.mvp;

import android.util.Log;

import com.telvitia.common.bean.EcMember;
import com.telvitia.common.bean.SdMember;
import com.telvitia.common.request.CommonParam;
import com.telvitia.common.response.BaseResponse;
import com.telvitia.common.response.CheckVersion;
import com.telvitia.common.response.GetEcGoodsCartNum;
import com.telvitia.common.response.GetMemberInfo;
import com.eldevik.framework.base.ApiPresenter;
import com.eldevik.framework.base.BasePresenter;

import java.util.Map;

import app.api.EcShopApi;
import app.api.ResponseCallback;

import app.cache.UserSession;

import io.reactivex.observers.DisposableObserver;

import kotlin.jvm.internal.Intrinsics;

public final class MainPresenter extends ApiPresenter<MainView> implements BasePresenter {
    /**
     * Client for every request this presenter sends; set once in the constructor.
     */
    public EcShopApi apiClient;
    /**
     * Member record that the update callbacks edit and save; setMemberInfo replaces it after
     * loadMemberInfo succeeds.
     */
    public GetMemberInfo memberInfo;
    public MainPresenter(MainView view, EcShopApi apiClient) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(apiClient, "apiClient");
        this.apiClient = apiClient;
       // Construction throws when the session holds no member info, so the presenter can only
       // exist for a loaded session and later getMemberInfo calls rely on that.
       memberInfo = UserSession.Companion.getInstance().getMemberInfo();
        Intrinsics.checkNotNull(memberInfo);



    }

    /**
     * Sends the chosen type as text, so type 2 goes out as "2". On success it sets the cached
     * SdMember status to 0, saves the record, and hands the same type back to the view so it can
     * tell which choice completed.
     */
    public void acceptCloseSdMember(final int type) {
        CommonParam requestParam = new CommonParam();
        requestParam.put("type",""+type);
        Map param = requestParam.getParams();
        ResponseCallback<BaseResponse> callback=new ResponseCallback<BaseResponse>(getView()) {
            @Override
            public void onData(BaseResponse tResponse) {
                Intrinsics.checkNotNullParameter(tResponse, "tResponse");
                GetMemberInfo info = getMemberInfo();
                // A null SdMember skips only the local edit; a null record skips the save too, so
                // the view then gets no callback.
                if(null!=info) {
                    SdMember sdMember = info.getSdMember();
                    if(null!=sdMember){
                        sdMember.setSdMemberStatus(0);
                    }
                    // The view is called only from onComplete; onError just checks its argument,
                    // so a failed save leaves the view without a callback.
                    UserSession.Companion.getInstance().saveMemberInfo(info, new DisposableObserver<Object>() {
                        @Override
                        public void onNext(Object o) {
                            Intrinsics.checkNotNullParameter(o, "t");
                        }

                        @Override
                        public void onError(Throwable e) {
                            Intrinsics.checkNotNullParameter(e, "e");
                        }

                        @Override
                        public void onComplete() {
                            MainView view = MainPresenter.this.getView();
                            if (null != view) {
                                view.toAcceptCloseSdMember(type);

                            }
                        }
                    });


                }
            }
        };


        addSubscriber(apiClient.acceptCloseSdMember(param), callback);

    }

    /**
     * Sends no parameters of its own; on success it sets the cached EcMember's closeAnnouncement
     * flag to 0 and saves before notifying the view.
     */
    public void closeAnnouncement() {
        CommonParam requestParam = new CommonParam();

        Map param = requestParam.getParams();
        ResponseCallback<BaseResponse> callback=new ResponseCallback<BaseResponse>(getView()) {
            @Override
            public void onData(BaseResponse tResponse) {
                Intrinsics.checkNotNullParameter(tResponse, "tResponse");
                GetMemberInfo info = getMemberInfo();
                if(null!=info) {
                    EcMember ecMember = info.getEcMember();
                    if(null!=ecMember){
                        ecMember.setCloseAnnouncement(0);
                    }
                    UserSession.Companion.getInstance().saveMemberInfo(info, new DisposableObserver<Object>() {
                        @Override
                        public void onNext(Object o) {
                            Intrinsics.checkNotNullParameter(o, "t");
                        }

                        @Override
                        public void onError(Throwable e) {
                            Intrinsics.checkNotNullParameter(e, "e");
                        }

                        @Override
                        public void onComplete() {
                            MainView view = MainPresenter.this.getView();
                            if (null != view) {
                                view.toCloseAnnouncementStatus();

                            }
                        }
                    });


                }
            }
        };


        addSubscriber(apiClient.closeAnnouncementStatus(param), callback);



    }

    public GetMemberInfo getMemberInfo() {
        return memberInfo;
    }

    /**
     * Asks for the cart item count and passes getSum() straight to the view without touching the
     * cached record.
     */
    public void loadEcGoodsCartNum() {
        CommonParam requestParam = new CommonParam();

        Map param = requestParam.getParams();
        ResponseCallback<GetEcGoodsCartNum> callback=new ResponseCallback<GetEcGoodsCartNum>(getView()) {
            @Override
            public void onData(GetEcGoodsCartNum tResponse) {
                Intrinsics.checkNotNullParameter(tResponse, "tResponse");

                // Any exception from reading the sum or from the view's handler is printed here
                // and does not reach ResponseCallback.
                try {
                    MainView view = MainPresenter.this.getView();
                    if(null!=view) {
                        view.toEcGoodsCartNum(tResponse.getSum());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };


        addSubscriber(apiClient.getCartGoodsCount(param), callback);


    }

    /**
     * On success it clears the cached EcMember's openStore flag and saves the record before
     * notifying the view.
     */
    public void refuseOpenStore() {
        CommonParam requestParam = new CommonParam();

        Map param = requestParam.getParams();
        ResponseCallback<BaseResponse> callback=new ResponseCallback<BaseResponse>(getView()) {
            @Override
            public void onData(BaseResponse tResponse) {
                Intrinsics.checkNotNullParameter(tResponse, "tResponse");
                GetMemberInfo info = getMemberInfo();
                if(null!=info) {
                    EcMember ecMember = info.getEcMember();
                    if(null!=ecMember){
                        ecMember.setOpenStore(false);
                    }

                }
                // Unlike the other update callbacks, the save here runs whether or not the record
                // was present; checkNotNull throws if memberInfo is null.
                UserSession session = UserSession.Companion.getInstance();
                GetMemberInfo savedInfo = getMemberInfo();
                Intrinsics.checkNotNull(savedInfo);
                session.saveMemberInfo(savedInfo, new DisposableObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        Intrinsics.checkNotNullParameter(o, "t");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Intrinsics.checkNotNullParameter(e, "e");
                    }

                    @Override
                    public void onComplete() {
                        MainView view=MainPresenter.this.getView();
                        if(null!=view){
                            view.toRefuseOpenStore();

                        }
                    }
                });


            }
        };


        addSubscriber(apiClient.refuseOpenStore(param), callback);

    }

    /**
     * Fetches fresh member info, makes it the cached record, and saves it to the session before
     * handing it to the view.
     */
    public void loadMemberInfo() {
        final CommonParam requestParam = new CommonParam();

        final Map param = requestParam.getParams();
        ResponseCallback<GetMemberInfo> callback=new ResponseCallback<GetMemberInfo>(getView()) {
            @Override
            public void onData(final GetMemberInfo tResponse) {
                Intrinsics.checkNotNullParameter(tResponse, "tResponse");
                // Replacing the field first means later update calls edit the newly loaded record
                // rather than the one read at construction.
                setMemberInfo(tResponse);
                // The token is copied from this request's own parameter map under "token", so the
                // saved record carries whatever that map holds under that key.
                tResponse.setToken((String) requestParam.getParams().get("token"));
                UserSession.Companion.getInstance().saveMemberInfo(tResponse, new DisposableObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        Intrinsics.checkNotNullParameter(o, "t");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Intrinsics.checkNotNullParameter(e, "e");
                    }

                    @Override
                    public void onComplete() {
                        MainView view=MainPresenter.this.getView();
                        if(null!=view){
                            view.toMemberInfo(tResponse);

                        }
                    }
                });


            }
        };


        addSubscriber(apiClient.getWxMemberInfo(param), callback);




    }

    /**
     * The four string arguments are checked non-null first, so none is ever sent as the text
     * "null"; parentMemberId is sent as text, so 42 becomes "42".
     */
    public void register(long parentMemberId,String shopName,
                         String wechatNikeName,String wechatPhotoUrl,String wechatOpenId) {
        Intrinsics.checkNotNullParameter(shopName, "shopName");
        Intrinsics.checkNotNullParameter(wechatNikeName, "wechatNikeName");
        Intrinsics.checkNotNullParameter(wechatPhotoUrl, "wechatPhotoUrl");
        Intrinsics.checkNotNullParameter(wechatOpenId, "wechatOpenId");
        CommonParam requestParam = new CommonParam();
        requestParam.put("parentMemberId",""+parentMemberId);
        requestParam.put("shopName",""+shopName);
        requestParam.put("wechatNikeName",""+wechatNikeName);
        requestParam.put("wechatPhotoUrl",""+wechatPhotoUrl);
        requestParam.put("wechatOpenId",""+wechatOpenId);
        Map param = requestParam.getParams();
        ResponseCallback<BaseResponse> callback=new ResponseCallback<BaseResponse>(getView()) {
            @Override
            public void onData(BaseResponse tResponse) {
                Intrinsics.checkNotNullParameter(tResponse, "tResponse");

                // Registration only notifies the view; it neither changes nor saves the cached
                // member record.
                MainView view=MainPresenter.this.getView();
                if(null!=view){
                    view.toRegistered();
                }
            }
        };





        addSubscriber(apiClient.registerSdMember(param), callback);

    }

    /**
     * Rejects null, so the update callbacks that read memberInfo keep getting a record after this
     * call.
     */
    public void setMemberInfo(GetMemberInfo memberInfo) {
        Intrinsics.checkNotNullParameter(memberInfo,"<set-?>");
        this.memberInfo = memberInfo;
    }
    /**
     * Reports a fixed version name and code to the server and passes the response's getMap()
     * result to the view's toCheckVersion.
     */
    public void checkVersion() {
        CommonParam requestParam = new CommonParam();
        // Both values are literals, and the Log calls below print the same literals rather than
        // values read elsewhere.
        requestParam.put("version", "1.2.4");
        requestParam.put("version_code", "18");

        Log.i("版本version","1.2.4");
        Log.i("版本version", "18");
        Map param = requestParam.getParams();
        ResponseCallback callback = new ResponseCallback<CheckVersion>(getView()) {
            @Override
            public void onData(CheckVersion tResponse) {
                Intrinsics.checkNotNullParameter(tResponse, "tResponse");
                MainView view = MainPresenter.this.getView();
                if (null != view) {
                    view.toCheckVersion(tResponse.getMap());

                }
            }
        };


        addSubscriber(apiClient.checkAppVersion(param), callback);



    }
}
