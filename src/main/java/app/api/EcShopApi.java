/*
 * Declares, through Retrofit annotations, HTTP calls to a shop backend covering carts, orders,
 * payments, coupons, members, mail orders, after-sales and merchant administration. Each method
 * only describes a request. Retrofit's generated implementation turns the annotations into a URL,
 * an HTTP method and an optional body. Every method returns an RxJava Observable wrapping the
 * whole retrofit2 Response, so callers can read the status and headers as well as the converted
 * body. Most calls send a string map as query parameters; form posts, JSON bodies and multipart
 * uploads are the exceptions. Paths that begin with a slash resolve from the host root instead of
 * from the base URL's path.
 */
package app.api;

import com.alibaba.fastjson.JSONObject;
import com.telvitia.common.response.ActGoodsList;
import com.telvitia.common.response.ActivityList;
import com.telvitia.common.response.AddAskToBuyGoods;
import com.telvitia.common.response.AddComment;
import com.telvitia.common.response.AddOrderPay;
import com.telvitia.common.response.AdminHome;
import com.telvitia.common.response.AfterSalesDetail;
import com.telvitia.common.response.AfterSalesList;
import com.telvitia.common.response.AfterSalesReply;
import com.telvitia.common.response.AgainAskToBuyGoods;
import com.telvitia.common.response.AmountDetailList;
import com.telvitia.common.response.AreaResponse;
import com.telvitia.common.response.AskToBuyGoodsInfoList;
import com.telvitia.common.response.AskToBuyList;
import com.telvitia.common.response.AskToBuySalesResume;
import com.telvitia.common.response.AskToBuyStockList;
import com.telvitia.common.response.AskToBuyStockSum;
import com.telvitia.common.response.BaseResponse;
import com.telvitia.common.response.CheckVersion;
import com.telvitia.common.response.CouponLuckDraw;
import com.telvitia.common.response.DownloadGoodsPosterCode;
import com.telvitia.common.response.EcGoodsInfo;
import com.telvitia.common.response.EcGoodsList;
import com.telvitia.common.response.EcGoodsRate;
import com.telvitia.common.response.EcMemberList;
import com.telvitia.common.response.EcMemberManager;
import com.telvitia.common.response.EcMemberNoticeList;
import com.telvitia.common.response.FeedbackInfo;
import com.telvitia.common.response.GetCommentInfo;
import com.telvitia.common.response.GetEcGoodsCartNum;
import com.telvitia.common.response.GetFeedbackList;
import com.telvitia.common.response.GetGoodsInfo;
import com.telvitia.common.response.GetMemberCardById;
import com.telvitia.common.response.GetMemberInfo;
import com.telvitia.common.response.GetNewInfo;
import com.telvitia.common.response.GetOrderFreight;
import com.telvitia.common.response.GetOrdersDetail;
import com.telvitia.common.response.GetWithdrawal;
import com.telvitia.common.response.HomePageGoods;
import com.telvitia.common.response.HomeSecKillGoods;
import com.telvitia.common.response.HomeSecKillGoodsList;
import com.telvitia.common.response.IdCardCodeAndName;
import com.telvitia.common.response.InsertGoodsCart;
import com.telvitia.common.response.IsNeedDraw;
import com.telvitia.common.response.JoinCouponActivity;
import com.telvitia.common.response.JoinOrderList;
import com.telvitia.common.response.JoinOrderList2;
import com.telvitia.common.response.JoinTraderList;
import com.telvitia.common.response.JoinTraderTotal;
import com.telvitia.common.response.LoginVersionResponse;
import com.telvitia.common.response.LogisticsTrajectory;
import com.telvitia.common.response.MemberBankList;
import com.telvitia.common.response.OpenStoreCode;
import com.telvitia.common.response.OrderInfo;
import com.telvitia.common.response.OrderInfoManager;
import com.telvitia.common.response.OrderReturnList;
import com.telvitia.common.response.OrderReturnListSum;
import com.telvitia.common.response.PayApp;
import com.telvitia.common.response.PendingMailOrderInfo;
import com.telvitia.common.response.PendingMailOrderList;
import com.telvitia.common.response.PhysicalStoreJourneyOrderList;
import com.telvitia.common.response.PhysicalStoreNum;
import com.telvitia.common.response.QueSdGoods;
import com.telvitia.common.response.QueryBrand;
import com.telvitia.common.response.QueryCatalog;
import com.telvitia.common.response.QueryCoupon;
import com.telvitia.common.response.QueryCouponExtension;
import com.telvitia.common.response.QueryCouponListInfo;
import com.telvitia.common.response.QueryEcAddressList;
import com.telvitia.common.response.QueryGoodTraceabilityInfoV2;
import com.telvitia.common.response.QueryGoodTraceabilityInfoV2List;
import com.telvitia.common.response.QueryGoodsCart;
import com.telvitia.common.response.QueryGoodsList;
import com.telvitia.common.response.QueryGoodsList2;
import com.telvitia.common.response.QueryHotSearch;
import com.telvitia.common.response.QueryManagerOrderList;
import com.telvitia.common.response.QueryMyCouponReceive;
import com.telvitia.common.response.QueryOrderList;
import com.telvitia.common.response.QueryReceiveList;
import com.telvitia.common.response.QueryRotationImageInfo;
import com.telvitia.common.response.QuerySignOrdersList;
import com.telvitia.common.response.QueryWithdrawalPwd;
import com.telvitia.common.response.RedPackage;
import com.telvitia.common.response.SalesJoinTrader;
import com.telvitia.common.response.SalesReturnListByPage;
import com.telvitia.common.response.SalesReturnTotal;
import com.telvitia.common.response.ScanCodeAddCart;
import com.telvitia.common.response.SdCabinetGoodsAll;
import com.telvitia.common.response.SdGoodsDetail;
import com.telvitia.common.response.SelectCommentList;
import com.telvitia.common.response.SelectEcOrderGoodsList;
import com.telvitia.common.response.ShareMemberIdQRCode;
import com.telvitia.common.response.ShippingAddressInfo;
import com.telvitia.common.response.StoreOrderSignForList;
import com.telvitia.common.response.TrainRebateInfo;
import com.telvitia.common.response.UnlockApply;
import com.telvitia.common.response.UploadImage;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

