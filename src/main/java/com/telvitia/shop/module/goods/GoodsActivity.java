/*
 * Shows a paged, two-column goods grid. The toolbar, search bar and filter controls are set up
 * from the goodsType the screen was launched with, and the list can be shared as an image.
 * onCreate wires the views, injects the routed extras, runs initType and makes the first request.
 * Every search, filter confirm, header tap, pull-to-refresh and load-more goes through request(),
 * which passes the shared filter state (keyword, parentId, catalog id, sort, order, list, mList)
 * and the page counter to the presenter. The presenter answers through toList, which replaces or
 * appends rows, advances the page and sets the footer status. The share icon leads through
 * requestPermissions to share(), which captures the grid as a bitmap.
 */
package com.telvitia.shop.module.goods;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telvitia.R;
import com.telvitia.base.CommonActivity;
import com.telvitia.common.bean.Catalog;
import com.telvitia.common.bean.EcMember;
import com.telvitia.common.bean.Goods;
import com.telvitia.common.bean.LabelList;
import com.telvitia.common.bean.SampleTypeBean;
import com.telvitia.common.bean.SdMember;
import com.telvitia.common.response.GetMemberInfo;
import com.telvitia.common.response.HomeSecKillGoodsList;
import com.eldevik.framework.base.BaseBean;
import com.eldevik.load.LoadStatusAdapter;
import com.eldevik.load.OnLoadMoreListener;
import com.eldevik.load.RecyclerManager;

import app.picker.ItemClickListener;
import app.util.BitmapSaver;
import app.util.CommonUtils;
import app.util.DensityUtils;
import app.decoration.GridSpacingDecoration;
import app.cache.UserSession;
import app.goods.activity.GoodsPresenter;
import app.goods.activity.GoodsPresenterContract;
import app.goods.activity.GoodsView;
import app.goods.activity.adapter.GoodsListAdapter;
import app.goods2.LabelAdapter;
import app.goods2.SampleTypeAdapter;
import app.wechat.WechatSdk;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

@Route(path = "/goods/goodsActivity")
public final class GoodsActivity extends CommonActivity implements GoodsView, View.OnClickListener, SampleTypeAdapter.OnItemClickListener {
    /**
     * Request code tested in onActivityResult: any result for it other than RESULT_OK finishes
     * this screen.
     */
    public static final int REQUEST_SEARCH_CODE = 1;


    private List<Catalog> catalogList;
    /**
     * Values of goodsType, given by the caller through the routed extra. initType switches on them
     * to shape the layout, requestPermissions switches on them to build a share path, and
     * request() treats TYPE_ACTIVITY on its own. Values outside this set reach the default branch
     * of both switches.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_CATEGORY = 1;
    public static final int TYPE_SEARCH = 2;
    public static final int TYPE_NEWS = 3;
    public static final int TYPE_HOT = 4;
    public static final int TYPE_REC = 5;
    public static final int TYPE_MAKE_UP = 6;
    public static final int TYPE_MORE = 7;
    public static final int TYPE_ACTIVITY = 8;
    public static final int TYPE_PARENT = 9;
    public static final int TYPE_GLOBAL = 10;
    public static final int TYPE_BONDED = 11;
    public static final int TYPE_VIP = 12;
    public static final int TYPE_TRADE = 13;

    /**
     * Filled from the "catalog" extra and null when it is absent. Its id seeds parentId in
     * onCreate and is sent as the category id on each list request. TYPE_SEARCH clears it before
     * parentId is derived.
     */
    @Autowired
    public Catalog catalog;

    /**
     * Search text sent with every list request. search() replaces it, and the text watcher sets it
     * to null whenever the input box becomes empty.
     */
    @Autowired
    public String keyword;

    /**
     * Because injection falls back to the field's current value, a launch without this extra keeps
     * the int default 0, which is TYPE_ALL.
     */
    @Autowired
    public int goodsType;

    /**
     * Used as the toolbar title by several types. toActivity overwrites it with the activity's own
     * title once that loads.
     */
    @Autowired
    public String title;

    /**
     * Passed unchanged to loadGoodsList. TYPE_SEARCH sets it to null so it does not narrow search
     * results.
     */
    @Autowired
    public String freeShip;

    /**
     * Read only when goodsType is TYPE_ACTIVITY. In that case it is the only argument of the list
     * load, and every other filter is ignored.
     */
    @Autowired
    public long actId;

    /**
     * Passed unchanged to loadGoodsList with every non-activity request.
     */
    @Autowired
    public String directMail;

    /**
     * Adapter for the horizontal label strip. labelView attaches it and toLabelList replaces its
     * data.
     */
    private final LabelAdapter sampleLabelAdapter = new LabelAdapter();
    /**
     * The two values order can take. The price header toggles between them and setOrderDraw picks
     * the arrow drawable from them.
     */
    public static final String ORDER_ASC = "asc";
    public static final String ORDER_DESC = "desc";
    /**
     * Sort key sent with each request. It is empty until a header is tapped, then "jancode",
     * "salesvolume" or "salesprice". Starting with an empty string keeps the equals calls in
     * setOrderDraw and onClick from receiving null.
     */
    private String sort = "";
    /**
     * String form of the injected catalog's id. It is set once in onCreate, after initType, and
     * stays null when no catalog survives that step.
     */
    private String parentId;
    private GoodsListAdapter goodsAdapter;

    private int scene;

    /**
     * Member info taken from the session in onCreate. requestPermissions reads its sd and ec
     * members to build share paths and titles.
     */
    private GetMemberInfo getMemberInfo;

    /**
     * Codes of the class checkboxes ticked at the last confirm. A fresh list is built on each
     * confirm and sent with every later request. Starting empty means no class filter on the first
     * load.
     */
    private ArrayList<String> list = new ArrayList<>();

    /**
     * Direction of the price sort, ascending at start. It changes only through the price header,
     * and its arrow is shown only while sort is "salesprice".
     */
    private String order = ORDER_ASC;
    /**
     * Wraps the goods RecyclerView together with a load-status footer. onCreate hands it the
     * layout manager, adapter and load-more listener, and toList sets its status after each page.
     */
    private RecyclerManager recyclerManager;
    private GoodsObserver observer = new GoodsObserver();

    /**
     * Class filter popup. showClassPopup builds it on the first open and keeps it, so ticked boxes
     * and their colors survive closing and reopening. It is null until then, which every isShowing
     * check in onClick allows for.
     */
    private PopupWindow classPopupWindow;
    /**
     * Region filter popup, built lazily by showCheckedE and kept the same way as classPopupWindow.
     * The adapter inside it keeps its selections between opens.
     */
    private PopupWindow classPopupWindowE;

