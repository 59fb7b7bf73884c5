/*
 * Goods-list presenter holding the member info read from the session at construction and one Page
 * object set to 20 items per page. queryGoods fetches a caller-chosen page and returns it to the
 * view with that number, while queryGoodsPage fetches Page's current page and passes the response
 * total to paginate before handing the list on. The accept and refuse sync methods call the
 * server, write the new flag into the cached member info, save it back to the session, and only
 * then notify the view. Both query methods build the same filter parameters.
 */
package app.goods.manager;

import android.text.TextUtils;

import com.telvitia.common.bean.SdMember;
import com.telvitia.common.request.CommonManagerParam;
import com.telvitia.common.response.BaseResponse;
import com.telvitia.common.response.EcGoodsList;
import com.telvitia.common.response.GetMemberInfo;
import com.eldevik.framework.base.ApiPresenter;
import com.eldevik.framework.base.Page;

import java.util.Objects;

import app.api.EcShopApi;
import app.api.ResponseCallback;
import app.util.CommonUtils;
import app.cache.UserSession;

import io.reactivex.observers.DisposableObserver;

public final class GoodsListPresenterImpl extends ApiPresenter<GoodsListView> implements GoodsListPresenter {
    public EcShopApi apiClient;
    public GetMemberInfo memberInfo;

    /**
     * Shared paging state: queryGoodsPage reads its current page and hands it to paginate with
     * each response total, while queryGoods reads only its per-page size.
     */
    public Page page = new Page();

    public GoodsListPresenterImpl(GoodsListView view, EcShopApi apiClient) {
        super(view);
        this.apiClient = apiClient;
        memberInfo = UserSession.Companion.getInstance().getMemberInfo();
        // Every list request from either query method therefore sends limit "20".
        getPage().setPerPage(20);
    }

    @Override
    public void queryGoods(int goodsStatus, Integer classId1, Integer classId2, final String keyword, final int page) {
        CommonManagerParam param = new CommonManagerParam();
        GetMemberInfo info = getMemberInfo();
        // A missing member info and a missing member record both give null here instead of
        // throwing.
        SdMember sdMember = info != null ? info.getSdMember() : null;
        // a missing member is sent as "null"
        param.put("isSynReferencePrice", "" + (sdMember != null ? sdMember.isSynReferencePrice() : null));
        // goodsStatus is always sent, as decimal text.
        param.put("goodsStatus", String.valueOf(goodsStatus));

        if (classId1 != null) {
            // Category filters are optional: a null id leaves its key out of the request.
            param.put("claseId1", "" + classId1);
        }
        if (classId2 != null) {
            param.put("claseId2", "" + classId2);
        }
        // TextUtils.isEmpty treats null and "" as empty, so neither adds a keyword, while
        // whitespace-only text is still sent.
        if (!TextUtils.isEmpty(keyword)) {
            param.put("goodsKeyword", keyword);
        }

        // The page number comes from the argument, so this method neither reads the current page
        // nor updates Page.
        param.put("page", String.valueOf(page));
        param.put("limit", String.valueOf(getPage().getPerPage()));
        addSubscriber(apiClient.getEcGoodsList(param.getParams()), new ResponseCallback<EcGoodsList>(getView()) {
            @Override
            public void onData(EcGoodsList tResponse) {
                if (getView() != null) {
                    // The requested page number is passed back with the list so the view knows
                    // which page it received.
                    getView().toUpdateList(tResponse,page);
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

    @Override
    public void showGoods() {
        CommonManagerParam param = new CommonManagerParam();
        // An empty parameter map is sent; the request carries no arguments of its own.
        addSubscriber(apiClient.showEcGoods(param.getParams()), new ResponseCallback<BaseResponse>(getView()) {
            @Override
            public void onData(BaseResponse tResponse) {
                if (getView() != null) {
                    getView().toShowEcGoods();
                }
            }
        });
    }

    @Override
    public void acceptSynReferencePrice() {
        CommonManagerParam param = new CommonManagerParam();
        // An empty parameter map is sent here as well.
        addSubscriber(apiClient.syncReferencePrice(param.getParams()), new ResponseCallback<BaseResponse>(getView()) {
            @Override
            public void onData(BaseResponse tResponse) {
                // Sets the cached member's sync flag to 1 before saving, so the stored info
                // reflects the accepted choice; with no member record nothing is changed here.
                GetMemberInfo info = getMemberInfo();
                if (info != null) {
                    SdMember sdMember = info.getSdMember();
                    if (sdMember != null) {
                        sdMember.setSynReferencePrice(1);
                    }
                }
                // If no member info was cached, requireNonNull throws. The view is told once the
                // session save ends, whether it completes or fails.
                UserSession.Companion.getInstance().saveMemberInfo(Objects.requireNonNull(getMemberInfo()), new DisposableObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                    }
                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            getView().toSynReferencePrice();
                        }
                    }
                    @Override
                    public void onComplete() {
                        if (getView() != null) {
                            getView().toSynReferencePrice();
                        }
                    }
                });

            }
        });
    }

    @Override
    public void refuseSynReferencePrice() {
        CommonManagerParam param = new CommonManagerParam();
        addSubscriber(apiClient.refuseSyncReferencePrice(param.getParams()), new ResponseCallback<BaseResponse>(getView()) {
            @Override
            public void onData(BaseResponse tResponse) {
                // Same flow as acceptSynReferencePrice, except the flag is set to 2 and the view
                // is told through toRefuseSynRefPrice.
                GetMemberInfo info = getMemberInfo();
                if (info != null) {
                    SdMember sdMember = info.getSdMember();
                    if (sdMember != null) {
                        sdMember.setSynReferencePrice(2);
                    }
                }
                // As in the accept path, a null member info throws here before any save starts.
                UserSession.Companion.getInstance().saveMemberInfo(Objects.requireNonNull(getMemberInfo()), new DisposableObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                    }
                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            getView().toRefuseSynRefPrice();
                        }
                    }
                    @Override
                    public void onComplete() {
                        if (getView() != null) {
                            getView().toRefuseSynRefPrice();
                        }
                    }
                });

            }
        });
    }

    @Override
    public void queryGoodsPage(int goodsStatus, Integer classId1, Integer classId2, String keyword) {
        // Builds the same filters as queryGoods; only the source of the page number and the
        // handling of the response differ.
        CommonManagerParam param = new CommonManagerParam();
        GetMemberInfo info = getMemberInfo();
        SdMember sdMember = info != null ? info.getSdMember() : null;
        // a missing member is sent as "null"
        param.put("isSynReferencePrice", "" + (sdMember != null ? sdMember.isSynReferencePrice() : null));
        param.put("goodsStatus", String.valueOf(goodsStatus));

        if (classId1 != null) {
            param.put("claseId1", "" + classId1);
        }
        if (classId2 != null) {
            param.put("claseId2", "" + classId2);
        }
        if (!TextUtils.isEmpty(keyword)) {
            param.put("goodsKeyword", keyword);
        }
        // The current page is read from the shared Page rather than passed in.
        param.put("page", String.valueOf(getPage().getCurrentPage()));
        param.put("limit", String.valueOf(getPage().getPerPage()));
        addSubscriber(apiClient.getEcGoodsList(param.getParams()), new ResponseCallback<EcGoodsList>(getView()) {
            @Override
            public void onData(EcGoodsList tResponse) {
                // paginate gets Page and the response total before the view check, so it runs even
                // with no view attached and has already run when the view reads Page.
                CommonUtils.INSTANCE.paginate(getPage(), tResponse.getTotal());
                if (getView() != null) {
                    getView().toQueryList(tResponse);
                }
            }
        });
    }


}
