/*
 * Runs a merchant dashboard: a header with avatar, member number, an amount, a four-step
 * onboarding checklist and a rating, and below it a list of management entries built from admin
 * statistics. MemberInfoPresenter loads the data and answers through the MemberInfoView callbacks
 * toMemberInfo, toAdminHome, toActivityList and toMemberCardById, which repaint the views. Each
 * onboarding step opens with a request code from 0 to 3. After an OK result, onActivityResult
 * updates the member and calls checkStatus, which opens the next pending step, then updateUser.
 * The presenter field must be set before onCreate, and an injected type opens one step on the
 * first onResume.
 */
package com.telvitia.manager.module.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telvitia.R;
import com.telvitia.base.CommonActivity;
import com.telvitia.common.bean.EcMember;
import com.telvitia.common.bean.SdMember;
import com.telvitia.common.response.Activity;
import com.telvitia.common.response.ActivityList;
import com.telvitia.common.response.AdminHome;
import com.telvitia.common.response.GetMemberCardById;
import com.telvitia.common.response.GetMemberInfo;
import com.telvitia.common.response.Num;
import com.telvitia.common.response.PhysicalStoreNum;
import com.telvitia.common.response.SdMemberCard;
import com.eldevik.framework.base.ApiPresenter;

import app.cache.UserSession;
import app.decoration.SpacingItemDecoration;
import app.dialog.DialogHelper;
import app.member.info.MemberInfoPresenter;
import app.member.info.MemberInfoView;
import app.member.share.ShareMemberIdDialogFragment;
import app.picker.BaseListAdapter;
import app.picker.BaseViewHolder;
import app.picker.ItemClickListener;
import app.scan.ScanHelper;
import app.util.CommonUtils;
import app.util.DensityUtils;
import app.util.ImageLoader;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Objects;

@Route(path = "/manager/businessActivity")
public final class BusinessActivity extends CommonActivity implements MemberInfoView {
    /**
     * Request codes for the four onboarding screens, passed to navigation(this, code) and matched
     * in onActivityResult. The code uses the literal numbers 0 to 3 rather than these names, so
     * changing a value here has no effect unless the literals change too.
     */
    public static final int REQUEST_AGREEMENT = 2;
    public static final int REQUEST_REAL_NAME = 3;
    public static final int REQUEST_TRAIN = 0;
    public static final int REQUEST_WECHAT = 1;
    public static final Companion Companion = new Companion();
    private AdminHome adminHome;
    /**
     * Created in onCreate and refilled from scratch by every toAdminHome call.
     */
    private BusinessAdapter businessAdapter;
    /**
     * Nothing in this class assigns it except setPresenter, yet onCreate dereferences it through
     * updateUser and onDestroy detaches it. It therefore has to be set before the activity is
     * created.
     */
    public MemberInfoPresenter presenter;
    /**
     * Filled from the launch Intent by ARouter.getInstance().inject(this) in onCreate. Values 1 to
     * 4 make the next onResume open the training, customer-service, agreement or verification
     * step, and startType then resets it to 0.
     */
    @Autowired
    public int type;

    /**
     * One row of the management list: an icon resource, a title, an HTML subtitle, and the ARouter
     * path opened when the row is tapped.
     */
    public static final class BusinessItem {
        public final int iconRes;
        /**
         * Rendered through Html.fromHtml, so it may contain &nbsp; and <br/> markup.
         */
        public String subTitle;
        public final String title;
        public final String url;

        public BusinessItem(int iconRes, String title, String subTitle, String url) {
            this.iconRes = iconRes;
            this.title = title;
            this.subTitle = subTitle;
            this.url = url;
        }

        public final int getIconRes() {
            return this.iconRes;
        }

        public final String getSubTitle() {
            return this.subTitle;
        }

        public final String getTitle() {
            return this.title;
        }

        public final String getUrl() {
            return this.url;
        }
    }

    /**
     * Binds BusinessItem rows into the layout whose resource id getLayoutId returns, looking views
     * up through the holder's cached lookup.
     */
    public static final class BusinessAdapter extends BaseListAdapter<BusinessItem> {
        @Override
        public int getLayoutId() {
            return 2131492999;
        }

        @Override
        public void onBindViewHolder(BaseViewHolder<BusinessItem> holder, int position) {
            super.onBindViewHolder(holder, position);
            BusinessItem data = getData(position);
            ((ImageView) holder._$_findCachedViewById(R.id.ivIcon)).setImageResource(data.getIconRes());
            TextView textView = (TextView) holder._$_findCachedViewById(R.id.tvTitle);
            textView.setText(data.getTitle());
            TextView textView2 = (TextView) holder._$_findCachedViewById(R.id.tvSubTitle);
            // Parsed as HTML so the &nbsp; runs and <br/> tags built in toAdminHome lay the counts
            // out in columns and lines.
            textView2.setText(Html.fromHtml(data.getSubTitle()));
        }
    }

