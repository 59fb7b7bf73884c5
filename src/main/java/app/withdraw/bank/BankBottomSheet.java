/*
 * Shows a list of bank cards in a bottom sheet and reports the tapped card to a listener. The
 * Companion factory puts the cards into the fragment arguments as a parcelable list, and onCreate
 * reads them back. onViewCreated then sets up a RecyclerView with a BankAdapter over that list,
 * plus a click handler that notifies the listener, detaches itself and dismisses the sheet. Views
 * are looked up through an id-to-view cache that is emptied when the view is destroyed.
 */
package app.withdraw.bank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvitia.R;
import com.telvitia.common.bean.Bank;
import com.eldevik.load.ItemClickSupport;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.decoration.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class BankBottomSheet extends BottomSheetDialogFragment {

    public BankAdapter bankBottomAdapter;
    /**
     * Optional: when null, a tap still closes the sheet but reports nothing.
     */
    public BankSelectListener listener;
    /**
     * Lazy id-to-View map behind _$_findCachedViewById, created on first lookup.
     */
    public HashMap _$_findViewCache;
    public List<Bank> banks;

    public static final BankBottomSheet.BankBottomSheetFactory Companion = new BankBottomSheet.BankBottomSheetFactory();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(STYLE_NORMAL, 2131886313);
        Bundle arguments = this.getArguments();
        // Requires arguments as set by newInstance; without them getArguments() returns null here.
        banks = arguments.getParcelableArrayList("banks");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2131493119, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing drops the views of the destroyed layout so that lookups after a later
        // onCreateView do not return them.
        this._$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // All lookups below go through the cache, so only the first one reaches findViewById.
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recyclerView);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        ((RecyclerView) _$_findCachedViewById(R.id.recyclerView)).addItemDecoration(new SpacingItemDecoration(8));
        bankBottomAdapter = new BankAdapter();
        bankBottomAdapter.setDataList(banks);
        recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recyclerView);
        recyclerView.setAdapter(bankBottomAdapter);
        ItemClickSupport.addTo((RecyclerView) _$_findCachedViewById(R.id.recyclerView)).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public final void onItemClicked(RecyclerView recyclerView, int position, View itemView) {

                // The adapter is read at tap time through requireAdapter, and the item at the
                // tapped position is cast to Bank.
                if (BankBottomSheet.this.getListener() != null) {
                    BankSelectListener listener = BankBottomSheet.this.getListener();
                    BankAdapter adapter = BankBottomSheet.requireAdapter(BankBottomSheet.this);
                    Object data = adapter.getData(position);
                    listener.onBankSelected((Bank) data);
                }

                // the sheet closes after a pick, so the click support is detached first
                ItemClickSupport.removeFrom((RecyclerView) BankBottomSheet.this._$_findCachedViewById(R.id.recyclerView));
                BankBottomSheet.this.dismiss();
            }
        });
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        // A miss, or a cached null, falls through to findViewById. When there is no root view,
        // null is returned and nothing is cached.
        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    public final BankSelectListener getListener() {
        return this.listener;
    }

    public final void setListener(BankSelectListener listener) {
        this.listener = listener;
    }

    public static final BankAdapter requireAdapter(BankBottomSheet sheet) {
        return sheet.bankBottomAdapter;
    }

    public interface BankSelectListener {

        void onBankSelected(Bank bank);
    }

    public static final class BankBottomSheetFactory {
        public BankBottomSheetFactory() {
        }

        /**
         * The given list must be an ArrayList because it is cast before being stored; any other
         * List type throws ClassCastException.
         */
        public final BankBottomSheet newInstance(List<Bank> bankBeans) {
            BankBottomSheet bankBottomSheet = new BankBottomSheet();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("banks", (ArrayList) bankBeans);
            bankBottomSheet.setArguments(bundle);
            return bankBottomSheet;
        }
    }
}