/**
 * Retrofit.create builds a proxy for this interface, so no hand-written class implements it. A new
 * endpoint only needs annotations and a response type that the configured converter can read.
 * Calls are lazy: calling a method just builds an Observable, nothing is sent until it is
 * subscribed, and each subscription sends its own request. With the standard RxJava 2 call
 * adapter, a Response-typed result delivers HTTP error statuses as normal emissions to be checked
 * with isSuccessful(). Network failures and body-conversion failures go to onError.
 */
public interface EcShopApi {
    /**
     * 检查是否需要显示活动提示
     */
    @GET("admin/sdactivity/isTips")
    Observable<Response<BaseResponse>> checkActivityTips(@QueryMap Map<String, String> params);

    /**
     * 接受会员
     */
    @GET("ecshop/sdmember/acceptSdMember")
    Observable<Response<BaseResponse>> acceptSdMember(@QueryMap Map<String, String> params);

    /**
     * 修改收货地址
     */
    @GET("ecshop/ecdeliveryaddress/update")
    Observable<Response<BaseResponse>> updateDeliveryAddress(@QueryMap Map<String, String> params);

    /**
     * app版本检测
     */
    @GET("app/appCheckVersion")
    Observable<Response<CheckVersion>> checkAppVersion(@QueryMap Map<String, String> params);

    /**
     * 意见反馈列表
     */
    @GET("ecshop/ecmemberfeedback/getList")
    Observable<Response<GetFeedbackList>> getFeedbackList(@QueryMap Map<String, String> params);

    /**
     * 评论列表
     */
    @GET("ecshop/ecmembercomment/selectCommentList")
    Observable<Response<SelectCommentList>> selectCommentList(@QueryMap Map<String, String> params);

    /**
     * 取消订单
     */
    @GET("app/cancelOrder")
    Observable<Response<BaseResponse>> cancelAppOrder(@QueryMap Map<String, String> params);

    /**
     * 获取区
     */
    @GET("ecshop/ecdeliveryaddress/getCountyList")
    Observable<Response<AreaResponse>> getCountyList(@QueryMap Map<String, String> params);

    /**
     * Sends a GET to the coupon route group and turns each map entry into one query parameter, in
     * the map's iteration order; a HashMap gives no fixed order. For example, a map holding page
     * "1" and limit "10" could become ?page=1&limit=10. Retrofit rejects a null map, key or value
     * with IllegalArgumentException when the request is built, so callers must leave absent
     * parameters out of the map rather than store null. The response body is converted into
     * QueryReceiveList.
     */
    @GET("ecshop/ecordercoupon/queryReceiveList")
    Observable<Response<QueryReceiveList>> queryReceiveList(@QueryMap Map<String, String> params);

    /**
     * A GET in the ecadmin group whose body is parsed as SalesJoinTrader. That type is distinct
     * from the JoinTraderList and JoinTraderTotal returned by the neighbouring joinTraderlist and
     * joinTraderTotal routes, so each caller must use the method whose type matches the route it
     * needs. Retrofit URL-encodes query values, so a value such as "a b" is sent as a%20b. Callers
     * should therefore pass raw text: an already encoded "%20" would go out as "%2520".
     */
    @GET("ecshop/ecadmin/salesJoinTrader")
    Observable<Response<SalesJoinTrader>> salesJoinTrader(@QueryMap Map<String, String> params);

    /**
     * FormUrlEncoded with FieldMap sends the entries as an application/x-www-form-urlencoded
     * request body instead of in the URL. Retrofit requires this pairing and fails when it parses
     * the method if either annotation is missing. As with query maps, a null map, key or value is
     * rejected with IllegalArgumentException when the request is built. An empty map is accepted
     * and produces an empty form body. The response is converted into BaseResponse.
     */
    @FormUrlEncoded
    @POST("ecshop/sdmember/registered")
    Observable<Response<BaseResponse>> registerSdMember(@FieldMap Map<String, String> params);

    /**
     * 保存商品素材
     */
    @POST("ecshop/ecgoodsmaterial/save")
    Observable<Response<BaseResponse>> saveGoodsMaterial(@Body JSONObject map);

    /**
     * 查询订单详情
     */
    @GET("ecshop/ecadmin/getOrdersDetail")
    Observable<Response<GetOrdersDetail>> getOrdersDetail(@QueryMap Map<String, String> params);

    /**
     * 再次购买
     */
    @GET("ecshop/ecgoodscart/againBuy")
    Observable<Response<BaseResponse>> buyAgainFromCart(@QueryMap Map<String, String> params);

    /**
     * 获取市
     */
    @GET("ecshop/ecdeliveryaddress/getCityList")
    Observable<Response<AreaResponse>> getCityList(@QueryMap Map<String, String> params);

    /**
     * 添加求购商品
     */
    @GET("ecshop/ecadmin/addAsktobuyGoods")
    Observable<Response<AddAskToBuyGoods>> addAskToBuyGoods(@QueryMap Map<String, String> params);

    /**
     * 获取管理端订单列表
     */
    @GET("ecshop/ecadmin/queryOrderList")
    Observable<Response<QueryManagerOrderList>> queryManagerOrderList(@QueryMap Map<String, String> params);

    /**
     * 购物车全选
     */
    @GET("ecshop/ecgoodscart/allSelected")
    Observable<Response<BaseResponse>> selectAllCartGoods(@QueryMap Map<String, String> params);

    /**
     * 查询订单商品列表
     **/
    @POST("ecshop/ecordergoods/selectEcOrderGoodsList")
    Observable<Response<SelectEcOrderGoodsList>> selectEcOrderGoodsList(@QueryMap Map<String, String> params);

    /**
     * 商品详情
     */
    @GET("ecshop/ecgoods/getGoodsInfo")
    Observable<Response<GetGoodsInfo>> getGoodsInfo(@QueryMap Map<String, String> params);

