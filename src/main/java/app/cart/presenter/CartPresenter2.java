/*
 * Cart presenter that turns each user action into one shop API request and routes the parsed reply
 * to the attached CartView. Each request is built as a CommonParam map and passed to addSubscriber
 * together with a callback. Every callback that updates the view re-reads getView() when the reply
 * arrives, so a reply for a detached view is dropped. Scanning a barcode, deleting a line, listing
 * the cart, listing coupons and the draw check all report back to the view. Select-all and
 * quantity updates send their request and ignore the reply.
 */
package app.cart.presenter;

import android.util.Log;

import app.api.EcShopApi;
import app.api.ResponseCallback;
import app.cache.UserSession;

import com.telvitia.common.request.CommonParam;
import com.telvitia.common.response.BaseResponse;
import com.telvitia.common.response.GetMemberInfo;
import com.telvitia.common.response.IsNeedDraw;
import com.telvitia.common.response.QueryCoupon;
import com.telvitia.common.response.QueryGoodsCart;
import com.telvitia.common.response.ScanCodeAddCart;
import com.eldevik.framework.base.ApiPresenter;
import com.eldevik.framework.base.CallbackWrapper;

import kotlin.jvm.internal.Intrinsics;

public final class CartPresenter2 extends ApiPresenter<CartView> implements CartPresenter {
    public EcShopApi apiClient;
    public GetMemberInfo memberInfo;

    public CartPresenter2(CartView view, EcShopApi apiClient) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(apiClient, "apiClient");

