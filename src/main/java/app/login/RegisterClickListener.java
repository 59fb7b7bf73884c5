/*
 * A stateless click handler shared through INSTANCE; it ignores the clicked view and opens the
 * register route through ARouter. LoginFragment attaches it to its register button.
 */
package app.login;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public final class RegisterClickListener implements View.OnClickListener {
    public static final RegisterClickListener INSTANCE = new RegisterClickListener();

    @Override
    public final void onClick(View view) {
        ARouter router = ARouter.getInstance();
        router.build("/register/registerActivity").navigation();
    }
}
