/*
 * Confirms an order for cart items handed in as intent extras and submits it through
 * ConfirmOrderPresenter. onCreate reads the extras. initGoods builds per-item id, price and count
 * arrays plus the goods total and starts the freight and coupon queries, and then the address list
 * is requested. Presenter callbacks store their results in shared fields (shipPrice, address,
 * ecOrderCoupon, couponAmount, message) and call updateTotal or updateCoupon to redraw the
 * amounts. Submitting first has to pass checkAddress and then calls createOrder; a created order
 * opens the payment screen and closes this one, while address screens opened with request code 0
 * report back through onActivityResult.
 */
package com.telvitia.shop.module.order.confirm;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telvitia.R;
import com.telvitia.base.CommonActivity;
import com.telvitia.common.bean.Address;
import com.telvitia.common.bean.Cart;
import com.telvitia.common.bean.EcMember;
import com.telvitia.common.bean.EcOrderCoupon;
import com.telvitia.common.bean.SdMember;
import com.telvitia.common.response.AddOrderPay;
import com.telvitia.common.response.CouponLuckDraw;
import com.telvitia.common.response.GetOrderFreight;
import com.telvitia.common.response.IsNeedDraw;
import com.telvitia.common.response.QueryCoupon;
import com.telvitia.common.response.QueryEcAddressList;
import com.telvitia.common.response.ShippingAddressInfo;

import app.picker.BaseListAdapter;
import app.picker.BaseViewHolder;
import app.decoration.SpacingItemDecoration;
import app.dialog.DialogHelper;
import app.dialog.PriceDialog;
import app.dialog.TagDialog;
import app.util.CommonUtils;
import app.util.DensityUtils;
import app.util.ImageLoader;
import app.ui.html.ImageTagHandler;
import app.order.confirm.ConfirmOrderPresenter;
import app.order.confirm.ConfirmOrderView;

import com.alibaba.fastjson.JSONObject;

import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

@Route(path = "/order/confirm/confirmOrderActivity")
public final class ConfirmOrderActivity extends CommonActivity implements ConfirmOrderView {

    /**
     * When true together with isUseCoupon and a coupon exists, updateCoupon offers a lucky-draw
     * dialog; with a coupon but without isUseCoupon it only hides the coupon rows. Set to false
     * when no coupon comes back and after a draw result.
     */
    @Autowired
    public boolean isNeedDraw;

    /**
     * Read only in updateCoupon, where it matters only while isNeedDraw is also true.
     */
    @Autowired
    public boolean isUseCoupon;

    /**
     * Order lines; the first item decides supplie, supplierCode and which freight field
     * toOrderFreight uses for the whole order. A null list makes initGoods return early.
     */
    @Autowired
    public ArrayList<Cart> goodsList;//购物车商品列表
    /**
     * Goods-only sum built once in initGoods from each line's effective unit price times its
     * count; shipping, coupon and balance are applied later in updateTotal.
     */
    private double total;//商品总额
    /**
     * Coupon from the coupon query or from a lucky draw; submit sends its id only while the coupon
     * tag view is visible.
     */
    private EcOrderCoupon ecOrderCoupon;

    /**
     * Null until toOrderFreight answers; updateTotal counts null as 0, while submit creates no
     * order until it is set.
     */
    private Double shipPrice;//运费
    public ConfirmOrderPresenter presenter;
    public CartGoodsAdapter adapter;

    /**
     * Taken from the first cart item and passed to queryShippingAddress.
     */
    private String supplierCode = "";
    /**
     * Latest address-list response, kept so goAddress can tell whether the member has any saved
     * address.
     */
    private QueryEcAddressList queryEcAddressList;

