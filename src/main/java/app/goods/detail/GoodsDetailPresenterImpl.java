/*
 * Goods-detail presenter: each request method builds a fresh parameter map, starts the matching
 * API call through the base class's addSubscriber, and on data passes the result to the matching
 * view callback when a view is still attached. Member info is read from the session once in the
 * constructor and kept for the presenter's life. No call order is required between the request
 * methods.
 */
package app.goods.detail;

import com.telvitia.common.request.CommonManagerParam;
import com.telvitia.common.response.BaseResponse;
import com.telvitia.common.response.DownloadGoodsPosterCode;
import com.telvitia.common.response.EcGoodsInfo;
import com.telvitia.common.response.EcGoodsRate;
import com.telvitia.common.response.GetMemberInfo;
import com.eldevik.framework.base.ApiPresenter;

import java.util.Objects;

import app.api.EcShopApi;
import app.api.ResponseCallback;
import app.cache.UserSession;

public final class GoodsDetailPresenterImpl extends ApiPresenter<GoodsDetailView> implements GoodsDetailPresenter {
    public EcShopApi apiClient;
    public GetMemberInfo memberInfo;

    public GoodsDetailPresenterImpl(GoodsDetailView view, EcShopApi apiClient) {
        super(view);
        this.apiClient = apiClient;
        // Unlike the other presenters here, construction throws NullPointerException when the
        // session holds no member info, so this presenter must be built only after that info is
        // stored.
        memberInfo = Objects.requireNonNull(UserSession.Companion.getInstance().getMemberInfo());
    }


    @Override
    public void queryGoods(long ecGoodsId) {
        CommonManagerParam param = new CommonManagerParam();
        // Appending to an empty string gives the id's decimal text, e.g. 1001 becomes "1001".
        param.put("ecGoodsId", "" + ecGoodsId);
        addSubscriber(apiClient.getEcGoodsInfo(param.getParams()), new ResponseCallback<EcGoodsInfo>(getView()) {
            @Override
            public void onData(EcGoodsInfo tResponse) {
                if (getView() != null) {
                    // Only the nested goods record is handed on, not the wrapper response.
                    getView().toQueryGoods(tResponse.getEcGoodsInfo());
                }
            }
        });
    }

    @Override
    public GetMemberInfo getMemberInfo() {
        return memberInfo;
    }

    @Override
    public void queryGoodsRate(long sdGoodsId, double salesPrice) {
        CommonManagerParam param = new CommonManagerParam();
        param.put("sdGoodsId", "" + sdGoodsId);
        // Java's default double formatting is used, so 12.5 is sent as "12.5" and 10 as "10.0".
        param.put("salesPrice", "" + salesPrice);
        addSubscriber(apiClient.getEcGoodsRate(param.getParams()), new ResponseCallback<EcGoodsRate>(getView()) {
            @Override
            public void onData(EcGoodsRate tResponse) {
                if (getView() != null) {
                    getView().toEcGoodsRate(tResponse);
                }
            }
        });
    }

    @Override
    public void saveGoods(long id, Double salesPrice, String name, Long goodsId, Integer goodsStatus, Integer showPrice, Double marketPrice) {
        CommonManagerParam param = new CommonManagerParam();
        // The id is always sent; each other field is added only when its argument is non-null, so
        // a caller passes null to leave that field out of the save.
        param.put("id", "" + id);
        if (salesPrice != null) {
            param.put("ec_sales_price", "" + salesPrice);
        }
        if (name != null) {
            param.put("ec_goods_name", name);
        }
        if (goodsId != null) {
            param.put("goods_id", "" + goodsId);
        }
        if (goodsStatus != null) {
            param.put("goods_status", "" + goodsStatus);
        }
        if (showPrice != null) {
            param.put("show_price", "" + showPrice);
        }
        if (marketPrice != null) {
            // Keys mix naming styles (ec_sales_price beside ecMarketPrice) and are sent exactly as
            // written, so renaming one changes the request.
            param.put("ecMarketPrice", "" + marketPrice);
        }
        addSubscriber(apiClient.saveEcGoods(param.getParams()), new ResponseCallback<BaseResponse>(getView()) {
            @Override
            public void onData(BaseResponse tResponse) {
                if (getView() != null) {
                    // The save response body is not read; the view gets a signal with no payload.
                    getView().toSaveEcGoods();
                }
            }
        });
    }

    @Override
    public void downloadPosterCode(long ecGoodsId) {
        CommonManagerParam param = new CommonManagerParam();
        param.put("ecGoodsId", String.valueOf(ecGoodsId));
        addSubscriber(apiClient.downloadGoodsPosterCode(param.getParams()), new ResponseCallback<DownloadGoodsPosterCode>(getView()) {
            @Override
            public void onData(DownloadGoodsPosterCode tResponse) {
                if (getView() != null) {
                    getView().toDownloadGoodsPosterCode(tResponse);
                }
            }
        });

    }
}
