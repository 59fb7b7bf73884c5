/*
 * Confirm handler for the tag dialog: when the second comma-separated order-info part is at least
 * 7, it shows loading, asks the activity's presenter to fetch the packet by ID and dismisses the
 * dialog; otherwise it shows a toast and leaves the dialog open.
 */
package com.telvitia.shop.module.coupon;

import android.widget.Toast;

import com.telvitia.common.bean.RedPacket;

import app.dialog.DialogHelper;
import app.dialog.TagDialog;

import java.util.List;

public final class OpenConfirmListener implements DialogHelper.ConfirmListener {

    public final List orderInfoParts;
    public final TagDialog dialog;
    public final CouponListActivity activity;
    public final RedPacket redPacket;

    @Override
    public void onConfirm() {
        // The packet can be opened only once the second order-info field is at least 7.
        if (Integer.parseInt((String)orderInfoParts.get(1)) >= 7){
            activity.showLoading();
            activity.getPresenter().fetchRedPacket(redPacket.getId());
            dialog.dismiss();
        }else {
            Toast.makeText(activity, "当前红包在好友订单完成状态即可开启", 
                    Toast.LENGTH_SHORT).show();

        }

    }

    public OpenConfirmListener(List orderInfoParts, TagDialog dialog, CouponListActivity activity, RedPacket redPacket) {

        this.orderInfoParts = orderInfoParts;
        this.dialog = dialog;
        this.activity = activity;
        this.redPacket = redPacket;
    }
}
