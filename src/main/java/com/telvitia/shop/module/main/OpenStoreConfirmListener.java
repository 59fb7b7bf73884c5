/*
 * Links the store-invite dialog raised in MainActivity.onResume to the presenter: picking a name
 * registers the store, and cancelling refuses it.
 */
package com.telvitia.shop.module.main;

import com.telvitia.common.bean.EcMember;
import com.telvitia.common.bean.SdMember;
import com.telvitia.common.response.GetMemberInfo;

import app.goods.MerchantInviter;
import app.main.mvp.MainPresenter;

public final class OpenStoreConfirmListener implements MerchantInviter.InviteListener {
    public final EcMember member;
    public final MainActivity activity;
    public final GetMemberInfo info;

    public OpenStoreConfirmListener(EcMember member, MainActivity activity, GetMemberInfo info) {
        this.member = member;
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onSelected(String name) {
        MainPresenter presenter = this.activity.getPresenter();
        SdMember sdMember = this.info.getSdMember();
        // Registration combines the SdMember id from the member info with the chosen name and the
        // EcMember's name, photo URL and openid captured at construction.
        presenter.register(sdMember.getId(), name, this.member.getName(), this.member.getHeadPhotosUrl(), this.member.getOpenid());
    }

    @Override
    public void onCancel() {
        this.activity.getPresenter().refuseOpenStore();
    }
}