    /**
     * Per-line ec_goods_id values in goodsList order; sent as ecGoodsId both when creating an
     * order and when requesting a draw.
     */
    private int[] sdGoodsIds;//商品id数组
    /**
     * goodsIds, salesPrices and counts run parallel to goodsList and together feed the freight
     * query.
     */
    private int[] goodsIds;//商品id数组
    /**
     * A line without an ec price is stored as 0.
     */
    private double[] salesPrices;//商品售价数组
    private int[] counts;//售卖数量
    /**
     * Copied from the first cart item; value 7 combined with hasPowder makes checkAddress demand
     * both ID-card photos on the address.
     */
    private int supplie;//商品类型
    /**
     * Subtracted from the payable total; assigned only in the branch of updateCoupon that displays
     * the coupon, otherwise it keeps its earlier value (0 at start).
     */
    private double couponAmount;
    /**
     * Its cash balance can be shown and deducted only when openMallStatus is 0 and txAmount is
     * above 0.
     */
    private EcMember ecMember;
    private Address address;//收货地址
    /**
     * True when any line has category id 66045 or a goods name containing 奶粉.
     */
    private boolean hasPowder;
    /**
     * Notice text from the shipping-address info response; when non-empty, pressing submit shows
     * it in a warning dialog and the order is created only after confirming.
     */
    private String message;
    /**
     * Parses each line's acBeginTime in initGoods; text in another layout makes parse throw.
     */
    private final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492906);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        // 实体门店的标题显示为店铺名称
        SdMember sdMember = presenter.getMemberInfo().getSdMember();
        // For a physical store (status 2) the toolbar title shows the store's shop name.
        if (sdMember != null && sdMember.getPhysicalStoreStatus() == 2) {
            TextView tvToolbarTitle = findViewById(R.id.tvToolbarTitle);
            SdMember storeMember = presenter.getMemberInfo().getSdMember();
            tvToolbarTitle.setText(storeMember != null ? storeMember.getShopName() : null);
        }

        // 读取传入的参数
        try {
            // Extras are read explicitly; any exception is printed and ignored, leaving the fields
            // at their previous values.
            isNeedDraw = getIntent().getBooleanExtra("isNeedDraw", false);
            isUseCoupon = getIntent().getBooleanExtra("isUseCoupon", false);
            goodsList = getIntent().getParcelableArrayListExtra("goodsList");
            Log.i("订单goodsList", String.valueOf(goodsList));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("coupon", "isUseCoupon=" + isUseCoupon + " isNeedDraw=" + isNeedDraw);
        ecMember = presenter.getMemberInfo().getEcMember();
        if (ecMember != null) {
            // The balance views appear only under the same condition updateTotal uses to compute a
            // deduction; a null ecMember leaves their visibility untouched.
            if (ecMember.getOpenMallStatus() == 0 && ecMember.getTxAmount() > 0) {
                findViewById(R.id.tvBalanceTag).setVisibility(View.VISIBLE);
                findViewById(R.id.tvBalance).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.tvBalanceTag).setVisibility(View.GONE);
                findViewById(R.id.tvBalance).setVisibility(View.GONE);
            }
        }
        // initGoods fills the id, price and count arrays and the total that updateTotal, submit
        // and the draw request read; the address query's response later runs checkAddress.
        initView();
        initGoods();
        presenter.queryAddressList();
        ((CheckBox) findViewById(R.id.tvBalance)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateTotal();
            }
        });

        findViewById(R.id.btnSubmit).setOnClickListener(submitListener);
    }

    /**
     * Created during field initialization, so it already exists when onCreate attaches it to the
     * submit button.
     */
    private View.OnClickListener submitListener = new
            View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Disabled first to block repeated taps; it is re-enabled 300 ms after submit
                    // runs, and submit itself schedules another re-enable at 500 ms.
                    findViewById(R.id.btnSubmit).setEnabled(false);
                    // isEmpty covers both null and "", so a missing notice submits at once. The
                    // notice comes from a shipping-address query started by an earlier
                    // checkAddress call, not by the one submit makes.
                    if (TextUtils.isEmpty(message)) {
                        // 提交按钮
                        submit();
                        findViewById(R.id.btnSubmit).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                findViewById(R.id.btnSubmit).setEnabled(true);
                            }
                        }, 300);
                    } else if (message != null) {
                        // The notice must be confirmed before submit runs.
                        DialogHelper.instance.showWarningDialog(
                                ConfirmOrderActivity.this,
                                "温馨提示",
                                message,
                                null,
                                new DialogHelper.ConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // 提交按钮
                                        submit();
                                        findViewById(R.id.btnSubmit).postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                findViewById(R.id.btnSubmit).setEnabled(true);
                                            }
                                        }, 300);
                                    }
                                },
                                true);
                    }
                }

            };


    /**
     * 初始化商品数据
     */
    private void initGoods() {
        // With no list the arrays stay null and the total 0, and neither freight nor coupons are
        // queried.
        if (goodsList == null) {
            return;
        }
        sdGoodsIds = new int[goodsList.size()];
        goodsIds = new int[goodsList.size()];
        salesPrices = new double[goodsList.size()];
        counts = new int[goodsList.size()];
        // 配方奶是需要实名认证的
        int totalAmount = 0;
        // Each line contributes its ids, price, count and line total at the same index.
        for (int i = 0; i < goodsList.size(); i++) {
            Integer categoryId = goodsList.get(i).getCategoryId();
            if ((categoryId != null && categoryId == 66045)
                    || goodsList.get(i).getEc_goods_name().contains("奶粉")) {
                hasPowder = true;
            }
            // goods_id is narrowed to int for the freight arrays.
            goodsIds[i] = (int) goodsList.get(i).getGoods_id();
            sdGoodsIds[i] = goodsList.get(i).getEc_goods_id();
            salesPrices[i] = goodsList.get(i).getEc_sales_price() != null ?
                    goodsList.get(i).getEc_sales_price() : 0;
            counts[i] = goodsList.get(i).getCountnum();
            try {
                // Unit price rule, also used by the adapter: a group price (agSalePrice) applies
                // only once acBeginTime has passed; before that, or without one, the ec price
                // applies. Example: ec price 20, group price 15 and count 2 add 30 after the start
                // time and 40 before it. An unparsable time is rethrown as a RuntimeException.
                if (goodsList.get(i).getAgSalePrice() != null && simpleDateFormat.parse(goodsList.get(i).getAcBeginTime()).getTime() > System.currentTimeMillis()) {
                    this.total = this.total + (goodsList.get(i).getEc_sales_price() != null ? goodsList.get(i).getEc_sales_price() : 0) *
                            goodsList.get(i).getCountnum();
                } else if (goodsList.get(i).getAgSalePrice() != null) {
                    this.total = this.total + goodsList.get(i).getAgSalePrice() *
                            goodsList.get(i).getCountnum();
                } else {
                    this.total = this.total + (goodsList.get(i).getEc_sales_price() != null ? goodsList.get(i).getEc_sales_price() : 0) *
                            goodsList.get(i).getCountnum();
                }
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
            // Counts pieces, not lines: two lines of 3 and 2 give 5.
            totalAmount += goodsList.get(i).getCountnum();
        }
        ((TextView) findViewById(R.id.tvNumberTag)).setText(MessageFormat.format("共{0}件商品 商品总额：", totalAmount));
        ((TextView) findViewById(R.id.tvTax)).setText(CommonUtils.instance.formatPriceHtml(0));
        ((TextView) findViewById(R.id.tvNumber)).setText(CommonUtils.instance.formatPriceHtml(total));
        // Only the first line's supplie and supplierCode are used for the whole order.
        supplie = goodsList.get(0).getSupplie();
        supplierCode = goodsList.get(0).getSupplier_code();
        Log.i("订单supplie", String.valueOf(supplie));
        Log.i("订单supplierCode", supplierCode.toString());
        // Freight arrives through toOrderFreight, so until then updateTotal shows shipping as 0.
        // The loading shown before the coupon query is hidden in onEnd.
        presenter.queryOrderFreight(goodsIds, salesPrices, counts);
        updateTotal();
        showLoading();
        presenter.queryCoupons();
    }

    /**
     * 初始化相关按钮事件
     */
    private void initView() {
        // 收货地址
        findViewById(R.id.layoutAddress).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 选择收货地址
                ARouter.getInstance().build("/address/addressActivity")
                        .withBoolean("isSelect", true)
                        .withLong("addressId", address != null ? address.getId() : 0)
                        .navigation(ConfirmOrderActivity.this, 0);
            }
        });


        RecyclerView goodsRecyclerView = findViewById(R.id.goodsRecyclerView);
        goodsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 8 dp gap between goods rows.
        goodsRecyclerView.addItemDecoration(new SpacingItemDecoration(
                DensityUtils.INSTANCE.dp2px(this, 8.0F)));
        // 商品列表
        adapter = new ConfirmOrderActivity.CartGoodsAdapter();
        // Rows come straight from goodsList, which may be null.
        adapter.setDataList(goodsList);
        goodsRecyclerView.setAdapter(adapter);

    }

    /**
     * 提交
     */
    private void submit() {
        // checkAddress shows its own dialog when the address is missing or lacks required ID
        // photos.
        if (!checkAddress()) {
            return;
        }
        // Without freight, an address or goods, no order is created and only the button re-enable
        // below runs.
        if (shipPrice != null && address != null && goodsList != null) {
            JSONObject params = new JSONObject();
            // Arrays.toString gives text such as "[12, 34]" with spaces included, unlike the draw
            // request, which strips them.
            params.put("ecGoodsId", Arrays.toString(sdGoodsIds));
            params.put("goodsAmount", Arrays.toString(counts));
            Integer couponId = null;
            // The coupon tag is hidden when a draw is pending or declined or no coupon exists, so
            // the coupon id is sent only when the coupon was displayed.
            if (findViewById(R.id.tvCouponTag).getVisibility() == View.VISIBLE && ecOrderCoupon != null) {
                couponId = ecOrderCoupon.getId();
            }
            if (goodsList.size() > 0) {
                showLoading();
                // The balance flag is 1 when the balance box is ticked, else 0.
                presenter.createOrder(goodsList.get(0).getSupplie(), address.getId(),
                        shipPrice, couponId, ((CheckBox) findViewById(R.id.tvBalance)).isChecked() ? 1 : 0, params);
            }
        }
        findViewById(R.id.btnSubmit).postDelayed(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.btnSubmit).setEnabled(true);
            }
        }, 500);
    }

    /**
     * 检验收货地址正确性
     */
    private boolean checkAddress() {
        // Three outcomes: no address prompts adding one and returns false; a supplie 7 order
        // containing powder with a missing ID-card photo asks for the photos and returns false;
        // otherwise the address is shown, the shipping-address query that fills message starts,
        // and true is returned.
        if (this.address == null) {
            DialogHelper.instance.showConfirmDialog(this, "提示", "您还没有收货地址，请点击添加",
                    null, "添加", new DialogHelper.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            goAddress(true);
                        }
                    }, null, null);
            Toast.makeText(this, 2131820579, Toast.LENGTH_SHORT).show();
            return false;
        } else if (supplie == 7 && hasPowder &&
                (this.address == null
                        || this.address.getId_card_front() == null
                        || this.address.getId_card_back() == null)) {
            // The address is still displayed before the photos are requested.
            updateAddressText();
            DialogHelper.instance.showConfirmDialog(
                    this,
                    null,
                    "由于澳洲奶粉办理进口清关需要收货人本人身份证照片信息，请上传身份证正反面照片。",
                    null,
                    "去添加",
                    new DialogHelper.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            goAddress(address == null);
                        }
                    },
                    new CancelCallback(), true);
            return false;
        } else {
            updateAddressText();
            // Its response sets message, which the next submit press shows before the order is
            // created.
            presenter.queryShippingAddress(address.getId(), supplie, supplierCode);// 查询收货地址信息
            return true;
        }
    }

    /**
     * 跳转到地址编辑界面
     */
    private void goAddress(boolean isEdit) {
        // Counts saved addresses; a missing response or list counts as 0.
        int addressCount = queryEcAddressList != null && queryEcAddressList.getList() != null ? queryEcAddressList.getList().size() : 0;
        Postcard postcard;
        SdMember sdMember = presenter.getMemberInfo().getSdMember();
        // 是实体门店，并且是第一次添加获取地址
        if (sdMember != null &&
                sdMember.getPhysicalStoreStatus() == 2 &&
                queryEcAddressList != null && addressCount == 0 &&
                queryEcAddressList.getSdMemberAddress() != null) {

            // A physical store's member adding a first address gets the store address passed along
            // to prefill the form.
            postcard = ARouter.getInstance().build("/address/edit/addressEditActivity")
                    .withBoolean("edit", isEdit)
                    .withParcelable("address", address)
                    .withParcelable("storeAddress", queryEcAddressList.getSdMemberAddress());
        } else {
            postcard = ARouter.getInstance().build("/address/edit/addressEditActivity")
                    .withBoolean("edit", isEdit)
                    .withParcelable("address", address);
        }
        // Request code 0 routes the result to onActivityResult, the same as the address list.
        postcard.navigation(this, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A confirmed result replaces the address with the returned one and rechecks it, which
        // also refreshes the display and the shipping-address notice.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            address = data != null ? (Address) data.getParcelableExtra("address") : null;
            // 选择回调
            if (address != null) {
                checkAddress();
            }
        } else if (requestCode == 0 && resultCode == RESULT_CANCELED &&
                address == null) {
            // Cancelled while still without an address: the choose prompt returns and the list is
            // reloaded, and its response picks an address again.
            findViewById(R.id.tvChoose).setVisibility(View.VISIBLE);
            findViewById(R.id.vAddress).setVisibility(View.GONE);
            presenter.queryAddressList();
        }
    }

    @Override
    public void onEnd() {
        // Pairs with the showLoading calls made before the coupon, order and draw requests.
        hideLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public CartGoodsAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CartGoodsAdapter adapter) {
        this.adapter = adapter;
    }

    public EcOrderCoupon getEcOrderCoupon() {
        return ecOrderCoupon;
    }

    public void setEcOrderCoupon(EcOrderCoupon ecOrderCoupon) {
        this.ecOrderCoupon = ecOrderCoupon;
    }

    public ConfirmOrderPresenter getPresenter() {
        return presenter;
    }

    public void setPresenter(ConfirmOrderPresenter presenter) {
        this.presenter = presenter;
    }

    public SimpleDateFormat getSimpleDateFormat() {
        return simpleDateFormat;
    }

    /**
     * 更新总额
     */
    private void updateTotal() {
        // Payable amount is goods total plus shipping minus coupon, then minus the balance
        // deduction when ticked; the deduction is the whole balance, capped at payable minus 1.
        // Example: total 100, shipping 10 and coupon 5 give 105; a balance of 200 deducts 104 and
        // leaves 1, while a balance of 30 deducts 30 and leaves 75.
        double fee = shipPrice != null ? shipPrice : 0;
        double temp = total + fee - couponAmount;
        ((TextView) findViewById(R.id.tvShipping)).setText(CommonUtils.instance.formatPriceHtml(fee));
        if (ecMember != null) {
            if (ecMember.getOpenMallStatus() == 0 && ecMember.getTxAmount() > 0) {
                double deduction = ecMember.getTxAmount() >= temp ?
                        temp - 1 : ecMember.getTxAmount();
                TextView tvBalanceTag = findViewById(R.id.tvBalanceTag);
                // LinkMovementMethod lets the image in the label receive taps; the ImageTagHandler
                // listener then opens the balance rules dialog.
                tvBalanceTag.setMovementMethod(LinkMovementMethod.getInstance());
                String text = MessageFormat.format(
                        "现金余额<font color='#FF6B67'>{0}</font>元，可抵扣<font color='#FF6B67'>{1}元</font>",
                        ecMember.getTxAmount(),
                        deduction);
                // descString appends a local image tag that getImageGetterInstance turns into a
                // drawable.
                tvBalanceTag.setText(Html.fromHtml(descString(text), getImageGetterInstance(), new ImageTagHandler(this, new ImageTagHandler.OnImageClickListener() {
                    @Override
                    public void onImageClick(View v, String url) {
                        DialogHelper.instance.showWarningDialog(
                                ConfirmOrderActivity.this,
                                "现金余额使用规则",
                                "1:现金余额可用于直接抵扣订单金额。\n2:单次可抵扣金额最高不超过订单总额金额-1。",
                                null,
                                null,
                                false);
                    }
                })));
                // The deduction is shown in the label in every case but taken off only while the
                // box is ticked.
                if (((CheckBox) findViewById(R.id.tvBalance)).isChecked()) {
                    temp = temp - deduction;
                    ((TextView) findViewById(R.id.tvBalanceDiscount)).setText(Html.fromHtml(
                            MessageFormat.format(
                                    "红包减：<font color='#FF6B67'>-{0}</font>",
                                    CommonUtils.instance.formatPriceHtml(deduction))));
                    findViewById(R.id.tvBalanceDiscount).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.tvBalanceDiscount).setVisibility(View.GONE);
                }
            }
        }
        ((TextView) findViewById(R.id.tvTotal)).setText(CommonUtils.instance.formatPriceHtml(temp));
    }

    /**
     * 更新地址
     */
    private void updateAddressText() {
        // With no address nothing changes, so the choose prompt stays as it was.
        if (address != null) {
            findViewById(R.id.tvChoose).setVisibility(View.GONE);
            findViewById(R.id.vAddress).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tvName)).setText(address.getName());
            ((TextView) findViewById(R.id.tvPhone)).setText(address.getPhone());

            // Parts are joined without separators.
            String addressStr = address.getProvinceName() + address.getCityName() + address.getCountyName() + address.getAddress();
            // Default and entity badges show only when their flag is 1.
            if (address.is_default() == 1) {
                findViewById(R.id.layoutDefault).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.layoutDefault).setVisibility(View.GONE);
            }
            ((TextView) findViewById(R.id.tvAddress)).setText(addressStr);
            if (address.is_entity() == 1) {
                findViewById(R.id.layoutEntity).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.layoutEntity).setVisibility(View.GONE);
            }
        }
    }

    /**
     * 更新优惠券信息
     */
    @SuppressLint("SetTextI18n")
    private void updateCoupon() {
        // Three coupon cases: a draw allowed by both flags zeroes shipping and opens the draw
        // dialog; a draw pending without isUseCoupon hides the coupon rows; otherwise the coupon
        // is shown and its amount subtracted. Without a coupon the rows are hidden and the total
        // redrawn.
        if (ecOrderCoupon != null) {
            if (isUseCoupon && isNeedDraw) {
                // 运费清零
                shipPrice = 0D;
                // Confirming requests a draw whose result arrives in toLuckDraw; declining drops
                // the coupon and hides its rows.
                final TagDialog tagDialog = TagDialog.Companion.newInstance(0, null);
                tagDialog.setOpenListener(new DialogHelper.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        showLoading();
                        JSONObject params = new JSONObject();
                        // Spaces are stripped, so ids 12 and 34 are sent as "[12,34]".
                        params.put("ecGoodsId", Arrays.toString(sdGoodsIds).replace(" ", ""));
                        params.put("goodsAmount", Arrays.toString(counts).replace(" ", ""));
                        presenter.queryLuckDraw(params);
                        tagDialog.dismiss();
                    }
                });
                tagDialog.setCancelListener(new DialogHelper.CancelListener() {
                    @Override
                    public void onCancel() {
                        // With the coupon dropped, submit sends no coupon id.
                        shipPrice = 0D;
                        ecOrderCoupon = null;
                        updateTotal();
                        findViewById(R.id.tvCouponDiscount).setVisibility(View.GONE);
                        findViewById(R.id.tvCoupon).setVisibility(View.GONE);
                        findViewById(R.id.tvCouponTag).setVisibility(View.GONE);
                        tagDialog.dismiss();
                    }
                });
                tagDialog.show(getSupportFragmentManager(), "");
            } else if (isNeedDraw) {
                // Coupon rows are hidden and the total is redrawn with the current couponAmount.
                findViewById(R.id.tvCoupon).setVisibility(View.GONE);
                findViewById(R.id.tvCouponTag).setVisibility(View.GONE);
                findViewById(R.id.tvCouponDiscount).setVisibility(View.GONE);
                updateTotal();
            } else {
                findViewById(R.id.tvCoupon).setVisibility(View.VISIBLE);
                findViewById(R.id.tvCouponTag).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.tvCoupon)).setText("-" + CommonUtils.instance.formatPriceHtml(ecOrderCoupon.getAmount()));
                // couponAmount is what updateTotal subtracts, so it is set before the redraw.
                couponAmount = ecOrderCoupon != null ? ecOrderCoupon.getAmount() : 0;
                updateTotal();
                findViewById(R.id.tvCouponDiscount).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.tvCouponDiscount)).setText(Html.fromHtml(
                        MessageFormat.format("店铺减：<font color='#FF6B67'>-{0}</font>",
                                CommonUtils.instance.formatPriceHtml(couponAmount))
                ));
            }
        } else {
            updateTotal();
            findViewById(R.id.tvCouponDiscount).setVisibility(View.GONE);
            findViewById(R.id.tvCoupon).setVisibility(View.GONE);
            findViewById(R.id.tvCouponTag).setVisibility(View.GONE);
        }
    }

    /**
     * 商品列表适配器
     */
    public static final class CartGoodsAdapter extends BaseListAdapter<Cart> {

        /**
         * Each adapter has its own formatter for acBeginTime.
         */
        public final SimpleDateFormat dateFormat =
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        @Override
        public BaseViewHolder<Cart> onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(2131493153, parent, false);
            return new BaseViewHolder<Cart>(view);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder<Cart> holder, int position) {
            super.onBindViewHolder(holder, position);
            Cart cart = getData(position);
            ((TextView)holder._$_findCachedViewById(R.id.tvTitle)).setText(getData(position).getEc_goods_name());
            try {
                // Same price rule as initGoods; the two group-price cases format with formatYen,
                // the plain ec price with formatPriceHtml. Unparsable times are rethrown.
                if (cart.getAgSalePrice() != null && dateFormat.parse(cart.getAcBeginTime()).getTime() > System.currentTimeMillis()) {
                    ((TextView)holder._$_findCachedViewById(R.id.tvPrice)).setText(CommonUtils.instance.formatYen(cart.getEc_sales_price() != null ? cart.getEc_sales_price() : 0));
                } else if (cart.getAgSalePrice() != null) {
                    ((TextView)holder._$_findCachedViewById(R.id.tvPrice)).setText(CommonUtils.instance.formatYen(cart.getAgSalePrice()));
                } else {
                    ((TextView)holder._$_findCachedViewById(R.id.tvPrice)).setText(CommonUtils.instance.formatPriceHtml(cart.getEc_sales_price() != null ? cart.getEc_sales_price() : 0));
                }
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
            ((TextView)holder._$_findCachedViewById(R.id.tvNumber)).setText(MessageFormat.format("x {0}", cart.getCountnum()));
            ((TextView)holder._$_findCachedViewById(R.id.tvSpec)).setText(MessageFormat.format("规格：{0}{1}",
                            cart.getGoods_spec(), cart.getGoods_spec_unit()));

            ImageLoader.INSTANCE.loadImage(holder.itemView.getContext(), (ImageView) holder._$_findCachedViewById(R.id.ivGoods), cart.getGoods_main_photo_url(),false);
        }
    }

    /**
     * 获取展示的文案
     */
    private String descString(String content) {
        // The img src is a drawable resource id written as decimal text, which the image getter
        // parses back.
        return content + " <img src='2131624095'/>";
    }

    /**
     * 用于Html本地的图片加载
     */
    private Html.ImageGetter getImageGetterInstance() {
        return new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                // The source must be numeric text, otherwise parseInt throws
                // NumberFormatException.
                int id = Integer.parseInt(source);
                Drawable d = getResources().getDrawable(id);
                // Bounds at intrinsic size give the drawable a size in the laid-out text.
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                return d;
            }
        };
    }

    @Override
    public void toOrderFreight(GetOrderFreight tResponse) { // 运费
        try {
            // supplie 2 orders use the direct-mail freight and all others the weight freight; a
            // null field becomes 0. Any exception is printed and leaves shipPrice unchanged.
            shipPrice = goodsList.get(0).getSupplie() == 2 ? (tResponse.getDirectMaileightFreight() != null ? tResponse
                            .getDirectMaileightFreight() : 0)
                    : tResponse.getWeightFreight() != null ? tResponse.getWeightFreight() : 0D;
            updateTotal();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void toAddressList(QueryEcAddressList response) {
        // Kept even when its list is null, for goAddress.
        queryEcAddressList = response;
        if (response != null && response.getList() != null) {
            List<Address> addressList = response.getList();
            // The first address with a non-zero default flag wins; without one, an address already
            // held is kept, else the first in the list is taken. An empty list leaves address
            // null, and checkAddress then prompts for one.
            for (Address addr : addressList) {
                if (addr.is_default() != 0) {
                    address = addr;
                    break;
                }
            }
            if (address == null && !addressList.isEmpty()) {
                address = addressList.get(0);
            }
            checkAddress();
        }
    }

    @Override
    public void toCreateOrder(AddOrderPay response) {
        // The payment screen receives the order's total price, number, id and supplie; finish
        // closes this screen so back does not return to it.
        Toast.makeText(this, "订单创建成功", Toast.LENGTH_SHORT).show();
        ARouter.getInstance().build("/pay/payActivity")
                .withString("amount", String.valueOf(response.getOrder().getTotalPrice()))
                .withString("orderNo", response.getOrderNo())
                .withLong("orderId", response.getOrder().getId())
                .withInt("supplie", response.getOrder().getSupplie()).navigation();
        finish();
    }

    @Override
    public void toShippingAddressInfo(ShippingAddressInfo response) {
        // Stored for the next submit press; this response displays nothing itself.
        message = response.getMap();
    }

    public void toNeedDraw(IsNeedDraw response) {

    }

    @Override
    public void toQueryCoupon(QueryCoupon queryCoupon) {
        // Without a coupon there is nothing to draw, so isNeedDraw is cleared before updateCoupon
        // picks a branch.
        ecOrderCoupon = queryCoupon.getEcOrderCoupon();
        if (ecOrderCoupon == null) {
            isNeedDraw = false;
        }
        updateCoupon();
    }

    @Override
    public void toLuckDraw(CouponLuckDraw couponLuckDraw) {
        // Clearing isNeedDraw first makes updateCoupon take the branch that displays the won
        // coupon instead of reopening the draw dialog; the amount dialog follows.
        isNeedDraw = false;
        ecOrderCoupon = couponLuckDraw.getEcOrderCoupon();
        updateCoupon();
        PriceDialog pd = PriceDialog.Companion.newInstance(
                String.valueOf(couponLuckDraw.getEcOrderCoupon().getAmount()), 0);
        pd.show(getSupportFragmentManager(), "result");
    }
}
