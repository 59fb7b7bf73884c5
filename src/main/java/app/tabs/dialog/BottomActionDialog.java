/*
 * Dialog fragment that holds one url, passed in through the arguments that Companion.newInstance
 * sets. onClick handles taps on four view ids: three of them pass the url to the matching
 * OptionListener method, and the fourth only closes the dialog. onStart sizes the window to the
 * display width with a transparent background, and sets its gravity, animation and height. Views
 * are looked up through a per-instance cache keyed by id, which onDestroyView empties so that a
 * rebuilt view is not served old View objects.
 */
package app.tabs.dialog;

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
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.telvitia.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * 底部操作框
 */
public final class BottomActionDialog extends DialogFragment
    implements View.OnClickListener {

  /**
   * May stay null; taps on the handled ids still dismiss the dialog.
   */
  public OptionListener listener;
  /**
   * Filled from the arguments in onCreate, before any click can be handled.
   */
  public String url;
  /**
   * Maps view ids to the View found under getView().
   */
  public HashMap _$_findViewCache;

  /**
   * Returns this, so the call can be chained after Companion.newInstance.
   */
  public final BottomActionDialog setListener(OptionListener onOptionListener) {
    this.listener = onOptionListener;
    return this;
  }


  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The arguments must exist and contain "url"; an instance built without newInstance fails
    // here.
    Bundle arguments = this.getArguments();
    Intrinsics.checkNotNull(arguments);
    String urlArgument = arguments.getString("url");
    Intrinsics.checkNotNull(urlArgument);
    this.url = urlArgument;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // Passes false for attachToRoot because the fragment attaches the returned view itself.
    return inflater.inflate(2131493257,  container, false);
  }


  /**
   * Click listeners are set here because _$_findCachedViewById needs getView() to be non-null,
   * which holds only once the view exists.
   */
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    ((TextView)this._$_findCachedViewById(R.id.text1)).setOnClickListener(this);
    ((TextView)this._$_findCachedViewById(R.id.text2)).setOnClickListener(this);
    ((TextView)this._$_findCachedViewById(R.id.text3)).setOnClickListener(this);
    ((TextView)this._$_findCachedViewById(R.id.text0)).setOnClickListener(this);
  }


  /**
   * The dialog window exists once onStart runs, so both the dialog and its window are required to
   * be non-null here.
   */
  public void onStart() {
    super.onStart();
    Dialog dialog = this.getDialog();
    Intrinsics.checkNotNull(dialog);
    Intrinsics.checkNotNullExpressionValue(dialog, "dialog!!");
    Window window = dialog.getWindow();
    Intrinsics.checkNotNull(window);
    // A ColorDrawable with color value 0 is fully transparent, so only the inflated layout is
    // drawn.
    window.setBackgroundDrawable(new ColorDrawable(0));
    // If the activity, window manager or display is missing, the metrics keep their zero defaults,
    // and the window width becomes 0.
    DisplayMetrics mDisplayMetrics = new DisplayMetrics();
    Activity activity = this.getActivity();
    if (activity != null) {
      WindowManager windowManager = activity.getWindowManager();
      if (windowManager != null) {
        Display display = windowManager.getDefaultDisplay();
        if (display != null) {
          display.getMetrics(mDisplayMetrics);
        }
      }
    }

    // The window's own attribute object is changed in place and then applied with setAttributes at
    // the end.
    WindowManager.LayoutParams mLayoutParams = window.getAttributes();
    mLayoutParams.gravity = 80;
    mLayoutParams.width = mDisplayMetrics.widthPixels;
    window.setWindowAnimations(2131886083);
    mLayoutParams.height = -2;
    window.setAttributes(mLayoutParams);
  }



  public void onDestroyView() {
    super.onDestroyView();
    this._$_clearFindViewByIdCache();
  }

 
  public void onClick(View v) {
    // The id is boxed so that a null view gives a null id, which passes through every check to the
    // early return without dismissing.
    Integer id = v != null ? v.getId() : null;
    OptionListener optionListener;
    // This id sends the url to onOptionThree, provided a listener is set.
    if (id != null && id == 2131297225) {
      if (this.listener != null) {
        optionListener = this.listener;
        Intrinsics.checkNotNull(optionListener);
        String currentUrl = this.url;
        if (currentUrl == null) {
          Intrinsics.throwUninitializedPropertyAccessException("url");
        }

        optionListener.onOptionThree(currentUrl);
      }
    } else if (id == null || id != R.id.text2) {
      if (id == null || id != 2131297230) {
        if (id == null || id != 2131297224) {
          return;
        }
      } else if (this.listener != null) {
        optionListener = this.listener;
        Intrinsics.checkNotNull(optionListener);
        String currentUrl = this.url;
        if (currentUrl == null) {
          Intrinsics.throwUninitializedPropertyAccessException("url");
        }

        optionListener.onOptionOne(currentUrl);
      }
    } else if (this.listener != null) {
      optionListener = this.listener;
      Intrinsics.checkNotNull(optionListener);
      String currentUrl = this.url;
      if (currentUrl == null) {
        Intrinsics.throwUninitializedPropertyAccessException("url");
      }

      optionListener.onOptionTwo(currentUrl);
    }

    // Reached after any of the three listener branches, even with no listener set, and for id
    // 2131297224.
    this.dismiss();
  }

  /**
   * Emptying the cache lets the next lookup search the new view tree instead of returning Views
   * from the destroyed one.
   */
  public void _$_clearFindViewByIdCache() {
    if (this._$_findViewCache != null) {
      this._$_findViewCache.clear();
    }

  }

  /**
   * Returns null while getView() is null, that is, before onCreateView or after the view is
   * destroyed; otherwise it searches once per id and reuses the result.
   */
  public View _$_findCachedViewById(int id) {
    if (this._$_findViewCache == null) {
      this._$_findViewCache = new HashMap();
    }

    View view = (View)this._$_findViewCache.get(id);
    if (view == null) {
      View rootView = this.getView();
      if (rootView == null) {
        return null;
      }

      view = rootView.findViewById(id);
      // A null search result is stored too, but a stored null counts as a miss, so that id is
      // searched again on the next call.
      this._$_findViewCache.put(id, view);
    }

    return view;
  }

  /**
   * Holds the factory for the dialog. newInstance puts the url into the arguments Bundle, which
   * the fragment framework restores when it recreates the fragment, so onCreate can read it again.
   */
  public static final class Companion {

    public final BottomActionDialog newInstance(String url) {
      Intrinsics.checkNotNullParameter(url, "url");
      Bundle bundle = new Bundle();
      bundle.putString("url", url);
      BottomActionDialog fragment = new BottomActionDialog();
      fragment.setArguments(bundle);
      return fragment;
    }


    public Companion() {
    }

    /**
     * Only delegates to the no-argument constructor; the marker value is ignored.
     */
    public Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }

  /**
   * The single Companion instance through which callers reach newInstance.
   */
  public static final Companion companion = new Companion((DefaultConstructorMarker)null);

  /**
   * Receives the dialog's url when one of the three forwarding ids is tapped, just before the
   * dialog dismisses.
   */
  public interface OptionListener {

    void onOptionOne(String url);

    void onOptionTwo(String url);

    void onOptionThree(String url);
  }
}
