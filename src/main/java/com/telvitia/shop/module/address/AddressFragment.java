/*
 * Shows the member's saved delivery addresses in a list and lets the user add, edit, delete or set
 * a default address; in select mode, tapping a row returns that address to the calling activity.
 * The fragment reads its mode from arguments built by Factory.newInstance and asks the presenter
 * to load addresses on every onResume. Results arrive through the AddressView callbacks
 * toAddressList, toDeleteAddress and toUpdateIsDefault. AddressAdapter renders one
 * AddressViewHolder per address, or a single placeholder row when the list is empty, and sends row
 * clicks back through OnAddressClickListener. The last loaded QueryEcAddressList is kept for the
 * add button, which checks whether any address exists.
 */
package com.telvitia.shop.module.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telvitia.R;
import com.telvitia.common.bean.Address;
import com.telvitia.common.bean.SdMember;
import com.telvitia.common.response.QueryEcAddressList;
import com.telvitia.common.response.SdMemberAddress;

import app.address.AddressPresenter;
import app.address.AddressView;
import app.ui.BaseLoadingFragment;
import app.picker.BaseListAdapter;
import app.picker.BaseViewHolder;
import app.picker.ItemClickListener;
import app.dialog.DialogHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class AddressFragment extends BaseLoadingFragment implements AddressView {
    /**
     * Shared factory whose newInstance builds the argument Bundle that onCreate reads back.
     */
    public static final Factory Companion = new Factory();

    /**
     * Lazily created map from view id to the view found under the fragment's root view. It is
     * cleared in onDestroyView, so a later view hierarchy is looked up afresh.
     */
    private HashMap _$_findViewCache;

    /**
     * request() and the click handlers use this without a null check, so it must be set before the
     * first onResume.
     */
    public AddressPresenter presenter;

    private boolean isSelect;

    private boolean edit;

    /**
     * Address to mark as selected in select mode; the value 0, used when there are no arguments,
     * matches nothing because toAddressList only compares ids greater than 0.
     */
    private long addressId;

    /**
     * Latest list response. It stays null until the first toAddressList call, and the add button
     * then counts zero addresses.
     */
    private QueryEcAddressList queryEcAddressList;

    private AddressAdapter addressAdapter;


    /**
     * Asks the presenter for a fresh list; the result comes back later through toAddressList.
     */
    private void request() {
        AddressPresenter addressPresenter = this.presenter;
        addressPresenter.loadAddresses();
    }

    public final boolean isSelect() {
        return this.isSelect;
    }

    public final void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public final boolean getEdit() {
        return this.edit;
    }

    public final void setEdit(boolean edit) {
        this.edit = edit;
    }

    public final long getAddressId() {
        return this.addressId;
    }

    public final void setAddressId(long addressId) {
        this.addressId = addressId;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // Looks each id up once and caches it. If the fragment has no view yet, it returns null
        // without caching anything. A null findViewById result is stored, but it is looked up
        // again next time because get returns null.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(id);
            this._$_findViewCache.put(id, view);
        }
        return view;
    }

    public final AddressPresenter getPresenter() {
        AddressPresenter addressPresenter = this.presenter;
        return addressPresenter;
    }

    public final void setPresenter(AddressPresenter addressPresenter) {
        this.presenter = addressPresenter;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Missing arguments fall back to false, false and 0. The adapter is created after isSelect
        // is read, because its select mode is fixed in its constructor.
        Bundle arguments = getArguments();
        this.isSelect = arguments != null ? arguments.getBoolean("isSelect") : false;

        Bundle arguments2 = getArguments();
        this.edit = arguments2 != null ? arguments2.getBoolean("edit") : false;

        Bundle arguments3 = getArguments();
        this.addressId = arguments3 != null ? arguments3.getLong("addressId") : 0;

        this.addressAdapter = new AddressAdapter(isSelect);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(2131493115, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onEnd() {
        super.onEnd();
        hideLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after returning from the edit screen opened
        // by the add, edit or startup-edit actions.
        request();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        ((Toolbar) view.findViewById(2131297258)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Activity activity = AddressFragment.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        RecyclerView addressRecyclerView = (RecyclerView) _$_findCachedViewById(R.id.addressRecyclerView);
        addressRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        RecyclerView addressRecyclerView2 = (RecyclerView) _$_findCachedViewById(R.id.addressRecyclerView);
        addressRecyclerView2.setNestedScrollingEnabled(false);

        RecyclerView addressRecyclerView3 = (RecyclerView) _$_findCachedViewById(R.id.addressRecyclerView);
        addressRecyclerView3.setAdapter(addressAdapter);

        TextView btnSubmit = (TextView) _$_findCachedViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Counts saved addresses and treats a missing response or list as 0. The
                // store-address branch below applies only when the count is 0.
                QueryEcAddressList query = queryEcAddressList;
                List<Address> list;
                int size;
                if (query != null && (list = query.getList()) != null) {
                    size = list.size();
                } else {
                    size = 0;
                }
                if (size == 0) {
                    // With no saved address yet, a member whose physical store status is 2 starts from the store address
                    SdMember sdMember = getPresenter().getMemberInfo().getSdMember();
                    if (sdMember != null && sdMember.getPhysicalStoreStatus() == 2) {
                        QueryEcAddressList query3 = queryEcAddressList;
                        // The store address is passed as the storeAddress extra only when the
                        // response carries one; otherwise the editor opens blank.
                        if ((query3 != null ? query3.getSdMemberAddress() : null) != null) {
                            Postcard postcard = ARouter.getInstance().build("/address/edit/addressEditActivity");
                            QueryEcAddressList query4 = queryEcAddressList;
                            SdMemberAddress sdMemberAddress = query4.getSdMemberAddress();
                            postcard.withParcelable("storeAddress", sdMemberAddress).navigation();
                            return;
                        }
                        ARouter.getInstance().build("/address/edit/addressEditActivity").navigation();
                        return;
                    }
                    ARouter.getInstance().build("/address/edit/addressEditActivity").navigation();
                    return;
                }
                ARouter.getInstance().build("/address/edit/addressEditActivity").navigation();
            }
        });

        AddressAdapter addressAdapter = this.addressAdapter;
        addressAdapter.setOnItemClickListener(new OnAddressClickListener() {
            @Override
            public void onDeleteClick(View view, final int position) {
                // The address is read before the dialog opens, so the confirm handler deletes the
                // id of the row that was tapped.
                final Address address = (Address) addressAdapter.getData(position);
                DialogHelper dialogHelper = DialogHelper.instance;
                Context requireContext = requireContext();
                DialogHelper.showConfirmDialog$default(dialogHelper, requireContext, null, "确认删除该地址吗?", null, null, new DialogHelper.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The row is removed locally first and the server delete follows. When
                        // toDeleteAddress is called, it reloads the whole list and replaces this
                        // local change.
                        addressAdapter.getDataList().remove(position);
                        addressAdapter.notifyItemRemoved(position);
                        showLoading();
                        getPresenter().deleteAddress(address.getId());
                    }
                }, null, null, 218, null);
            }

            @Override
            public void onDefaultClick(View view, int position) {
                Address address = (Address) addressAdapter.getData(position);
                showLoading();
                // The value 1 is the same is_default value that AddressViewHolder.bind checks for.
                // toUpdateIsDefault then shows a toast and reloads the list.
                getPresenter().setDefault(address.getId(), 1);
            }

            @Override
            public void onItemClick(View view, int position) {
                // Outside select mode a row tap does nothing here. In select mode the tapped row
                // is marked, its address is returned as the address extra with RESULT_OK (-1), and
                // the activity finishes.
                if (isSelect()) {
                    addressAdapter.setSelectedPosition(position);
                    addressAdapter.notifyDataSetChanged();
                    Intent intent = new Intent();
                    intent.putExtra("address", (Parcelable) addressAdapter.getData(position));
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.setResult(-1, intent);
                    }
                    Activity activity2 = getActivity();
                    if (activity2 != null) {
                        activity2.finish();
                    }
                }
            }
        });
        // Open the editor once when the screen was started in edit mode
        if (this.edit) {
            // The flag is cleared before navigating, so a later onViewCreated on this same
            // fragment instance does not open the editor again.
            this.edit = false;
            ARouter.getInstance().build("/address/edit/addressEditActivity").navigation();
        }
    }

    @Override
    public void toAddressList(QueryEcAddressList queryEcAddressList2) {
        // Rebuilds the adapter's data from an empty list. For example, with isSelect true,
        // addressId 42 and ids [7, 42], the rows are [7, 42] and selectedPosition becomes 1.
        this.queryEcAddressList = queryEcAddressList2;
        addressAdapter.setDataList(new ArrayList());
        List list = queryEcAddressList2.getList();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                Address address = (Address) list.get(i);
                if (isSelect && this.addressId > 0 && address.getId() == this.addressId) {
                    addressAdapter.setSelectedPosition(i);
                }
                addressAdapter.getDataList().add(address);
            }
        }
        addressAdapter.notifyDataSetChanged();
        // The empty flag is set only after the list is filled. The following notifyDataSetChanged
        // redraws with the new flag and switches between the placeholder row and real rows.
        addressAdapter.setEmptyMode(addressAdapter.getDataList().size() == 0);
        Log.e("address", "size=" + addressAdapter.getDataList().size() + " empty=" + addressAdapter.isEmptyMode());
        addressAdapter.notifyDataSetChanged();
    }

    @Override
    public void toDeleteAddress() {
        request();
    }

    @Override
    public void toUpdateIsDefault() {
        Toast.makeText(requireContext(), "设置成功！", Toast.LENGTH_SHORT).show();
        request();
    }

    /**
     * Binds Address rows and shows either select-mode or manage-mode controls, depending on
     * isSelectMode, which is fixed at construction.
     */
    public static final class AddressAdapter extends BaseListAdapter<Address> {
        public OnAddressClickListener onItemClickListener;
        /**
         * Index of the row shown as current in select mode; it is 0 until setSelectedPosition is
         * called.
         */
        public int selectedPosition;

        public final boolean isSelectMode;

        public AddressAdapter(boolean isSelectMode) {
            this.isSelectMode = isSelectMode;
        }

        public final void setSelectedPosition(int position) {
            this.selectedPosition = position;
        }

        /**
         * The listener is kept twice: in the base adapter for plain item clicks, and in
         * onItemClickListener, which onBindViewHolder hands to each AddressViewHolder for delete
         * and default clicks.
         */
        public final void setOnItemClickListener(OnAddressClickListener onAddressClickListener) {
            setItemClickListener(onAddressClickListener);
            this.onItemClickListener = onAddressClickListener;
        }

        @Override
        public int getLayoutId() {
            return 2131492985;
        }

        // An empty list still shows one placeholder row
        @Override
        public int getItemCount() {
            return isEmptyMode() ? 1 : super.getItemCount();
        }

        @Override
        public void onBindViewHolder(final BaseViewHolder<Address> baseViewHolder, final int position) {
            super.onBindViewHolder(baseViewHolder, position);

            // In empty mode the single row is the holder from createEmptyHolder, so only its image
            // and text are set.
            if (isEmptyMode()) {
                ((ImageView) baseViewHolder._$_findCachedViewById((int) R.id.ivEmpty)).setImageResource(2131623994);
                TextView textView = (TextView) baseViewHolder._$_findCachedViewById((int) R.id.tvEmpty);
                textView.setText("您还没添加收货地址哟~");
                return;
            }
            ((AddressViewHolder) baseViewHolder).setItemClickListener(this.onItemClickListener);
            ((ImageView) baseViewHolder._$_findCachedViewById((int) R.id.ivEdit)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Opens the editor with the address at this bound position as the address
                    // extra.
                    ARouter.getInstance().build("/address/edit/addressEditActivity")
                            .withParcelable("address", (Parcelable) AddressAdapter.this.getData(position)).navigation();
                }
            });
            // Each branch sets the visibility of every toggled view, because holders are recycled
            // between rows and would otherwise keep state from earlier binds.
            if (this.isSelectMode) {
                TextView textView2 = (TextView) baseViewHolder._$_findCachedViewById((int) R.id.check);
                textView2.setVisibility(View.GONE);

                TextView textView3 = (TextView) baseViewHolder._$_findCachedViewById((int) R.id.tvDelete);
                textView3.setVisibility(View.GONE);

                ImageView imageView = (ImageView) baseViewHolder._$_findCachedViewById((int) R.id.ivCheck);
                imageView.setVisibility(View.GONE);

                View view = baseViewHolder._$_findCachedViewById((int) R.id.vLine);
                view.setVisibility(View.GONE);

                // ivCurrent is shown in select mode, and its icon differs between the row at
                // selectedPosition and every other row.
                ImageView imageView2 = (ImageView) baseViewHolder._$_findCachedViewById((int) R.id.ivCurrent);
                imageView2.setVisibility(View.VISIBLE);

                ((ImageView) baseViewHolder._$_findCachedViewById((int) R.id.ivCurrent)).setImageResource(this.selectedPosition == position ? 2131624048 : 2131624049);
                return;
            }

            TextView textView4 = (TextView) baseViewHolder._$_findCachedViewById((int) R.id.check);
            textView4.setVisibility(View.VISIBLE);

            TextView textView5 = (TextView) baseViewHolder._$_findCachedViewById((int) R.id.tvDelete);
            textView5.setVisibility(View.VISIBLE);

            ImageView imageView3 = (ImageView) baseViewHolder._$_findCachedViewById((int) R.id.ivCheck);
            imageView3.setVisibility(View.VISIBLE);

            View view2 = baseViewHolder._$_findCachedViewById((int) R.id.vLine);
            view2.setVisibility(View.VISIBLE);

            ImageView imageView4 = (ImageView) baseViewHolder._$_findCachedViewById((int) R.id.ivCurrent);
            imageView4.setVisibility(View.GONE);

        }

        @Override
        public BaseViewHolder<Address> onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Empty mode uses the base adapter's empty holder, and getItemCount makes it the only
            // row.
            if (isEmptyMode()) {
                return createEmptyHolder(viewGroup, viewType);
            }
            return new AddressViewHolder(inflateView(getLayoutId(), viewGroup));
        }
    }

    /**
     * Holds one address row. Its listener is set by AddressAdapter.onBindViewHolder, and its views
     * are found through its own id cache.
     */
    public static final class AddressViewHolder extends BaseViewHolder<Address> {
        public OnAddressClickListener itemClickListener;

        public HashMap viewCache;

        public final OnAddressClickListener getItemClickListener() {
            return itemClickListener;
        }

        public final void setItemClickListener(OnAddressClickListener onAddressClickListener) {
            itemClickListener = onAddressClickListener;
        }

        public AddressViewHolder(View view) {
            super(view);
        }

        @Override
        public void bind(Address address) {
            // The title joins the province, city and county names with no separator, so "A", "B"
            // and "C" give "ABC". The subtitle is the name and phone separated by one space.
            TextView textView = (TextView) _$_findCachedViewById((int) R.id.tvTitle);
            textView.setText(address.getProvinceName() + address.getCityName() + address.getCountyName());

            TextView textView2 = (TextView) _$_findCachedViewById((int) R.id.tvDetail);
            textView2.setText(String.valueOf(address.getAddress()));

            TextView textView3 = (TextView) _$_findCachedViewById((int) R.id.tvSubTitle);
            textView3.setText(address.getName() + " " + address.getPhone());

            // is_default 1 shows tvDefaultTitle and one ivCheck icon; any other value hides the
            // label and shows the other icon.
            if (address.is_default() == 1) {
                TextView textView4 = (TextView) _$_findCachedViewById((int) R.id.tvDefaultTitle);
                textView4.setVisibility(View.VISIBLE);
                ((ImageView) _$_findCachedViewById((int) R.id.ivCheck)).setImageResource(2131624048);
            } else {
                TextView textView5 = (TextView) _$_findCachedViewById((int) R.id.tvDefaultTitle);
                textView5.setVisibility(View.GONE);
                ((ImageView) _$_findCachedViewById((int) R.id.ivCheck)).setImageResource(2131624049);
            }
            // Only is_entity 1 reveals layoutEntity.
            if (address.is_entity() == 1) {
                LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById((int) R.id.layoutEntity);
                linearLayout.setVisibility(View.VISIBLE);
            } else {
                LinearLayout linearLayout2 = (LinearLayout) _$_findCachedViewById((int) R.id.layoutEntity);
                linearLayout2.setVisibility(View.GONE);
            }

            ((ImageView) _$_findCachedViewById((int) R.id.ivCheck)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The position is read at click time with getBindingAdapterPosition, so it
                    // stays correct after earlier rows are removed. Nothing happens if no listener
                    // is set.
                    OnAddressClickListener itemClickListener = AddressViewHolder.this.getItemClickListener();
                    if (itemClickListener != null) {
                        itemClickListener.onDefaultClick(view, AddressViewHolder.this.getBindingAdapterPosition());
                    }
                }
            });

            ((TextView) _$_findCachedViewById((int) R.id.tvDelete)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    OnAddressClickListener itemClickListener = AddressViewHolder.this.getItemClickListener();
                    if (itemClickListener != null) {
                        itemClickListener.onDeleteClick(view, AddressViewHolder.this.getBindingAdapterPosition());
                    }
                }
            });
        }

        @Override
        public View _$_findCachedViewById(int id) {
            if (this.viewCache == null) {
                this.viewCache = new HashMap();
            }
            View view = (View) this.viewCache.get(id);
            if (view == null) {
                View containerView = getContainerView();
                if (containerView == null) {
                    return null;
                }
                view = containerView.findViewById(id);
                this.viewCache.put(id, view);
            }
            return view;
        }
    }

    /**
     * Adds delete and set-default actions to the base item click. Both report the row's adapter
     * position.
     */
    public interface OnAddressClickListener extends ItemClickListener {
        void onDeleteClick(View view, int position);

        void onDefaultClick(View view, int position);
    }

    public static final class Factory {
        public Factory() {
        }

        /**
         * Packs the three flags into the arguments that onCreate reads back. Note the parameter
         * order: isSelect, addressId, edit.
         */
        public final AddressFragment newInstance(boolean isSelect, long addressId, boolean edit) {
            AddressFragment addressFragment = new AddressFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isSelect", isSelect);
            bundle.putBoolean("edit", edit);
            bundle.putLong("addressId", addressId);
            addressFragment.setArguments(bundle);
            return addressFragment;
        }
    }
}
