/*
 * Shows one order's details and the actions that its status allows. onCreate injects orderId from
 * the route and wires the logistics, customer-service and goods-list views. onResume then asks the
 * presenter to load that order and shows a loading indicator, which onEnd hides. toOrder, from
 * OrderDetailView, fills addresses, prices and goods from an OrderInfo, and stores it for the
 * logistics click. It also picks status text, buttons and a two-hour payment countdown by
 * orderStatus. The cancel and confirm callbacks show a toast and request the same order again.
 */
package com.telvitia.shop.module.order.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.telvitia.R
import com.telvitia.base.CommonActivity
import com.telvitia.common.bean.OrderGoods
import com.telvitia.common.request.ScoreForm
import com.telvitia.common.response.AddOrderPay
import com.telvitia.common.response.GetMemberInfo
import com.telvitia.common.response.LogisticsData
import com.telvitia.common.response.OrderInfo
import com.google.gson.GsonBuilder

import app.picker.ItemClickListener
import app.decoration.SpacingItemDecoration
import app.dialog.DialogHelper
import app.util.CommonUtils
import app.cache.UserSession
import app.order.detail.OrderDetailPresenter
import app.order.detail.OrderDetailView
import app.order.detail.WechatQrDialog
import app.order.goods.OrderGoodsAdapter
import app.wechat.WechatSdk
import app.wechat.WxPayParams

import io.reactivex.observers.DisposableObserver

import kotlinx.android.synthetic.main.activity_order_detail.*

import java.text.MessageFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

@Route(path = "/order/detail/orderDetailActivity")
class OrderDetailActivity : CommonActivity(), OrderDetailView {
    /**
     * Filled by ARouter.inject in onCreate from the "orderId" extra, and stays 0 when the extra is
     * missing.
     */
    @Autowired
    @JvmField
    var orderId: Long = 0