    public GoodsPresenterContract mContract;

    /**
     * Read by initType, request() and every paging step from onCreate onward, so it has to be
     * assigned before onCreate reaches initType.
     */
    public GoodsPresenter presenter;

    /**
     * Selections last reported by the region popup's adapter through onItemClickListener. They are
     * sent with every non-activity request.
     */
    private ArrayList<String> mList = new ArrayList<>();

    private final class GoodsObserver implements Observer<String> {

        @Override
        public void onSubscribe(Disposable d) {
            showLoading();
        }

        @Override
        public void onNext(String t) {

        }

        @Override
        public void onComplete() {
            hideLoading();
        }

        @Override
        public void onError(Throwable e) {

        }

    }

    /**
     * Adjusts the toolbar title and the visibility of the search box, top bar, share icon, sort
     * bar and filter buttons for the current goodsType. It runs once from onCreate, after
     * layoutSearch has been made visible and layoutTop hidden, so each branch changes only what
     * differs from that starting state. Arrow-style cases never fall through to the next one.
     */
    private void initType() {
        switch (goodsType) {
            case TYPE_ALL -> {
                // Without a title extra the layout's own toolbar title stays in place.
                if (title != null) {
                    toolbar.setTitle(title);
                }
            }
            case TYPE_CATEGORY -> {
                // With a null catalog this sets a null toolbar title.
                toolbar.setTitle(catalog != null ? catalog.getCategory_name() : null);
                ConstraintLayout layoutSearch = findViewById(R.id.layoutSearch);
                layoutSearch.setVisibility(View.VISIBLE);
            }
            case TYPE_SEARCH -> {
                // A search ignores the free-shipping and category filters. Clearing catalog here
                // also keeps parentId null, because onCreate derives parentId only after this
                // method returns.
                freeShip = null;
                catalog = null;
                goodsType = TYPE_SEARCH;
                toolbar.setTitle("搜索");

                // The keyword is shown read-only in the top bar, whose tap finishes the screen,
                // and the editable search box is hidden.
                TextView tvSearch = findViewById(R.id.tvSearch);
                tvSearch.setText(keyword);
                LinearLayout layoutTop = findViewById(R.id.layoutTop);
                layoutTop.setVisibility(View.VISIBLE);
                ConstraintLayout layoutSearch = findViewById(R.id.layoutSearch);
                layoutSearch.setVisibility(View.GONE);
                // The first request for a search starts from page 1.
                presenter.getPage().setCurrentPage(1);
            }
            case TYPE_NEWS -> {
                // The news, hot and recommended lists hide the whole search area and show the
                // share icon. requestPermissions builds a share path for each of these three.
                toolbar.setTitle(getString(2131820798));
                FrameLayout layoutSearchParent = findViewById(R.id.layoutSearchParent);
                layoutSearchParent.setVisibility(View.GONE);
                ImageView imShare = findViewById(R.id.toolbar_share);
                imShare.setVisibility(View.VISIBLE);
            }
            case TYPE_HOT -> {
                toolbar.setTitle(getString(2131820736));
                FrameLayout layoutSearchParent = findViewById(R.id.layoutSearchParent);
                layoutSearchParent.setVisibility(View.GONE);
                ImageView imShare = findViewById(R.id.toolbar_share);
                imShare.setVisibility(View.VISIBLE);
            }
            case TYPE_REC -> {
                toolbar.setTitle(getString(2131820847));
                FrameLayout layoutSearchParent = findViewById(R.id.layoutSearchParent);
                layoutSearchParent.setVisibility(View.GONE);
                ImageView imShare = findViewById(R.id.toolbar_share);
                imShare.setVisibility(View.VISIBLE);
            }
            // The "more" list hides search but gets no share icon, and requestPermissions has no
            // share path for it.
            case TYPE_MORE -> {
                toolbar.setTitle(getString(2131820652));
                FrameLayout layoutSearchParent = findViewById(R.id.layoutSearchParent);
                layoutSearchParent.setVisibility(View.GONE);
            }
            // These three types hide both the sort bar and the search area and take the title from
            // the extra. For TYPE_ACTIVITY, toActivity may replace that title later.
            case TYPE_ACTIVITY, TYPE_GLOBAL, TYPE_VIP -> {
                toolbar.setTitle(title);
                LinearLayout radioGroup = findViewById(R.id.goodsRadioGroup);
                radioGroup.setVisibility(View.GONE);
                FrameLayout layoutSearchParent = findViewById(R.id.layoutSearchParent);
                layoutSearchParent.setVisibility(View.GONE);
            }
            // Same layout as the category type, plus the share icon, for which requestPermissions
            // builds a path carrying the catalog's id and name.
            case TYPE_PARENT -> {
                toolbar.setTitle(catalog != null ? catalog.getCategory_name() : null);
                ConstraintLayout layoutSearch = findViewById(R.id.layoutSearch);
                layoutSearch.setVisibility(View.VISIBLE);
                ImageView imShare = findViewById(R.id.toolbar_share);
                imShare.setVisibility(View.VISIBLE);
            }
            // Shows the class filter button and asks the presenter for catalogs with argument 0.
            // The answer arrives asynchronously in toQueryCatalog.
            case TYPE_MAKE_UP -> {
                toolbar.setTitle(getString(2131820756));
                FrameLayout checkedD = findViewById(R.id.checkedD);
                checkedD.setVisibility(View.VISIBLE);
                presenter.loadCatalog(0);
            }
            // Laid out like the parent type. Its share path uses a fixed supplier value rather
            // than the catalog.
            case TYPE_TRADE -> {
                toolbar.setTitle(catalog != null ? catalog.getCategory_name() : null);
                ConstraintLayout layoutSearch = findViewById(R.id.layoutSearch);
                layoutSearch.setVisibility(View.VISIBLE);
                ImageView imShare = findViewById(R.id.toolbar_share);
                imShare.setVisibility(View.VISIBLE);
            }
            // Hides the class filter button, which is otherwise hidden only by the layout itself,
            // and takes the title from the extra.
            case TYPE_BONDED -> {
                FrameLayout checkedD = findViewById(R.id.checkedD);
                checkedD.setVisibility(View.GONE);
                toolbar.setTitle(title);
                ConstraintLayout layoutSearch = findViewById(R.id.layoutSearch);
                layoutSearch.setVisibility(View.VISIBLE);
                ImageView imShare = findViewById(R.id.toolbar_share);
                imShare.setVisibility(View.VISIBLE);
            }
            default -> {
                if (title != null) {
                    toolbar.setTitle(title);
                }
            }
        }
    }