        this.apiClient = apiClient;
        // Member info is read from the process-wide UserSession once, at construction, and is not
        // refreshed later, so getMemberInfo returns this snapshot.
        memberInfo =
            UserSession.Companion.getInstance().getMemberInfo();
        // Intrinsics.checkNotNull throws when the session holds no member info, so the presenter
        // can only be built after member info has been stored.
        Intrinsics.checkNotNull(memberInfo);

    }

    @Override
    public void showMessage(String barcode) {
        Intrinsics.checkNotNullParameter(barcode, "barcode");
        // Sends the scanned barcode as goodsJanCode, with type "1", to scanCodeAddCart and hands
        // the whole reply to toScanCodeAddCart.
        CommonParam requestBeen = new CommonParam();
        requestBeen.put("type",1+"");
        requestBeen.put("goodsJanCode",barcode+"");
        addSubscriber(apiClient.scanCodeAddCart(requestBeen.getParams()), new CallbackWrapper<ScanCodeAddCart>(getView()) {

            @Override
            public void onSuccess(ScanCodeAddCart tResponse) {
                Intrinsics.checkNotNullParameter(tResponse, "tResponse");
                // The view is looked up when the reply arrives rather than captured earlier; a
                // null view means the screen has detached, and the reply is discarded.
                CartView view = CartPresenter2.this.getView();
                if (view != null) {
                    view.toScanCodeAddCart(tResponse);
                }
            }
        });

    }

    @Override
    public void updateQuantity(int goodsCartItemId, int position) {

        // Removes a cart line by its id through deleteGoodsCart. position is only echoed to
        // toDelGoodsCart so the view can drop that row; for example, id 42 at row 3 removes row 3
        // after success.
        CommonParam requestBeen = new CommonParam();
        requestBeen.put("id",goodsCartItemId+"");
        addSubscriber(apiClient.deleteGoodsCart(requestBeen.getParams()), new ResponseCallback<BaseResponse>(getView()) {
            @Override
            public void onData(BaseResponse tResponse) {
                Intrinsics.checkNotNullParameter(tResponse, "tResponse");
                CartView view = CartPresenter2.this.getView();
                if (view != null) {
                    view.toDelGoodsCart(position);
                }
            }
        });

    }

    @Override
    public GetMemberInfo getMemberInfo() {
        return memberInfo;
    }

    @Override
    public void dismissLoading() {

        CommonParam requestBeen = new CommonParam();
        // Requests the whole cart with an empty parameter map, and the full QueryGoodsCart reply
        // goes to toList.
        addSubscriber(apiClient.queryGoodsCart(requestBeen.getParams()), new ResponseCallback<QueryGoodsCart>(getView()) {
            @Override
            public void onData(QueryGoodsCart tResponse) {
                Intrinsics.checkNotNullParameter(tResponse, "tResponse");
                Log.i("购物车tResponse：",tResponse.getCartList().toString());
                Log.i("购物车tResponse：",tResponse.getData().toString());
                CartView view = CartPresenter2.this.getView();
                if (view != null) {
                    view.toList(tResponse);
                }

            }
        });
    }

    @Override
    public void loadCart() {

        CommonParam requestBeen = new CommonParam();
        // Coupon query with no parameters; the reply goes to toQueryCoupon unchanged.
        addSubscriber(apiClient.queryCoupon(requestBeen.getParams()), new ResponseCallback<QueryCoupon>(getView()) {
            @Override
            public void onData(QueryCoupon queryCoupon) {
                Intrinsics.checkNotNullParameter(queryCoupon, "tResponse");
                CartView view = CartPresenter2.this.getView();
                if (view != null) {
                    view.toQueryCoupon(queryCoupon);
                }
            }
        });
    }

    @Override
    public void addToCart(String selectData, String oldData, int position) {


        CommonParam requestBeen = new CommonParam();

        // Both strings must be non-null, because checkNotNull throws otherwise. Every space is
        // removed before sending, so "a b" goes out as "ab". selectData is sent as oldGoodsList
        // and oldData as newGoodsList.
        Intrinsics.checkNotNull(selectData);
        requestBeen.put("oldGoodsList",selectData.replace(" ",""));
        Intrinsics.checkNotNull(oldData);
        requestBeen.put("newGoodsList",oldData.replace(" ",""));

        addSubscriber(apiClient.isNeedDraw(requestBeen.getParams()), new ResponseCallback<IsNeedDraw>(getView()) {
            @Override
            public void onData(IsNeedDraw isNeedDraw) {
                Intrinsics.checkNotNullParameter(isNeedDraw, "tResponse");
                CartView view = CartPresenter2.this.getView();
                if (view != null) {
                    // position is carried through the async call so the view knows which row
                    // triggered the draw check.
                    view.toNeedDraw(isNeedDraw,position);
                }
            }
        });



    }

    @Override
    public void allSelected(int isSelected, Integer type) {


        CommonParam requestBeen = new CommonParam();
        requestBeen.put("selectedDefault",isSelected+"");
        // supplie is left out when type is null, is sent as "0" when type is 1 or 3, and otherwise
        // carries the type itself, so type 2 sends "2".
        if (type!=null){
            if (type==1||type==3){
                requestBeen.put("supplie","0");
            }else
                requestBeen.put("supplie",type.toString());
        }

        addSubscriber(apiClient.selectAllCartGoods(requestBeen.getParams()), new ResponseCallback<BaseResponse>(getView()) {
            @Override
            public void onData(BaseResponse baseResponse) {
                // The reply is only null-checked, and the view receives nothing back from this
                // call.
                Intrinsics.checkNotNullParameter(baseResponse, "tResponse");
            }
        });


    }

    @Override
    public void updateCartItem(int goodsCartId, Integer addCount,int limitCount,int isSelected) {


        CommonParam requestBeen = new CommonParam();
        requestBeen.put("selectedDefault",isSelected+"");
        requestBeen.put("ecGoodsCartId",goodsCartId+"");
        // The cart id, selection flag and limitCount are always sent, but addCount is included
        // only when it is non-null.
        if (addCount!=null){
            requestBeen.put("addCount",addCount.toString());
        }
        requestBeen.put("limitCount",limitCount+"");

        addSubscriber(apiClient.addGoodsNum(requestBeen.getParams()), new ResponseCallback<BaseResponse>(getView()) {
            @Override
            public void onData(BaseResponse baseResponse) {
                // As with allSelected, the reply is not forwarded to the view.
                Intrinsics.checkNotNullParameter(baseResponse, "tResponse");
            }
        });


    }
}