    /**
     * Must be assigned before onResume, because loadOrderInfo is called on it there and reading an
     * unset lateinit throws.
     */
    lateinit var presenter: OrderDetailPresenter
    private lateinit var adapter: OrderGoodsAdapter
    /**
     * Holds the last order rendered by toOrder. While it is still null, a logistics click falls to
     * the else branch and returns.
     */
    var orderInfo: OrderInfo? = null
    /**
     * MessageFormat pattern that onTick fills with {0} hours, {1} minutes and {2} seconds.
     */
    private val countDownString = "您的订单已提交，请在{0}小时{1}分{2}秒内完成支付，超时订单自动取消"
    /**
     * At most one timer is kept here. toOrder and onDestroy cancel it before they replace or drop
     * it.
     */
    private var countDownTimer: CountDownTimer? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before orderId is read, and onResume, which follows onCreate, uses
        // it.
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_order_detail)
        val toolbar = findViewById<androidx.appcompat.widget.Toolbar>(R.id.mToolbar)
        toolbar.setNavigationOnClickListener { finish() }
        tvLogistics.setOnClickListener {
            // Prefers the single logistics string and otherwise falls back to logisticsList.
            if (!TextUtils.isEmpty(orderInfo?.logistics)) {
                val logistics = orderInfo?.logistics
                val logisticsData = LogisticsData(
                    orderInfo?.orders?.logisticsCode,
                    orderInfo?.orders?.logisticsCompany
                )
                ARouter.getInstance().build("/tax/taxActivity")
                    .withParcelable("logisticsData", logisticsData)
                    .withInt("orderStatus", orderInfo?.orders?.orderStatus ?: 0)
                    .withBoolean("flag", false)
                    .withString("logistics", logistics).navigation()
            } else {
                // With no list either, the click is ignored.
                val logisticsData = orderInfo?.logisticsList ?: return@setOnClickListener
                ARouter.getInstance().build("/tax/taxLogisticsActivity")
                    .withParcelable("order", orderInfo?.orders)
                    .withParcelableArrayList("logisticsList", logisticsData as ArrayList<LogisticsData>)
                    .navigation()
            }
        }
        layoutCustomer.setOnClickListener(CustomerClickListener)
        goodsRecyclerView.run {
            isNestedScrollingEnabled = false
            addItemDecoration(SpacingItemDecoration(4))
            isEnabled = false
        }
        adapter = OrderGoodsAdapter()
        adapter.backgroundResId = R.color.white
        goodsRecyclerView.adapter = adapter
    }

    override fun onDestroy() {
        // Stops the ticks so that onTick no longer writes into the views of a destroyed activity.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    override fun onEnd() {
        hideLoading()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, including returns from the pay, review or logistics screens.
        // toOrder cancels the previous countdown, so repeated reloads don't stack timers.
        presenter.loadOrderInfo(orderId)
        showLoading()
    }

    fun toAgainBuy() {
        // Opens the main screen with index 2.
        ARouter.getInstance().build("/main/mainActivity")
            .withInt("index", 2).navigation()
    }


    @SuppressLint("SetTextI18n")
    private fun setComment(c: OrderInfo) {

        tvLeft.visibility = View.GONE
        tvRight.text = "发表评价"
        if (c.orderGoodsCommentNoList.isEmpty()) {
            tvRight.visibility = View.GONE
        } else {
            tvRight.visibility = View.VISIBLE
        }

        tvRight.setOnClickListener {
            val postcard: Postcard
            // Exactly one entry goes straight to the submit screen with a ScoreForm built from it.
            // Two or more entries open ScoreGoodsActivity, keyed by orderId.
            if (c.orderGoodsCommentNoList.size == 1) {
                val comment = c.orderGoodsCommentNoList[0]
                val form = ScoreForm(
                    comment.goodsImgUrl,
                    comment.goodsName,
                    comment.goodsSpec,
                    comment.ecGoodsId,
                    comment.goodsId,
                    comment.id,
                    comment.orderId,
                    0L
                )

                postcard =
                    ARouter.getInstance().build("/score/submit/scoreSubmitActivity").withParcelable("scoreForm", form)
            } else {
                postcard =
                    ARouter.getInstance().build("/score/goods/ScoreGoodsActivity").withLong("orderId", orderId)
            }
            postcard.navigation()

        }
    }

    fun toCancelOrder() {
        // Shows a toast, then reloads the same order so the status shown reflects the change.
        Toast.makeText(this, "已取消订单", Toast.LENGTH_SHORT).show()
        presenter.loadOrderInfo(orderId)
    }

    override fun toConfirmOrder() {
        Toast.makeText(this, "已确认收货", Toast.LENGTH_SHORT).show()
        presenter.loadOrderInfo(orderId)
    }

    @SuppressLint("SetTextI18n")
    override fun toOrder(orderInfo: OrderInfo) {
        this.orderInfo = orderInfo
        countDownTimer?.cancel()
        countDownTimer = null
        tvAddress.text = orderInfo.orders.address
        tvName.text = orderInfo.orders.receiverName
        tvPhone.text = orderInfo.orders.receiverMobile
        tvNo.text = MessageFormat.format("订单号：{0}", orderInfo.orders.orderNo)
        tvTime.text = orderInfo.orders.addTime
        tvNumberTag.text = Html.fromHtml(
            MessageFormat.format(
                "共{0}件商品 商品总额: ",
                orderInfo.orders.sumGoodsAmount
            )
        )
        // Nullable amounts become 0.0, so a missing price is shown as zero.
        val goodsPrice = orderInfo.orders.goodsPrice?.toDouble() ?: 0.0
        tvNumber.text = CommonUtils.formatYen(goodsPrice)
        val shipPrice = orderInfo.orders.shipPrice?.toDouble() ?: 0.0
        tvShipping.text = CommonUtils.formatYen(shipPrice)
        val taxPrice = orderInfo.orders.totalTaxes?.toDouble() ?: 0.0
        tvTax.text = CommonUtils.formatYen(taxPrice)
        tvTotal.text = CommonUtils.formatPriceHtml(orderInfo.orders.totalPrice)
        // Replaces the goods list, and each tap opens goods detail for the tapped item's goodsId.
        adapter.setDataList(orderInfo.orders.orderGoodsList)
        adapter.notifyDataSetChanged()
        adapter.setItemClickListener(object : ItemClickListener {
            override fun onItemClick(v: View, position: Int) {
                val item = adapter.getData(position) as OrderGoods
                ARouter.getInstance().build("/goods/detail/detailActivity").withLong("goodsId", item.goodsId)
                    .navigation()
            }
        })
        // The toolbar title changes to the shop name only when the store status is 2 and the
        // ecMember's sdMemberId equals the order's memberId. The !! calls throw if either member
        // part is null.
        val physicalStoreStatus = presenter.getMemberInfo().getSdMember()!!.physicalStoreStatus
        if (physicalStoreStatus == 2) {
            //绑定实体店
            if (presenter.getMemberInfo().getEcMember()!!.sdMemberId == orderInfo.orders
                    .memberId
            ) {
                tvToolbarTitle.text = presenter.getMemberInfo().getSdMember()!!.shopName
            }
        }
        // Becomes visible when either a logistics string or a non-empty list exists, which matches
        // the two branches of the click handler in onCreate.
        if (!TextUtils.isEmpty(orderInfo.logistics)
            || orderInfo.logisticsList != null && orderInfo.logisticsList.isNotEmpty()
        ) {
            tvLogistics.visibility = View.VISIBLE
        }

        val day: Int
        // supplie 2 and 5 through 10 give 15 days, and anything else gives 7; for example, supplie
        // 3 prints 7 in tvHint2. Every branch hides tvHint.
        day = when (orderInfo.orders.supplie) {
            5, 6, 7, 8, 9, 10 -> {
                tvHint.visibility = View.GONE
                15
            }
            2 -> {
                tvHint.visibility = View.GONE
                15
            }
            else -> {
                tvHint.visibility = View.GONE
                7
            }
        }
        tvHint2.text = MessageFormat.format(
            "2.订单发货后{0}天，会自动显示签收，不影响正常派件。若物流走向有异常，请联系商城客服。",
            day
        )

        if (orderInfo.orders.tips != null) {
            tvHintAddress.visibility = View.VISIBLE
            tvHintAddress.text = "温馨提示：" + orderInfo.orders.tips
        }

        // A null or zero discount keeps the coupon row hidden, and a positive one is shown with a
        // leading minus.
        val couponPrice = orderInfo.orders.discountAmount ?: 0.0
        if (couponPrice > 0) {
            //有优惠券
            tvCouponTag.visibility = View.VISIBLE
            tvCoupon.visibility = View.VISIBLE
            tvCoupon.text = "-" + CommonUtils.formatYen(couponPrice)
        }

        // The balance row appears only for a deduction above zero.
        if (orderInfo.orders.balanceDeduction > 0) {
            //余额抵扣
            tvBalanceTag.visibility = View.VISIBLE
            tvBalanceDeduction.visibility = View.VISIBLE
            tvBalanceDeduction.text =
                CommonUtils.formatPriceHtml(orderInfo.orders.balanceDeduction)
        }


        // orderStatus picks the buttons. Status 1 gets pay plus the countdown, and 2 or 3 get
        // none. Status 4 gets confirm receipt, except for store orders. Statuses 5 to 7 get review
        // through setComment, and any other value gets none.
        when (orderInfo.orders.orderStatus) {
            1 -> {
                tvStatus.text = "待支付"
                tvLeft.visibility = View.VISIBLE
                tvRight.visibility = View.GONE
                tvLeft.text = "付款"
                // PayClickListener keeps this render's OrderInfo, and each render installs a new
                // one.
                tvLeft.setOnClickListener(PayClickListener(orderInfo))
                tvCountdown.visibility = View.VISIBLE
                //倒计时
                val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                val date = dateFormat.parse(orderInfo.orders.addTime)
                // The deadline is addTime plus 120 minutes (7,200,000 ms). An order placed 30
                // minutes ago leaves 5,400,000 ms to count down.
                val end = date!!.time + 120 * 60000
                setCountdown(System.currentTimeMillis(), end)
            }
            2 -> {
                tvStatus.text = "已付款"
                tvLeft.visibility = View.GONE
                tvRight.visibility = View.GONE
                showFirstDialog()
            }
            3 -> {
                tvStatus.text = "待发货"
                tvLeft.visibility = View.GONE
                tvRight.visibility = View.GONE
                showFirstDialog()
            }
            4 -> {
                tvStatus.text = "已发货"
                tvLeft.visibility = View.GONE
                tvRight.visibility = View.VISIBLE
                // Orders with isEntity 1 get no confirm button.
                if (orderInfo.orders.isEntity == 1) {
                    //实体店订单
                    tvRight.visibility = View.GONE
                } else {
                    tvRight.text = "确认收货"
                    tvRight.setOnClickListener {
                        // Confirmation needs the dialog's confirm, which then calls
                        // presenter.confirmOrder with orderId.
                        DialogHelper.instance.showConfirmDialog(
                            this,
                            "提示",
                            "请收到货后，再确认收货！",
                            null, null, object : DialogHelper.ConfirmListener {
                                override fun onConfirm() {
                                    presenter.confirmOrder(orderId)
                                }
                            }, null, null
                        )
                    }
                }
                showFirstDialog()
            }
            5 -> {
                //已签收
                tvStatus.text = "已签收"
                setComment(orderInfo)
                showFirstDialog()
            }

            6 -> {
                tvStatus.text = "售后中"
                setComment(orderInfo)
            }

            7 -> {
                //已完成
                tvStatus.text = "已完成"
                setComment(orderInfo)
                showFirstDialog()
            }

            else -> {
                //已关闭
                tvStatus.text = "已取消"
                tvLeft.visibility = View.GONE
                tvRight.visibility = View.GONE
                // The text is set while the button stays hidden.
                tvRight.text = "再次购买"
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setCountdown(s: Long, e: Long) {
        Log.e("order", "diff=${e - s}")
        if (e - s <= 0) return
        countDownTimer = object : CountDownTimer(e - s, 1000) {
            override fun onFinish() {

            }

            override fun onTick(l: Long) {
                try {
                    var mss: Long = 1000
                    var mm: Long = 60
                    var dd: Long = 24

                    // millis holds whole seconds. For example, l = 5,025,000 ms gives 5025 s,
                    // second 45, minute 83 and hour 1. The minute check then cuts minute to 23, so
                    // the text reads 1 hour, 23 minutes, 45 seconds.
                    var millis = l / mss
                    var second = millis % mm   //秒 0-59
                    var minute = millis / mm  //分
                    var hour = minute / mm   //小时
                    var day = hour / dd//天

                    if (millis >= mm) { //秒60    0-59
                        minute = millis / mm//分     0-60
                        second %= mm
                    }

                    if (minute >= mm) { //分60     0-59
                        hour = minute / mm   //小时  0-24
                        minute %= mm
                    }

                    // Hours of 24 or more carry into day, leaving hour within 0 to 23.
                    if (hour >= dd) { //24    0-23
                        day = hour / dd  //天    0-1
                        hour %= dd
                    }


                    tvCountdown.text = MessageFormat.format(countDownString, hour, minute, second)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        countDownTimer?.start()
    }

    fun toLogisticsTrajectory() {

    }

    fun toAddOrderPay(response: AddOrderPay) {
        // Parses resultData as JSON into WxPayParams with Gson, then hands the result to WechatSdk
        // to start payment.
        val wxPayJson =
            GsonBuilder().create().fromJson(response.resultData, WxPayParams::class.java) as WxPayParams
        val wechatSdk = WechatSdk(this)
        wechatSdk.payWithOrder(wxPayJson)
    }

    override fun toFirstShowServiceInfo() {

    }

    /**
     * Runs only while UserSession's isFirst is false. Until the dialog is submitted, each render
     * of statuses 2 to 5 and 7 fetches the member info again.
     */
    private fun showFirstDialog() {
        val isFirst = UserSession.Companion.getInstance().isFirst
        if (!isFirst) {
            UserSession.Companion.getInstance().fetchMemberInfo(object : DisposableObserver<GetMemberInfo>() {
                override fun onComplete() {
                }

                override fun onNext(t: GetMemberInfo) {
                    val wechatNumber = t.getSdMember()?.wechatNumber
                    val qrCodeUrl = t.getSdMember()?.qrCodeUrl
                    // Either a WeChat number or a QR code URL is enough to show the dialog.
                    if (!TextUtils.isEmpty(wechatNumber) || !TextUtils.isEmpty(qrCodeUrl)) {
                        val dialog = WechatQrDialog.factory.newInstance(wechatNumber, qrCodeUrl)
                        dialog.setListener(object : WechatQrDialog.OnSubmitListener {
                            override fun onSubmit() {
                                // Setting isFirst to true stops later renders from fetching, and
                                // then the presenter is asked for the service info.
                                UserSession.Companion.getInstance().setFirst(true)
                                presenter.initServiceInfo()
                            }
                        })
                        dialog.show(
                            supportFragmentManager,
                            "first"
                        )
                    }
                }

                // Fetch errors are dropped, and no dialog appears.
                override fun onError(e: Throwable) {

                }
            })
        }

    }
}
