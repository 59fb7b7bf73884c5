/*
 * Registers the three activity routes of the "withdraw" group, for the withdrawal, balance and
 * bank screens, none of them with extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telvitia.shop.module.withdraw.WithdrawActivity;
import com.telvitia.shop.module.withdraw.balance.BalanceActivity;
import com.telvitia.shop.module.withdraw.bank.BankActivity;

import java.util.Map;

public class ARouter$$Group$$withdraw implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The balance and bank paths nest a second segment, yet all three routes stay in "withdraw",
    // the name under which the root index lists this class.
    atlas.put("/withdraw/withdrawActivity", RouteMeta.build(RouteType.ACTIVITY, WithdrawActivity.class, "/withdraw/withdrawactivity", "withdraw", null, -1, Integer.MIN_VALUE));
    atlas.put("/withdraw/balance/balanceActivity", RouteMeta.build(RouteType.ACTIVITY, BalanceActivity.class, "/withdraw/balance/balanceactivity", "withdraw", null, -1, Integer.MIN_VALUE));
    atlas.put("/withdraw/bank/bankActivity", RouteMeta.build(RouteType.ACTIVITY, BankActivity.class, "/withdraw/bank/bankactivity", "withdraw", null, -1, Integer.MIN_VALUE));
  }
}