    /**
     * 查询签收订单列表
     */
    @GET("ecshop/ecorders/querySignOrdersList")
    Observable<Response<QuerySignOrdersList>> querySignOrdersList(@QueryMap Map<String, String> params);

    /**
     * 参与商户列表
     */
    @GET("ecshop/ecadmin/joinTraderlist")
    Observable<Response<JoinTraderList>> joinTraderList(@QueryMap Map<String, String> params);

    /**
     * 确认订单
     */
    @GET("ecshop/ecorders/confirmOrder")
    Observable<Response<BaseResponse>> confirmOrder(@QueryMap Map<String, String> params);

    /**
     * 扫码添加进购物车
     */
    @GET("ecshop/ecgoodscart/scanCodeAddCart")
    Observable<Response<ScanCodeAddCart>> scanCodeAddCart(@QueryMap Map<String, String> params);

    /**
     * 获取省
     */
    @GET("ecshop/ecdeliveryaddress/getProvinceList")
    Observable<Response<AreaResponse>> getProvinceList(@QueryMap Map<String, String> params);

    /**
     * A GET in the ecadmin group whose result is the generic BaseResponse type, which many of this
     * interface's write-style routes also use, so there is no route-specific result class. The
     * related refuseOpenStore route lives under ecmember and getOpenStoreCode under ecadmin. Code
     * that rebases one of these route groups must update each path on its own, because nothing
     * here shares a prefix constant.
     */
    @GET("ecshop/ecadmin/inviteOpenStore")
    Observable<Response<BaseResponse>> inviteOpenStore(@QueryMap Map<String, String> params);

    /**
     * Shares the sdmember group with acceptSdMember, acceptCloseSdMember and registerSdMember.
     * Unlike registerSdMember, which posts form fields, this call is a GET, so every parameter
     * travels in the request line of the URL. Long values therefore count against whatever URL
     * length limits the server or any proxy enforces. The result is BaseResponse.
     */
    @GET("ecshop/sdmember/closeSdMemberId")
    Observable<Response<BaseResponse>> closeSdMemberId(@QueryMap Map<String, String> params);

    /**
     * 我的优惠券
     */
    @GET("ecshop/ecordercoupon/queryMyCouponReceive")
    Observable<Response<QueryMyCouponReceive>> queryMyCouponReceive(@QueryMap Map<String, String> params);

    /**
     * 查询提现密码
     */
    @GET("ecshop/ecadmin/ecQueryWithdrawalpwd")
    Observable<Response<QueryWithdrawalPwd>> queryWithdrawalPwd(@QueryMap Map<String, String> params);

    /**
     * 退货列表（分页）
     */
    @GET("ecshop/ecadmin/salesReturnListByPage")
    Observable<Response<SalesReturnListByPage>> salesReturnListByPage(@QueryMap Map<String, String> params);

    /**
     * 获取门店签收订单列表
     */
    @GET("ecshop/ecorders/getStoreOrderSignForList")
    Observable<Response<StoreOrderSignForList>> getStoreOrderSignForList(@QueryMap Map<String, String> params);

    /**
     * app注册账号
     */
    @FormUrlEncoded
    @POST("app/register")
    Observable<Response<BaseResponse>> registerApp(@FieldMap Map<String, String> params);

    /**
     * 修改默认收货地址
     */
    @GET("ecshop/ecdeliveryaddress/updateIsDefaule")
    Observable<Response<BaseResponse>> updateDefaultAddress(@QueryMap Map<String, String> params);

    /**
     * A GET under the ecmember group, the same group used by unlockApply, unlockVerify,
     * getEcMemberList and firstShowServiceInfo, rather than under ecadmin where inviteOpenStore
     * lives. Its parameters are appended to the query string in the map's iteration order. A null
     * key or value in the map makes Retrofit fail the request with IllegalArgumentException before
     * anything is sent. The result is BaseResponse.
     */
    @GET("ecshop/ecmember/refuseOpenStore")
    Observable<Response<BaseResponse>> refuseOpenStore(@QueryMap Map<String, String> params);

    /**
     * ask to buy stock summary
     */
    @GET("ecshop/ecadmin/asktobuyStockSum")
    Observable<Response<AskToBuyStockSum>> getAskToBuyStockSum(@QueryMap Map<String, String> params);

    /**
     * delete search history
     */
    @GET("ecshop/echissearch/delHisSearch")
    Observable<Response<BaseResponse>> deleteSearchHistory(@QueryMap Map<String, String> params);

    /**
     * sales return total
     */
    @GET("ecshop/ecadmin/salesReturnTotal")
    Observable<Response<SalesReturnTotal>> getSalesReturnTotal(@QueryMap Map<String, String> params);

    /**
     * 微信登录获取用户信息
     */
    @GET("telvitia/wxlogin/getMemberInfo")
    Observable<Response<GetMemberInfo>> getWxMemberInfo(@QueryMap Map<String, String> params);

    /**
     * A GET in the coupon group returning QueryCouponExtension. It sits beside queryCoupon,
     * queryCouponListInfo and queryMyCouponReceive, each bound to its own response class. The
     * declared class fixes the JSON shape the converter expects, so a mismatch between route and
     * type surfaces as a conversion error through onError, not as an HTTP status on the Response.
     */
    @GET("ecshop/ecordercoupon/queryCouponExtension")
    Observable<Response<QueryCouponExtension>> queryCouponExtension(@QueryMap Map<String, String> params);

    /**
     * Posts the JSONObject as the request body, not as query or form fields. Its serialization and
     * Content-Type come from the converter factory registered on the Retrofit instance. If no
     * converter can write a JSONObject body, Retrofit fails when it first builds this method. In
     * the feedback group only this route sends a body: getFeedbackList, getEcMemberFeedbackInfo
     * and alterUserReadStatus use GET query maps, and deleteOne posts with query parameters only.
     */
    @POST("ecshop/ecmemberfeedback/save")
    Observable<Response<BaseResponse>> saveFeedback(@Body JSONObject map);

