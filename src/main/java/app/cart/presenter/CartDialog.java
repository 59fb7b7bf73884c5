/*
 * Bottom-sheet dialog that lists cart items and reports a buy tap on one of them back to a
 * listener. Factory packs the items into the fragment arguments under "dataList" and hands the
 * listener to the constructor. onCreate reads the list back and, when no listener was passed,
 * falls back to the parent fragment or the activity if either implements CartItemListener.
 * onViewCreated builds a CartAdapter over that list and binds it to the RecyclerView, and each
 * row's buy button calls the listener and then closes the dialog. Views are looked up once and
 * kept in viewCache until the view is destroyed.
 */
package app.cart.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telvitia.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.decoration.SpacingItemDecoration;
import app.picker.BaseListAdapter;
import app.picker.BaseViewHolder;
import app.util.CommonUtils;
import app.util.DensityUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;

public final class CartDialog extends BottomSheetDialogFragment {

  /**
   * Shared entry point for building instances with their arguments already set; see
   * Factory.newInstance.
   */
  public static final Factory factory = new Factory(null);

  /**
   * Filled in onCreate from the "dataList" argument; onViewCreated throws if it is still null.
   */
  public ArrayList<CartItem> items;

  /**
   * Maps a view id to the view found for it, so repeated lookups skip findViewById; it is cleared
   * in onDestroyView so a recreated view hierarchy is searched afresh.
   */
  public HashMap viewCache;

  public CartDialog.CartAdapter adapter;

  /**
   * Comes from the one-argument constructor or is found in onCreate; if it is still null at
   * onViewCreated the dialog dismisses itself.
   */
  public CartItemListener listener;

  /**
   * Leaves listener null, so onCreate must find one in the parent fragment or the activity.
   */
  public CartDialog() {
  }

  public CartDialog(CartItemListener listener) {
    Intrinsics.checkNotNullParameter(listener, "listener");
    this.listener = listener;
  }

  public void _$_clearFindViewByIdCache() {
    if (viewCache != null) {
      viewCache.clear();
    }
  }

