/*
 * Receives WeChat payment results. The API object is built in onCreate and used there and in
 * onNewIntent to pass each incoming intent to this activity's onReq or onResp. onResp reacts only
 * to payment replies: it broadcasts inside the app on success and shows a toast otherwise. It
 * finishes the activity after every reply.
 */
package com.telvitia.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.telvitia.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import kotlin.jvm.internal.Intrinsics;

public final class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_pay);

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        if (wxApi != null) {
            wxApi.handleIntent(getIntent(), this);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");

        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery; without it, the original
        // launch intent would still be returned.
        setIntent(intent);

        if (wxApi != null) {
            wxApi.handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Intrinsics.checkNotNullParameter(resp, "resp");
        Log.w("wechat", "WXPayEntryActivity " + resp.openId);
        Log.d("wechat", "onPayFinish, errCode =" + resp.errCode + "," + resp.errStr);
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                //支付成功
                Intent payIntent = new Intent("com.telvitia.wxapi.WECHAT_ACTION");
                payIntent.setPackage(getPackageName());
                sendBroadcast(payIntent);
            } else {
                // Any non-zero code, not only a user cancel, shows the "payment cancelled" toast.
                Toast.makeText(this, "取消支付", Toast.LENGTH_SHORT).show();
            }
        }
        // This also runs for replies that are not payments, so the activity never stays open after
        // a reply.
        finish();
    }
}
