/*
 * Shows the member's own page: a header with avatar, name and number, a fixed four-cell order
 * grid, and a management grid whose entries depend on the member data. onResume asks the presenter
 * for member info, and the presenter answers through toMemberInfo. That method fills the header,
 * rebuilds the management menu, then requests coupon figures and a share QR code, which come back
 * through toQueryCouponExtension and toShareMemberIdQRCode. The presenter must be set through
 * setPresenter before the fragment resumes or is destroyed, since those calls use it without a
 * null check. Every view lookup goes through an id-to-view cache that onDestroyView clears.
 */
package com.telvitia.shop.module.mine;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telvitia.R;
import com.telvitia.common.bean.CardInfo;
import com.telvitia.common.bean.EcMember;
import com.telvitia.common.bean.SdMember;
import com.telvitia.common.response.GetMemberInfo;
import com.telvitia.common.response.QueryCouponExtension;

import app.picker.BaseListAdapter;
import app.picker.BaseViewHolder;
import app.picker.ItemClickListener;
import app.decoration.SpacingItemDecoration;
import app.util.CommonUtils;
import app.util.ImageLoader;
import app.member.MemberPresenter;
import app.member.MineView;
import app.ui.BaseLoadingFragment;
import app.member.share.ShareMemberIdDialogFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;

public final class MineFragment extends BaseLoadingFragment implements MineView {
    /**
     * Holds the newInstance factory used to create this fragment.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Points at the shared CouponClickListener singleton, so no new listener is created per
     * fragment.
     */
    private final View.OnClickListener couponClickListener = CouponClickListener.INSTANCE;
    /**
     * Refilled on every toMemberInfo call with the member-dependent entries, then patched with the
     * coupon badge.
     */
    private MineMenuAdapter managerAdapter;
    /**
     * Filled once in onCreate with four fixed entries whose positions OrderEntryClickListener
     * relies on.
     */
    private MineMenuAdapter orderAdapter;
    /**
     * Set from outside through setPresenter; onResume, onDestroy and toMemberInfo call it without
     * checking for null.
     */
    public MemberPresenter presenter;
    /**
     * Maps a view id to the view found under the fragment's root; the map is created lazily on the
     * first lookup.
     */
    private HashMap _$_findViewCache;

    /**
     * Empties the cache but keeps the map, so lookups after a new view is created search the new
     * hierarchy.
     */
    @Override public void _$_clearFindViewByIdCache(){
        HashMap cache = this._$_findViewCache;
        if(cache != null) {
            cache.clear();
        }
    }