    /**
     * Lays the label strip out horizontally with 8dp transparent gaps. Its rows come later through
     * toLabelList, which refreshes the same adapter.
     */
    private void labelView() {
        RecyclerView labelRecyclerView = findViewById(R.id.labelRecyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        labelRecyclerView.setLayoutManager(manager);
        labelRecyclerView.addItemDecoration(new GridSpacingDecoration(DensityUtils.INSTANCE.dp2px(this, 8f), ContextCompat.getColor(this,
                android.R.color.transparent)));
        labelRecyclerView.setAdapter(sampleLabelAdapter);
        sampleLabelAdapter.notifyDataSetChanged();
    }

    /**
     * Only entry point for loading goods. TYPE_ACTIVITY loads by actId alone. Every other type
     * sends the full filter state along with the presenter's current page. Callers set the page to
     * 1 for a new query, and toList advances it after each answer, so calling this again without a
     * reset fetches the next page.
     */
    private void request() {
        if (goodsType == TYPE_ACTIVITY) {
            presenter.loadActivityGoods(actId);
        } else {
            // A null catalog sends a null category id, while parentId may still hold the id
            // captured in onCreate.
            presenter.loadGoodsList(keyword, parentId, catalog != null ? catalog.getId() : null, freeShip, directMail, order, presenter
                    .getPage().getCurrentPage(), sort, goodsType, list, mList);
        }
    }


    /**
     * Hides the keyboard, restarts paging at 1 and loads with the new keyword. Both callers skip
     * empty input, so key is never empty here.
     */
    private void search(String key) {
        CommonUtils.INSTANCE.hideKeyboard(this, findViewById(R.id.editSearch));
        presenter.getPage().setCurrentPage(1);
        keyword = key;

        request();
    }

    /**
     * 设置升降序图标
     */
    private void setOrderDraw() {
        // Only the price sort shows a direction arrow: ascending and descending use different
        // drawables, and any other sort removes the arrow. onClick calls this after updating sort
        // and order, so the icon matches the request that follows.
        if (sort.equals("salesprice")) {
            if (order.equals(ORDER_ASC)) {
                ((CheckedTextView) findViewById(R.id.checkedPrice)).setCheckMarkDrawable(2131624091);
            } else {
                ((CheckedTextView) findViewById(R.id.checkedPrice)).setCheckMarkDrawable(2131624058);
            }
        } else {
            CheckedTextView checkedPrice = findViewById(R.id.checkedPrice);
            checkedPrice.setCheckMarkDrawable(null);
        }
    }


    public final GoodsPresenterContract getMContract() {
        return mContract;
    }

    public final GoodsPresenter getPresenter() {
        return presenter;
    }

    public final void setMContract(GoodsPresenterContract mContract) {
        this.mContract = mContract;
    }

    public final void setPresenter(GoodsPresenter presenter) {
        this.presenter = presenter;
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

    /**
     * Saves a bitmap of the goods grid as a .jpg in the download directory, then shares it with
     * url and title through WechatSdk.shareMiniProgram. From API 26 the capture goes through
     * captureViewBitmap with the window, and the rest runs in its callback. Older versions read
     * the view's drawing cache and share synchronously.
     */
    private void share(String url, String title) {
        final String dir = CommonUtils.INSTANCE.createDownloadDir("telvitia");
        // Naming the file by the millisecond clock gives each share its own file, unless two
        // shares land in the same millisecond.
        final File file = new File(dir, System.currentTimeMillis() + ".jpg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Runs once the capture delivers a bitmap. It writes the file, turns it into a content
            // URI, grants read access on that URI, and only then shares.
            Function1<Bitmap, Unit> shareCallback = new Function1<Bitmap, Unit>() {

                public final void shareBitmap(Bitmap bm) {

                    BitmapSaver.INSTANCE.saveBitmapToFile(file, bm);
                    // FileProvider.getUriForFile throws unless the authority "telvitia" matches a
                    // provider whose configured paths include this file.
                    Uri contentPath = FileProvider.getUriForFile(GoodsActivity.this, "telvitia", file);
                    Log.e("image", "contentPath=" + contentPath.toString());

                    // Grants read permission on the saved image's URI to the package named here,
                    // so that app can open the file.
                    grantUriPermission("com.tencent.mm", contentPath, Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    new WechatSdk(GoodsActivity.this).shareMiniProgram(title, url, bm);
                }

                @Override
                public Unit invoke(Bitmap bitmap) {
                    this.shareBitmap(bitmap);
                    return Unit.INSTANCE;
                }
            };
            final RecyclerView rvList = this.findViewById(R.id.goodsRecyclerView);
            Window window = this.getWindow();
            CommonUtils.INSTANCE.captureViewBitmap(rvList, window, shareCallback);
        } else {
            RecyclerView rvList = findViewById(R.id.goodsRecyclerView);
            // Before API 26 the bitmap comes from the goods list's drawing cache.
            rvList.setDrawingCacheEnabled(true);
            Bitmap finalbitmap = rvList.getDrawingCache();
            BitmapSaver.INSTANCE.saveBitmapToFile(file, finalbitmap);
            new WechatSdk(this).shareMiniProgram(title, url, finalbitmap);
        }

    }

    /**
     * Opens the region filter popup below the tapped view. The first call inflates it at the goods
     * list's height, fills it, shows it and caches it. Later calls show the cached popup again,
     * keeping the adapter's state. Each call sets checkedClass2's end drawable to one id, and the
     * dismiss listener restores the other.
     */
    private void showCheckedE(View view, int height) {
        PopupWindow classPopupWindowE = this.classPopupWindowE;
        if (classPopupWindowE == null) {
            View layout = LayoutInflater.from(this).inflate(2131493163, null);
            TextView cancelTextView = layout.findViewById(R.id.tvCancel);
            TextView confirmTextView = layout.findViewById(R.id.tvConfirm);

            final PopupWindow popupWindow = new PopupWindow();
            // A black ColorDrawable at alpha 100 of 255 (about 39% opaque) dims the content behind
            // the popup.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0xFF000000));
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(height);
            // Touches outside the popup do not dismiss it, so it closes through confirm or through
            // onClick's dismiss calls when a header button is tapped.
            popupWindow.setOutsideTouchable(false);
            popupWindow.setTouchable(true);
            popupWindow.getBackground().setAlpha(100);
            popupWindow.setElevation(20f);
            popupWindow.setContentView(layout);

            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public final void onDismiss() {
                    ((TextView) GoodsActivity.this.findViewById(R.id.checkedClass2)).setCompoundDrawablesWithIntrinsicBounds(null, null,
                            ResourcesCompat.getDrawable(GoodsActivity.this.getResources(), 2131624059, null), null);
                }
            });

            popupWindow.showAsDropDown(view);

            this.classPopupWindowE = popupWindow;

            RecyclerView recyclerView = layout.findViewById(R.id.recyclerView);
            // Fixed list of region names, each wrapped as a SampleTypeBean inside a BaseBean for
            // SampleTypeAdapter.
            String[] dataTitle = new String[]{"日本", "美国", "韩国", "澳洲", "法国", "新西兰", "荷兰", "波兰", "英国", "德国", "意大利", "瑞士", "泰国", "新加坡", "加拿大", "马来西亚", "越南", "西班牙",
                    "中国香港", "中国澳门", "南非", "阿根廷", "巴西", "比利时", "丹麦", "芬兰", "缅甸", "墨西哥", "挪威", "印度", "摩纳哥", "奥地利",};
            final ArrayList dataList = new ArrayList();
            for (String s : dataTitle) {
                dataList.add(new BaseBean(new SampleTypeBean(s)));
            }
            SampleTypeAdapter typeAdapter = new SampleTypeAdapter(this);

            recyclerView.setAdapter(typeAdapter);
            typeAdapter.setDataList(dataList);
            typeAdapter.notifyDataSetChanged();
            // The adapter reports selections to this activity's onItemClickListener, which stores
            // them in mList for the next request.
            typeAdapter.setListener(this);

            // Confirm closes the popup and reloads from page 1 with mList as last reported. Only
            // the dismiss, not confirm itself, changes checkedClass2's icon.
            confirmTextView.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View v) {
                    Log.i("list:", dataList.toString());
                    popupWindow.dismiss();

                    GoodsActivity.this.getPresenter().getPage().setCurrentPage(1);
                    GoodsActivity.this.request();

                }
            });
        } else {
            classPopupWindowE.showAsDropDown(view);
        }

        ((TextView) this.findViewById(R.id.checkedClass2)).setCompoundDrawablesWithIntrinsicBounds(null, null,
                ResourcesCompat.getDrawable(this.getResources(), 2131624092, null), null);

    }

    /**
     * Class filter popup built on the same lazy pattern as showCheckedE, with nine checkboxes,
     * under checkedD. Toggling a box recolors its text. Cancel unticks and recolors all nine.
     * Confirm rebuilds list from the ticked boxes and reloads from page 1. checkedClass's end
     * drawable changes on open and is restored on dismiss.
     */
    private void showClassPopup(View view, int height) {
        PopupWindow classPopupWindow = this.classPopupWindow;
        if (classPopupWindow == null) {
            final View layout = LayoutInflater.from(this).inflate(2131493160, null);
            CheckBox checkBox0 = layout.findViewById(R.id.checkBox0);
            CheckBox checkBox1 = layout.findViewById(R.id.checkBox1);
            CheckBox checkBox2 = layout.findViewById(R.id.checkBox2);
            CheckBox checkBox3 = layout.findViewById(R.id.checkBox3);
            CheckBox checkBox4 = layout.findViewById(R.id.checkBox4);
            CheckBox checkBox5 = layout.findViewById(R.id.checkBox5);
            CheckBox checkBox6 = layout.findViewById(R.id.checkBox6);
            CheckBox checkBox7 = layout.findViewById(R.id.checkBox7);
            CheckBox checkBox8 = layout.findViewById(R.id.checkBox8);
            TextView cancelTextView = layout.findViewById(R.id.tvCancel);
            TextView confirmTextView = layout.findViewById(R.id.tvConfirm);
            final PopupWindow popupWindow = new PopupWindow();
            popupWindow.setBackgroundDrawable(new ColorDrawable(0xFF000000));
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(height);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setTouchable(true);
            popupWindow.getBackground().setAlpha(100);
            popupWindow.setElevation(20f);
            popupWindow.setContentView(layout);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public final void onDismiss() {
                    ((TextView) GoodsActivity.this.findViewById(R.id.checkedClass)).setCompoundDrawablesWithIntrinsicBounds(null, null,
                            ResourcesCompat.getDrawable(GoodsActivity.this.getResources(), 2131624059, null), null);
                }
            });

            popupWindow.showAsDropDown(view);

            this.classPopupWindow = popupWindow;

            CollectionsKt.emptyList();

            // Position in this list decides each box's code at confirm, so the order of the adds
            // has to match the mapping there.
            final ArrayList<CheckBox> checkBoxes = new ArrayList<>();

            checkBoxes.add(checkBox0);
            checkBoxes.add(checkBox1);
            checkBoxes.add(checkBox2);
            checkBoxes.add(checkBox3);
            checkBoxes.add(checkBox4);
            checkBoxes.add(checkBox5);
            checkBoxes.add(checkBox6);
            checkBoxes.add(checkBox7);
            checkBoxes.add(checkBox8);

            // A ticked box uses one color id and an unticked box another. The nine listeners
            // differ only in which box they read.
            checkBox0.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View v) {
                    CheckBox box;
                    Resources resources;
                    int colorId;
                    if (checkBox0.isChecked()) {
                        box = checkBox0;
                        resources = GoodsActivity.this.getResources();
                        colorId = 2131099650;
                    } else {
                        box = checkBox0;
                        resources = GoodsActivity.this.getResources();
                        colorId = 2131100045;
                    }

                    box.setTextColor(resources.getColor(colorId));
                }
            });

            checkBox1.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View v) {
                    CheckBox box;
                    Resources resources;
                    int colorId;
                    if (checkBox1.isChecked()) {
                        box = checkBox1;
                        resources = GoodsActivity.this.getResources();
                        colorId = 2131099650;
                    } else {
                        box = checkBox1;
                        resources = GoodsActivity.this.getResources();
                        colorId = 2131100045;
                    }

                    box.setTextColor(resources.getColor(colorId));
                }
            });

            checkBox2.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View v) {
                    CheckBox box;
                    Resources resources;
                    int colorId;
                    if (checkBox2.isChecked()) {
                        box = checkBox2;
                        resources = GoodsActivity.this.getResources();
                        colorId = 2131099650;
                    } else {
                        box = checkBox2;
                        resources = GoodsActivity.this.getResources();
                        colorId = 2131100045;
                    }

                    box.setTextColor(resources.getColor(colorId));
                }
            });

            checkBox3.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View v) {
                    CheckBox box;
                    Resources resources;
                    int colorId;
                    if (checkBox3.isChecked()) {
                        box = checkBox3;
                        resources = GoodsActivity.this.getResources();
                        colorId = 2131099650;
                    } else {
                        box = checkBox3;
                        resources = GoodsActivity.this.getResources();
                        colorId = 2131100045;
                    }

                    box.setTextColor(resources.getColor(colorId));
                }
            });

            checkBox4.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View v) {
                    CheckBox box;
                    Resources resources;
                    int colorId;
                    if (checkBox4.isChecked()) {
                        box = checkBox4;
                        resources = GoodsActivity.this.getResources();
                        colorId = 2131099650;
                    } else {
                        box = checkBox4;
                        resources = GoodsActivity.this.getResources();
                        colorId = 2131100045;
                    }

                    box.setTextColor(resources.getColor(colorId));
                }
            });

            checkBox5.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View v) {
                    CheckBox box;
                    Resources resources;
                    int colorId;
                    if (checkBox5.isChecked()) {
                        box = checkBox5;
                        resources = GoodsActivity.this.getResources();
                        colorId = 2131099650;
                    } else {
                        box = checkBox5;
                        resources = GoodsActivity.this.getResources();
                        colorId = 2131100045;
                    }

                    box.setTextColor(resources.getColor(colorId));
                }
            });

            checkBox6.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View v) {
                    CheckBox box;
                    Resources resources;
                    int colorId;
                    if (checkBox6.isChecked()) {
                        box = checkBox6;
                        resources = GoodsActivity.this.getResources();
                        colorId = 2131099650;
                    } else {
                        box = checkBox6;
                        resources = GoodsActivity.this.getResources();
                        colorId = 2131100045;
                    }

                    box.setTextColor(resources.getColor(colorId));
                }
            });

            checkBox7.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View v) {
                    CheckBox box;
                    Resources resources;
                    int colorId;
                    if (checkBox7.isChecked()) {
                        box = checkBox7;
                        resources = GoodsActivity.this.getResources();
                        colorId = 2131099650;
                    } else {
                        box = checkBox7;
                        resources = GoodsActivity.this.getResources();
                        colorId = 2131100045;
                    }

                    box.setTextColor(resources.getColor(colorId));
                }
            });

            checkBox8.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View v) {
                    CheckBox box;
                    Resources resources;
                    int colorId;
                    if (checkBox8.isChecked()) {
                        box = checkBox8;
                        resources = GoodsActivity.this.getResources();
                        colorId = 2131099650;
                    } else {
                        box = checkBox8;
                        resources = GoodsActivity.this.getResources();
                        colorId = 2131100045;
                    }

                    box.setTextColor(resources.getColor(colorId));
                }
            });

            // Cancel resets the boxes and their colors but does not touch list or reload, so the
            // last confirmed filter stays in effect until confirm is pressed again.
            cancelTextView.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View v) {
                    checkBox0.setChecked(false);
                    checkBox1.setChecked(false);
                    checkBox2.setChecked(false);
                    checkBox3.setChecked(false);
                    checkBox4.setChecked(false);
                    checkBox5.setChecked(false);
                    checkBox6.setChecked(false);
                    checkBox7.setChecked(false);
                    checkBox8.setChecked(false);
                    checkBox0.setTextColor(GoodsActivity.this.getResources().getColor(2131100045));
                    checkBox1.setTextColor(GoodsActivity.this.getResources().getColor(2131100045));
                    checkBox2.setTextColor(GoodsActivity.this.getResources().getColor(2131100045));
                    checkBox3.setTextColor(GoodsActivity.this.getResources().getColor(2131100045));
                    checkBox4.setTextColor(GoodsActivity.this.getResources().getColor(2131100045));
                    checkBox5.setTextColor(GoodsActivity.this.getResources().getColor(2131100045));
                    checkBox6.setTextColor(GoodsActivity.this.getResources().getColor(2131100045));
                    checkBox7.setTextColor(GoodsActivity.this.getResources().getColor(2131100045));
                    checkBox8.setTextColor(GoodsActivity.this.getResources().getColor(2131100045));
                }
            });

            /*获取选中的checkBox*/
            confirmTextView.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View v) {
                    // Replacing list drops boxes unticked since the last confirm. With nothing
                    // ticked, an empty list is sent.
                    list = new ArrayList<>();
                    Iterator<CheckBox> iterator = checkBoxes.iterator();

                    // index tracks position in checkBoxes, and the codes are not contiguous.
                    // Positions 0 to 8 map to 0, 2, 5, 6, 7, 8, 9, 10 and 14, so ticking boxes 1
                    // and 8 gives ["2", "14"].
                    int index = 0;
                    while (iterator.hasNext()) {
                        if (iterator.next().isChecked()) {
                            if (index == 0) {
                                GoodsActivity.this.list.add("0");
                            }

                            if (index == 1) {
                                GoodsActivity.this.list.add("2");
                            }

                            if (index == 2) {
                                GoodsActivity.this.list.add("5");
                            }

                            if (index == 3) {
                                GoodsActivity.this.list.add("6");
                            }

                            if (index == 4) {
                                GoodsActivity.this.list.add("7");
                            }

                            if (index == 5) {
                                GoodsActivity.this.list.add("8");
                            }

                            if (index == 6) {
                                GoodsActivity.this.list.add("9");
                            }

                            if (index == 7) {
                                GoodsActivity.this.list.add("10");
                            }

                            if (index == 8) {
                                GoodsActivity.this.list.add("14");
                            }
                        }

                        ++index;
                    }

                    Log.i("list:", list.toString());

                    popupWindow.dismiss();

                    // Paging restarts at 1 so the filtered results replace the current rows in
                    // toList.
                    GoodsActivity.this.getPresenter().getPage().setCurrentPage(1);
                    GoodsActivity.this.request();

                }
            });
        } else {
            classPopupWindow.showAsDropDown(view);
        }

        ((TextView) this.findViewById(R.id.checkedClass)).setCompoundDrawablesWithIntrinsicBounds(null, null,
                ResourcesCompat.getDrawable(this.getResources(), 2131624092, null), null);

    }

    /**
     * Presenter callback that replaces the label strip's rows and redraws them.
     */
    @Override
    public void toLabelList(List<LabelList> response) {
        sampleLabelAdapter.setDataList(response);
        sampleLabelAdapter.notifyDataSetChanged();
    }

    /**
     * A successful result for REQUEST_SEARCH_CODE leaves the screen as it is. Any other result for
     * that code finishes the screen, and other request codes go to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == REQUEST_SEARCH_CODE) {

        } else {
            if (requestCode == REQUEST_SEARCH_CODE) {
                finish();
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Share entry point for the toolbar icon. It checks read and write storage permission for the
     * package name passed to checkPermission. With both granted it builds a mini-program path and
     * title for goodsType and calls share. Otherwise it requests both permissions with request
     * code 2 and shares nothing on this call.
     */
    public final void requestPermissions() {
        PackageManager packageManager = getPackageManager();


        //这里返回结果为PackageManager.PERMISSION_GRANTED或者PackageManager.PERMISSION_DENIED，经过与ture进行判断，返回相对应的结果
        boolean permissionGranted = (packageManager.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, "com.telvitia"
        ) == PackageManager.PERMISSION_GRANTED);
        boolean sdPermissionGranted = (packageManager.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, "com.telvitia"
        ) == PackageManager.PERMISSION_GRANTED);
        if (permissionGranted && sdPermissionGranted) {
            try {
                Log.i("goodsType:", String.valueOf(goodsType));
                String path;
                String title;
                // Only the news, hot, recommended, parent, bonded and trade types share; any other
                // type returns here without sharing. A null member id or name is concatenated as
                // the text "null".
                switch (goodsType) {
                    case TYPE_NEWS -> {
                        SdMember sdMember = this.getMemberInfo.getSdMember();
                        // With a member id of 42 this gives
                        // /pages/goodsCate/goodsNew?key=2&memberId=42. The hot and recommended
                        // cases differ only in key (1 and 0) and in the title prefix.
                        path = "/pages/goodsCate/goodsNew?key=2&memberId=" + (sdMember != null ? sdMember.getId() : null);
                        EcMember ecMember = this.getMemberInfo.getEcMember();
                        title = "新品专区/" + (ecMember != null ? ecMember.getName() : null) + "的分享";
                    }
                    case TYPE_HOT -> {
                        SdMember sdMember = this.getMemberInfo.getSdMember();
                        path = "/pages/goodsCate/goodsNew?key=1&memberId=" + (sdMember != null ? sdMember.getId() : null);
                        EcMember ecMember = this.getMemberInfo.getEcMember();
                        title = "爆款专区/" + (ecMember != null ? ecMember.getName() : null) + "的分享";
                    }
                    case TYPE_REC -> {
                        SdMember sdMember = this.getMemberInfo.getSdMember();
                        path = "/pages/goodsCate/goodsNew?key=0&memberId=" + (sdMember != null ? sdMember.getId() : null);
                        EcMember ecMember = this.getMemberInfo.getEcMember();
                        title = "热销专区/" + (ecMember != null ? ecMember.getName() : null) + "的分享";
                    }
                    case TYPE_PARENT -> {
                        // The parent path carries the catalog id, the sd member id, the ec member
                        // id, cateStatus=1 and the category name. The title is the category name,
                        // a slash, the ec member name and a fixed suffix.
                        Catalog catalog = this.catalog;
                        StringBuilder pathBuilder = new StringBuilder().append("/packageA/pages/search/search?id=")
                                .append(catalog != null ? catalog.getId() : null).append("&memberId=");
                        SdMember sdMember = this.getMemberInfo.getSdMember();
                        pathBuilder.append(sdMember != null ? sdMember.getId() : null).append("&ecMemberId=");
                        EcMember ecMember = this.getMemberInfo.getEcMember();
                        pathBuilder.append(ecMember != null ? ecMember.getId() : null).append("&cateStatus=1&title=");
                        catalog = this.catalog;
                        path = pathBuilder.append(catalog != null ? catalog.getCategory_name() : null).toString();
                        catalog = this.catalog;
                        StringBuilder titleBuilder = new StringBuilder().append(catalog != null ? catalog.getCategory_name() : null).append('/');
                        EcMember shareMember = this.getMemberInfo.getEcMember();
                        title = titleBuilder.append(shareMember != null ? shareMember.getName() : null).append("的分享").toString();
                    }
                    case TYPE_BONDED -> {
                        SdMember sdMember = this.getMemberInfo.getSdMember();
                        // Bonded and trade paths use fixed supplier parameters, cateStatus=99 and
                        // a fixed title instead of catalog data.
                        path = "/packageA/pages/search/search?supplieIndex=0&memberId=" + (sdMember != null ? sdMember.getId() : null)
                                + "&cateStatus=99&title=保税区";
                        EcMember ecMember = this.getMemberInfo.getEcMember();
                        title = "保税仓/" + (ecMember != null ? ecMember.getName() : null) + "的分享";
                    }
                    case TYPE_TRADE -> {
                        SdMember sdMember = this.getMemberInfo.getSdMember();
                        path = "/packageA/pages/search/search?supplie=14&memberId=" + (sdMember != null ? sdMember.getId() : null)
                                + "&cateStatus=99&title=一般贸易";
                        EcMember ecMember = this.getMemberInfo.getEcMember();
                        title = "一般贸易/" + (ecMember != null ? ecMember.getName() : null) + "的分享";
                    }
                    default -> {
                        return;
                    }
                }
                this.share(path, title);
            } catch (Exception exception) {
                exception.printStackTrace();
            }

        } else {
            //如果没有读写sd卡的权限，申请权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, 0x00000002);
        }
    }

    /**
     * Order matters. The layout must be set before any view lookup. Injection must run before
     * initType reads goodsType and catalog. initType must run before parentId is derived, so a
     * search launch that clears catalog leaves parentId null. The first request comes last, with
     * the refresh spinner on.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131492923);
        ARouter.getInstance().inject(this);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            /**
             * 商品列表--返回
             */
            @Override
            public final void onClick(View it) {
                GoodsActivity.this.finish();
            }
        });
        // Kept for requestPermissions, which builds member ids and names into the share path and
        // title.
        getMemberInfo = UserSession.Companion.getInstance().getMemberInfo();
        ImageView imShare = findViewById(R.id.toolbar_share);
        imShare.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                requestPermissions();
            }
        });
        LinearLayout layoutTop = findViewById(R.id.layoutTop);
        layoutTop.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                GoodsActivity.this.finish();
            }
        });
        // Hidden by default. Only TYPE_SEARCH shows this top bar, and tapping it closes the
        // screen.
        layoutTop.setVisibility(View.GONE);

        ConstraintLayout layoutSearch = findViewById(R.id.layoutSearch);
        layoutSearch.setVisibility(View.VISIBLE);
        EditText editSearch = findViewById(R.id.editSearch);

        // When the box becomes empty, including through ivClear, the clear icon is hidden, the
        // button label is swapped, the keyboard is hidden, and page 1 reloads with no keyword.
        // Typing only shows the clear icon and changes the label; the search itself waits for the
        // button or the keyboard action.
        editSearch.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (TextUtils.isEmpty(((EditText) findViewById(R.id.editSearch)).getText())) {
                    ImageView ivClear = GoodsActivity.this.findViewById(R.id.ivClear);
                    ivClear.setVisibility(View.GONE);
                    TextView btnSearch = GoodsActivity.this.findViewById(R.id.btnSearch);
                    btnSearch.setText(GoodsActivity.this.getString(2131820618));
                    CommonUtils.INSTANCE.hideKeyboard(GoodsActivity.this,
                            GoodsActivity.this.findViewById(R.id.editSearch)
                    );
                    GoodsActivity.this.getPresenter().getPage().setCurrentPage(1);
                    GoodsActivity.this.keyword = null;
                    GoodsActivity.this.request();
                } else {
                    ImageView ivClear = findViewById(R.id.ivClear);
                    ivClear.setVisibility(View.VISIBLE);
                    TextView btnSearch = GoodsActivity.this.findViewById(R.id.btnSearch);
                    btnSearch.setText(getString(2131820861));
                }
            }

            public void beforeTextChanged(CharSequence s,
                                          int start,
                                          int count,
                                          int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });

        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            /**
             * 商品列表--搜索输入框
             */
            @Override
            public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only action id 3 starts a search, and only for non-empty text. Returning false
                // lets the editor's default handling continue.
                if (actionId == 3) {
                    EditText editSearch = findViewById(R.id.editSearch);
                    String keyword = editSearch.getText().toString();
                    if (!TextUtils.isEmpty(keyword)) {
                        search(keyword);
                    }
                }

                return false;
            }
        });

        ImageView ivClear = findViewById(R.id.ivClear);
        // Emptying the box triggers the text watcher, which clears keyword and reloads page 1.
        ivClear.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                ((EditText) GoodsActivity.this.findViewById(R.id.editSearch)).setText("");
            }
        });

        TextView btnSearch = findViewById(R.id.btnSearch);
        btnSearch.setOnClickListener(new View.OnClickListener() {

            /**
             * 商品列表--取消或者搜索
             */
            @Override
            public final void onClick(View v) {
                TextView searchButton = (TextView) GoodsActivity.this.findViewById(R.id.btnSearch);
                // The button doubles as cancel: when its text equals the literal 取消 it finishes
                // the screen, otherwise it searches any non-empty input.
                if (Objects.equals(searchButton.getText(), "取消")) {
                    GoodsActivity.this.finish();
                } else {
                    EditText searchEdit = (EditText) GoodsActivity.this.findViewById(R.id.editSearch);
                    String keyword = searchEdit.getText().toString();
                    if (!TextUtils.isEmpty(keyword)) {
                        GoodsActivity.this.search(keyword);
                    }
                }

            }
        });

        // All five header controls share this activity's onClick, which sets a sort or toggles a
        // popup and then reloads.
        CheckedTextView checkedA = findViewById(R.id.checkedA);
        checkedA.setOnClickListener(this);

        CheckedTextView checkedB = findViewById(R.id.checkedB);
        checkedB.setOnClickListener(this);

        FrameLayout checkedC = findViewById(R.id.checkedC);
        checkedC.setOnClickListener(this);

        FrameLayout checkedD = findViewById(R.id.checkedD);
        checkedD.setOnClickListener(this);

        FrameLayout checkedE = findViewById(R.id.checkedE);
        checkedE.setOnClickListener(this);

        SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.goodsSwipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(2131100034);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            /**
             * 商品列表--下拉刷新
             */
            @Override
            public final void onRefresh() {

                // A refresh starts again at page 1. onEnd turns the spinner off.
                GoodsActivity.this.getPresenter().getPage().setCurrentPage(1);
                GoodsActivity.this.request();
            }
        });
        goodsAdapter = new GoodsListAdapter();

        RecyclerView goodsRecyclerView = findViewById(R.id.goodsRecyclerView);
        recyclerManager = new RecyclerManager(goodsRecyclerView);
        RecyclerView goodsRecyclerView2 = findViewById(R.id.goodsRecyclerView);
        // Adds 8dp transparent spacing between grid cells, matching the label strip.
        goodsRecyclerView2.addItemDecoration(new GridSpacingDecoration(DensityUtils.INSTANCE.dp2px(this, 8f), ContextCompat.getColor
                (this, android.R.color.transparent)));
        // Two-column grid. The span lookup below lets some rows fill both columns.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recyclerManager.setLayoutManager(manager);


        recyclerManager.setAdapter(goodsAdapter);
        goodsAdapter.setItemClickListener(new ItemClickListener() {

            @Override
            public void onItemClick(View v, int position) {
                try {
                    // Taps at positions past the goods data do nothing. A tapped goods opens the
                    // detail route with its goods id, and errors are printed, not thrown.
                    if (position < goodsAdapter.getDataList().size()) {
                        Goods goods = (Goods) goodsAdapter.getData(position);
                        if (goods != null) {
                            ARouter.getInstance()
                                    .build("/goods/detail/detailActivity")
                                    .withLong("goodsId", goods.getGoods_id())
                                    .navigation();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                // Goods cells take one column, while empty mode or positions at or past
                // goodsAdapter's item count take both. With 10 goods, positions 0 to 9 get span 1
                // and position 10 gets span 2.
                return !goodsAdapter.isEmptyMode() && position < goodsAdapter.getItemCount() ? 1 : 2;
            }
        });

        recyclerManager.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public final void onLoadMore() {
                // Skips loading once the footer is in the no-more state. toList has already
                // advanced the page, so this fetches the next one.
                if (!GoodsActivity.this.recyclerManager.isNoMoreStatus()) {
                    GoodsActivity.this.request();
                }
            }
        });

        initType();

        Catalog catalog = this.catalog;
        if (catalog != null) {
            // parentId keeps the launch catalog's id as text, independent of later changes to
            // catalog.
            parentId = String.valueOf(catalog.getId());
        }

        labelView();

        SwipeRefreshLayout refreshLayout = findViewById(R.id.goodsSwipeRefreshLayout);
        // The spinner is turned on before the first request, and onEnd turns it off.
        refreshLayout.setRefreshing(true);
        request();

    }

    @Override
    public void onEnd() {
        // Besides the base behavior, stops the pull-to-refresh spinner started in onCreate or by a
        // swipe.
        super.onEnd();
        SwipeRefreshLayout refreshLayout = findViewById(R.id.goodsSwipeRefreshLayout);
        refreshLayout.setRefreshing(false);
    }

    /**
     * Handles the five header controls. A, B and C choose a sort and close any open popup. D and E
     * each toggle their own popup and close the other. Every branch ends by updating the price
     * arrow, calling the page reset and reloading, so opening a popup also reloads with the
     * current filters.
     */
    @Override
    public void onClick(View view) {
        PopupWindow popupWindow;
        switch (view.getId()) {
            case R.id.checkedA: {
                CheckedTextView checkedA = findViewById(R.id.checkedA);
                checkedA.setChecked(true);
                CheckedTextView checkedB = findViewById(R.id.checkedB);
                checkedB.setChecked(false);
                CheckedTextView checkedPrice = findViewById(R.id.checkedPrice);
                checkedPrice.setChecked(false);
                // Sort by code. The price arrow is cleared by setOrderDraw below.
                sort = "jancode";
                popupWindow = this.classPopupWindow;
                if (popupWindow != null && popupWindow.isShowing()) {
                    classPopupWindow.dismiss();
                }

                popupWindow = this.classPopupWindowE;
                if (popupWindow != null && popupWindow.isShowing()) {
                    classPopupWindowE.dismiss();
                }
                break;
            }
            case R.id.checkedB: {
                CheckedTextView checkedA = findViewById(R.id.checkedA);
                checkedA.setChecked(false);
                CheckedTextView checkedB = (CheckedTextView) findViewById(R.id.checkedB);
                checkedB.setChecked(true);
                CheckedTextView checkedPrice = (CheckedTextView) findViewById(R.id.checkedPrice);
                checkedPrice.setChecked(false);
                // Sort by sales volume. Tapping again keeps the same sort and simply reloads.
                sort = "salesvolume";
                popupWindow = this.classPopupWindow;
                if (popupWindow != null && popupWindow.isShowing()) {
                    classPopupWindow.dismiss();
                }

                popupWindow = this.classPopupWindowE;
                if (popupWindow != null && popupWindow.isShowing()) {
                    classPopupWindowE.dismiss();
                }
                break;
            }
            case R.id.checkedC:
                CheckedTextView priceCheckedA = findViewById(R.id.checkedA);
                priceCheckedA.setChecked(false);
                CheckedTextView priceCheckedB = findViewById(R.id.checkedB);
                priceCheckedB.setChecked(false);
                CheckedTextView checkedPrice = findViewById(R.id.checkedPrice);
                checkedPrice.setChecked(true);
                popupWindow = classPopupWindow;
                if (popupWindow != null && popupWindow.isShowing()) {
                    classPopupWindow.dismiss();
                }

                popupWindow = classPopupWindowE;
                if (popupWindow != null && popupWindow.isShowing()) {
                    classPopupWindowE.dismiss();
                }
                // order is computed before sort changes because the test reads the previous sort.
                // Coming from another sort, or from desc, gives asc; from asc it gives desc.
                // Repeated price taps from another sort therefore give asc, desc, asc.
                order = !sort.equals("salesprice") || order.equals(ORDER_DESC) ? ORDER_ASC : ORDER_DESC;
                sort = "salesprice";
                break;
            case R.id.checkedD:
                popupWindow = this.classPopupWindowE;
                if (popupWindow != null && popupWindow.isShowing()) {
                    classPopupWindowE.dismiss();
                }

                // Tapping D while its popup shows closes it. Otherwise the popup opens at the
                // goods list's current height.
                popupWindow = this.classPopupWindow;
                if (popupWindow != null && popupWindow.isShowing()) {
                    classPopupWindow.dismiss();
                } else {
                    RecyclerView slRecyclerView = findViewById(R.id.goodsRecyclerView);
                    showClassPopup(view, slRecyclerView.getHeight());
                }
                break;
            case R.id.checkedE:
                popupWindow = classPopupWindow;
                if (popupWindow != null && popupWindow.isShowing()) {
                    classPopupWindow.dismiss();
                }

                // Tapping E while its popup shows closes it. Otherwise it opens at the goods
                // list's height.
                popupWindow = classPopupWindowE;
                if (popupWindow != null && popupWindow.isShowing()) {
                    classPopupWindowE.dismiss();
                } else {
                    RecyclerView recyclerView = this.findViewById(R.id.goodsRecyclerView);
                    this.showCheckedE(view, recyclerView.getHeight());
                }
                break;
            default:
        }
        setOrderDraw();
        presenter.getPage().reset();
        request();
    }

    @Override
    public void toActivity(HomeSecKillGoodsList response) {
        // Presenter callback for TYPE_ACTIVITY. The activity's title replaces both the title field
        // and the toolbar text.
        title = response.getSdActivity().getAcTitle();
        toolbar.setTitle(title);
    }

    /**
     * Presenter callback for a loaded page. The first page replaces the rows and later pages
     * append. If no rows remain, empty mode is set, the page resets to 1 and the footer is hidden.
     * Otherwise the page advances and the footer shows no-more once the page passes countPage.
     * With countPage 3, after page 3 the page becomes 4, which is above 3, so load-more stops.
     */
    @Override
    public void toList(List<Goods> response) {
        Log.w("goods", "" + presenter.getPage().toString());
        Log.i("listresponse：", response.toString());
        RecyclerManager recyclerManager;
        LoadStatusAdapter.Status goodsStatus;
        if (presenter.getPage().isFirstPage()) {
            goodsAdapter.setDataList(response);
        } else {
            goodsAdapter.getDataList().addAll(response);
        }

        if (goodsAdapter.getDataList().size() == 0) {
            // With no rows the counter goes back to 1, so the next load starts from the first
            // page.
            presenter.getPage().setCurrentPage(1);
            goodsAdapter.setEmptyMode(true);
            recyclerManager = this.recyclerManager;
            goodsStatus = LoadStatusAdapter.Status.STATUS_LOAD_HIDE;
        } else {
            // The counter then names the next page to request, so load-more can call request()
            // without computing it.
            presenter.getPage().setCurrentPage(presenter.getPage().getCurrentPage() + 1);
            goodsAdapter.setEmptyMode(false);
            recyclerManager = this.recyclerManager;
            if (presenter.getPage().getCurrentPage() > presenter.getPage().getCountPage()) {
                goodsStatus = LoadStatusAdapter.Status.STATUS_NO_MORE;
            } else {
                goodsStatus = LoadStatusAdapter.Status.STATUS_LOADING;
            }
        }

        // The status goes through the manager before its redraw, so the footer and the new rows
        // appear together.
        recyclerManager.setStatus(goodsStatus);

        recyclerManager.notifyDataSetChanged();

    }

    /**
     * Stores the catalogs that loadCatalog returned for the make-up type.
     */
    @Override
    public void toQueryCatalog(List<Catalog> catalogs, int type) {
        Log.i("商品筛选：", String.valueOf(catalogs));
        catalogList = catalogs;
    }

    @Override
    public void onItemClickListener(ArrayList<String> mList) {
        Log.i("listmList:", mList.toString());
        this.mList = mList;
    }

}