    /**
     * search goods
     */
    @GET("ecshop/ecgoods/queryGoodsList")
    Observable<Response<QueryGoodsList>> queryGoodsList(@QueryMap Map<String, String> params);

    /**
     * 获取商品溯源信息列表
     */
    @GET("/ecshop/sdgoodtraceability/getSdGoodTraceabilityInfoV2List")
    Observable<Response<QueryGoodTraceabilityInfoV2List>> getGoodTraceabilityInfoList(@QueryMap Map<String, String> params);

    /**
     * 生成会员分享二维码
     */
    @POST("ecshop/ecadmin/shareMemberIdQRCode")
    Observable<Response<ShareMemberIdQRCode>> getShareMemberIdQrCode(@QueryMap Map<String, String> params);

    /**
     * app-重置密码
     */
    @FormUrlEncoded
    @POST("app/appRetrievePassword")
    Observable<Response<BaseResponse>> retrievePassword(@FieldMap Map<String, String> params);

    /**
     * query goods
     */
    @GET("ecshop/ecadmin/queSdGoods")
    Observable<Response<QueSdGoods>> querySdGoods(@QueryMap Map<String, String> params);

    /**
     * 查询解锁审核结果
     */
    @GET("ecshop/ecmember/unlockVerify")
    Observable<Response<BaseResponse>> verifyUnlock(@QueryMap Map<String, String> params);

    /**
     * Removes an address through a GET, so its identifying parameters travel in the URL. The
     * routes that add, change and set the default address in this group (save, update,
     * updateIsDefaule) are GETs as well. The operation is chosen only by which method is called,
     * never by a parameter. The lookup routes in the same group are getProvinceList, getCityList,
     * getCountyList, getShippingAddressInfo and queryEcAddressList.
     */
    @GET("ecshop/ecdeliveryaddress/delete")
    Observable<Response<BaseResponse>> deleteDeliveryAddress(@QueryMap Map<String, String> params);

    /**
     * 活动商品列表
     */
    @GET("ecshop/ecadmin/actGoodsList")
    Observable<Response<ActGoodsList>> getActGoodsList(@QueryMap Map<String, String> params);

    /**
     * joinOrder info
     */
    @GET("ecshop/ecadmin/joinOrderListInfo")
    Observable<Response<GetOrdersDetail>> getJoinOrderInfo(@QueryMap Map<String, String> params);

    /**
     * 邮寄单退款
     */
    @GET("ecshop/mailorders/refund")
    Observable<Response<BaseResponse>> refundMailOrder(@QueryMap Map<String, String> params);

    /**
     * 返利信息
     */
    @GET("ecshop/ecadmin/trainRebateInfo")
    Observable<Response<TrainRebateInfo>> getTrainRebateInfo(@QueryMap Map<String, String> params);

    /**
     * 门店旅程订单列表
     */
    @GET("ecshop/ecorders/getPhysicalStoreJourneyOrderList")
    Observable<Response<PhysicalStoreJourneyOrderList>> getPhysicalStoreJourneyOrderList(@QueryMap Map<String, String> params);

    /**
     * 判断是否显示手机号登录
     */
    @GET("app/isShowPhoneLogin")
    Observable<Response<LoginVersionResponse>> isShowPhoneLogin(@QueryMap Map<String, String> params);

    /**
     * 获取购物车商品件数
     */
    @GET("ecshop/ecgoodscart/getEcGoodsCartNum")
    Observable<Response<GetEcGoodsCartNum>> getCartGoodsCount(@QueryMap Map<String, String> params);

    /**
     * add member bank info
     */
    @GET("ecshop/ecadmin/addMemberBank")
    Observable<Response<BaseResponse>> addMemberBank(@QueryMap Map<String, String> params);

    /**
     * 待处理邮寄单详情
     */
    @GET("ecshop/mailorders/getPendingMailOrderInfo")
    Observable<Response<PendingMailOrderInfo>> getPendingMailOrderInfo(@QueryMap Map<String, String> params);

    /**
     * 保存商品信息
     */
    @FormUrlEncoded
    @POST("ecshop/ecadmin/saveEcGoods")
    Observable<Response<BaseResponse>> saveEcGoods(@FieldMap Map<String, String> params);

    /**
     * A GET in the ecadmin group whose body is converted into EcGoodsList. It is a different route
     * and type from queryGoodsList under ecgoods, which returns QueryGoodsList. getEcGoodsInfo,
     * saveEcGoods and showEcGoods in the same ecadmin group act on single items. Because
     * saveEcGoods posts form fields while this call reads through the query string, the two can
     * differ in how they encode the same value.
     */
    @GET("ecshop/ecadmin/ecGoodsList")
    Observable<Response<EcGoodsList>> getEcGoodsList(@QueryMap Map<String, String> params);

    /**
     * 售后详情
     */
    @GET("ecshop/ecorderservice/afterSalesDetail")
    Observable<Response<AfterSalesDetail>> getAfterSalesDetail(@QueryMap Map<String, String> params);

    /**
     * 下载商品海报二维码
     */
    @GET("ecshop/ecgoods/downloadGoodsPosterCode")
    Observable<Response<DownloadGoodsPosterCode>> downloadGoodsPosterCode(@QueryMap Map<String, String> params);

    /**
     * 首次显示服务信息
     */
    @GET("ecshop/ecmember/firstShowServiceInfo")
    Observable<Response<BaseResponse>> showFirstServiceInfo(@QueryMap Map<String, String> params);

    /**
     * 同步参考价格
     */
    @GET("ecshop/ecadmin/synReferencePrice")
    Observable<Response<BaseResponse>> syncReferencePrice(@QueryMap Map<String, String> params);

    /**
     * 首页秒杀商品列表
     */
    @GET("ecshop/ecgoods/homeSeckillGoodsList")
    Observable<Response<HomeSecKillGoodsList>> getHomeSeckillGoodsList(@QueryMap Map<String, String> params);

