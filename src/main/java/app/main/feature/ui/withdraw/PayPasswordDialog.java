package app.main.feature.ui.withdraw;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.telvitia.R;
import com.telvitia.common.views.PayPwdView;
import com.telvitia.common.views.PwdInputMethodView;

/**
 * Asks for the six-digit withdrawal PIN on its own keypad before a withdrawal. The text given under
 * "extra_content" (what is withdrawn) shows above the boxes; the sixth digit goes to the password
 * listener, which closes the dialog.
 */
public final class PayPasswordDialog extends DialogFragment {

    public static final String EXTRA_CONTENT = "extra_content";

    private PayPwdView.InputListener passwordListener;

    public void setPasswordListener(PayPwdView.InputListener listener) {
        this.passwordListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        return inflater.inflate(R.layout.dialog_pay_password, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            ((TextView) view.findViewById(R.id.tvContent)).setText(arguments.getString(EXTRA_CONTENT));
        }
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        PayPwdView payPwdView = view.findViewById(R.id.payPwdView);
        payPwdView.setInputMethodView((PwdInputMethodView) view.findViewById(R.id.inputMethodView));
        payPwdView.setInputListener(passwordListener);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The keypad sits at the bottom, full width, like the system keyboard it stands for.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }
}
