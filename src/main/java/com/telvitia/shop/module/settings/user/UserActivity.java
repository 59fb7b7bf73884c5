/*
 * Profile screen at "/settings/user/userActivity". In onCreate it reads the cached member info
 * from UserSession once and copies avatar, name and the SdMember number into the layout. The
 * toolbar's navigation button finishes it. Nothing is reloaded later, so the views show the
 * session as it was when the activity was created.
 */
package com.telvitia.shop.module.settings.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telvitia.R;
import com.telvitia.base.CommonActivity;
import com.telvitia.common.bean.EcMember;
import com.telvitia.common.bean.SdMember;
import com.telvitia.common.response.GetMemberInfo;

import app.util.ImageLoader;
import app.cache.UserSession;

import kotlin.jvm.internal.Intrinsics;

@Route(path = "/settings/user/userActivity")
public final class UserActivity extends CommonActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                UserActivity.this.finish();
            }
        });
        GetMemberInfo info = UserSession.Companion.getInstance().getMemberInfo();
        EcMember ecMember = info != null ? info.getEcMember() : null;
        // ecMember is non-null only when info is non-null, so info can be dereferenced in this
        // block without its own check. With no member info, all three views keep their layout
        // defaults.
        if (ecMember != null) {
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            ImageView imageView = (ImageView) findViewById(R.id.ivAvatar);
            Intrinsics.checkNotNullExpressionValue(imageView, "ivAvatar");
            imageLoader.loadImageOrPlaceholder(this, imageView, ecMember.getHeadPhotosUrl());
            TextView textView = (TextView) findViewById(R.id.tvName);
            Intrinsics.checkNotNullExpressionValue(textView, "tvName");
            textView.setText(ecMember.getName());
            TextView textView2 = (TextView) findViewById(R.id.tvJan);
            Intrinsics.checkNotNullExpressionValue(textView2, "tvJan");
            SdMember sdMember = info.getSdMember();
            // A missing SdMember passes null to setText, which a TextView shows as empty text.
            textView2.setText(sdMember != null ? sdMember.getNumber() : null);
        }
    }
}