    /**
     * 上传图片
     */
    @Multipart
    @POST(" sys/oss/upload")
    Observable<Response<UploadImage>> uploadImage(@Part MultipartBody.Part file, @QueryMap Map<String, String> params);

    /**
     * 确认邮寄单
     */
    @GET("ecshop/mailorders/confirmMailOrder")
    Observable<Response<BaseResponse>> confirmMailOrder(@QueryMap Map<String, String> params);

    /**
     * 查询会员列表
     */
    @GET("ecshop/ecmember/getEcMemberList")
    Observable<Response<EcMemberList>> getEcMemberList(@QueryMap Map<String, String> params);

    /**
     * 添加会员通知
     */
    @GET("ecshop/sdnotice/addMemberNotice")
    Observable<Response<Boolean>> addMemberNotice(@QueryMap Map<String, String> params);

    /**
     * 查看评论信息
     */
    @GET("ecshop/ecmembercomment/info")
    Observable<Response<GetCommentInfo>> getCommentInfo(@QueryMap Map<String, String> params);

    /**
     * 申请售后
     */
    @POST("ecshop/ecorderservice/apply")
    Observable<Response<BaseResponse>> applyAfterSales(@Body JSONObject map);

    /**
     * 支付宝支付
     */
    @GET("app/aliOrderPay")
    Observable<Response<AddOrderPay>> aliOrderPay(@QueryMap Map<String, String> params);

    /**
     * 售后列表
     */
    @GET("ecshop/ecorderservice/afterSalesList")
    Observable<Response<AfterSalesList>> getAfterSalesList(@QueryMap Map<String, String> params);

    /**
     * update ask to buy goods
     */
    @GET("ecshop/ecadmin/updAsktobuyGoods")
    Observable<Response<BaseResponse>> updateAskToBuyGoods(@QueryMap Map<String, String> params);

    /**
     * 查询商品订单详情
     */
    @GET("ecshop/ecorderdetail/queryOrderDetail")
    Observable<Response<QueryOrderList>> queryOrderDetail(@QueryMap Map<String, String> params);

    /**
     * 用户购物车
     */
    @GET("ecshop/ecgoodscart/queryGoodsCart")
    Observable<Response<QueryGoodsCart>> queryGoodsCart(@QueryMap Map<String, String> params);

    /**
     * 参加活动
     */
    @GET("ecshop/ecadmin/joinActivity")
    Observable<Response<BaseResponse>> joinActivity(@QueryMap Map<String, String> params);

    /**
     * 获取最新评论信息
     */
    @GET("/ecshop/ecmembercomment/getNewInfo")
    Observable<Response<GetNewInfo>> getNewCommentInfo(@QueryMap Map<String, String> params);

    /**
     * 商品目录
     */
    @GET("ecshop/ecgoods/queryCatalog")
    @Headers("Cache-Control: public, max-age=1800")
    Observable<Response<QueryCatalog>> queryCatalog(@QueryMap Map<String, String> params);

    /**
     * 参加全部活动
     */
    @GET("ecshop/ecadmin/allJoinActivity")
    Observable<Response<BaseResponse>> joinAllActivities(@QueryMap Map<String, String> params);

    /**
     * 转发包裹
     */
    @GET("ecshop/mailorders/forwardParcel")
    Observable<Response<BaseResponse>> forwardParcel(@QueryMap Map<String, String> params);

    /**
     * 猜你喜欢
     */
    @GET("ecshop/ecgoods/guessLike")
    Observable<Response<QueryGoodsList>> getGuessLikeGoods(@QueryMap Map<String, String> params);

    /**
     * 添加优惠券
     */
    @GET("ecshop/ecordercoupon/addCoupon")
    Observable<Response<BaseResponse>> addCoupon(@QueryMap Map<String, String> params);

    /**
     * 获取收货地址信息
     */
    @GET("ecshop/ecdeliveryaddress/getShippingAddressInfo")
    Observable<Response<ShippingAddressInfo>> getShippingAddressInfo(@QueryMap Map<String, String> params);

    /**
     * update ask to buy goods info
     */
    @GET("ecshop/ecadmin/updAskGoodsInfo")
    Observable<Response<BaseResponse>> updateAskGoodsInfo(@QueryMap Map<String, String> params);

    /**
     * 设置二维码及店铺名称
     */
    @POST("ecshop/sdmember/updateQrCodeAndShopName")
    Observable<Response<BaseResponse>> updateQrCodeAndShopName(@QueryMap Map<String, String> params);

    /**
     * 查询提现日期
     */
    @GET("ehking/sdwithdrawal/getWithdrawalDateByTime")
    Observable<Response<BaseResponse>> getWithdrawalDateByTime(@QueryMap Map<String, String> params);

    /**
     * 身份证验证
     */
    @GET("ecshop/ecidcard/validationIdCard")
    Observable<Response<BaseResponse>> validateIdCard(@QueryMap Map<String, String> params);

    /**
     * 查询邮寄单详情
     */
    @GET("ecshop/mailorders/queryMailOrdersDetail")
    Observable<Response<PendingMailOrderInfo>> getMailOrderDetail(@QueryMap Map<String, String> params);

    /**
     * 修改商品下架通知
     */
    @GET("ecshop/sdmember/alterDelistingNotice")
    Observable<Response<BaseResponse>> alterDelistingNotice(@QueryMap Map<String, String> params);

    /**
     * Every address field goes into the query string and is percent-encoded as UTF-8. A character
     * that takes three bytes in UTF-8 therefore becomes three %XX triples, so each such character
     * adds nine characters to the URL. A ten-character street name of that kind adds ninety. This
     * growth counts toward any URL length limit on the path to the server. The result is
     * BaseResponse.
     */
    @GET("ecshop/ecdeliveryaddress/save")
    Observable<Response<BaseResponse>> saveDeliveryAddress(@QueryMap Map<String, String> params);

    /**
     * 获取商品详情
     */
    @GET("ecshop/ecadmin/getEcGoodsInfo")
    Observable<Response<EcGoodsInfo>> getEcGoodsInfo(@QueryMap Map<String, String> params);