    public static final class Companion {
        public Companion() {
        }
    }

    /**
     * Opens the first pending onboarding step with that step's request code, so onActivityResult
     * can chain to the step after it. The order is training (submitData 0), agreement (agreement
     * 0), customer service (WeChat number and QR code URL both empty), then verification
     * (cardStatus 0 or 3). When none applies, nothing opens. Example: submitData 1, agreement 2, a
     * WeChat number set and cardStatus 3 skips the first three steps and opens the verification
     * screen with code 3.
     */
    private final void checkStatus() {
        Postcard postcard;
        int requestCode;
        String str = null;
        GetMemberInfo memberInfo = presenter.getMemberInfo();
        SdMember sdMember = memberInfo.getSdMember();
        // A null SdMember skips this branch: training counts as pending only for a present member
        // whose submitData is 0.
        if (sdMember != null && sdMember.getSubmitData() == 0) {
            Postcard trainPostcard = ARouter.getInstance().build("/web/webActivity")
                    .withString("title", "\u52a0\u76df\u5546\u7ebf\u4e0a\u57f9\u8bad\u624b\u518c");
            StringBuilder sb = new StringBuilder();
            sb.append("file:///android_asset/about/join_apply.html?type=");
            SdMember sdMember2 = presenter.getMemberInfo().getSdMember();
            // StringBuilder appends a null Integer as the text "null", so the page still receives
            // a type parameter when there is no member.
            sb.append(sdMember2 != null ? Integer.valueOf(sdMember2.getSubmitData()) : null);
            sb.append("&id=");
            SdMember sdMember3 = presenter.getMemberInfo().getSdMember();
            sb.append(sdMember3 != null ? sdMember3.getNumber() : str);
            postcard = trainPostcard.withString("url", sb.toString());
            requestCode = 0;
        } else {
            SdMember sdMember2 = memberInfo.getSdMember();
            // Reached when the agreement value is non-zero or there is no SdMember. The agreement
            // page is opened in the else branch below.
            if (sdMember2 == null || sdMember2.getAgreement() != 0) {
                SdMember sdMember3 = memberInfo.getSdMember();
                // Customer service counts as set up if either the WeChat number or the QR code URL
                // is non-empty. With no SdMember both values are null, which TextUtils.isEmpty
                // treats as empty, so the customer manager opens with code 1 and the method stops
                // here.
                if (TextUtils.isEmpty(sdMember3 != null ? sdMember3.getWechatNumber() : null)) {
                    SdMember sdMember4 = memberInfo.getSdMember();
                    if (TextUtils.isEmpty(sdMember4 != null ? sdMember4.getQrCodeUrl() : null)) {
                        postcard = ARouter.getInstance().build("/manager/customer/customerManagerActivity")
                                .withParcelable("sdMember", memberInfo.getSdMember());
                        requestCode = 1;
                        postcard.navigation(this, requestCode);
                        return;
                    }
                }
                SdMember sdMember5 = memberInfo.getSdMember();
                // Only cardStatus 0 or 3 reaches the verification screen; any other status leaves
                // checkStatus without navigating.
                if (sdMember5 == null || sdMember5.getCardStatus() != 0) {
                    SdMember sdMember6 = memberInfo.getSdMember();
                    if (sdMember6 == null || sdMember6.getCardStatus() != 3) {
                        return;
                    }
                }
                ARouter.getInstance().build("/manager/verified/verifiedActivity").navigation(this, 3);
                return;
            }
            // Agreement pending (agreement 0): the agreement page URL carries the agreement value
            // as type and the member number as id.
            Postcard agreementPostcard = ARouter.getInstance().build("/web/webActivity")
                    .withString("title", "\u7ebf\u4e0a\u52a0\u76df\u5546\u534f\u8bae\u7b7e\u7f72");
            StringBuilder sb = new StringBuilder();
            sb.append("file:///android_asset/about/join_privacy.html?type=");
            GetMemberInfo memberInfo2 = presenter.getMemberInfo();
            SdMember sdMember7;
            Integer agreement;
            if (memberInfo2 != null && (sdMember7 = memberInfo2.getSdMember()) != null) {
                agreement = sdMember7.getAgreement();
            } else {
                agreement = null;
            }
            sb.append(agreement);
            sb.append("&id=");
            GetMemberInfo memberInfo3 = presenter.getMemberInfo();
            if (memberInfo3 != null) {
                SdMember sdMember8 = memberInfo3.getSdMember();
                if (sdMember8 != null) {
                    str = sdMember8.getNumber();
                }
            }
            sb.append(str);
            postcard = agreementPostcard.withString("url", sb.toString());
            requestCode = 2;
        }
        // Single navigation point for the training and agreement branches; the other branches
        // navigate and return earlier.
        postcard.navigation(this, requestCode);
    }

