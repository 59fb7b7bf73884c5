/*
 * Bottom sheet that lists the bank names from the bank_array string resource and reports the one
 * tapped. onCreate copies the array into bankNames. onViewCreated sets up the RecyclerView with a
 * vertical LinearLayoutManager, a BankAdapter over that list and an ItemClickSupport listener. A
 * tap passes the name at that position to the BankSelectListener, if one was set through
 * setListener, then removes the click support and dismisses the sheet. Views are cached in
 * viewCache until the view is destroyed.
 */
package app.withdraw.bank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvitia.R;
import com.eldevik.load.ItemClickSupport;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.decoration.SpacingItemDecoration;
import app.picker.BaseListAdapter;
import app.picker.BaseViewHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;

public final class BankPickerSheet extends BottomSheetDialogFragment {

  public static final Factory factory = new Factory(null);

  public interface BankSelectListener {

    void onBankSelected(String bankName);
  }

  public ArrayList<String> bankNames;

  public BankSelectListener listener;

  public BankAdapter bankAdapter;

  public HashMap viewCache;

  /**
   * Lets the click callback read bankAdapter; it throws if the adapter is read before
   * onViewCreated has assigned it.
   */
  public static final BankAdapter access$getBankAdapter$p(BankPickerSheet sheet) {
    BankAdapter adapter = sheet.bankAdapter;
    if (adapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("bankAdapter");
    }
    return adapter;
  }

  public void _$_clearFindViewByIdCache() {
    if (viewCache != null) {
      viewCache.clear();
    }
  }

  /**
   * Same lookup-and-cache as in the cart dialog: returns null while there is no root view, and
   * caches a null result from findViewById.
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
    // Style 0 is DialogFragment.STYLE_NORMAL; the second argument is a theme resource applied to
    // the sheet.
    setStyle(0, 2131886313);
    // The list is rebuilt from scratch on each onCreate, so a recreated sheet does not repeat
    // entries.
    bankNames = new ArrayList<>();
    String[] nameArray = getResources().getStringArray(R.array.bank_array);
    Intrinsics.checkNotNullExpressionValue(nameArray, "resources.getStringArray(R.array.bank_array)");
    String[] names = nameArray;
    int count = nameArray.length;

    for (int index = 0; index < count; ++index) {
      String name = names[index];
      ArrayList arrayList = bankNames;
      if (arrayList != null) {
        arrayList.add(name);
      }
    }
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    return inflater.inflate(2131493119, container, false);
  }

  public void onDestroyView() {
    super.onDestroyView();
    _$_clearFindViewByIdCache();
  }

  public void onStart() {
    super.onStart();
  }

  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recyclerView);
    Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
    // With nested scrolling off, the list does not dispatch nested scroll events to its parent.
    recyclerView.setNestedScrollingEnabled(false);
    recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recyclerView);
    Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    ((RecyclerView) _$_findCachedViewById(R.id.recyclerView)).addItemDecoration(
        new SpacingItemDecoration(1));
    bankAdapter = new BankAdapter();
    // bankNames must already be filled, which onCreate does before the view exists.
    bankAdapter.setDataList(bankNames);
    recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recyclerView);
    Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
    recyclerView.setAdapter(bankAdapter);
    ItemClickSupport.addTo((RecyclerView) _$_findCachedViewById(R.id.recyclerView))
        .setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {

          public final void onItemClicked(RecyclerView parent, int position, View itemView) {
            // Without a listener a tap only closes the sheet.
            if (BankPickerSheet.this.getListener() != null) {
              BankSelectListener listener = BankPickerSheet.this.getListener();
              Intrinsics.checkNotNull(listener);
              String bankName = BankPickerSheet.access$getBankAdapter$p(BankPickerSheet.this)
                  .getData(position);
              Intrinsics.checkNotNullExpressionValue(bankName,
                  "bankAdapter.getData(position)");
              listener.onBankSelected(bankName);
            }

            ItemClickSupport.removeFrom((RecyclerView) BankPickerSheet.this._$_findCachedViewById(
                R.id.recyclerView));
            BankPickerSheet.this.dismiss();
          }
        });
  }

  public final BankSelectListener getListener() {
    return listener;
  }

  public final void setListener(BankSelectListener listener) {
    this.listener = listener;
  }

  /**
   * Creates its own rows in onCreateViewHolder and writes the name at each position into text1.
   */
  public static final class BankAdapter extends BaseListAdapter<String> {

    public void onBindViewHolder(BaseViewHolder<String> holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      TextView textView = (TextView) holder._$_findCachedViewById(R.id.text1);
      Intrinsics.checkNotNullExpressionValue(textView, "holder.text1");
      textView.setText((CharSequence) getData(position));
    }

    public BaseViewHolder<String> onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      View itemView = LayoutInflater.from(parent.getContext())
          .inflate(2131492996, parent, false);
      Intrinsics.checkNotNullExpressionValue(itemView,
          "LayoutInflater.from(pare…lect_item, parent, false)");
      return new BaseViewHolder<>(itemView);
    }
  }

  public static final class Factory {

    public Factory() {
    }

    public Factory(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * Returns a sheet with no listener; callers attach one through setListener, otherwise taps
     * only dismiss it.
     */
    public final BankPickerSheet create() {
      return new BankPickerSheet();
    }
  }
}
