/*
 * Shows one order's details in a dialog as wide as the screen and lets the user confirm or
 * dismiss. The order travels as a Parcelable in the fragment arguments: Factory.newInstance stores
 * it, onCreate reads it into detail, and onViewCreated fills the labels, price lines and goods
 * list from it. Views are found through a per-id cache that onDestroyView clears. Submit hands
 * detail to the optional OnSubmitListener and then dismisses; cancel only dismisses.
 */
package app.order.cancel;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telvitia.R;
import com.telvitia.common.bean.EcOrderDetail;
import com.telvitia.common.response.OrderInfoManager;

import app.order.goods.OrderGoodsAdapter;
import app.util.CommonUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.text.MessageFormat;
import java.util.HashMap;

public final class OrderDetailDialog extends DialogFragment {
    /**
     * Shared builder that creates instances with the arguments onCreate expects.
     */
    public static final Factory factory = new Factory(null);
    /**
     * Maps a view id to the View found in the current fragment view. It is created lazily and
     * emptied when that view is destroyed.
     */
    public HashMap _$_findViewCache;
    /**
     * Created in onViewCreated and attached to the goods RecyclerView.
     */
    public OrderGoodsAdapter adapter;
    /**
     * Set in onCreate from the arguments; reads before that throw through the
     * uninitialized-property check.
     */
    public OrderInfoManager detail;
    /**
     * Optional; when null, submit just dismisses.
     */
    public OnSubmitListener listener;

    public static final class Factory {
        public Factory() {
        }

        public /* synthetic */ Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Puts the order under key "detail", the same key onCreate reads. A dialog made without
         * these arguments fails in onCreate.
         */
        public final OrderDetailDialog newInstance(OrderInfoManager orderInfoManager) {
            Intrinsics.checkNotNullParameter(orderInfoManager, "detail");
            Bundle bundle = new Bundle();
            bundle.putParcelable("detail", orderInfoManager);
            OrderDetailDialog orderDetailDialog = new OrderDetailDialog();
            orderDetailDialog.setArguments(bundle);
            return orderDetailDialog;
        }
    }

