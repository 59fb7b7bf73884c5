/*
 * Displays a static join page. The back arrow closes it, an image is loaded into the content view
 * from a fixed remote address, and the submit button opens the business screen with type 1, then
 * finishes this activity so back navigation skips it.
 */
package com.telvitia.manager.module.join;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telvitia.R;
import com.telvitia.base.CommonActivity;

import app.util.ImageLoader;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/manager/join/joinActivity")
public final class JoinActivity extends CommonActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                JoinActivity.this.finish();
            }
        });

        ImageLoader.INSTANCE.loadImage(this, (ImageView) findViewById(R.id.ivContent),
                "https://cdn.example/images/649de08fd2044c76a611bd0df493cfc5.jpg", false);

        ((Button) findViewById(R.id.btnSubmit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Navigation is started before finish, so the business screen opens while this one
                // leaves the back stack.
                ARouter.getInstance().build("/manager/businessActivity").withInt("type", 1).navigation();
                JoinActivity.this.finish();
            }
        });
    }
}