    /**
     * 首页秒杀商品
     */
    @GET("ecshop/ecgoods/homeSeckillGoods")
    Observable<Response<HomeSecKillGoods>> getHomeSeckillGoods(@QueryMap Map<String, String> params);

    /**
     * Belongs to the app route group together with login, register and appRetrievePassword. Those
     * three post FormUrlEncoded field maps, while this call sends its parameters in the query
     * string of a GET. Its BaseResponse gives no route-specific payload type, so any result data
     * has to be read from whatever that shared type exposes.
     */
    @GET("app/appSendSms")
    Observable<Response<BaseResponse>> sendSms(@QueryMap Map<String, String> params);

    /**
     * 查询物流轨迹
     */
    @GET("ecshop/ecorders/getLogisticsTrajectory")
    Observable<Response<LogisticsTrajectory>> getLogisticsTrajectory(@QueryMap Map<String, String> params);

    /**
     * 查询是否需要抽奖
     */
    @GET("ecshop/ecordercoupon/isNeedDraw")
    Observable<Response<IsNeedDraw>> isNeedDraw(@QueryMap Map<String, String> params);

    /**
     * 关闭公告
     */
    @GET("ecshop/sdmember/closeAnnouncementStatus")
    Observable<Response<BaseResponse>> closeAnnouncementStatus(@QueryMap Map<String, String> params);

    /**
     * 查询热门搜索
     */
    @GET("ecshop/echotsearch/queryHotSearch")
    Observable<Response<QueryHotSearch>> queryHotSearch(@QueryMap Map<String, String> params);

    /**
     * 订单详情
     */
    @GET("ecshop/ecorders/orderInfo")
    Observable<Response<OrderInfo>> getOrderInfo(@QueryMap Map<String, String> params);

    /**
     * 添加会员卡信息
     */
    @POST("ecshop/sdmember/addMemberCardInfo")
    Observable<Response<BaseResponse>> addMemberCardInfo(@Body JSONObject map);

    /**
     * 订单支付
     */
    @GET("app/addOrderPay")
    Observable<Response<AddOrderPay>> addOrderPay(@QueryMap Map<String, String> params);

    /**
     * 设置交易密码
     */
    @FormUrlEncoded
    @POST("ecshop/ecadmin/ecUpdTxPwd")
    Observable<Response<BaseResponse>> updateTxPassword(@FieldMap Map<String, String> params);

    /**
     * Relative paths are appended to the base URL's path, and Retrofit.Builder rejects a base URL
     * whose path does not end in a slash. For example, a base path of /api/ makes this request
     * /api/ecshop/ecadmin/adminHome. A leading-slash route such as
     * /admin/sdbrandmanagement/getBrandList drops the /api/ part and starts at the host root. The
     * result is converted into AdminHome.
     */
    @GET("ecshop/ecadmin/adminHome")
    Observable<Response<AdminHome>> getAdminHome(@QueryMap Map<String, String> params);

    /**
     * 获取开店码
     */
    @GET("ecshop/ecadmin/getOpenStoreCode")
    Observable<Response<OpenStoreCode>> getOpenStoreCode(@QueryMap Map<String, String> params);

    /**
     * get withdrawal
     */
    @GET("ecshop/ecadmin/getWithdrawal")
    Observable<Response<GetWithdrawal>> getWithdrawal(@QueryMap Map<String, String> params);

    /**
     * 获取实名验证信息
     */
    @GET("ecshop/ecidcard/getIdCardCodeAndName")
    Observable<Response<IdCardCodeAndName>> getIdCardCodeAndName(@QueryMap Map<String, String> params);

    /**
     * 修改反馈已读状态
     */
    @GET("ecshop/ecmemberfeedback/alterUserReadStatus")
    Observable<Response<BaseResponse>> alterUserReadStatus(@QueryMap Map<String, String> params);

    /**
     * 提现申请
     */
    @GET("ecshop/ecadmin/ecCashWithdrawal")
    Observable<Response<BaseResponse>> cashWithdrawal(@QueryMap Map<String, String> params);

    /**
     * 参加优惠券活动
     */
    @GET("ecshop/sdmember/joinCouponActivity")
    Observable<Response<JoinCouponActivity>> joinCouponActivity(@QueryMap Map<String, String> params);

    /**
     * 加入购物车
     */
    @GET("ecshop/ecgoodscart/inserGoodsCart")
    Observable<Response<InsertGoodsCart>> insertGoodsCart(@QueryMap Map<String, String> params);

    /**
     * 用户登录
     */
    @FormUrlEncoded
    @POST("app/login")
    Observable<Response<GetMemberInfo>> login(@FieldMap Map<String, String> params);

    /**
     * 支付宝商品付款
     */
    @GET("app/hLiPayaliOrderPay")
    Observable<Response<PayApp>> payWithHeLiAlipay(@QueryMap Map<String, String> params);

    /**
     * Coupon lucky draw
     */
    @GET("ecshop/ecordercoupon/luckDraw")
    Observable<Response<CouponLuckDraw>> couponLuckDraw(@QueryMap Map<String, String> params);

    /**
     * Switch auto consult
     */
    @GET("ecshop/ecadmin/updateAutoConsult")
    Observable<Response<BaseResponse>> updateAutoConsult(@QueryMap Map<String, String> params);

    /**
     * 上传图片
     */
    @Multipart
    @POST(" sys/oss/uploadMarkImage")
    Observable<Response<UploadImage>> uploadMarkImage(@Part MultipartBody.Part file, @QueryMap Map<String, String> params);

    /**
     * 活动列表
     */
    @GET("ecshop/ecadmin/activityList")
    Observable<Response<ActivityList>> getActivityList(@QueryMap Map<String, String> params);

    /**
     * getOrderReturnListSum reads orderReturnListSum as its own request, apart from this list. A
     * list and its total are therefore fetched independently and can reflect different server
     * states if data changes between the two calls. A screen that needs both has to subscribe to
     * each Observable, for example by combining them with zip. Only after both emit does it hold a
     * full, though not atomic, picture.
     */
    @GET("ecshop/ecadmin/orderReturnList")
    Observable<Response<OrderReturnList>> getOrderReturnList(@QueryMap Map<String, String> params);

