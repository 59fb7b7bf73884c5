/*
 * Invite-rights screen at "/share/shareDescActivity". The constructor snapshots the session's
 * member info, which must already exist. onCreate chooses between two layouts based on the
 * member's open-mall status, and for status 0 it shows the formatted txAmount. On each onResume
 * the presenter is asked to query coupon extension data, and the ShareDescView callback
 * toQueryCouponExtension writes the receive count into tvNum. The presenter must be assigned
 * before the first onResume.
 */
package com.telvitia.shop.module.share;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telvitia.R;
import com.telvitia.base.CommonActivity;
import com.telvitia.common.bean.EcMember;
import com.telvitia.common.response.GetMemberInfo;
import com.telvitia.common.response.QueryCouponExtension;

import app.util.CommonUtils;
import app.cache.UserSession;
import app.coupon.presenter.ShareDescPresenter;
import app.coupon.presenter.ShareDescView;

import kotlin.jvm.internal.Intrinsics;

@Route(path = "/share/shareDescActivity")
public final class ShareDescActivity extends CommonActivity implements ShareDescView {
    /**
     * Captured once at construction, so later changes to the session's member info do not reach
     * this screen.
     */
    private GetMemberInfo getMemberInfo;
    public ShareDescPresenter presenter;

    public ShareDescActivity() {
        // Runs when the activity object is created. If the session holds no member info,
        // checkNotNull throws NullPointerException and the activity cannot be instantiated.
        GetMemberInfo info = UserSession.Companion.getInstance().getMemberInfo();
        Intrinsics.checkNotNull(info);
        getMemberInfo = info;
    }

    /**
     * Returns the presenter, or throws UninitializedPropertyAccessException while the field is
     * still null.
     */
    public final ShareDescPresenter getPresenter() {
        ShareDescPresenter shareDescPresenter = this.presenter;
        if (shareDescPresenter != null) {
            return shareDescPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_desc);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ShareDescActivity.this.finish();
            }
        });
        ((TextView) findViewById(R.id.btnSubmit)).setOnClickListener(ShareButtonClickListener.INSTANCE);
        EcMember ecMember = this.getMemberInfo.getEcMember();
        TextView textView = null;
        // A null member, or any status other than 0, shows layoutB and hides the cash row. Only
        // status 0 shows the cash amount.
        if (ecMember == null || ecMember.getOpenMallStatus() != 0) {
            ConstraintLayout constraintLayout = (ConstraintLayout) findViewById(R.id.layoutB);
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "layoutB");
            constraintLayout.setVisibility(View.VISIBLE);
            TextView textView2 = (TextView) findViewById(R.id.text1);
            Intrinsics.checkNotNullExpressionValue(textView2, "text1");
            textView2.setVisibility(View.GONE);
            TextView textView3 = (TextView) findViewById(R.id.tvCashTag);
            Intrinsics.checkNotNullExpressionValue(textView3, "tvCashTag");
            textView3.setVisibility(View.GONE);
            TextView textView4 = (TextView) findViewById(R.id.tvCash);
            Intrinsics.checkNotNullExpressionValue(textView4, "tvCash");
            textView4.setVisibility(View.GONE);
            TextView textView5 = (TextView) findViewById(R.id.tvTitle);
            Intrinsics.checkNotNullExpressionValue(textView5, "tvTitle");
            textView5.setText("星舟邀请权益");
            return;
        }
        // Status 0 path: the reverse of the branch above. It hides layoutB, shows text1, tvCashTag
        // and tvCash, and sets a different title.
        ConstraintLayout constraintLayout2 = (ConstraintLayout) findViewById(R.id.layoutB);
        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "layoutB");
        constraintLayout2.setVisibility(View.GONE);
        TextView textView6 = (TextView) findViewById(R.id.text1);
        Intrinsics.checkNotNullExpressionValue(textView6, "text1");
        textView6.setVisibility(View.VISIBLE);
        TextView textView7 = (TextView) findViewById(R.id.tvCashTag);
        Intrinsics.checkNotNullExpressionValue(textView7, "tvCashTag");
        textView7.setVisibility(View.VISIBLE);
        // The tvCash id is kept in i because the view is looked up twice: once to show it and once
        // to set its text.
        int i = R.id.tvCash;
        TextView textView8 = (TextView) findViewById(i);
        Intrinsics.checkNotNullExpressionValue(textView8, "tvCash");
        textView8.setVisibility(View.VISIBLE);
        TextView textView9 = (TextView) findViewById(R.id.tvTitle);
        Intrinsics.checkNotNullExpressionValue(textView9, "tvTitle");
        textView9.setText("星舟邀请好友权益");
        TextView textView10 = (TextView) findViewById(i);
        Intrinsics.checkNotNullExpressionValue(textView10, "tvCash");
        textView = textView10;
        CommonUtils commonUtils = CommonUtils.instance;
        // The ecMember getter is read a second time here, and checkNotNull guards that second
        // read. The value checked above is not reused.
        EcMember ecMember2 = this.getMemberInfo.getEcMember();
        Intrinsics.checkNotNull(ecMember2);
        textView.setText(commonUtils.formatYen(ecMember2.getTxAmount()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Querying on every resume refreshes the receive count each time the user returns. If
        // presenter is still null, this throws UninitializedPropertyAccessException instead of
        // querying.
        ShareDescPresenter shareDescPresenter = this.presenter;
        if (shareDescPresenter != null) {
            shareDescPresenter.queryCouponExtension();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    /**
     * checkNotNullParameter rejects a null presenter with an exception that names the parameter
     * "<set-?>".
     */
    public final void setPresenter(ShareDescPresenter shareDescPresenter) {
        Intrinsics.checkNotNullParameter(shareDescPresenter, "<set-?>");
        this.presenter = shareDescPresenter;
    }

    @Override // app.coupon.presenter.ShareDescView
    public void toQueryCouponExtension(QueryCouponExtension response) {
        Intrinsics.checkNotNullParameter(response, "response");
        TextView textView = (TextView) findViewById(R.id.tvNum);
        Intrinsics.checkNotNullExpressionValue(textView, "tvNum");
        textView.setText(response.getData().getReceiveCount() + "位");
    }
}
