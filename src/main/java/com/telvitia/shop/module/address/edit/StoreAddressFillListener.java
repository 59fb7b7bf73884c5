/*
 * Handles taps on the store-address panel's use control by copying the routed store address into
 * AddressEditActivity's receiver, phone, region and detail fields. It rebuilds the activity's
 * areaList from the comma-separated area ids only when there are exactly three, so request() can
 * pass its region check. It then hides the panel, shows the clear button, locks the filled fields
 * and sets isEntity to 1, which is the same locked state initView sets for entity addresses and
 * the one the clear button undoes.
 */
package com.telvitia.shop.module.address.edit;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvitia.R;
import com.telvitia.common.bean.Area;
import com.telvitia.common.response.SdMemberAddress;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

public final class StoreAddressFillListener implements View.OnClickListener {

    public final SdMemberAddress storeAddress;

    public final AddressEditActivity editActivity;


    public StoreAddressFillListener(SdMemberAddress storeAddress, AddressEditActivity editActivity) {
        super();
        this.storeAddress = storeAddress;
        this.editActivity = editActivity;
    }

    @Override
    public final void onClick(View it) {
        try {
            ((EditText)this.editActivity.findViewById(R.id.editReceiver)).setText(this.storeAddress.getReceiverName());
            ((EditText)this.editActivity.findViewById(R.id.editPhone)).setText(this.storeAddress.getReceiverMobile());
            TextView t = (TextView)this.editActivity.findViewById(R.id.tvAddress);
            // Region names are joined with no separators, unlike the dialog's space-separated
            // label.
            t.setText(this.storeAddress.getProvinceName() + this.storeAddress.getCityName() + this.storeAddress.getAreaName());
            ((EditText)this.editActivity.findViewById(R.id.editAddress)).setText(this.storeAddress.getReceiverAddress() );
            // For example, "a,b,c" gives three ids, which are paired with the province, city and
            // area names in that order.
            List<String> areaIds = StringsKt.split(this.storeAddress.getReceiverAreaIds(), new String[]{","}, false, 0);
            // With any other count, areaList keeps its previous value while the displayed region
            // changes.
            if (areaIds.size() == 3) {
                this.editActivity.setAreaList(new ArrayList<Area>());
                ArrayList<Area> areaList = this.editActivity.getAreaList();
                // Each add reads areaList back through the getter and skips it if it is null.
                if (areaList != null) {
                    areaList.add(new Area((String) areaIds.get(0), this.storeAddress.getProvinceName()));
                }
                areaList = this.editActivity.getAreaList();
                if (areaList != null) {
                    areaList.add(new Area((String) areaIds.get(1), this.storeAddress.getCityName()));
                }
                areaList = this.editActivity.getAreaList();
                if (areaList != null) {
                    areaList.add(new Area((String) areaIds.get(2), this.storeAddress.getAreaName()));
                }
            }

            LinearLayout l = (LinearLayout)this.editActivity.findViewById(R.id.layoutDefaultAddress);
            l.setVisibility(View.GONE);
            ((TextView)this.editActivity.findViewById(R.id.tvClear)).setVisibility(View.VISIBLE);

            EditText e = (EditText)this.editActivity.findViewById(R.id.editReceiver);
            e.setEnabled(false);
            e = (EditText)this.editActivity.findViewById(R.id.editPhone);
            e.setEnabled(false);
            t = (TextView)this.editActivity.findViewById(R.id.tvAddress);
            t.setEnabled(false);
            e = (EditText)this.editActivity.findViewById(R.id.editAddress);
            e.setEnabled(false);

            ((ConstraintLayout)this.editActivity.findViewById(R.id.layoutAddress)).setBackgroundResource(2131100032);
            // Marks the form as holding the fixed store address; the clear button resets this to
            // 0.
            this.editActivity.isEntity = 1;

        } catch (Exception exception) {
            // Any exception skips the remaining steps, so the fields may be only partly filled and
            // left unlocked.
            exception.printStackTrace();
        }

    }
}