    /**
     * Callback for the submit button, receiving the same OrderInfoManager the dialog showed.
     */
    public interface OnSubmitListener {
        void onSubmit(OrderInfoManager orderInfoManager);
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Checks the map first, then falls back to findViewById on the current view and caches the
     * result. With no view yet, it returns null without caching, so a later call retries. A cached
     * null also misses the map check and triggers a fresh lookup.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(id);
        this._$_findViewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Both checks throw unless the arguments exist and hold a parcel under "detail", as
        // Factory.newInstance supplies.
        Bundle arguments = getArguments();
        Intrinsics.checkNotNull(arguments);
        OrderInfoManager orderInfoManager = (OrderInfoManager) arguments.getParcelable("detail");
        Intrinsics.checkNotNull(orderInfoManager);
        this.detail = orderInfoManager;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflates without attaching to the container, since the dialog places the returned view
        // itself.
        return layoutInflater.inflate(2131493127, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        // Clearing the cache here keeps views from a destroyed layout from being returned once the
        // view is recreated.
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Throws if no Dialog exists yet; its window is fetched before the metrics are read.
        Dialog dialog = getDialog();
        Intrinsics.checkNotNull(dialog);
        Intrinsics.checkNotNullExpressionValue(dialog, "dialog!!");
        Window window = dialog.getWindow();
        // Metrics start zeroed. If the activity, window manager or display is null, they stay that
        // way and the width below becomes 0.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Activity activity = getActivity();
        if (activity != null) {
            WindowManager windowManager = activity.getWindowManager();
            if (windowManager != null) {
                Display defaultDisplay = windowManager.getDefaultDisplay();
                if (defaultDisplay != null) {
                    defaultDisplay.getMetrics(displayMetrics);
                }
            }
        }
        Intrinsics.checkNotNull(window);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = 17;
        // Width matches the display's pixel width, so 1080 on a 1080-pixel-wide screen, making the
        // dialog span the screen.
        attributes.width = displayMetrics.widthPixels;
        attributes.height = -2;
        window.setAttributes(attributes);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Each label is filled in turn. Every nested null check on detail throws an
        // uninitialized-property exception instead of continuing, so this method relies on
        // onCreate having run.
        TextView textView = (TextView) _$_findCachedViewById(R.id.tvNo);
        Intrinsics.checkNotNullExpressionValue(textView, "tvNo");
        StringBuilder sb = new StringBuilder();
        sb.append("订单号：");
        OrderInfoManager orderInfoManager = this.detail;
        if (orderInfoManager != null) {
            // The order number comes from detail's getEcOrders() and is appended after the
            // order-number label.
            sb.append(orderInfoManager.getEcOrders().getOrderNo());
            textView.setText(sb.toString());
            TextView textView2 = (TextView) _$_findCachedViewById(R.id.tvDate);
            Intrinsics.checkNotNullExpressionValue(textView2, "tvDate");
            OrderInfoManager orderInfoManager2 = this.detail;
            if (orderInfoManager2 != null) {
                // The date is shown exactly as getAddTime returns it, without formatting.
                textView2.setText(orderInfoManager2.getEcOrders().getAddTime());
                TextView textView3 = (TextView) _$_findCachedViewById(R.id.tvReceiver);
                Intrinsics.checkNotNullExpressionValue(textView3, "tvReceiver");
                StringBuilder sb2 = new StringBuilder();
                sb2.append("收货人：");
                OrderInfoManager orderInfoManager3 = this.detail;
                if (orderInfoManager3 != null) {
                    EcOrderDetail ecOrderDetail = orderInfoManager3.getEcOrders().getEcOrderDetail();
                    // Receiver name and mobile are joined with two spaces on one line after the
                    // receiver label.
                    sb2.append(ecOrderDetail != null ? ecOrderDetail.getReceiverName() : null);
                    sb2.append("  ");
                    OrderInfoManager orderInfoManager4 = this.detail;
                    if (orderInfoManager4 != null) {
                        EcOrderDetail ecOrderDetail2 = orderInfoManager4.getEcOrders().getEcOrderDetail();
                        sb2.append(ecOrderDetail2 != null ? ecOrderDetail2.getReceiverMobile() : null);
                        textView3.setText(sb2.toString());
                        TextView textView4 = (TextView) _$_findCachedViewById(R.id.tvAddress);
                        Intrinsics.checkNotNullExpressionValue(textView4, "tvAddress");
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append("地址：");
                        OrderInfoManager orderInfoManager5 = this.detail;
                        if (orderInfoManager5 != null) {
                            EcOrderDetail ecOrderDetail3 = orderInfoManager5.getEcOrders().getEcOrderDetail();
                            // The full address from the order detail follows the address label.
                            sb3.append(ecOrderDetail3 != null ? ecOrderDetail3.getAddressAll() : null);
                            textView4.setText(sb3.toString());
                            // A fresh adapter is made on every view creation, and its data list is
                            // set before it is attached to the RecyclerView.
                            this.adapter = new OrderGoodsAdapter();
                            OrderGoodsAdapter orderGoodsAdapter = this.adapter;
                            if (orderGoodsAdapter != null) {
                                OrderInfoManager orderInfoManager6 = this.detail;
                                if (orderInfoManager6 != null) {
                                    orderGoodsAdapter.setDataList(orderInfoManager6.getEcOrderGoodsList());
                                    RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recyclerView);
                                    Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
                                    OrderGoodsAdapter orderGoodsAdapter2 = this.adapter;
                                    if (orderGoodsAdapter2 != null) {
                                        recyclerView.setAdapter(orderGoodsAdapter2);
                                        TextView textView5 = (TextView) _$_findCachedViewById(R.id.tvCostPrice);
                                        Intrinsics.checkNotNullExpressionValue(textView5, "tvCostPrice");
                                        CommonUtils commonUtils = CommonUtils.instance;
                                        // Each price falls back to 0.0 when missing before
                                        // formatHalfUp. The results fill placeholders {0} goods,
                                        // {1} taxes and {2} shipping in MessageFormat order.
                                        Object[] priceArgs = new Object[3];
                                        OrderInfoManager orderInfoManager7 = this.detail;
                                        if (orderInfoManager7 != null) {
                                            Double goodsPrice = orderInfoManager7.getEcOrders().getGoodsPrice();
                                            priceArgs[0] = commonUtils.formatHalfUp(goodsPrice != null ? goodsPrice.doubleValue() : 0.0);
                                            OrderInfoManager orderInfoManager8 = this.detail;
                                            if (orderInfoManager8 != null) {
                                                Double totalTaxes = orderInfoManager8.getEcOrders().getTotalTaxes();
                                                priceArgs[1] = commonUtils.formatHalfUp(totalTaxes != null ? totalTaxes.doubleValue() : 0.0);
                                                OrderInfoManager orderInfoManager9 = this.detail;
                                                if (orderInfoManager9 != null) {
                                                    Double shipPrice = orderInfoManager9.getEcOrders().getShipPrice();
                                                    priceArgs[2] = commonUtils.formatHalfUp(shipPrice != null ? shipPrice.doubleValue() : 0.0);
                                                    textView5.setText(MessageFormat.format("商品金额：{0}  税费：{1}  运费：{2}", priceArgs));
                                                    TextView textView6 = (TextView) _$_findCachedViewById(R.id.tvTotalPrice);
                                                    Intrinsics.checkNotNullExpressionValue(textView6, "tvTotalPrice");
                                                    Object[] totalArgs = new Object[1];
                                                    OrderInfoManager orderInfoManager10 = this.detail;
                                                    if (orderInfoManager10 != null) {
                                                        // The total goes through formatPriceHtml and fills
                                                        // the single {0} placeholder of the amount label.
                                                        totalArgs[0] = commonUtils.formatPriceHtml(orderInfoManager10.getEcOrders().getTotalPrice());
                                                        textView6.setText(MessageFormat.format("订单金额：{0}", totalArgs));
                                                        ((Button) _$_findCachedViewById(R.id.btnCancel)).setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public final void onClick(View v) {
                                                                OrderDetailDialog.this.dismiss();
                                                            }
                                                        });
                                                        ((Button) _$_findCachedViewById(R.id.btnSubmit)).setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public final void onClick(View v) {
                                                                // The listener is read at click time, so one set
                                                                // after the view was created still receives the
                                                                // call. Dismiss runs whether or not a listener is
                                                                // set.
                                                                OnSubmitListener submitListener = OrderDetailDialog.this.getListener();
                                                                if (submitListener != null) {
                                                                    submitListener.onSubmit(OrderDetailDialog.this.getDetail());
                                                                }
                                                                OrderDetailDialog.this.dismiss();
                                                            }
                                                        });
                                                        return;
                                                    }
                                                    // Each of these throws is reached only when detail
                                                    // or adapter is null at the matching check above.
                                                    Intrinsics.throwUninitializedPropertyAccessException("detail");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("detail");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("detail");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("detail");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("detail");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("detail");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("detail");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("detail");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("detail");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("detail");
        throw null;
    }

    /**
     * Returns detail, throwing an uninitialized-property exception if onCreate has not set it yet.
     */
    public final OrderInfoManager getDetail() {
        OrderInfoManager orderInfoManager = this.detail;
        if (orderInfoManager != null) {
            return orderInfoManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("detail");
        throw null;
    }

    public final OnSubmitListener getListener() {
        return this.listener;
    }

    /**
     * Callers set this to receive submit events; because it is read on click, it can be set or
     * replaced any time before then.
     */
    public final void setListener(OnSubmitListener onSubmitListener) {
        this.listener = onSubmitListener;
    }
}