    /**
     * Returns the cached view for an id, or else searches the root view and stores the result.
     * While getView() is null it returns null and stores nothing. A search that finds no view
     * stores null, so that id is searched again on the next call.
     */
    @Override public View _$_findCachedViewById(int id){
        if(this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(id);
        if(view == null) {
            View rootView = this.getView();
            if(rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    public final MemberPresenter getPresenter(){
        return this.presenter;
    }

    /**
     * Builds the order grid entries before any view exists. Mask 12 sets bits 4 and 8, so each
     * entry gets a zero badge and no route, and clicks on them are routed by position instead.
     */
    @Override public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        this.orderAdapter = new MineMenuAdapter();
        ArrayList<MenuItem2> orderItems = new ArrayList<>();
        orderItems.add(new MineFragment.MenuItem2(2131624156, "待付款", 0, null, 12, null));
        orderItems.add(new MineFragment.MenuItem2(2131624157, "待收货", 0, null, 12, null));
        orderItems.add(new MineFragment.MenuItem2(2131624151, "已完成", 0, null, 12, null));
        orderItems.add(new MineFragment.MenuItem2(2131624150, "评价", 0, null, 12, null));
        this.orderAdapter.setDataList(orderItems);
        // Left empty here; its entries arrive with the member data in toMemberInfo.
        this.managerAdapter = new MineMenuAdapter();
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // Passes false for attachToRoot because the fragment framework adds the returned view to
        // the container itself.
        return inflater.inflate(2131493126, container, false);
    }

    @Override public void onDestroy(){
        // Tells the presenter the view is going away before the base teardown runs; the presenter
        // must not be null at this point.
        this.presenter.onDetachView();
        super.onDestroy();
    }

    @Override public void onDestroyView(){
        super.onDestroyView();
        // The fragment can outlive its view, so cached views from the destroyed hierarchy are
        // dropped here. Without this, lookups after a new onCreateView would return the old views.
        this._$_clearFindViewByIdCache();
    }

    @Override public void onEnd(){
        this.hideLoading();
    }

    @Override public void onError(Throwable e){
        super.onError(e);
    }

    /**
     * Failures reported by code and message are ignored here, unlike onError, which defers to the
     * base class.
     */
    @Override public void onFailure(int code, String message){
    }

    @Override public void onPause(){
        super.onPause();
    }

    @Override public void onResume(){
        super.onResume();
        // Requests member info on every resume, so the header and management menu are rebuilt each
        // time the page comes back into view.
        this.presenter.loadMemberInfo();
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState){
        // Four columns match the four order entries, giving a single row. Lookups of the same id
        // after the first one are served from the cache.
        RecyclerView recyclerView = (RecyclerView)this._$_findCachedViewById(R.id.orderRecyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 4));
        recyclerView = (RecyclerView)this._$_findCachedViewById(R.id.orderRecyclerView);
        recyclerView.addItemDecoration(new SpacingItemDecoration(1));
        recyclerView = (RecyclerView)this._$_findCachedViewById(R.id.orderRecyclerView);
        // Nested scrolling is turned off so the grid does not scroll on its own inside the page.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView = (RecyclerView)this._$_findCachedViewById(R.id.orderRecyclerView);
        recyclerView.setAdapter(this.orderAdapter);
        // Order cells carry no route, so OrderEntryClickListener picks the destination from the
        // clicked position.
        this.orderAdapter.setItemClickListener(new OrderEntryClickListener());
        ((ConstraintLayout)this._$_findCachedViewById(R.id.layoutCoupon)).setOnClickListener(couponClickListener);
        ((ImageView)this._$_findCachedViewById(R.id.ivSettings)).setOnClickListener(SettingsClickListener.INSTANCE);
        // The management grid uses the same four-column layout; with the five or six entries from
        // toMemberInfo it fills two rows.
        recyclerView = (RecyclerView)this._$_findCachedViewById(R.id.managerRecycleView);
        recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 4));
        recyclerView = (RecyclerView)this._$_findCachedViewById(R.id.managerRecycleView);
        recyclerView.addItemDecoration(new SpacingItemDecoration(1));
        recyclerView = (RecyclerView)this._$_findCachedViewById(R.id.managerRecycleView);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView = (RecyclerView)this._$_findCachedViewById(R.id.managerRecycleView);
        recyclerView.setAdapter(this.managerAdapter);

        // Reads the clicked entry from the adapter and navigates to its route; an entry with a
        // null route does nothing. Only the mail-helper route gets extras: the entry's title and
        // an isHelper flag set to true.
        this.managerAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, int position){
                MineFragment.MenuItem2 item = (MineFragment.MenuItem2)MineFragment.this.managerAdapter.getData(position);
                String route = item.getRoute();
                if(route != null) {
                    Postcard postcard;
                    if("/manager/post/postManagerActivity".equals(route)) {
                        postcard = ARouter.getInstance().build(route).withString("title", item.getTitle()).withBoolean("isHelper", true);
                    } else {
                        postcard = ARouter.getInstance().build(route);
                    }

                    postcard.navigation();
                }

            }
        });
        ((TextView)this._$_findCachedViewById(R.id.tvAllOrder)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                CommonUtils.instance.disableTemporarily(it);
                // Navigates only while getContext() is non-null, that is, while the fragment is
                // attached.
                if(MineFragment.this.getContext() != null) {
                    ARouter.getInstance().build("/order/orderListActivity").navigation();
                }

            }
        });
        ((TextView)this._$_findCachedViewById(R.id.btnWithdraw)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                CommonUtils.instance.disableTemporarily(it);
                if(MineFragment.this.getContext() != null) {
                    ARouter.getInstance().build("/withdraw/withdrawActivity").navigation();
                }

            }
        });
        ((ImageView)this._$_findCachedViewById(R.id.ivQr)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                CommonUtils.instance.disableTemporarily(it);
                // Shows the dialog through the child fragment manager under the tag "qr", so it is
                // tied to this fragment.
                ShareMemberIdDialogFragment.Companion.newInstance().show(MineFragment.this.getChildFragmentManager(), "qr");
            }
        });
    }

    public final void setPresenter(MemberPresenter presenter){
        this.presenter = presenter;
    }

    /**
     * Fills the header and rebuilds the management menu from the member data. A missing EcMember
     * or SdMember gives null text rather than an error. The menu always starts with the address
     * entry and ends with coupons, mail helper and share, and the mall status below decides the
     * middle.
     */
    @Override public void toMemberInfo(GetMemberInfo memberInfo){
        ImageLoader imageLoader = ImageLoader.INSTANCE;
        Context context = this.getContext();
        carbon.widget.ImageView userAvatar = (carbon.widget.ImageView)this._$_findCachedViewById(R.id.ivUser);
        EcMember avatarMember = memberInfo.getEcMember();
        String text;
        if(avatarMember != null) {
            text = avatarMember.getHeadPhotosUrl();
        } else {
            text = null;
        }

        imageLoader.loadImageOrPlaceholder(context, userAvatar, text);
        TextView textView = (TextView)this._$_findCachedViewById(R.id.tvUser);
        EcMember nameMember = memberInfo.getEcMember();
        if(nameMember != null) {
            text = nameMember.getName();
        } else {
            text = null;
        }

        textView.setText(text);
        textView = (TextView)this._$_findCachedViewById(R.id.tvUserId);
        SdMember sdMember = memberInfo.getSdMember();
        if(sdMember != null) {
            text = sdMember.getNumber();
        } else {
            text = null;
        }

        textView.setText(text);
        ArrayList<MenuItem2> menuItems = new ArrayList<>();
        menuItems.add(new MineFragment.MenuItem2(2131624136, "收货地址", 0, "/address/addressActivity"));
        EcMember mallMember = memberInfo.getEcMember();
        // An openMallStatus of 0 shows the withdraw button and adds customer service. Any other
        // value, or no EcMember at all, hides the button and adds the management
        // entry.
        if(mallMember != null && mallMember.getOpenMallStatus() == 0) {
            TextView withdrawButton = (TextView)this._$_findCachedViewById(R.id.btnWithdraw);
            withdrawButton.setVisibility(View.VISIBLE);
            menuItems.add(new MineFragment.MenuItem2(2131624138, "商城客服", 0, "/customer/customerActivity"));
            // Inside the status-0 branch, the former member id decides where withdrawal lives:
            // either as a menu entry with the button hidden, or as the visible button.
            EcMember formerMember = memberInfo.getEcMember();
            String formerMemberId;
            if(formerMember != null) {
                formerMemberId = formerMember.getFormerMemberId();
            } else {
                formerMemberId = null;
            }

            // Example: a formerMemberId of "0" or null keeps the button and gives five entries
            // (address, customer service, coupons, mail helper, share). Any other id hides the
            // button and adds a withdraw entry, giving six entries with coupons at index 3.
            if(formerMemberId != null && !"0".equals(formerMemberId)) {
                TextView hiddenWithdrawButton = (TextView)this._$_findCachedViewById(R.id.btnWithdraw);
                hiddenWithdrawButton.setVisibility(View.GONE);
                menuItems.add(new MineFragment.MenuItem2(2131624140, "提现", 0, "/withdraw/withdrawActivity"));
            } else {
                TextView shownWithdrawButton = (TextView)this._$_findCachedViewById(R.id.btnWithdraw);
                shownWithdrawButton.setVisibility(View.VISIBLE);
            }
        } else {
            TextView withdrawButton = (TextView)this._$_findCachedViewById(R.id.btnWithdraw);
            withdrawButton.setVisibility(View.GONE);
            menuItems.add(new MineFragment.MenuItem2(2131624075, "管理后台", 0, "/manager/businessActivity"));
        }

        // The coupon entry is added in every case; toQueryCouponExtension later finds it by this
        // route to set its badge.
        menuItems.add(new MineFragment.MenuItem2(2131624052, "我的优惠券", 0, "/coupon/my/myCouponListActivity"));
        menuItems.add(new MineFragment.MenuItem2(2131624082, "邮寄助手", 0, "/manager/post/postManagerActivity"));
        menuItems.add(new MineFragment.MenuItem2(2131624134, "分享", 0, "/share/shareDescActivity"));
        this.managerAdapter.setDataList(menuItems);
        // Requested after the new list is in the adapter, so the coupon result has an entry to put
        // its badge on.
        this.presenter.loadCouponExtension();
        // Passes a page path along with the share QR code request.
        this.presenter.loadShareQrCode("pages/home/home");
    }

    public void toQueryCartInfo(CardInfo cardInfo){
    }

    /**
     * Walks the menu from the last entry down to index 1 and gives the first entry with the coupon
     * route the receiveNum badge. Example: in the five-entry menu it checks 4, then 3, then 2, and
     * stops at the coupons entry at index 2. A menu with zero or one entry skips the search.
     */
    @Override public void toQueryCouponExtension(QueryCouponExtension response){
        // Index 0 is never inspected; the search walks down from the last item.
        int position = this.managerAdapter.getItemCount() - 1;
        if(position > 0) {
            while(true) {
                MineFragment.MenuItem2 item = (MineFragment.MenuItem2)this.managerAdapter.getDataList().get(position);
                if("/coupon/my/myCouponListActivity".equals(item.getRoute())) {
                    item.setBadgeCount(response.getData().getReceiveNum());
                    break;
                }

                --position;
                if(position <= 0) {
                    break;
                }
            }
        }

        MineMenuAdapter adapter = this.managerAdapter;
        // Marks every entry as changed so the grid rebinds them and the new badge count is drawn.
        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), Boolean.FALSE);
        TextView textView = (TextView)this._$_findCachedViewById(R.id.tvCouponFriendNum);
        textView.setText(String.valueOf(response.getData().getReceiveCount()));
        textView = (TextView)this._$_findCachedViewById(R.id.tvOrderFriendNum);
        textView.setText(String.valueOf(response.getData().getOrderCount()));
        double redPacketAmount = response.getData().getRedPacketAmount();
        TextView cashView = (TextView)this._$_findCachedViewById(R.id.tvCash);
        // The red-packet amount is turned into HTML by formatPriceHtml, placed into the string
        // resource's pattern by MessageFormat, and the result is parsed as HTML for the cash
        // label.
        cashView.setText(Html.fromHtml(MessageFormat.format(this.getString(2131820796), CommonUtils.instance.formatPriceHtml(redPacketAmount))));
    }

    /**
     * Only a non-empty code reveals the QR icon. A null or empty code leaves its visibility
     * unchanged, and nothing here hides it again.
     */
    @Override public void toShareMemberIdQRCode(String code){
        if(!TextUtils.isEmpty(code)) {
            ImageView qrView = (ImageView)this._$_findCachedViewById(R.id.ivQr);
            qrView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The constructor taking a DefaultConstructorMarker just delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final MineFragment newInstance(){
            return new MineFragment();
        }
    }

    /**
     * One grid entry. Icon and title are fixed, while toQueryCouponExtension can update badgeCount
     * in place. A null route makes clicks on the management grid do nothing.
     */
    public static final class MenuItem2 {
        public int badgeCount;
        public String route;
        public final int iconRes;
        public final String title;

        public MenuItem2(int iconRes, String title, int badgeCount, String route) {
            this.iconRes = iconRes;
            this.title = title;
            this.badgeCount = badgeCount;
            this.route = route;
        }

        // Mask bit 4 falls back to a zero badge count, bit 8 to no route.
        public MenuItem2(int iconRes, String title, int badgeCount, String route, int mask, DefaultConstructorMarker marker) {
            this(iconRes, title, (mask & 4) != 0 ? 0 : badgeCount, (mask & 8) != 0 ? null : route);
        }

        public final int getBadgeCount(){
            return this.badgeCount;
        }

        public final String getRoute(){
            return this.route;
        }

        public final int getIconRes(){
            return this.iconRes;
        }

        public final String getTitle(){
            return this.title;
        }

        public final void setBadgeCount(int badgeCount){
            this.badgeCount = badgeCount;
        }
    }

    /**
     * Looks up the icon, title and badge views once in the constructor and reuses them on every
     * bind.
     */
    public static final class MenuViewHolder extends BaseViewHolder<MineFragment.MenuItem2> {
        public HashMap findViewCache;
        public ImageView iconView;
        public TextView titleView;
        public TextView numView;

        public MenuViewHolder(View view) {
            super(view);
            View found = view.findViewById(2131296820);
            this.iconView = (ImageView)found;
            found = view.findViewById(2131297593);
            this.titleView = (TextView)found;
            found = view.findViewById(2131297449);
            this.numView = (TextView)found;
        }

        /**
         * Uses the same caching as the fragment's lookup but searches getContainerView(); a null
         * container returns null without caching.
         */
        @Override
        public View _$_findCachedViewById(int id) {
            if(this.findViewCache == null) {
                this.findViewCache = new HashMap();
            }

            View view = (View)this.findViewCache.get(id);
            if(view == null) {
                View containerView = this.getContainerView();
                if(containerView == null) {
                    return null;
                }

                view = containerView.findViewById(id);
                this.findViewCache.put(id, view);
            }

            return view;
        }

        @Override
        public void bind(MineFragment.MenuItem2 item){
            this.titleView.setText(item.getTitle());
            this.iconView.setImageResource(item.getIconRes());
            TextView badgeView;
            int visibility;
            // The badge is shown only for counts above zero. Zero or negative counts hide it.
            if(item.getBadgeCount() > 0) {
                this.numView.setText(String.valueOf(item.getBadgeCount()));
                badgeView = this.numView;
                visibility = View.VISIBLE;
            } else {
                badgeView = this.numView;
                visibility = View.GONE;
            }

            badgeView.setVisibility(visibility);
        }
    }

    /**
     * Only supplies the cell layout and the holder; binding goes through the base class unchanged.
     */
    public static final class MineMenuAdapter extends BaseListAdapter<MineFragment.MenuItem2> {
        @Override
        public void onBindViewHolder(BaseViewHolder<MineFragment.MenuItem2> holder, int position){
            super.onBindViewHolder(holder, position);
        }

        @Override
        public MineFragment.MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
            View view = LayoutInflater.from(parent.getContext()).inflate(2131493184, parent, false);
            return new MineFragment.MenuViewHolder(view);
        }
    }
}
