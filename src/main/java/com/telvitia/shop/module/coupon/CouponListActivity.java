/*
 * Shows a paged list of inviter rows, each with up to two red packets, and lets the user view or
 * open them. onCreate builds the list and asks the presenter to load. The presenter then calls
 * back into toList for each page, toRedLuckDraw after a packet is fetched, and onEnd to hide the
 * loading indicator. A tap on a packet records the row index in position, then shows either the
 * result dialog or, for status 0, the tag dialog, whose confirm handler is an OpenConfirmListener
 * holding this activity. The presenter field is shared state and must be set before onCreate runs.
 */
package com.telvitia.shop.module.coupon;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telvitia.R;
import com.telvitia.base.CommonActivity;
import com.telvitia.common.bean.Inviter;
import com.telvitia.common.bean.RedPacket;
import com.telvitia.common.response.QueryReceiveList;
import com.telvitia.common.response.RedPackage;
import com.eldevik.load.RecyclerManager;

import app.coupon.CouponListView;
import app.coupon.RedPackagePresenter;
import app.decoration.SpacingItemDecoration;
import app.dialog.PriceDialog;
import app.dialog.TagDialog;
import app.picker.BaseListAdapter;
import app.picker.BaseViewHolder;
import app.util.DensityUtils;
import app.util.ImageLoader;

import kotlin.text.StringsKt;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

@Route(path = "/coupon/couponListActivity")
public final class CouponListActivity extends CommonActivity implements CouponListView {

    /**
     * Wraps recyclerView; the layout manager, the adapter and every refresh in this class go
     * through it.
     */
    private RecyclerManager recyclerManager;

    private CouponAdapter couponAdapter;

    public RedPackagePresenter presenter;

    /**
     * Row index from the last packet tap; showRedPackage reads it to find the inviter, so it must
     * be set before that call, as onRedPacketClick does.
     */
    private int position;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates a layout by raw resource ID; the toolbar, recyclerView and tvHint lookups in
        // this class depend on that layout containing those views.
        setContentView(2131492907);
        ((Toolbar) findViewById(R.id.toolbar))
                .setNavigationOnClickListener(v -> finish());
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Spaces the items using 4 dp converted to pixels for the current screen density.
        recyclerView.addItemDecoration(
                new SpacingItemDecoration(DensityUtils.INSTANCE.dp2px(this, 4.0F)));

