/*
 * Shows a full-screen splash image, then routes through ARouter to the main screen if the user
 * session is logged in or to the login screen otherwise, and finishes itself. onCreate schedules
 * startNext on the image view, and onDestroy removes that pending callback so leaving the splash
 * early does not trigger navigation afterwards.
 */
package com.telvitia.shop.module.start;

import android.os.Bundle;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telvitia.base.CommonActivity;

import app.cache.UserSession;

public final class StartActivity extends CommonActivity {
    private ImageView splashView;
    private Runnable startNextRunnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        this.splashView = imageView;
        this.setContentView(imageView);
        imageView.setBackgroundResource(2131623938);
        // Show the splash image for two seconds before routing on
        this.startNextRunnable = new Runnable() {
            @Override
            public final void run() {
                StartActivity.this.startNext();
            }
        };
        // The runnable is kept in a field only so onDestroy can cancel this exact posted callback.
        imageView.postDelayed(this.startNextRunnable, 2000L);
    }

    @Override
    public void onDestroy() {
        if (this.splashView != null && this.startNextRunnable != null) {
            this.splashView.removeCallbacks(this.startNextRunnable);
        }
        super.onDestroy();
    }

    private final void startNext() {
        ARouter router;
        String path;
        if (UserSession.Companion.getInstance().isLoggedIn()) {
            router = ARouter.getInstance();
            path = "/main/mainActivity";
        } else {
            router = ARouter.getInstance();
            path = "/login/loginActivity";
        }

        router.build(path).navigation();
        // Finishing drops the splash from the back stack, so Back from the next screen does not
        // return here.
        this.finish();
    }

}
