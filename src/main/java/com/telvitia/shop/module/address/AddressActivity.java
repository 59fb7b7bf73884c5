/*
 * Routed screen that fills its edit, isSelect and addressId fields by ARouter injection and passes
 * them to a new AddressFragment placed in the content container. Injection runs before the
 * fragment is built, so the fragment receives the injected values.
 */
package com.telvitia.shop.module.address;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telvitia.base.CommonActivity;
import com.eldevik.load.R;

@Route(path = "/address/addressActivity")
public final class AddressActivity extends CommonActivity {
    @Autowired
    public boolean isSelect;

    @Autowired
    public boolean edit;

    @Autowired
    public long addressId;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ARouter.getInstance().inject(this);
        setContentView(2131492895);
        // On recreation the fragment manager restores the earlier fragment, so adding only when
        // there is no saved state avoids a second copy.
        if (bundle == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content, AddressFragment.Companion.newInstance(isSelect, addressId, edit))
                    .commit();
        }
    }
}