    /**
     * 参与订单列表
     */
    @GET("ecshop/ecadmin/joinOrderList")
    Observable<Response<JoinOrderList2>> getJoinOrderList2(@QueryMap Map<String, String> params);

    /**
     * Determine whether to show the sign-for button
     */
    @GET("ecshop/ecorders/isSignButton")
    Observable<Response<BaseResponse>> isSignButton(@QueryMap Map<String, String> params);

    /**
     * 拆红包
     */
    @GET("ecshop/ecredpacket/luckDraw")
    Observable<Response<RedPackage>> redPacketLuckDraw(@QueryMap Map<String, String> params);

    /**
     * 修改会员审核状态
     */
    @GET("ecshop/sdmember/updateMemberCheckStatus")
    Observable<Response<BaseResponse>> updateMemberCheckStatus(@QueryMap Map<String, String> params);

    /**
     * 反馈详情
     */
    @GET("ecshop/ecmemberfeedback/getEcMemberFeedbackInfo")
    Observable<Response<FeedbackInfo>> getFeedbackInfo(@QueryMap Map<String, String> params);

    /**
     * 商户订单信息
     */
    @GET("ecshop/ecadmin/orderInfo")
    Observable<Response<OrderInfoManager>> getOrderInfoManager(@QueryMap Map<String, String> params);

    /**
     * delete bank info
     */
    @GET("ecshop/ecadmin/delBank")
    Observable<Response<BaseResponse>> deleteBank(@QueryMap Map<String, String> params);

    /**
     * ask to buy stock list
     */
    @GET("ecshop/ecadmin/asktobuyStockList")
    Observable<Response<AskToBuyStockList>> getAskToBuyStockList(@QueryMap Map<String, String> params);

    /**
     * 查询邮寄单列表
     */
    @GET("ecshop/mailorders/queryMailOrdersList")
    Observable<Response<PendingMailOrderList>> queryMailOrdersList(@QueryMap Map<String, String> params);

    /**
     * again ask to buy goods
     */
    @GET("ecshop/ecadmin/againAsktobuyGoods")
    Observable<Response<AgainAskToBuyGoods>> againAskToBuyGoods(@QueryMap Map<String, String> params);

    /**
     * 会员管理信息
     */
    @GET("ecshop/ecadmin/ecMemberManage")
    Observable<Response<EcMemberManager>> getEcMemberManage(@QueryMap Map<String, String> params);

    /**
     * 查询待处理邮寄单列表
     */
    @GET("ecshop/mailorders/getPendingMailOrderList")
    Observable<Response<PendingMailOrderList>> getPendingMailOrderList(@QueryMap Map<String, String> params);

    /**
     * 接受关闭会员
     */
    @GET("ecshop/sdmember/acceptCloseSdMember")
    Observable<Response<BaseResponse>> acceptCloseSdMember(@QueryMap Map<String, String> params);

    /**
     * 根据id获取会员卡
     */
    @GET("ecshop/sdmember/getMemberCardById")
    Observable<Response<GetMemberCardById>> getMemberCardById(@QueryMap Map<String, String> params);

    /**
     * cancel order
     */
    @GET("ecshop/ecorders/cancelOrder")
    Observable<Response<BaseResponse>> cancelOrder(@QueryMap Map<String, String> params);

    /**
     * 查询所有货柜商品
     */
    @GET("ecshop/SdCabinetGoods/queryAll")
    Observable<Response<SdCabinetGoodsAll>> queryAllCabinetGoods(@QueryMap Map<String, String> params);

    /**
     * 获取商品溯源详情
     */
    @GET("/ecshop/sdgoodtraceability/getSdGoodTraceabilityInfoV2")
    Observable<Response<QueryGoodTraceabilityInfoV2>> getGoodTraceabilityInfo(@QueryMap Map<String, String> params);

    /**
     * 参与订单列表
     */
    @GET("ecshop/ecadmin/joinOrderList")
    Observable<Response<JoinOrderList>> getJoinOrderList(@QueryMap Map<String, String> params);

    /**
     * 查询首页轮播图
     */
    @GET("ecshop/home/queryRotationImageInfo")
    Observable<Response<QueryRotationImageInfo>> queryRotationImageInfo(@QueryMap Map<String, String> params);

    /**
     * 邮寄单微信付款
     */
    @GET("ecshop/mailorders/heLiWxMailOrderPay")
    Observable<Response<AddOrderPay>> payWithHeLiWxMailOrder(@QueryMap Map<String, String> params);

    /**
     * 删除评论
     */
    @POST("ecshop/ecmembercomment/deleteCommentInfo")
    Observable<Response<BaseResponse>> deleteCommentInfo(@QueryMap Map<String, String> params);

    /**
     * ask to buy sales resume
     */
    @GET("ecshop/ecadmin/asktobuySalesResume")
    Observable<Response<AskToBuySalesResume>> getAskToBuySalesResume(@QueryMap Map<String, String> params);

    /**
     * 查询运费信息
     */
    @GET("ecshop/ecorders/getOrderFreight")
    Observable<Response<GetOrderFreight>> getOrderFreight(@QueryMap Map<String, Object> params);

    /**
     * 会员通知列表
     */
    @GET("/ecshop/sdnotice/ecMemberNoticeList")
    Observable<Response<EcMemberNoticeList>> getEcMemberNoticeList(@QueryMap Map<String, String> params);

    /**
     * 获取商品比率
     */
    @GET("ecshop/ecadmin/getEcGoodsRate")
    Observable<Response<EcGoodsRate>> getEcGoodsRate(@QueryMap Map<String, String> params);

    /**
     * 商品详情
     */
    @GET("ecshop/ecadmin/sdGoodsDetail")
    Observable<Response<SdGoodsDetail>> getSdGoodsDetail(@QueryMap Map<String, String> params);

