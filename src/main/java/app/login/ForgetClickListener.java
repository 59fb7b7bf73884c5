/*
 * A stateless click handler shared through INSTANCE; it ignores the clicked view and opens the
 * forget route through ARouter. LoginFragment attaches it to its forget button.
 */
package app.login;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public final class ForgetClickListener implements View.OnClickListener {
    public static final ForgetClickListener INSTANCE = new ForgetClickListener();

    @Override
    public final void onClick(View view) {
        ARouter router = ARouter.getInstance();
        router.build("/forget/forgetActivity").navigation();
    }
}
