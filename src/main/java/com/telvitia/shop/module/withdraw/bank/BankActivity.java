/*
 * Lists the user's bank cards and lets them delete or add cards. onCreate registers the presenter
 * with the base activity, builds the adapter and list, wires each row's delete link and the add
 * button, then loads the cards. Deleting sends the card id to the presenter and removes the row
 * locally at once. Adding opens BankAddDialog and forwards its fields to the presenter. A
 * successful add reloads the whole list, which toBankList swaps into the adapter.
 */
package com.telvitia.shop.module.withdraw.bank;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telvitia.R;
import com.telvitia.base.CommonActivity;
import com.telvitia.common.bean.Area;
import com.telvitia.common.bean.Bank;

import app.decoration.SpacingItemDecoration;
import app.picker.BaseListAdapter;
import app.picker.BaseViewHolder;
import app.withdraw.bank.BankAddDialog;
import app.withdraw.bank.BankCardPresenter;
import app.withdraw.bank.BankCardView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/withdraw/bank/bankActivity")
public final class BankActivity extends CommonActivity implements BankCardView {

    /**
     * Must be set before onCreate, which registers it and uses it for the first load.
     */
    public BankCardPresenter presenter;

    /**
     * Created in onCreate, so any adapter set earlier through setBankAdapter is replaced there.
     */
    public BankAdapter bankAdapter;

    public final BankAdapter getBankAdapter() {
        return bankAdapter;
    }

    public final void setBankAdapter(BankAdapter bankAdapter) {
        this.bankAdapter = bankAdapter;
    }

    public final BankCardPresenter getPresenter() {
        return presenter;
    }

    public final void setPresenter(BankCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492897);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The presenter is handed to CommonActivity before any of its calls below.
        addPresenter(presenter);
        bankAdapter = new BankAdapter();
        RecyclerView bankRecyclerView = findViewById(R.id.bankRecyclerView);
        bankRecyclerView.setNestedScrollingEnabled(false);
        bankRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        bankRecyclerView.addItemDecoration(new SpacingItemDecoration(32));
        bankRecyclerView.setAdapter(bankAdapter);
        // The Bank must be read before the row is removed, or getData would return the card that
        // shifted into this position. The row goes away immediately, without waiting for
        // toDeleteBankCard.
        bankAdapter.setDeleteListener(new DeleteListener() {
            @Override
            public void onDelete(View v, int position) {
                Bank data = bankAdapter.getData(position);
                presenter.deleteBankCard(data.getId());
                bankAdapter.getDataList().remove(position);
                bankAdapter.notifyItemRemoved(position);
            }
        });

        TextView btnAddBank = findViewById(R.id.btnAddBank);
        // The underline flag is ORed in so the view's existing paint flags are kept.
        btnAddBank.setPaintFlags(btnAddBank.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);//下划线
        btnAddBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is shown on each click. Its submit passes name, card number, bank,
                // branch and areas to the presenter, and success comes back in toAddBankCard.
                new BankAddDialog(new BankAddDialog.OnSubmitListener() {
                    @Override
                    public void onSubmit(String name, String bankNo, String bankName, String branch, ArrayList<Area> areaList) {
                        presenter.addBankCard(name, bankNo, bankName, branch, areaList);
                    }
                }).show(getSupportFragmentManager(), "add_bank_card");
            }
        });
        // The result arrives in toBankList.
        presenter.loadBankList();
    }


    /**
     * Binds each Bank to a card row whose delete link reports the row's current position to
     * deleteListener.
     */
    public static final class BankAdapter extends BaseListAdapter<Bank> {
        public DeleteListener deleteListener;

        @Override
        public BaseViewHolder<Bank> onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder<>(inflateView(2131492995, parent));
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(BaseViewHolder<Bank> holder, int position) {
            super.onBindViewHolder(holder, position);
            // Each detail line is a string resource label followed by the field. The location
            // joins province and city with no separator.
            Bank data = getData(position);
            ((TextView) holder._$_findCachedViewById(R.id.tvTitle)).setText(data.getBankName());
            ((TextView) holder._$_findCachedViewById(R.id.tvName)).setText(holder.itemView.getContext().getString(2131820601) + data.getBankAccount());
            ((TextView) holder._$_findCachedViewById(R.id.tvCardNo)).setText(holder.itemView.getContext().getString(2131820602) + data.getBankNo());
            ((TextView) holder._$_findCachedViewById(R.id.tvPosition)).setText(holder.itemView.getContext().getString(2131820598) + data.getProvinceName() + data.getCityName());

            // The click listener is set again on every bind, replacing the one left by the view's
            // previous row.
            TextView tvDelete = (TextView) holder._$_findCachedViewById(R.id.tvDelete);
            tvDelete.setPaintFlags(tvDelete.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);//下划线
            ((TextView) holder._$_findCachedViewById(R.id.tvDelete)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // If no listener is set, delete clicks are ignored.
                    // The position is read at click time rather than captured at bind, because
                    // earlier removals shift rows without rebinding them.
                    int position = holder.getBindingAdapterPosition();
                    if (deleteListener != null && position != RecyclerView.NO_POSITION) {
                        deleteListener.onDelete(view, position);
                    }
                }
            });
        }

        public final DeleteListener getDeleteListener() {
            return deleteListener;
        }

        public final void setDeleteListener(DeleteListener deleteListener) {
            this.deleteListener = deleteListener;
        }
    }

    /**
     * The position is the adapter position read when the link is clicked, never NO_POSITION.
     */
    public interface DeleteListener {
        void onDelete(View v, int position);
    }

    @Override
    public void toBankList(List<Bank> bankList) {
        // The whole list is replaced and redrawn. This serves both the first load and the reload
        // after an add.
        bankAdapter.setDataList(bankList);
        bankAdapter.notifyDataSetChanged();
    }

    @Override
    public void toAddBankCard() {
        Toast.makeText(this, "银行卡添加成功", Toast.LENGTH_SHORT).show();
        // The list is reloaded so the new card appears as the presenter returns it, rather than
        // being inserted locally.
        presenter.loadBankList();
    }

    /**
     * Nothing to update here because the delete listener already removed the row.
     */
    @Override
    public void toDeleteBankCard() {
    }
}
