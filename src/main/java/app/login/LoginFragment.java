/*
 * Shows a login dialog that collects a phone number and a password, checks them, and hands a valid
 * pair to a LoginListener through onLogin. The register and forget buttons get the shared
 * singleton listeners, which navigate away through ARouter. The view cache, the window sizing in
 * onStart and the clearing of the cache in onDestroyView follow the same steps as ConfirmDialog.
 * The listener is read when the login button is pressed, so setListener can be called before or
 * after the view is created.
 */
package app.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.telvitia.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

import java.util.HashMap;

public final class LoginFragment extends DialogFragment {
    private HashMap _$_findViewCache;
    /**
     * Stays null until setListener is called; while it is null, valid input is dropped without any
     * message.
     */
    private LoginListener listener;

    public interface LoginListener {
        void onLogin(String phone, String password);
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns null before a root view exists and caches nothing then. A missing id is cached as
     * null and searched again on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    public final LoginListener getListener() {
        return this.listener;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(2131493175, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Intrinsics.checkNotNull(dialog);
        Intrinsics.checkNotNullExpressionValue(dialog, "dialog!!");
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        window.setBackgroundDrawable(new ColorDrawable(0));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Activity activity = getActivity();
        if (activity != null) {
            Object systemService = activity.getWindowManager();
            if (systemService != null) {
                Display defaultDisplay = ((WindowManager) systemService).getDefaultDisplay();
                if (defaultDisplay != null) {
                    defaultDisplay.getMetrics(displayMetrics);
                }
            }
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = 17;
        // Keeps 256 pixels of screen width free, giving 824 pixels on a 1080-pixel-wide display.
        // Without an attached activity the metrics are never filled in.
        attributes.width = displayMetrics.widthPixels - 256;
        attributes.height = -2;
        window.setAttributes(attributes);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((TextView) _$_findCachedViewById(R.id.btnRegister)).setOnClickListener(RegisterClickListener.INSTANCE);
        ((TextView) _$_findCachedViewById(R.id.btnForget)).setOnClickListener(ForgetClickListener.INSTANCE);
        ((Button) _$_findCachedViewById(R.id.login)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Both fields are read before any check, so the values validated are the ones
                // present at the moment of the click.
                EditText mobileText = (EditText) LoginFragment.this._$_findCachedViewById(R.id.editMobile);
                Intrinsics.checkNotNullExpressionValue(mobileText, "editMobile");
                String phone = mobileText.getText().toString();
                EditText passwordText = (EditText) LoginFragment.this._$_findCachedViewById(R.id.password);
                Intrinsics.checkNotNullExpressionValue(passwordText, "password");
                String password = passwordText.getText().toString();
                Context context;
                String message;
                // Checks run in order and stop at the first failure: empty phone, then phone
                // format, then empty password. Each failure picks its own toast message.
                if (TextUtils.isEmpty(phone)) {
                    context = LoginFragment.this.requireContext();
                    message = "手机号码不能为空";
                } else if (!new Regex("^(1[1-9][0-9])\\d{8}$").matches((CharSequence) phone)) {
                    context = LoginFragment.this.requireContext();
                    message = "手机号码格式不正确";
                } else if (!TextUtils.isEmpty(password)) {
                    LoginListener loginListener = LoginFragment.this.getListener();
                    if (loginListener != null) {
                        loginListener.onLogin(phone, password);
                    }
                    return;
                } else {
                    context = LoginFragment.this.requireContext();
                    message = "密码不能为空";
                }
                // Reached only from the three failing branches, each of which sets both context
                // and message.
                Toast.makeText(context, message, 0).show();
            }
        });
    }

    public final void setListener(LoginListener loginListener) {
        this.listener = loginListener;
    }
}
