/*
 * Shows a price in a dialog fragment that closes itself three seconds after its view is created,
 * or when the delete icon is tapped. Companion.newInstance stores the price string and a type in
 * the arguments under tagKey and typeKey, and onCreate reads them back. onStart sizes the window
 * from the screen width, and onViewCreated formats the price through CommonUtils.formatPriceHtml
 * and picks a background image for type 1 or 2. Views are looked up through a per-instance id
 * cache that onDestroyView empties.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.util.CommonUtils;

import com.telvitia.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class PriceDialog extends DialogFragment {
    public static final  Companion Companion = new Companion(null);
    /**
     * These keys are written through the Companion getters and read directly in onCreate, so both
     * sides agree only while these mutable fields keep their values.
     */
    public static String tagKey = "tag";
    public static String typeKey = "tag_type";
    /**
     * Maps view ids to views found under getView(); it is created lazily on the first lookup.
     */
    public HashMap viewCache;
    public String price;
    public int type;

    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Returns the cached view for id, or searches the fragment's root view and caches what it
     * finds. While there is no root view, such as before onCreateView has returned or after the
     * view is destroyed, it returns null and caches nothing.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            View found = root.findViewById(id);
            view = found;
            this.viewCache.put(id, found);
        }

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // A missing price key falls back to "0.0", so it parses to zero; with no arguments at
            // all, price stays null.
            String priceText = arguments.getString(tagKey, "0.0");
            Intrinsics.checkNotNullExpressionValue(priceText, "it.getString(TAG, \"0.0\")");
            this.price = priceText;
            this.type = arguments.getInt(typeKey, 0);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Dialog dialog = this.getDialog();
        Intrinsics.checkNotNull(dialog);
        dialog.requestWindowFeature(1);
        return inflater.inflate(2131493096, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache drops views of the destroyed hierarchy, so a recreated view is looked
        // up afresh.
        this._$_clearFindViewByIdCache();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        Intrinsics.checkNotNull(dialog);
        Intrinsics.checkNotNullExpressionValue(dialog, "dialog!!");
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        window.setBackgroundDrawable(new ColorDrawable(0));
        DisplayMetrics metrics = new DisplayMetrics();
        Activity activity = this.getActivity();
        if (activity != null) {
            WindowManager windowManager = activity.getWindowManager();
            if (windowManager != null) {
                Display display = windowManager.getDefaultDisplay();
                if (display != null) {
                    display.getMetrics(metrics);
                }
            }
        }

        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = 17;
        // Example: a 1080-pixel-wide screen gives a dialog 824 pixels wide.
        params.width = metrics.widthPixels - 256;
        params.height = -2;
        window.setAttributes(params);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // Any failure while setting the price is only logged, and the text view keeps its inflated
        // text so the rest of setup still runs. That includes a null price, which throws the
        // Kotlin uninitialized-property exception, and text that Double.parseDouble rejects.
        try {
            TextView moneyView = (TextView)this._$_findCachedViewById(R.id.tvMoney);
            Intrinsics.checkNotNullExpressionValue(moneyView, "tvMoney");
            CommonUtils utils = CommonUtils.instance;
            String priceText = this.price;
            if (priceText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("price");
            }

            moneyView.setText(utils.formatPriceHtml(Double.parseDouble(priceText)));
        } catch (Exception e) {
            e.printStackTrace();
        }

        ((ImageView)this._$_findCachedViewById(R.id.ivDelete)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                PriceDialog.this.dismiss();
            }
        });
        // Types 1 and 2 each swap the background image; any other type keeps the image from the
        // layout.
        switch(this.type) {
            case 1:
                ((ImageView)this._$_findCachedViewById(R.id.ivBg)).setImageResource(2131624143);
                break;
            case 2:
                ((ImageView)this._$_findCachedViewById(R.id.ivBg)).setImageResource(2131624147);
        }

        // The dialog dismisses itself after 3000 ms. The state-loss variant lets it run even if
        // the host has saved its state by then.
        view.postDelayed(new Runnable() {
            @Override
            public final void run() {
                PriceDialog.this.dismissAllowingStateLoss();
            }
        }, 3000L);
    }

    public static final class Companion {
        public final String getTagKey() {
            return PriceDialog.tagKey;
        }

        public final String getTypeKey() {
            return PriceDialog.typeKey;
        }

        public final PriceDialog newInstance(String price, int type) {
            Intrinsics.checkNotNullParameter(price, "price");
            PriceDialog dialog = new PriceDialog();
            Bundle arguments = new Bundle();
            arguments.putString(this.getTagKey(), price);
            arguments.putInt(this.getTypeKey(), type);
            dialog.setArguments(arguments);
            return dialog;
        }

        // Default-argument bridge: bit 2 defaults the type.
        public static PriceDialog newInstance$default(Companion companion, String price, int type, int mask, Object marker) {
            // Example: mask 2 with type 5 calls newInstance(price, 0), while mask 0 keeps 5.
            return companion.newInstance(price, (mask & 2) != 0 ? 0 : type);
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