    /**
     * ask to buy list
     */
    @GET("ecshop/ecadmin/asktobuyList")
    Observable<Response<AskToBuyList>> getAskToBuyList(@QueryMap Map<String, String> params);

    /**
     * ask to buy goods info
     */
    @GET("ecshop/ecadmin/asktobuyGoodsInfo")
    Observable<Response<AskToBuyGoodsInfoList>> getAskToBuyGoodsInfo(@QueryMap Map<String, String> params);

    /**
     * 查看优惠券列表
     */
    @GET("ecshop/ecordercoupon/queryCouponListInfo")
    Observable<Response<QueryCouponListInfo>> queryCouponListInfo(@QueryMap Map<String, String> params);

    /**
     * Search Coupon Info
     */
    @GET("ecshop/ecordercoupon/queryCoupon")
    Observable<Response<QueryCoupon>> queryCoupon(@QueryMap Map<String, String> params);

    /**
     * 参与商户统计
     */
    @GET("ecshop/ecadmin/joinTraderTotal")
    Observable<Response<JoinTraderTotal>> getJoinTraderTotal(@QueryMap Map<String, String> params);

    /**
     * 订单支付
     */
    @GET("telvitia/ehking/addQgOrderPay")
    Observable<Response<BaseResponse>> addQgOrderPay(@QueryMap Map<String, String> params);

    /**
     * 购物车添加商品数量
     */
    @GET("ecshop/ecgoodscart/addGoodsNum")
    Observable<Response<BaseResponse>> addGoodsNum(@QueryMap Map<String, String> params);

    /**
     * 查询首页商品
     */
    @GET("ecshop/ecgoods/homePageGoods")
    Observable<Response<HomePageGoods>> getHomePageGoods(@QueryMap Map<String, String> params);

    /**
     * 删除购物车商品
     */
    @GET("ecshop/ecgoodscart/delGoodsCart")
    Observable<Response<BaseResponse>> deleteGoodsCart(@QueryMap Map<String, String> params);

    /**
     * 拒绝同步参考价格
     */
    @GET("ecshop/ecadmin/refuseSynRefPrice")
    Observable<Response<BaseResponse>> refuseSyncReferencePrice(@QueryMap Map<String, String> params);

    /**
     * A POST whose parameters go into the URL through QueryMap. Without FormUrlEncoded or
     * Multipart, Retrofit sends it with an empty request body, unlike saveFeedback, which puts its
     * JSONObject in the body. Adding FormUrlEncoded here without switching to FieldMap would make
     * Retrofit fail while parsing the method, because a form-encoded method must have at least one
     * field parameter.
     */
    @POST("ecshop/ecmemberfeedback/deleteOne")
    Observable<Response<BaseResponse>> deleteFeedback(@QueryMap Map<String, String> params);

    /**
     * A GET in the ecorders group that returns PhysicalStoreNum. It shares that group with
     * getPhysicalStoreJourneyOrderList, getStoreOrderSignForList, querySignOrdersList and
     * isSignButton. Each is a separate request with its own response class, so a count from this
     * call and a list from another come from separate requests and may describe different moments.
     */
    @GET("ecshop/ecorders/getPhysicalStoreNum")
    Observable<Response<PhysicalStoreNum>> getPhysicalStoreNum(@QueryMap Map<String, String> params);

    /**
     * Counterpart of getOrderReturnList in the ecadmin group, returning OrderReturnListSum instead
     * of OrderReturnList. Because the two types differ, passing the same parameter map to both
     * still yields two unrelated Response objects. The caller must keep any filters, such as a
     * page or a status, identical in both maps if the total is meant to match the listed rows.
     */
    @GET("ecshop/ecadmin/orderReturnListSum")
    Observable<Response<OrderReturnListSum>> getOrderReturnListSum(@QueryMap Map<String, String> params);

    /**
     * query address list
     */
    @GET("ecshop/ecdeliveryaddress/queryEcAddressList")
    Observable<Response<QueryEcAddressList>> queryAddressList(@QueryMap Map<String, String> params);

    /**
     * get brand list
     */
    @GET("/admin/sdbrandmanagement/getBrandList")
    Observable<Response<QueryBrand>> getBrandList(@QueryMap Map<String, String> params);

    /**
     * create order
     */
    @GET("ecshop/ecorders/createOrder")
    Observable<Response<AddOrderPay>> createOrder(@QueryMap Map<String, Object> params);

    /**
     * member bank list
     */
    @GET("ecshop/ecadmin/memberBankList")
    Observable<Response<MemberBankList>> getMemberBankList(@QueryMap Map<String, String> params);

    /**
     * 金额明细列表
     */
    @GET("ecshop/ecamountdetail/list")
    Observable<Response<AmountDetailList>> getAmountDetailList(@QueryMap Map<String, String> params);

    /**
     * delete ask to buy goods
     */
    @GET("ecshop/ecadmin/delAsktobuyGoods")
    Observable<Response<BaseResponse>> deleteAskToBuyGoods(@QueryMap Map<String, String> params);

    /**
     * 查询精品商品列表
     */
    @GET("ecshop/ecgoods/queryBoutiqueGoodsList")
    Observable<Response<QueryGoodsList2>> queryBoutiqueGoodsList(@QueryMap Map<String, String> params);

    /**
     * 回复售后
     */
    @GET("ecshop/ecorderservice/afterSalesReply")
    Observable<Response<AfterSalesReply>> replyAfterSales(@QueryMap Map<String, String> params);

    /**
     * 保存用户评论
     */
    @POST("ecshop/ecmembercomment/save")
    Observable<Response<AddComment>> saveComment(@Body JSONObject param);

    /**
     * 申请解锁
     */
    @GET("ecshop/ecmember/unlockApply")
    Observable<Response<UnlockApply>> applyUnlock(@QueryMap Map<String, String> params);

    /**
     * 显示商品
     */
    @GET("ecshop/ecadmin/showEcGoods")
    Observable<Response<BaseResponse>> showEcGoods(@QueryMap Map<String, String> params);
}