        recyclerManager = new RecyclerManager(recyclerView);
        recyclerManager.setLayoutManager(new LinearLayoutManager(this));
        couponAdapter = new CouponAdapter();
        couponAdapter.setListener(new ItemClickListener() {
            @Override
            public void onRedPacketClick(int position, Inviter inviter,
                    RedPacket redPacket) {
                // Stored before either branch so that showRedPackage looks up the same inviter row
                // that was tapped.
                CouponListActivity.this.position = position;
                // Status 0 packets go through the tag dialog; any other status goes straight to
                // the result dialog with the packet's own amount and type.
                if (redPacket.getStatus() == 0) {
                    showRedPackage(redPacket);
                } else {
                    showResult(String.valueOf(redPacket.getAmount()), redPacket.getType());
                }
            }
        });
        recyclerManager.setAdapter(couponAdapter);
        // The indicator shown here is hidden again by onEnd.
        showLoading();
        presenter.loadList();
    }

    public final RedPackagePresenter getPresenter() {
        return presenter;
    }

    /**
     * Must be called, or the public field assigned, before onCreate, since onCreate calls loadList
     * on the presenter.
     */
    public final void setPresenter(RedPackagePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * View callback that hides the loading indicator shown in onCreate and by OpenConfirmListener
     * before each request.
     */
    @Override
    public void onEnd() {
        hideLoading();
    }

    @Override
    public void toList(QueryReceiveList rsp) {
        // The first page replaces the adapter data and rewrites the hint; later pages are appended
        // to the existing list, so the order in which pages arrive decides the row order.
        if (presenter.getPage().isFirstPage()) {
            // A positive count appends a second message to the base hint, e.g. a count of 3 fills
            // the MessageFormat placeholder of the second string with 3; zero or less shows the
            // base hint alone. Both are parsed as HTML.
            if (rsp.getRedPacketCount() > 0) {
                String text = getString(2131820638) +
                        MessageFormat.format(getString(2131820639),
                                rsp.getRedPacketCount());
                ((TextView) findViewById(R.id.tvHint)).setText(Html.fromHtml(text));
            } else {
                ((TextView) findViewById(R.id.tvHint)).setText(Html.fromHtml(getString(2131820638)));
            }
            couponAdapter.setDataList(rsp.getList());
        } else {
            couponAdapter.getDataList().addAll(rsp.getList());
        }
        // One full refresh covers both the replace and the append case.
        recyclerManager.notifyDataSetChanged();
    }

    @Override
    public void toRedLuckDraw(RedPackage response) {
        // Shows the fetched packet's amount and type in the result dialog, then calls loadList
        // again to refresh the rows.
        showResult(String.valueOf(response.getEcRedPacket().getAmount()),
                response.getEcRedPacket().getType());
        presenter.loadList();
    }

    /**
     * Maps the packet type to the dialog's result type: type 0 becomes 2 and any other value
     * becomes 1, e.g. type 3 gives result type 1.
     */
    private void showResult(String text, int type) {
        int resultType = 0;
        if (type == 0) {
            resultType = 2;
        } else {
            resultType = 1;
        }
        PriceDialog dialog = PriceDialog.Companion.newInstance(text, resultType);
        dialog.show(getSupportFragmentManager(), "result");
    }

    /**
     * Reads the inviter at position, splits its order info on commas and computes an expiry eight
     * days after the packet's add time before showing the tag dialog; when the order info is null,
     * no dialog is shown.
     */
    private void showRedPackage(RedPacket redPacket) {
        try {
            Inviter inviter = couponAdapter.getData(position);
            String orderCount = inviter.getOrderInfo();
            if (orderCount != null) {
                // The parts go to OpenConfirmListener, which checks the second one; a limit of 0
                // keeps every part.
                List<String> list = StringsKt.split(orderCount, new String[]{","}, false, 0);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                        Locale.getDefault());
                Calendar calendar = Calendar.getInstance();
                // addTime must match the yyyy-MM-dd HH:mm:ss pattern, or parse throws
                // ParseException, which the catch below rethrows.
                calendar.setTime(format.parse(redPacket.getAddTime()));
                // Adding to Calendar.DATE rolls over month and year boundaries, so the expiry can
                // fall in a later month or year.
                calendar.add(Calendar.DATE, 8);
                // Formats year, month and day with literal separator characters for display in the
                // dialog.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
                String expiryTime = sdf.format(calendar.getTime());

                TagDialog tagDialog = TagDialog.Companion.newInstance(redPacket.getType(), expiryTime);
                // The confirm handler gets this activity so that it can show loading and reach the
                // presenter.
                tagDialog.setOpenListener(new OpenConfirmListener(list, tagDialog, this, redPacket));
                tagDialog.show(getSupportFragmentManager(), "");

            }
        } catch (Throwable throwable) {
            // Checked exceptions such as ParseException leave here unwrapped and undeclared; the
            // throw keyword only tells the compiler that this path ends.
            throw CouponListActivity.<RuntimeException>sneakyThrow(throwable);
        }

    }

    // Rethrows any throwable, including checked ones, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged and
        // the method never returns normally.
        throw (T) throwable;
    }

    /**
     * Binds each inviter row to its avatar, name, claim date and up to two packet slots, and
     * reports taps on a slot through listener.
     */
    public static final class CouponAdapter extends BaseListAdapter<Inviter> {

        /**
         * When null, taps on packets are ignored.
         */
        public ItemClickListener listener;

        @Override
        public int getLayoutId() {
            // Raw layout resource ID for each row; every view ID looked up in onBindViewHolder
            // must exist in that layout.
            return 2131493068;
        }

        @Override
        public void onBindViewHolder(BaseViewHolder<Inviter> holder, final int position) {
            // Any exception while binding is printed and swallowed, so a bad row can be left
            // partly bound instead of crashing the list.
            try {
                final Inviter data = getData(position);

                ImageLoader.INSTANCE.loadImageOrPlaceholder(holder.itemView.getContext(),
                        (ImageView) holder._$_findCachedViewById(R.id.ivAvatar), data.getHeadPhotosUrl());

                ((TextView) holder._$_findCachedViewById(R.id.tvName)).setText(data.getName());
                // Shows only the text before the first space, so an add time of "X Y" is displayed
                // as "X".
                List<String> addTimeList = StringsKt.split(data.getAddTime(), new String[]{" "}
                        , false, 0);
                ((TextView) holder._$_findCachedViewById(R.id.tvTime))
                        .setText(MessageFormat.format("领取时间：{0}", addTimeList.get(0)));

                // With two or more packets only the first two are shown, index 0 in the left slot
                // and index 1 in the right; with none, both slots are hidden and their click
                // listeners cleared.
                if (data.getRedPacketList().size() > 1) {
                    ((FrameLayout) holder._$_findCachedViewById(R.id.layoutRight)).setVisibility(View.VISIBLE);
                    ((FrameLayout) holder._$_findCachedViewById(R.id.layoutLeft)).setVisibility(View.VISIBLE);

                    bindBgImage((ImageView) holder._$_findCachedViewById(R.id.ivRightBg), data.getRedPacketList().get(1));

                    bindBgImage((ImageView) holder._$_findCachedViewById(R.id.ivLeftBg), data.getRedPacketList().get(0));

                    bindOpenImage((ImageView) holder._$_findCachedViewById(R.id.ivRightOpen), data.getRedPacketList().get(1));

                    bindOpenImage((ImageView) holder._$_findCachedViewById(R.id.ivLeftOpen), data.getRedPacketList().get(0));
                    ((FrameLayout) holder._$_findCachedViewById(R.id.layoutLeft)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // position and data are the values captured when this row was bound.
                            if (listener != null) {
                                listener.onRedPacketClick(position, data, data.getRedPacketList().get(0));

                            }
                        }
                    });
                    ((FrameLayout) holder._$_findCachedViewById(R.id.layoutRight)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onRedPacketClick(position, data, data.getRedPacketList().get(1));

                            }
                        }
                    });

                } else if (!data.getRedPacketList().isEmpty()) {
                    ((FrameLayout) holder._$_findCachedViewById(R.id.layoutRight)).setVisibility(View.VISIBLE);
                    ((FrameLayout) holder._$_findCachedViewById(R.id.layoutLeft)).setVisibility(View.GONE);

                    // A single packet uses the right slot; the left slot is hidden and its click
                    // listener cleared so a recycled view does not keep a handler from an earlier
                    // row.
                    bindBgImage((ImageView) holder._$_findCachedViewById(R.id.ivRightBg), data.getRedPacketList().get(0));


                    bindOpenImage((ImageView) holder._$_findCachedViewById(R.id.ivRightOpen), data.getRedPacketList().get(0));
                    ((FrameLayout) holder._$_findCachedViewById(R.id.layoutLeft)).setOnClickListener(null);
                    ((FrameLayout) holder._$_findCachedViewById(R.id.layoutRight)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onRedPacketClick(position, data, data.getRedPacketList().get(0));

                            }
                        }
                    });

                } else {
                    ((FrameLayout) holder._$_findCachedViewById(R.id.layoutRight)).setVisibility(View.GONE);
                    ((FrameLayout) holder._$_findCachedViewById(R.id.layoutLeft)).setVisibility(View.GONE);
                    ((FrameLayout) holder._$_findCachedViewById(R.id.layoutLeft)).setOnClickListener(null);
                    ((FrameLayout) holder._$_findCachedViewById(R.id.layoutRight)).setOnClickListener(null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        public final ItemClickListener getListener() {
            return listener;
        }

        public final void setListener(ItemClickListener listener) {
            this.listener = listener;
        }

        /**
         * The open icon is shown only for status 0 packets, its image chosen by type 0 versus any
         * other type; every other status hides it.
         */
        public final void bindOpenImage(ImageView imageView, RedPacket redPacket){
            if (redPacket.getStatus() == 0) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(redPacket.getType() == 0 ? 2131624145 :
                        2131624142);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }

        /**
         * Picks one of four backgrounds, first by status 0 or not and then by type 0 or not, e.g.
         * status 1 with type 0 takes the third ID in the expression.
         */
        public final void bindBgImage(ImageView imageView, RedPacket redPacket){
            imageView.setImageResource(
                    redPacket.getStatus() == 0 ?
                            redPacket.getType() == 0 ? 2131624166 :
                                    2131624167 :
                            redPacket.getType() == 0 ? 2131624147 :
                                    2131624143);
        }

    }


    /**
     * Implemented in onCreate; receives the bound row index, that row's inviter and the tapped
     * packet.
     */
    public interface ItemClickListener {

        void onRedPacketClick(int position, Inviter inviter,
                RedPacket redPacket);

    }


}
