/*
 * Routed screen that only shows a fixed layout, inflated by raw resource ID after the base
 * activity's own onCreate setup.
 */
package com.telvitia.shop.module.cart;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telvitia.base.CommonActivity;

@Route(path = "/cart/cartActivity")
public final class CartActivity extends CommonActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492904);
    }
}