  /**
   * Returns the cached view for viewId, or finds it under getView() and caches it. While there is
   * no root view it returns null without caching. A lookup that finds nothing stores null, so the
   * next call searches again.
   */
  public View _$_findCachedViewById(int viewId) {
    if (viewCache == null) {
      viewCache = new HashMap();
    }

    View cachedView = (View) viewCache.get(viewId);
    if (cachedView == null) {
      View rootView = getView();
      if (rootView == null) {
        return null;
      }

      cachedView = rootView.findViewById(viewId);
      viewCache.put(viewId, cachedView);
    }
    return cachedView;
  }

  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Any failure here, including the NullPointerException from checkNotNull when "dataList" is
    // missing, dismisses the dialog instead of crashing.
    try {
      Bundle arguments = getArguments();
      ArrayList<CartItem> dataList;
      if (arguments != null) {
        dataList = arguments.getParcelableArrayList("dataList");
      } else {
        dataList = null;
      }

      Intrinsics.checkNotNull(dataList);
      items = dataList;
      // An explicitly passed listener wins; the parent fragment is tried before the activity.
      if (listener == null) {
        if (getParentFragment() instanceof CartItemListener) {
          listener = (CartItemListener) getParentFragment();
        } else if (getActivity() instanceof CartItemListener) {
          listener = (CartItemListener) getActivity();
        }
      }
    } catch (Exception e) {
      dismiss();
    }
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    return inflater.inflate(2131493089, container, false);
  }

  public void onDestroyView() {
    super.onDestroyView();
    // Drops cached views that belong to the destroyed view hierarchy.
    _$_clearFindViewByIdCache();
  }

  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    // Without a listener the buy buttons would have nobody to notify, so the dialog closes and no
    // list is set up.
    if (listener == null) {
      dismiss();
      return;
    }
    CartItemListener itemListener = listener;
    ArrayList<CartItem> dataList;
    adapter = new CartAdapter(this, itemListener);
    if (adapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("cartAdapter");
    }

    if (items == null) {
      Intrinsics.throwUninitializedPropertyAccessException("dataList");
    }

    dataList = items;
    CartAdapter cartAdapter = adapter;
    if (adapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("cartAdapter");
    }

    cartAdapter.setDataList(dataList);
    // The layout must contain recyclerView and tvClose; checkNotNullExpressionValue throws if
    // recyclerView is not found.
    RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recyclerView);
    Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
    cartAdapter = adapter;
    if (adapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("cartAdapter");
    }

    recyclerView.setAdapter(cartAdapter);
    recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recyclerView);
    DensityUtils densityUtils = DensityUtils.INSTANCE;
    Context context = requireContext();
    Intrinsics.checkNotNullExpressionValue(context, "this.requireContext()");
    // Item spacing is one density-independent pixel, converted to pixels for the current screen by
    // dp2px.
    int spacing = densityUtils.dp2px(context, 1.0F);
    recyclerView.addItemDecoration(new SpacingItemDecoration(spacing));
    ((TextView) _$_findCachedViewById(R.id.tvClose)).setOnClickListener(new View.OnClickListener() {
      public final void onClick(View clickedView) {
        CartDialog.this.dismiss();
      }
    });
  }

  /**
   * Parcelable row of the cart list. writeToParcel and CartItemCreator.createFromParcel must agree
   * on the field order: int goodsId, double price, int quantity.
   */
  public static final class CartItem implements Parcelable {

    public final int goodsId;

    public final double price;

    /**
     * Besides being written to the parcel, this value picks the row title in CartAdapter and is
     * passed as countryId to onBuyClicked.
     */
    public int quantity;

    public static final Parcelable.Creator CREATOR = new CartItemCreator();

    public int describeContents() {
      return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      parcel.writeInt(goodsId);
      parcel.writeDouble(price);
      parcel.writeInt(quantity);
    }

    public CartItem(int goodsId, double price, int quantity) {
      this.goodsId = goodsId;
      this.price = price;
      this.quantity = quantity;
    }

    public final int getGoodsId() {
      return goodsId;
    }

    public final double getPrice() {
      return price;
    }

    public final int getQuantity() {
      return quantity;
    }

    /**
     * Rebuilds a CartItem by reading the fields in the same order writeToParcel wrote them;
     * onCreate's getParcelableArrayList depends on this through CREATOR.
     */
    public static final class CartItemCreator implements Parcelable.Creator {

      public final CartDialog.CartItem createFromParcel(Parcel in) {
        Intrinsics.checkNotNullParameter(in, "in");
        return new CartDialog.CartItem(in.readInt(), in.readDouble(), in.readInt());
      }

      public final CartDialog.CartItem[] newArray(int size) {
        return new CartDialog.CartItem[size];
      }
    }
  }

  /**
   * Receives the tapped view, the row's adapter position and the item's quantity value as
   * countryId.
   */
  public interface CartItemListener {

    void onBuyClicked(View view, int position, int countryId);
  }

  public static final class Factory {

    public Factory() {
    }

    /**
     * The marker argument is ignored; this constructor only delegates to the no-argument one.
     */
    public Factory(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * Both arguments must be non-null. Only the list goes into the arguments Bundle; the listener
     * is held in the dialog's field.
     */
    public final CartDialog newInstance(CartItemListener listener,
        ArrayList<CartItem> dataList) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      Intrinsics.checkNotNullParameter(dataList, "dataList");
      Bundle args = new Bundle();
      args.putParcelableArrayList("dataList", dataList);
      CartDialog dialog = new CartDialog(listener);
      dialog.setArguments(args);
      return dialog;
    }
  }

  /**
   * Binds each CartItem to a row with a title, a count-and-total subtitle and a buy button, and
   * holds the dialog so a buy tap can close it.
   */
  public static final class CartAdapter extends BaseListAdapter<CartItem> {

    public DialogFragment dialog;

    public CartItemListener listener;

    public CartAdapter(DialogFragment dialogFragment, CartItemListener listener) {
      Intrinsics.checkNotNullParameter(dialogFragment, "dialogFragment");
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.dialog = dialogFragment;
      this.listener = listener;
    }

    public int getLayoutId() {
      return 2131493058;
    }

    public final DialogFragment getDialog() {
      return dialog;
    }

    public final CartItemListener getListener() {
      return listener;
    }

    public void onBindViewHolder(final BaseViewHolder<CartItem> holder,
        int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      CartItem item = getData(position);
      TextView tvTitle = (TextView) holder._$_findCachedViewById(R.id.tvTitle);
      Intrinsics.checkNotNullExpressionValue(tvTitle, "holder.tvTitle");
      // Title by the item's warehouse code
      String title;
      // Values 3, 4, 11 to 13 and any value not listed share the default title, while 2, 5 to 10
      // and 14 each get their own text; for example, 5 selects "韩国直邮仓商品".
      switch (item.getQuantity()) {
        case 2:
          title = "日本直邮仓商品";
          break;
        case 3:
        case 4:
        case 11:
        case 12:
        case 13:
        default:
          title = "保税仓商品";
          break;
        case 5:
          title = "韩国直邮仓商品";
          break;
        case 6:
          title = "新西兰直邮仓商品";
          break;
        case 7:
          title = "澳洲直邮仓商品";
          break;
        case 8:
          title = "泰国直邮仓商品";
          break;
        case 9:
          title = "美国直邮仓商品";
          break;
        case 10:
          title = "香港直邮仓商品";
          break;
        case 14:
          title = "一般贸易仓商品";
      }

      tvTitle.setText((CharSequence) title);
      TextView tvSubTitle = (TextView) holder._$_findCachedViewById(R.id.tvSubTitle);
      Intrinsics.checkNotNullExpressionValue(tvSubTitle, "holder.tvSubTitle");
      // getGoodsId() fills the {0} count and the formatted price fills {1} inside a font tag, so
      // Html.fromHtml colours the total. MessageFormat formats the int with the default locale, so
      // in an English locale 1234 shows as 1,234.
      tvSubTitle.setText(Html.fromHtml(
          MessageFormat.format("\u5171{0}件，合计：<font color=\'#FE2942\'>{1}</font>",
              item.getGoodsId(), CommonUtils.instance.formatPriceHtml(item.getPrice()))));
      ((TextView) holder._$_findCachedViewById(R.id.tvBuy)).setOnClickListener(new View.OnClickListener() {
        public final void onClick(View clickedView) {
          CartItemListener itemListener = getListener();
          Intrinsics.checkNotNullExpressionValue(clickedView, "it");
          // The position is read at click time, so it reflects any moves since binding; the dialog
          // closes only after the listener returns.
          itemListener.onBuyClicked(clickedView, holder.getBindingAdapterPosition(), item.getQuantity());
          getDialog().dismiss();
        }
      });
    }
  }
}