    /**
     * Shows the off-sale notice dialog. Confirming calls alterDelistingNotice on the presenter,
     * whose reply arrives in toAdminAlterDelistingNotice's counterpart toAlterDelistingNotice,
     * which does nothing here.
     */
    private final void showOffDialog() {
        DialogHelper.showConfirmDialog$default(DialogHelper.instance, this, "\u5546\u54c1\u4e0b\u67b6\u63d0\u793a",
                "\u60a8\u6709\u5546\u54c1\u7531\u4e8e\u6210\u672c\u4ef7\u53d8\u52a8\uff0c\u5229\u6da6\u503c\u4ea7\u751f\u8d1f\u503c\uff0c\u8be5\u90e8\u5206\u5546\u54c1\u5df2\u81ea\u52a8\u4e0b\u67b6\u3002\u53ef\u524d\u5f80\u5546\u54c1\u7ba1\u7406\u4fee\u8ba2\u5efa\u8bae\u96f6\u552e\u4ef7\u3002",
                null, "\u8c03\u6574\u4ef7\u683c", new DialogHelper.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        BusinessActivity.this.getPresenter().alterDelistingNotice();
                    }
                }, null, null, 200, null);
    }

    /**
     * Called from onResume to act on the injected type. Type 1 opens training with code 0, 2
     * customer service with code 1, 3 the agreement with code 2, and 4 verification with code 3;
     * any other value opens nothing. Unlike checkStatus, it does not check whether the step is
     * already done.
     */
    private final void startType() {
        int type = this.type;
        String str = null;
        if (type == 1) {
            Postcard postcard = ARouter.getInstance().build("/web/webActivity")
                    .withString("title", "\u52a0\u76df\u5546\u7ebf\u4e0a\u57f9\u8bad\u624b\u518c");
            StringBuilder sb = new StringBuilder();
            sb.append("file:///android_asset/about/join_apply.html?type=");
            SdMember sdMember = presenter.getMemberInfo().getSdMember();
            sb.append(sdMember != null ? Integer.valueOf(sdMember.getSubmitData()) : null);
            sb.append("&id=");
            SdMember sdMember2 = presenter.getMemberInfo().getSdMember();
            sb.append(sdMember2 != null ? sdMember2.getNumber() : str);
            postcard.withString("url", sb.toString()).navigation(this, 0);
        } else if (type == 2) {
            SdMember sdMember = presenter.getMemberInfo().getSdMember();
            // Customer service needs a member to pass as the sdMember parcelable; without one,
            // this type does nothing.
            if (sdMember != null) {
                ARouter.getInstance().build("/manager/customer/customerManagerActivity")
                        .withParcelable("sdMember", sdMember).navigation(this, 1);
            }
        } else if (type == 3) {
            Postcard postcard = ARouter.getInstance().build("/web/webActivity")
                    .withString("title", "\u7ebf\u4e0a\u52a0\u76df\u5546\u534f\u8bae\u7b7e\u7f72");
            StringBuilder sb = new StringBuilder();
            sb.append("file:///android_asset/about/join_privacy.html?type=");
            GetMemberInfo memberInfo = presenter.getMemberInfo();
            SdMember sdMember;
            Integer agreement;
            if (memberInfo != null && (sdMember = memberInfo.getSdMember()) != null) {
                agreement = sdMember.getAgreement();
            } else {
                agreement = null;
            }
            sb.append(agreement);
            sb.append("&id=");
            GetMemberInfo memberInfo2 = presenter.getMemberInfo();
            if (memberInfo2 != null) {
                SdMember sdMember2 = memberInfo2.getSdMember();
                if (sdMember2 != null) {
                    str = sdMember2.getNumber();
                }
            }
            sb.append(str);
            postcard.withString("url", sb.toString()).navigation(this, 2);
        } else if (type == 4) {
            ARouter.getInstance().build("/manager/verified/verifiedActivity").navigation(this, 3);
        }
        // Reset so that the onResume after returning from the opened screen, and every later one,
        // does not open the step again.
        this.type = 0;
    }

    /**
     * Repaints the header from presenter.getMemberInfo(): avatar, member number, amount, the four
     * onboarding labels and icons, the rating and the click handlers. It then starts loadAdminHome
     * and loadActivityList, whose results arrive in toAdminHome and toActivityList. It runs from
     * onCreate, toMemberInfo and after onboarding results, so each call replaces the listeners and
     * reloads both lists.
     */
    private final void updateUser() {
        GetMemberInfo memberInfo = presenter.getMemberInfo();
        ImageView imageView = (ImageView) findViewById(R.id.ivAvatar);
        EcMember ecMember = memberInfo.getEcMember();
        ImageLoader.INSTANCE.loadImageOrPlaceholder(this, imageView, ecMember.getHeadPhotosUrl());
        TextView textView = (TextView) findViewById(R.id.tvSub);
        SdMember sdMember = memberInfo.getSdMember();
        textView.setText(sdMember != null ? sdMember.getNumber() : null);
        TextView textView2 = (TextView) findViewById(R.id.tvUserAmount);
        EcMember ecMember2 = memberInfo.getEcMember();
        // A missing EcMember shows 0.0 formatted. Tapping the amount opens the withdraw screen
        // through the shared WithdrawClickListener.
        textView2.setText(CommonUtils.instance.formatHalfUp(ecMember2 != null ? ecMember2.getTxAmount() : 0.0));
        ((TextView) findViewById(R.id.tvUserAmount)).setOnClickListener(WithdrawClickListener.INSTANCE);
        // Each unfinished onboarding step lowers the rating by one
        float rating = 4.0f;
        SdMember sdMember2 = memberInfo.getSdMember();
        // Each step uses the same pending rule as checkStatus. The pending branch sets one
        // drawable and the finished branch another, so the icon always matches the label text.
        if (sdMember2 != null && sdMember2.getSubmitData() == 0) {
            rating = 4.0f - 1;
            TextView textView3 = (TextView) findViewById(R.id.tvTopA);
            textView3.setText("\u52a0\u76df\u57f9\u8bad\uff1a\u672a\u5b8c\u6210");
            ((TextView) findViewById(R.id.tvTopA)).setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(getResources(), 2131624117, null), null, null, null);
        } else {
            TextView textView4 = (TextView) findViewById(R.id.tvTopA);
            textView4.setText("\u52a0\u76df\u57f9\u8bad");
            ((TextView) findViewById(R.id.tvTopA)).setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(getResources(), 2131624112, null), null, null, null);
        }
        SdMember sdMember3 = memberInfo.getSdMember();
        SdMember sdMember4 = memberInfo.getSdMember();
        // Both values must be empty for this step to count as pending. With no SdMember both are
        // null, which TextUtils.isEmpty treats as empty, so the step then shows as pending.
        if (TextUtils.isEmpty(sdMember3 != null ? sdMember3.getWechatNumber() : null)
                && TextUtils.isEmpty((sdMember4 = memberInfo.getSdMember()) != null ? sdMember4.getQrCodeUrl() : null)) {
            rating -= 1.0f;
            TextView textView5 = (TextView) findViewById(R.id.tvTopB);
            textView5.setText("\u5546\u57ce\u5ba2\u670d\uff1a\u672a\u4e0a\u4f20");
            ((TextView) findViewById(R.id.tvTopB)).setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(getResources(), 2131624117, null), null, null, null);
        } else {
            TextView textView12 = (TextView) findViewById(R.id.tvTopB);
            textView12.setText("\u5546\u57ce\u5ba2\u670d");
            ((TextView) findViewById(R.id.tvTopB)).setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(getResources(), 2131624112, null), null, null, null);
        }
        SdMember sdMember5 = memberInfo.getSdMember();
        // Agreement is pending only for a present member with agreement 0; with no member it shows
        // the plain label and the finished icon.
        if (sdMember5 != null && sdMember5.getAgreement() == 0) {
            rating -= 1.0f;
            TextView textView6 = (TextView) findViewById(R.id.tvTopC);
            textView6.setText("\u52a0\u76df\u534f\u8bae\uff1a\u672a\u7b7e\u7f72");
            ((TextView) findViewById(R.id.tvTopC)).setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(getResources(), 2131624117, null), null, null, null);
        } else {
            TextView textView7 = (TextView) findViewById(R.id.tvTopC);
            textView7.setText("\u52a0\u76df\u534f\u8bae");
            ((TextView) findViewById(R.id.tvTopC)).setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(getResources(), 2131624112, null), null, null, null);
        }
        // Suffixes are indexed directly by cardStatus, so building the label relies on the status
        // staying within 0 to 3.
        String[] strArr = {"\u672a\u8ba4\u8bc1", "\u5f85\u5ba1\u6838", "\u5df2\u901a\u8fc7", "\u5df2\u9a73\u56de"};
        SdMember sdMember6 = memberInfo.getSdMember();
        // A missing SdMember or status 2 shows the label with no suffix.
        if (sdMember6 == null || sdMember6.getCardStatus() == 2) {
            TextView textView8 = (TextView) findViewById(R.id.tvTopD);
            textView8.setText("\u5b9e\u540d\u8ba4\u8bc1");
        } else {
            TextView textView9 = (TextView) findViewById(R.id.tvTopD);
            SdMember sdMember7 = memberInfo.getSdMember();
            textView9.setText("\u5b9e\u540d\u8ba4\u8bc1\uff1a" + strArr[sdMember7.getCardStatus()]);
        }
        SdMember sdMember8 = memberInfo.getSdMember();
        // Only cardStatus 2 counts as done. A missing member keeps the plain label set above but
        // still lowers the rating and gets the pending icon.
        if (sdMember8 != null && sdMember8.getCardStatus() == 2) {
            TextView textView10 = (TextView) findViewById(R.id.tvTopD);
            textView10.setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(getResources(), 2131624112, null), null, null, null);
        } else {
            rating -= 1.0f;
            TextView textView11 = (TextView) findViewById(R.id.tvTopD);
            textView11.setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(getResources(), 2131624117, null), null, null, null);
        }
        // Example: training done, no WeChat number or QR code, agreement 0 and cardStatus 1 gives
        // 4 - 1 - 1 - 1 = 1. With all four steps pending, the bar is set to 0.
        AppCompatRatingBar appCompatRatingBar = (AppCompatRatingBar) findViewById(R.id.ratingBar);
        appCompatRatingBar.setRating(rating);
        ((TextView) findViewById(R.id.tvTopA)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CommonUtils.instance.disableTemporarily(view);
                // Opens the training page with code 0 whatever the current submitData, using the
                // same URL that checkStatus builds.
                Postcard postcard = ARouter.getInstance().build("/web/webActivity")
                        .withString("title", "\u52a0\u76df\u5546\u7ebf\u4e0a\u57f9\u8bad\u624b\u518c");
                StringBuilder sb = new StringBuilder();
                sb.append("file:///android_asset/about/join_apply.html?type=");
                SdMember member = BusinessActivity.this.getPresenter().getMemberInfo().getSdMember();
                sb.append(member != null ? Integer.valueOf(member.getSubmitData()) : null);
                sb.append("&id=");
                SdMember member2 = BusinessActivity.this.getPresenter().getMemberInfo().getSdMember();
                sb.append(member2 != null ? member2.getNumber() : null);
                postcard.withString("url", sb.toString()).navigation(BusinessActivity.this, 0);
            }
        });
        ((TextView) findViewById(R.id.tvTopB)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CommonUtils.instance.disableTemporarily(view);
                // Without a member to pass as the parcelable, the tap does nothing.
                SdMember member = BusinessActivity.this.getPresenter().getMemberInfo().getSdMember();
                if (member != null) {
                    ARouter.getInstance().build("/manager/customer/customerManagerActivity")
                            .withParcelable("sdMember", member).navigation(BusinessActivity.this, 1);
                }
            }
        });
        ((TextView) findViewById(R.id.tvTopC)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CommonUtils.instance.disableTemporarily(view);
                // Opens the agreement page with code 2 even when the agreement is already signed.
                Postcard postcard = ARouter.getInstance().build("/web/webActivity")
                        .withString("title", "\u7ebf\u4e0a\u52a0\u76df\u5546\u534f\u8bae\u7b7e\u7f72");
                StringBuilder sb = new StringBuilder();
                sb.append("file:///android_asset/about/join_privacy.html?type=");
                GetMemberInfo info = BusinessActivity.this.getPresenter().getMemberInfo();
                String number = null;
                SdMember member;
                Integer agreement;
                if (info != null && (member = info.getSdMember()) != null) {
                    agreement = member.getAgreement();
                } else {
                    agreement = null;
                }
                sb.append(agreement);
                sb.append("&id=");
                GetMemberInfo info2 = BusinessActivity.this.getPresenter().getMemberInfo();
                if (info2 != null) {
                    SdMember member2 = info2.getSdMember();
                    if (member2 != null) {
                        number = member2.getNumber();
                    }
                }
                sb.append(number);
                postcard.withString("url", sb.toString()).navigation(BusinessActivity.this, 2);
            }
        });
        ((TextView) findViewById(R.id.tvTopD)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CommonUtils.instance.disableTemporarily(view);
                // Opens verification only for cardStatus 0 or 3. Status 2 shows a toast instead,
                // and status 1 or a missing member does nothing.
                SdMember member = BusinessActivity.this.getPresenter().getMemberInfo().getSdMember();
                if (member == null || member.getCardStatus() != 0) {
                    SdMember member2 = BusinessActivity.this.getPresenter().getMemberInfo().getSdMember();
                    if (member2 == null || member2.getCardStatus() != 3) {
                        SdMember member3 = BusinessActivity.this.getPresenter().getMemberInfo().getSdMember();
                        if (member3 != null && member3.getCardStatus() == 2) {
                            BusinessActivity.this.showToast("\u5b9e\u540d\u8ba4\u8bc1\u5df2\u901a\u8fc7");
                        }
                        return;
                    }
                }
                ARouter.getInstance().build("/manager/verified/verifiedActivity").navigation(BusinessActivity.this, 3);
            }
        });
        ((ImageView) findViewById(R.id.ivQr)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CommonUtils.instance.disableTemporarily(view);
                ShareMemberIdDialogFragment.Companion.newInstance().show(BusinessActivity.this.getSupportFragmentManager(), "qr");
            }
        });
        ((ImageView) findViewById(R.id.ivScanQr)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CommonUtils.instance.disableTemporarily(view);
                ScanHelper.startScan(BusinessActivity.this);
            }
        });
        // The scan button is only ever made visible here, never hidden, so it stays shown once any
        // refresh has seen physicalStoreStatus 2.
        SdMember sdMember9 = presenter.getMemberInfo().getSdMember();
        if (sdMember9 != null && sdMember9.getPhysicalStoreStatus() == 2) {
            ImageView imageView2 = (ImageView) findViewById(R.id.ivScanQr);
            imageView2.setVisibility(View.VISIBLE);
        }
        presenter.loadAdminHome();
        presenter.loadActivityList();
    }

    public final MemberInfoPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 0 && resultCode == -1) {
            SdMember sdMember = presenter.getMemberInfo().getSdMember();
            if (sdMember != null) {
                // This must be set before checkStatus runs; while submitData still reads 0,
                // checkStatus would reopen training.
                sdMember.setSubmitData(1);
            }
            presenter.updateState(1, null, null);
            UserSession userSession = UserSession.Companion.getInstance();
            userSession.saveMemberInfo(presenter.getMemberInfo(), new io.reactivex.observers.DisposableObserver<Object>() {
                @Override
                public void onComplete() {
                    BusinessActivity.this.checkStatus();
                    BusinessActivity.this.updateUser();
                }

                // If saving fails, neither checkStatus nor updateUser runs, so the screen keeps
                // its previous state until another refresh.
                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(Object t) {
                }
            });
        } else if (requestCode == 2 && resultCode == -1) {
            SdMember sdMember = presenter.getMemberInfo().getSdMember();
            if (sdMember != null) {
                // Marks the agreement with value 2 so that checkStatus moves past it; while it
                // still reads 0, the agreement page would open again.
                sdMember.setAgreement(2);
            }
            presenter.updateState(null, 2, null);
            UserSession userSession = UserSession.Companion.getInstance();
            userSession.saveMemberInfo(presenter.getMemberInfo(), new io.reactivex.observers.DisposableObserver<Object>() {
                @Override
                public void onComplete() {
                    BusinessActivity.this.checkStatus();
                    BusinessActivity.this.updateUser();
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(Object t) {
                }
            });
        } else if ((requestCode == 1 && resultCode == -1) || (requestCode == 3 && resultCode == -1)) {
            GetMemberInfo memberInfo = UserSession.Companion.getInstance().getMemberInfo();
            presenter.setMemberInfo(Objects.requireNonNull(memberInfo));
            checkStatus();
            updateUser();
        } else {
            // Cancelled or other results reload the member through the presenter. The reply
            // arrives in toMemberInfo, which repaints without chaining to another step.
            presenter.loadMemberInfo();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Injection runs right after super.onCreate so that type is filled before onResume's
        // startType reads it.
        ARouter.getInstance().inject(this);
        setContentView(2131492898);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BusinessActivity.this.finish();
            }
        });
        TextView textView = (TextView) findViewById(R.id.tvInfo);
        textView.setSelected(true);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setNestedScrollingEnabled(false);
        ((RecyclerView) findViewById(R.id.recyclerView)).addItemDecoration(new SpacingItemDecoration(DensityUtils.INSTANCE.dp2px(this, 4.0f)));
        // Created before updateUser because updateUser starts loadAdminHome, and toAdminHome fills
        // this adapter.
        this.businessAdapter = new BusinessAdapter();
        RecyclerView recyclerView2 = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView2.setAdapter(this.businessAdapter);
        updateUser();
        // The reply lands in toMemberCardById, which offers re-verification when the card status
        // is 3.
        presenter.loadMemberCardById();
    }

    @Override
    public void onDestroy() {
        // Detaches this view from the presenter before the activity itself is torn down.
        ApiPresenter apiPresenter = this.presenter;
        apiPresenter.onDetachView();
        super.onDestroy();
    }

    @Override
    public void onEnd() {
        // Presenter callback at the end of a request; here it only hides the loading indicator.
        hideLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        // startType runs on every resume, but type is 0 after its first run, so only that first
        // resume navigates.
        startType();
    }

    public final void setPresenter(MemberInfoPresenter memberInfoPresenter) {
        this.presenter = memberInfoPresenter;
    }

    @Override
    public void toActivityList(ActivityList activityList) {
        if (!activityList.getActivityList().isEmpty()) {
            Activity activity = (Activity) activityList.getActivityList().get(0);
            TextView textView = (TextView) findViewById(R.id.tvInfo);
            textView.setText(MessageFormat.format("{0}\uff0c\u6d3b\u52a8\u65f6\u95f4\uff1a{1}\u81f3{2}\u3002\u62a5\u540d\u622a\u81f3\u65f6\u95f4{3}",
                    activity.getAcTitle(), activity.getAcBeginTime(), activity.getAcEndTime(),
                    activity.getAcJoinEndTime()));
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.layoutInfo);
            linearLayout.setVisibility(View.VISIBLE);
            ((LinearLayout) findViewById(R.id.layoutInfo)).setOnClickListener(DiscountClickListener.INSTANCE);
            return;
        }
        LinearLayout linearLayout2 = (LinearLayout) findViewById(R.id.layoutInfo);
        linearLayout2.setVisibility(View.GONE);
    }

    @Override
    public void toAdminHome(AdminHome response) {
        this.adminHome = response;
        TextView textView = (TextView) findViewById(R.id.tvName);
        textView.setText(response.getShopName());
        // Clearing first stops rows from an earlier call piling up, since every later step only
        // adds.
        businessAdapter.setDataList(new ArrayList<>());
        // Subtitles are HTML: &nbsp; runs space the two columns and <br/> starts the second line.
        // String.valueOf avoids grouping, while the Integer arguments further down get locale
        // grouping from MessageFormat, e.g. 1234 becomes "1,234".
        String format = MessageFormat.format("\u5728\u552e\u5546\u54c1\uff1a{0}&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;\u5f85\u552e\u5546\u54c1\uff1a{1}<br/>\u65b0\u5230\u5546\u54c1\uff1a{2}",
                String.valueOf(response.getGoodsStatistical().getUpCount()),
                String.valueOf(response.getGoodsStatistical().getDownCount()),
                String.valueOf(response.getGoodsStatistical().getNewCount()));
        businessAdapter.add(new BusinessItem(2131624107, "\u5546\u54c1\u7ba1\u7406", format, "/manager/goods/goodsManagerActivity"));
        String format2 = MessageFormat.format("\u5f85\u4ed8\u6b3e\u8ba2\u5355\uff1a{0}\u4e2a&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;\u5f85\u53d1\u8d27\u8ba2\u5355\uff1a{1}\u4e2a<br/>\u5f85\u6536\u8d27\u8ba2\u5355\uff1a{2}\u4e2a&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;\u552e\u540e\u4e2d\u8ba2\u5355\uff1a{3}\u4e2a",
                Integer.valueOf(response.getOrderStatistical().getNotPay()),
                Integer.valueOf(response.getOrderStatistical().getNotDelivery()),
                Integer.valueOf(response.getOrderStatistical().getNotSignIn()),
                Integer.valueOf(response.getAfterSalesCount()));
        businessAdapter.add(new BusinessItem(2131624111, "\u8ba2\u5355\u7ba1\u7406", format2, "/manager/order/orderManagerActivity"));
        String format3 = MessageFormat.format("\u5df2\u53d1\u653e\uff1a{0}\u4e2a&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;\u5df2\u4f7f\u7528\uff1a{1}\u4e2a<br/>\u9886\u5238\u65b0\u7528\u6237\uff1a{2}\u4e2a&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;\u4e0b\u5355\u65b0\u7528\u6237\uff1a{3}\u4e2a",
                Integer.valueOf(response.getDrawCoupon()), Integer.valueOf(response.getUsedCoupon()),
                Integer.valueOf(response.getData().getReceiveCount()),
                Integer.valueOf(response.getData().getOrderCount()));
        businessAdapter.add(new BusinessItem(2131624106, "\u62bd\u5956\u4f18\u60e0\u5238\u7ba1\u7406", format3, "/manager/coupon/couponManagerActivity"));
        SdMember sdMember = presenter.getMemberInfo().getSdMember();
        if (sdMember != null && sdMember.getPhysicalStoreStatus() == 2) {
            // Plain string concatenation, so this count is not grouped the way MessageFormat
            // groups the Integer arguments.
            String cancelSubTitle = "\u5f85\u5904\u7406\u8ba2\u5355\uff1a" + response.getUntreatedOrder() + "\u4e2a";
            businessAdapter.add(new BusinessItem(2131624115, "\u53d6\u6d88\u8ba2\u5355\u7ba1\u7406", cancelSubTitle, "/manager/order/physical/orderCancelActivity"));
        }
        String format4 = MessageFormat.format("\u5ba2\u6237\uff1a{0}\u4eba<br/>\u52a0\u76df\u5546\uff1a{1}\u4eba",
                Integer.valueOf(response.getEcMemberCount()), Integer.valueOf(response.getSdMemberCount()));
        businessAdapter.add(new BusinessItem(2131624105, "\u5ba2\u6237\u4e0e\u52a0\u76df\u5546\u7ba1\u7406", format4, "/manager/user/userManagerActivity"));
        // A fixed subtitle with no HTML markup, shown by Html.fromHtml as written.
        businessAdapter.add(new BusinessItem(2131624110, "\u8d22\u52a1\u7ba1\u7406", "\u8fd4\u5229\u7edf\u8ba1;\u9500\u552e\u7edf\u8ba1;\u4f59\u989d\u7edf\u8ba1", "/manager/finance/financeManagerActivity"));
        SdMember sdMember2 = presenter.getMemberInfo().getSdMember();
        if (sdMember2 != null && sdMember2.getPhysicalStoreStatus() == 2) {
            PhysicalStoreNum physicalStoreNum = response.getPhysicalStoreNum();
            Num num;
            Integer goodsNum;
            // Missing physical store counts are passed as null, which MessageFormat prints as the
            // text "null".
            if (physicalStoreNum != null && (num = physicalStoreNum.getNum()) != null) {
                goodsNum = num.getGoodsNum();
            } else {
                goodsNum = null;
            }
            PhysicalStoreNum physicalStoreNum2 = response.getPhysicalStoreNum();
            Num num2;
            Integer orderNum;
            if (physicalStoreNum2 != null && (num2 = physicalStoreNum2.getNum()) != null) {
                orderNum = num2.getOrderNum();
            } else {
                orderNum = null;
            }
            String format5 = MessageFormat.format("\u5728\u9014\u5546\u54c1\uff1a{0}\u4e2a&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;\u5728\u9014\u8ba2\u5355\uff1a{1}\u4e2a",
                    goodsNum, orderNum);
            businessAdapter.add(new BusinessItem(2131624111, "\u5728\u9014\u5546\u54c1\u7ba1\u7406", format5, "/manager/processing/processingActivity"));
        }
        businessAdapter.add(new BusinessItem(2131624115, "\u5546\u57ce\u7ba1\u7406", "\u5546\u57ce\u57fa\u672c\u4fe1\u606f;\u6d3b\u52a8\u7ba1\u7406", "/manager/mall/mallManagerActivity"));
        // Purchase management is listed only when getAsktobuyCount() is above 0.
        if (response.getAsktobuyCount() > 0) {
            businessAdapter.add(new BusinessItem(2131624111, "\u6c42\u8d2d\u7ba1\u7406", "\u6c42\u8d2d\u5355;\u5546\u8be6\u7ba1\u7406;\u6c42\u8d2d\u5546\u54c1\u7ba1\u7406", "/manager/purchase/purchaseActivity"));
        }
        businessAdapter.add(new BusinessItem(2131624108, "\u5546\u54c1\u8be6\u60c5\u7ba1\u7406", "\u5546\u54c1\u4fe1\u606f\u7f16\u8f91", "/manager/detail/detailManagerActivity"));
        businessAdapter.add(new BusinessItem(2131624083, "\u90ae\u5bc4\u5546\u54c1\u7ba1\u7406", "\u59d4\u6258\u8f6c\u8fd0\u90ae\u5305\u548c\u7269\u6d41", "/manager/post/postManagerActivity"));
        RecyclerView.Adapter adapter = this.businessAdapter;
        adapter.notifyDataSetChanged();
        // Set again on every call. It reads the row from the adapter at tap time, so it follows
        // whatever list is current.
        businessAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                String url = BusinessActivity.this.businessAdapter.getData(position).getUrl();
                if (url != null) {
                    ARouter.getInstance().build(url).navigation();
                }
            }
        });
        // A delistingNotice of 1 shows the off-sale dialog each time toAdminHome receives it.
        if (response.getDelistingNotice() == 1) {
            showOffDialog();
        }
    }

    @Override
    public void toAlterDelistingNotice() {
    }

    @Override
    public void toMemberCardById(GetMemberCardById response) {
        SdMemberCard sdMemberCard = response.getSdMemberCard();
        Integer status;
        if (sdMemberCard != null) {
            status = sdMemberCard.getStatus();
        } else {
            status = null;
        }
        if (status != null && status.intValue() == 3) {
            DialogHelper.showConfirmDialog$default(DialogHelper.instance, this, "\u5b9e\u540d\u8ba4\u8bc1\uff1a\u5df2\u9a73\u56de",
                    response.getSdMemberCard().getContent(), null, "\u91cd\u65b0\u8ba4\u8bc1", new DialogHelper.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            ARouter.getInstance().build("/manager/verified/verifiedActivity").navigation(BusinessActivity.this, 3);
                        }
                    }, null, null, 200, null);
        }
    }

    @Override
    public void toMemberInfo(GetMemberInfo memberInfo) {
        updateUser();
    }

    @Override
    public void toUpdateState() {
    }
}
